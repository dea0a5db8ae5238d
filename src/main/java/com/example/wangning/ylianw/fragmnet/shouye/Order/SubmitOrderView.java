/*
 * A FrameLayout that fills itself with the ordercatered_listview_item_item layout, so it can be
 * created from code or XML and its child ids can be found directly on it.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.example.wangning.ylianw.R;

public class SubmitOrderView extends FrameLayout
{
    private Context contex2t;

    public SubmitOrderView(Context context)
    {
        super(context);
        initeView(context, null);
    }

    public SubmitOrderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initeView(context, attrs);
    }

    public SubmitOrderView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initeView(context, attrs);
    }
    private void initeView(Context context, AttributeSet attrs)
    {
        contex2t = context;
        // attachToRoot true makes the inflated layout a child of this view; every constructor
        // reaches this call.
        LayoutInflater.from(context).inflate(R.layout.ordercatered_listview_item_item, this, true);
    }
}
