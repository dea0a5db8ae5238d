package com.example.wangning.ylianw.myview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home page's scrolling line of doctors; behaves as {@link AutoVerticalScrollTextView}.
 */
public class AutoVerticalScrollTextView5 extends AutoVerticalScrollTextView {
    public AutoVerticalScrollTextView5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
