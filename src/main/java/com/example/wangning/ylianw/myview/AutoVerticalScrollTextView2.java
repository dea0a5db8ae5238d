package com.example.wangning.ylianw.myview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home page's scrolling line of registration names; behaves as {@link AutoVerticalScrollTextView}.
 */
public class AutoVerticalScrollTextView2 extends AutoVerticalScrollTextView {
    public AutoVerticalScrollTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
