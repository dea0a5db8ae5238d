/*
 * Binds each OrderCateredBean to a list row and builds the row's nested views at bind time. The
 * row's week_tv gets the bean's name. For every DataBean, one OrderCateredView block is inflated
 * and given the meal name. Inside that block, one OrderCateredViewItem per DataBean2 is added and
 * given the item name. The Context from the constructor is kept so these child views can be
 * created and toasts shown.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Order;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.myview.Util.MyCommomAdapter;
import com.example.wangning.ylianw.myview.Util.MyViewHolder;

import java.util.List;

/**
 * 订餐adpter
 */


public class OrderCateredAdpter extends MyCommomAdapter<OrderCateredBean> {
    private Context context;

    public OrderCateredAdpter(Context context, List<OrderCateredBean> dadas, int layoutId) {
        super(context, dadas, layoutId);
        this.context = context;
    }

    /**
     * Rebuilds the row's whole nested block on every call. With two DataBeans of three items each,
     * the row ends up with two meal blocks and six item views. getData must not return null,
     * because data.size() is read without a check.
     */
    @Override
    public void convert(MyViewHolder holder, OrderCateredBean orderCateredBean) {

        holder.setText(R.id.week_tv, orderCateredBean.getName());
        LinearLayout continue_RelativeLayout = (LinearLayout) holder.getView(R.id.continue_RelativeLayout);
        List<OrderCateredBean.DataBean> data = orderCateredBean.getData();
        // Cleared first so that binding the same row view again replaces the blocks from the
        // earlier bind rather than appending to them.
        continue_RelativeLayout.removeAllViews();

        for (int i = 0; i < data.size(); i++) {
            OrderCateredView orderCateredView = new OrderCateredView(context);
            TextView food_name_tv = (TextView) orderCateredView.findViewById(R.id.food_name_tv);
            final LinearLayout food_continer_LinearLayout = (LinearLayout) orderCateredView.findViewById(R.id.food_continer_LinearLayout);
            LinearLayout linearlaout = (LinearLayout) orderCateredView.findViewById(R.id.linearlaout);

            // Copied into a final local because an anonymous listener can only capture effectively
            // final variables. Tapping the second block shows the toast 早餐!1.
            final int finalI = i;
            linearlaout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "早餐!" + finalI, Toast.LENGTH_LONG).show();
                }
            });

            // Empties the freshly inflated container so it holds only the item views added in the
            // loop below.
            food_continer_LinearLayout.removeAllViews();
            List<OrderCateredBean.DataBean.DataBean2> dataBean2s = data.get(i).getDataBean2s();
            for (int j = 0; j < dataBean2s.size(); j++) {
                Log.e("dataBean2s", "convert: " + dataBean2s.size());
                Log.e("dataBean2", "convert: " + dataBean2s.get(j).getHOSPNM());

                OrderCateredViewItem orderCateredViewItem = new OrderCateredViewItem(context);
                TextView food_type_name_tv = (TextView) orderCateredViewItem.findViewById(R.id.food_type_name_tv);
                ImageView orderdetail_listview_item_item_iv = (ImageView) orderCateredViewItem.findViewById(R.id.orderdetail_listview_item_item_iv);
                // Same capture rule as finalI: tapping the image of the third item shows 照片!2.
                final int finalJ = j;
                orderdetail_listview_item_item_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(context, "照片!" + finalJ, Toast.LENGTH_LONG).show();
                    }
                });

                food_type_name_tv.setText(dataBean2s.get(j).getHOSPNM());

                food_continer_LinearLayout.addView(orderCateredViewItem);
            }
            food_name_tv.setText(data.get(i).getHOSPNM());
            // The block is attached to the row only after all of its items have been filled in.
            continue_RelativeLayout.addView(orderCateredView);
        }

    }


}
