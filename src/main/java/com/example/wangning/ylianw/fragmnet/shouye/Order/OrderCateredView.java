/*
 * Wraps the layout ordercatered_listview_item_item in a FrameLayout, so an adapter can create a
 * meal block with new and reach its children by ID. Every constructor passes through initeView.
 * initeView inflates the layout with attachToRoot true, which makes the inflated root a child of
 * this view. That is why findViewById on the instance finds the layout's inner views.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.example.wangning.ylianw.R;

public class OrderCateredView extends FrameLayout {
    private Context contex2t;

    public OrderCateredView(Context context) {
        super(context);
        initeView(context, null);
    }

    public OrderCateredView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initeView(context, attrs);
    }

    public OrderCateredView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initeView(context, attrs);
    }

    private void initeView(Context context, AttributeSet attrs) {
        contex2t = context;
        LayoutInflater.from(context).inflate(R.layout.ordercatered_listview_item_item, this, true);
    }
}
