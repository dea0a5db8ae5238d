package com.example.wangning.ylianw.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.example.wangning.ylianw.R;

/**
 * One row of the health-problem list: a lamp icon and a name in a clickable RelativeLayout, all
 * from the healthproblemcommon layout.
 */
public class HealthProblemcommon extends FrameLayout {
    public HealthProblemcommon(Context context) {
        this(context, null);
    }

    public HealthProblemcommon(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.healthproblemcommon, this, true);
    }
}
