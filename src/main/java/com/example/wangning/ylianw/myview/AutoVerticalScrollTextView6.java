package com.example.wangning.ylianw.myview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home page's scrolling line of departments; behaves as {@link AutoVerticalScrollTextView}.
 */
public class AutoVerticalScrollTextView6 extends AutoVerticalScrollTextView {
    public AutoVerticalScrollTextView6(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
