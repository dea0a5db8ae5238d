package com.example.wangning.ylianw.myview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The bold label of a family member's card (本人, 配偶, 子女 ...).
 */
public class JZADScoreTextView extends TextView {
    public JZADScoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
