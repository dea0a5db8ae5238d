package com.example.wangning.ylianw.myview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home page's scrolling line of registration types; behaves as {@link AutoVerticalScrollTextView}.
 */
public class AutoVerticalScrollTextView7 extends AutoVerticalScrollTextView {
    public AutoVerticalScrollTextView7(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
