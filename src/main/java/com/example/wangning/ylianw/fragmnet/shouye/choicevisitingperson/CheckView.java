/*
 * A FrameLayout that fills itself from the shouye_jianchabao_item2 layout. All three constructors
 * hand off to initeView, so the content is present whether the view is built in code or inflated
 * from XML.
 */
package com.example.wangning.ylianw.fragmnet.shouye.choicevisitingperson;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.R;

public class CheckView extends FrameLayout {
    private   View linearlaout;
    private TextView textview1;
    private TextView textview2;
    private Context contex2t;

    public CheckView(Context context) {
        super(context);
        initeView(context,null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initeView(context,attrs);
    }

    public CheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initeView(context,attrs);
    }

    private void initeView(Context context, AttributeSet attrs) {
        contex2t=context;
        // Passing this with attachToRoot true adds the inflated views as children of this frame
        // instead of returning a detached tree.
        LayoutInflater.from(context).inflate(R.layout.shouye_jianchabao_item2, this, true);
    }
}
