/*
 * A FrameLayout that fills itself with the orderdetaillistviewitem layout; the adapter creates one
 * per food and looks up the name and image ids on it.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.example.wangning.ylianw.R;

public class SubmitOrderViewItem extends FrameLayout
{
    private Context contex2t;

    public SubmitOrderViewItem(Context context)
    {
        super(context);
        initeView(context, null);
    }

    public SubmitOrderViewItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initeView(context, attrs);
    }

    public SubmitOrderViewItem(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initeView(context, attrs);
    }
    private void initeView(Context context, AttributeSet attrs)
    {
        contex2t = context;
        // attachToRoot true makes the inflated layout a child of this view; every constructor
        // reaches this call.
        LayoutInflater.from(context).inflate(R.layout.orderdetaillistviewitem, this, true);
    }
}
