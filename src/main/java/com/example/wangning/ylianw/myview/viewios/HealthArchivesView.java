/*
 * A FrameLayout whose three constructors each fill it from the healtharchivesview layout resource,
 * so the same content appears whether it is built in code or from XML.
 */
package com.example.wangning.ylianw.myview.viewios;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.example.wangning.ylianw.R;

public class HealthArchivesView  extends FrameLayout {
    public HealthArchivesView(Context context, AttributeSet attrs ) {
        super(context, attrs);
        initeView(context,attrs);
    }

    public HealthArchivesView(Context context) {
        super(context);
        initeView(context, null);
    }

    public HealthArchivesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initeView(context, attrs);
    }

    /**
     * 初始化视图
     */
    private void initeView(Context context, AttributeSet attrs) {
        // Passing this as root with attachToRoot true adds the inflated layout as a child of this
        // FrameLayout rather than returning a detached view.
        LayoutInflater.from(context).inflate(R.layout.healtharchivesview, this, true);
    }
}
