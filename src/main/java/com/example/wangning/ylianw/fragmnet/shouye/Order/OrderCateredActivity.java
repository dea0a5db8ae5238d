/*
 * Builds a sample weekly meal table and shows it in a list. onCreate inflates the layout, then
 * initView wires the back button and finds the ListView. initData then builds a three-level tree
 * of OrderCateredBean objects and hands it to OrderCateredAdpter.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Order;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 订餐表
 */

public class OrderCateredActivity extends BaseActivity {
    private OrderCateredAdpter orderCateredAdpter;
    /**
     * Rows handed to the adapter; each pass of initData's outer loop appends one bean.
     */
    private List<OrderCateredBean> orderCateredBeenlist = new ArrayList<>();
    /**
     * Working lists that initData clears and refills on each pass. The same list object is passed
     * to the beans' setters each time.
     */
    private List<OrderCateredBean.DataBean> orderCateredBeenlist1 = new ArrayList<>();
    private List<OrderCateredBean.DataBean.DataBean2> orderCateredBeenlist2 = new ArrayList<>();
    private LinearLayout LinearLayout1_back;
    private ListView list_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_catered);
        // Order matters here: initData calls setAdapter on list_view, which stays null until
        // initView assigns it.
        initView();
        initData();


    }

    private void initData() {
        // Builds three rows named 周0, 周1 and 周2. Each row gets two meal entries: 早餐0 with ID "10"
        // and 早餐1 with ID "11" (the ID is "1" followed by j). Each meal entry gets three item
        // names, 肉0 to 肉2.
        for (int i = 0; i < 3; i++) {
            OrderCateredBean orderCateredBean = new OrderCateredBean();
            orderCateredBean.setName("周" + i);
            orderCateredBeenlist1.clear();
            for (int j = 0; j < 2; j++) {
                OrderCateredBean.DataBean dataBean = new OrderCateredBean.DataBean();
                dataBean.setHOSPID("1" + j);
                dataBean.setHOSPNM("早餐" + j);

                orderCateredBeenlist2.clear();
                for (int k = 0; k < 3; k++) {
                    OrderCateredBean.DataBean.DataBean2 dataBean2 = new OrderCateredBean.DataBean.DataBean2();
                    dataBean2.setHOSPNM("肉" + k);
                    orderCateredBeenlist2.add(dataBean2);
                }

                dataBean.setDataBean2s(orderCateredBeenlist2);
                orderCateredBeenlist1.add(dataBean);
            }
            orderCateredBean.setData(orderCateredBeenlist1);
            orderCateredBeenlist.add(orderCateredBean);
        }

        // Logs the item list as it stands after the loops, which holds the three names 肉0, 肉1 and
        // 肉2.
        for (int i = 0; i < orderCateredBeenlist2.size(); i++) {
            Log.e("-------", "initData: " + orderCateredBeenlist2.get(i).getHOSPNM());
        }

        // The adapter gets the row list and the row layout ordercatered_listview_item; it fills
        // that layout's week_tv and continue_RelativeLayout.
        orderCateredAdpter = new OrderCateredAdpter(OrderCateredActivity.this, orderCateredBeenlist, R.layout.ordercatered_listview_item);
        list_view.setAdapter(orderCateredAdpter);

    }


    private void initView() {
        LinearLayout1_back = (LinearLayout) findViewById(R.id.LinearLayout1_back);
        // Tapping the back area closes this screen.
        LinearLayout1_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        list_view = (ListView) findViewById(R.id.list_view);

    }
}
