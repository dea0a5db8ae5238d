/*
 * Turns the helpeview layout into a reusable FrameLayout; all three constructors defer to
 * initeView, which inflates it into this view and ignores the passed attributes.
 */
package com.example.wangning.ylianw.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.example.wangning.ylianw.R;

public class helpeView extends FrameLayout {
    public helpeView(Context context) {
        super(context);
        initeView(context,null);
    }

    public helpeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initeView(context,attrs);
    }

    public helpeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initeView(context,attrs);
    }

    private void initeView(Context context, AttributeSet attrs) {

        // The attribute set is not read here, so XML attributes only reach the FrameLayout
        // superclass.
        LayoutInflater.from(context).inflate(R.layout.helpeview, this, true);


    }
}
