/*
 * Wraps the back layout in a FrameLayout so it can be placed as a single view from XML or from
 * code; every constructor funnels into one inflation step.
 */
package com.example.wangning.ylianw.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.example.wangning.ylianw.R;

public class Backview extends FrameLayout {
   private  Context contex2t;
    public Backview(Context context) {
        super(context);
        initeView(context,null);

    }

    public Backview(Context context, AttributeSet attrs) {
        super(context, attrs);initeView(context,attrs);
    }

    public Backview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);initeView(context,attrs);
    }
    private void initeView(Context context, AttributeSet attrs) {
        contex2t=context;
        // Passing this as parent with attachToRoot true adds the inflated tree as children of this
        // view, so no addView call is needed.
        LayoutInflater.from(context).inflate(R.layout.back,this,true);

    }
}
