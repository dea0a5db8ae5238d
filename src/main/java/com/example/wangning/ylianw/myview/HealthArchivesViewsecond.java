/*
 * Holds a fixed health-archive layout as a FrameLayout; each of the three constructors inflates it
 * straight into this view and keeps no references to its children.
 */
package com.example.wangning.ylianw.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.example.wangning.ylianw.R;

public class HealthArchivesViewsecond extends FrameLayout  {
    public HealthArchivesViewsecond(Context context, AttributeSet attrs) {
        super(context, attrs);
        initeView(context,attrs);
    }

    public HealthArchivesViewsecond(Context context) {
        super(context);
        initeView(context,null);
    }

    public HealthArchivesViewsecond(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initeView(context,attrs);
    }

    private void initeView(Context context, AttributeSet attrs) {
         // attachToRoot true adds the layout as children of this view, so the caller gets a ready
         // view with no further setup.
         LayoutInflater.from(context).inflate(R.layout.healtharchivesview_second,this,true);
    }


}
