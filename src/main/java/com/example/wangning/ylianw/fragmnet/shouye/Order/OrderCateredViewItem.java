/*
 * Wraps the layout ordercatered_listview_item_item_item in a FrameLayout, so OrderCateredAdpter
 * can create one item view with new. Each constructor calls initeView, which inflates the layout
 * with attachToRoot true, so the inflated root becomes this view's child. As a result,
 * findViewById on the instance reaches food_type_name_tv and the item image.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.example.wangning.ylianw.R;

public class OrderCateredViewItem extends FrameLayout {
    private Context contex2t;

    public OrderCateredViewItem(Context context) {
        super(context);
        initeView(context, null);
    }

    public OrderCateredViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initeView(context, attrs);
    }

    public OrderCateredViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initeView(context, attrs);
    }

    private void initeView(Context context, AttributeSet attrs) {
        contex2t = context;
        LayoutInflater.from(context).inflate(R.layout.ordercatered_listview_item_item_item, this, true);
    }
}
