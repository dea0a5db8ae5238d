/*
 * Presents a fixed layout as a FrameLayout usable from XML or code; every constructor calls
 * initeView, which inflates the thistoryview layout into this view.
 */
package com.example.wangning.ylianw.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.example.wangning.ylianw.R;

public class ThistoryView extends FrameLayout
{
    public ThistoryView(Context context) {
        super(context);
        initeView(context,null);
    }

    public ThistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initeView(context,attrs);
    }

    public ThistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initeView(context,attrs);
    }
    private void initeView(Context context, AttributeSet attrs) {
        // Attaching to this root makes the inflated views direct children here, and no references
        // to them are kept.
        LayoutInflater.from(context).inflate(R.layout.thistoryview, this, true);

    }



}
