/*
 * Binds each PatientDoctorDetailBean to a row of the detail list, building nested views on every
 * bind. The row's week_tv gets the bean name, and container_LinearLayout gets one OrderCateredView
 * block per DataBean. Each block's inner container gets one PatientDoctorDetailViewItem per
 * DataBean2, with the item name written into orderdetail_listview_item_item_food_name. Tapping a
 * block or an item image shows a toast with the tapped index.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Order;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.myview.Util.MyCommomAdapter;
import com.example.wangning.ylianw.myview.Util.MyViewHolder;

import java.util.List;

/**
 * 就诊详情adpter
 */


public class PatientDoctorDetailAdpter extends MyCommomAdapter<PatientDoctorDetailBean> {
    private Context context;

    public PatientDoctorDetailAdpter(Context context, List<PatientDoctorDetailBean> dadas, int layoutId) {
        super(context, dadas, layoutId);
        this.context = context;
    }

    /**
     * With the sample data from PatientDoctordetailActivity, each row gets two blocks named 早餐0
     * and 早餐1, and each block lists 肉0 to 肉2. data must be non-null, because data.size() is read
     * without a check.
     */
    @Override
    public void convert(MyViewHolder holder, PatientDoctorDetailBean orderCateredBean) {

        holder.setText(R.id.week_tv, orderCateredBean.getName());
        LinearLayout continue_RelativeLayout = (LinearLayout) holder.getView(R.id.container_LinearLayout);
        List<PatientDoctorDetailBean.DataBean> data = orderCateredBean.getData();
        // Removes blocks left from an earlier bind of this row view, so they are not duplicated.
        continue_RelativeLayout.removeAllViews();

        for (int i = 0; i < data.size(); i++) {
            OrderCateredView orderCateredView = new OrderCateredView(context);
            TextView food_name_tv = (TextView) orderCateredView.findViewById(R.id.food_name_tv);
            final LinearLayout food_continer_LinearLayout = (LinearLayout) orderCateredView.findViewById(R.id.food_continer_LinearLayout);
            LinearLayout linearlaout = (LinearLayout) orderCateredView.findViewById(R.id.linearlaout);

            // A final copy is needed for capture by the anonymous listener. Tapping the first
            // block shows the toast 早餐!0.
            final int finalI = i;
            linearlaout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "早餐!" + finalI, Toast.LENGTH_LONG).show();
                }
            });

            // Leaves only the item views added by the loop below in the block's container.
            food_continer_LinearLayout.removeAllViews();
            List<PatientDoctorDetailBean.DataBean.DataBean2> dataBean2s = data.get(i).getDataBean2s();
            for (int j = 0; j < dataBean2s.size(); j++) {
                Log.e("dataBean2s", "convert: " + dataBean2s.size());
                Log.e("dataBean2", "convert: " + dataBean2s.get(j).getHOSPNM());

                PatientDoctorDetailViewItem orderCateredViewItem = new PatientDoctorDetailViewItem(context);
                TextView food_type_name_tv = (TextView) orderCateredViewItem.findViewById(R.id.orderdetail_listview_item_item_food_name);
                ImageView orderdetail_listview_item_item_iv = (ImageView) orderCateredViewItem.findViewById(R.id.orderdetail_listview_item_item_iv);

                // Captured index of the item: tapping the second item's image shows 照片!1.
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
            continue_RelativeLayout.addView(orderCateredView);
        }
    }

    /**
     * Callback type that takes a flag, an order number and a TN string.
     */
    public interface DetailCallstate {
        void click(String flag, String ordernumber, String TN);
    }

    private DetailCallstate detailCallstate;

}
