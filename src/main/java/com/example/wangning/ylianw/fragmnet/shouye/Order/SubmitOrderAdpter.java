/*
 * Binds each SubmitOrderBean day to a list row by building nested views by hand. For each row,
 * convert writes the day name and empties the row's container. It then adds one OrderCateredView
 * per meal and, inside each, one SubmitOrderViewItem per food. Tapping a meal or a food photo
 * shows a toast with that meal's or food's index. With the activity's sample data, each row gets
 * two meal views holding three food items each.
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

public class SubmitOrderAdpter extends MyCommomAdapter<SubmitOrderBean>
{
    /**
     * Kept for creating the child views and for the toasts shown from click listeners.
     */
    private Context context;

    public SubmitOrderAdpter(Context context, List<SubmitOrderBean> dadas, int layoutId)
    {
        super(context, dadas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyViewHolder holder, SubmitOrderBean orderCateredBean)
    {
        holder.setText(R.id.week_tv, orderCateredBean.getName());
        LinearLayout continue_RelativeLayout = (LinearLayout) holder.getView(R.id.continue_RelativeLayout);

        List<SubmitOrderBean.DataBean> data = orderCateredBean.getData();
        // Clearing first lets convert run again on the same row view without appending a second
        // copy of the meals.
        continue_RelativeLayout.removeAllViews();
        for (int i = 0; i < data.size(); i++)
        {
            OrderCateredView orderCateredView = new OrderCateredView(context);
            TextView food_name_tv = (TextView) orderCateredView.findViewById(R.id.food_name_tv);
            LinearLayout food_continer_LinearLayout = (LinearLayout) orderCateredView.findViewById(R.id.food_continer_LinearLayout);
            LinearLayout linearlaout = (LinearLayout) orderCateredView.findViewById(R.id.linearlaout);
            // Copied into a final local so the listener captures this iteration's index, not the
            // changing loop variable.
            final int finalI = i;
            linearlaout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Toast.makeText(context, "早餐!" + finalI, Toast.LENGTH_LONG).show();
                }
            });
            // Clears any children that the meal layout already placed in the food container before
            // the foods are added.
            food_continer_LinearLayout.removeAllViews();
            List<SubmitOrderBean.DataBean.DataBean2> dataBean2s = data.get(i).getDataBean2s();


            for (int x = 0; x < dataBean2s.size(); x++)
            {
                Log.e("dataBean2s", "convert: " + dataBean2s.size());
                Log.e("dataBean2", "convert: " + dataBean2s.get(x).getHOSPNM());
                SubmitOrderViewItem orderCateredViewItem = new SubmitOrderViewItem(context);
                // Both ids must exist in the orderdetaillistviewitem layout that
                // SubmitOrderViewItem inflates, or findViewById returns null.
                TextView food_type_name_tv = (TextView) orderCateredViewItem.findViewById(R.id.orderdetail_listview_item_item_food_name);
                ImageView orderdetail_listview_item_item_iv = (ImageView) orderCateredViewItem.findViewById(R.id.orderdetail_listview_item_item_iv);

                final int finalI1 = x;
                orderdetail_listview_item_item_iv.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Toast.makeText(context, "照片!" + finalI1, Toast.LENGTH_LONG).show();
                    }
                });
                food_type_name_tv.setText(dataBean2s.get(x).getHOSPNM());
                food_continer_LinearLayout.addView(orderCateredViewItem);
            }
            // The meal title comes from HOSPNM; HOSPID is not read here.
            food_name_tv.setText(data.get(i).getHOSPNM());
            continue_RelativeLayout.addView(orderCateredView);
        }

    }
}
