/*
 * Wraps the layout orderdetaillistviewitem_sate in a FrameLayout, so PatientDoctorDetailAdpter can
 * create one item view with new. Each constructor calls initeView, which inflates the layout with
 * attachToRoot true, so the inflated root becomes this view's child. As a result, findViewById on
 * the instance reaches the item's name text and image.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.example.wangning.ylianw.R;

public class PatientDoctorDetailViewItem extends FrameLayout {
    private Context contex2t;

    public PatientDoctorDetailViewItem(Context context) {
        super(context);
        initeView(context, null);
    }

    public PatientDoctorDetailViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initeView(context, attrs);
    }

    public PatientDoctorDetailViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initeView(context, attrs);
    }

    private void initeView(Context context, AttributeSet attrs) {
        contex2t = context;
        LayoutInflater.from(context).inflate(R.layout.orderdetaillistviewitem_sate, this, true);
    }
}
