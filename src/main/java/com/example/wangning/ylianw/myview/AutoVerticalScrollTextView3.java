package com.example.wangning.ylianw.myview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home page's scrolling line of called numbers; behaves as {@link AutoVerticalScrollTextView}.
 */
public class AutoVerticalScrollTextView3 extends AutoVerticalScrollTextView {
    public AutoVerticalScrollTextView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
