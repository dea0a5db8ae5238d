/*
 * Wraps the mzjfcontinor2 layout in a FrameLayout with nothing to bind; each constructor,
 * including the one-argument path with null attributes, inflates it once into this view.
 */
package com.example.wangning.ylianw.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.example.wangning.ylianw.R;

public class ZYView  extends FrameLayout{
    public ZYView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initeView(context,attrs);
    }

    public ZYView(Context context) {
        super(context);
        initeView(context,null);
    }

    public ZYView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initeView(context,attrs);
    }

    private void initeView(Context context, AttributeSet attrs) {
        // attachToRoot true places the layout inside this view rather than returning a detached
        // tree.
        LayoutInflater.from(context).inflate(R.layout.mzjfcontinor2,this,true);
    }


}
