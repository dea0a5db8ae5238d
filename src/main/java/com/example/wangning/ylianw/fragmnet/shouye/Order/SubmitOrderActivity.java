/*
 * Builds a fixed sample order in memory and shows it in a ListView through SubmitOrderAdpter, one
 * row per day. The nested loops in initData make three days, each with two meals of three foods.
 * The adapter turns that tree into nested views. Only the back button is handled in onClick.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Order;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交订单
 */
public class SubmitOrderActivity extends BaseActivity implements View.OnClickListener
{

    private LinearLayout LL_back;
    private TextView name_tv, number_tv, phone_tv, address_tv,tv_price;
    private LinearLayout Settlement_LL;
    private ListView list_view;
    private SubmitOrderAdpter submitOrderAdpter;
    /**
     * Top-level list handed to the adapter; the two lists below are single instances reused while
     * building it.
     */
    private List<SubmitOrderBean> orderCateredBeenlist = new ArrayList<>();
    private List<SubmitOrderBean.DataBean> orderCateredBeenlist1 = new ArrayList<>();
    private List<SubmitOrderBean.DataBean.DataBean2> orderCateredBeenlist2 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order);
        initView();
        initData();
    }

    private void initView()
    {
        LL_back = (LinearLayout) findViewById(R.id.LL_back);
        LL_back.setOnClickListener(this);
        name_tv = (TextView) findViewById(R.id.name_tv);
        number_tv = (TextView) findViewById(R.id.number_tv);
        phone_tv = (TextView) findViewById(R.id.phone_tv);
        address_tv = (TextView) findViewById(R.id.address_tv);
        tv_price = (TextView) findViewById(R.id.tv_price);
        Settlement_LL = (LinearLayout) findViewById(R.id.Settlement_LL);
        Settlement_LL.setOnClickListener(this);
        list_view = (ListView) findViewById(R.id.list_view);
    }

    private void initData()
    {
        for (int i = 0; i < 3; i++)
        {
            SubmitOrderBean orderCateredBean = new SubmitOrderBean();
            orderCateredBean.setName("周" + i);
            // The same list object is cleared and refilled on each pass, and setData keeps the
            // reference. After the loop every day therefore holds the two meals built on the last
            // pass (i = 2). The names repeat on each pass, so each day shows 早餐0 and 早餐1.
            orderCateredBeenlist1.clear();
            for (int j = 0; j < 2; j++)
            {
                SubmitOrderBean.DataBean or = new SubmitOrderBean.DataBean();
                or.setHOSPID("1" + j);
                or.setHOSPNM("早餐" + j);


                // Same pattern one level down: every meal ends up sharing one list that holds the
                // last three foods, 肉0 to 肉2.
                orderCateredBeenlist2.clear();
                for (int x = 0; x < 3; x++)
                {
                    SubmitOrderBean.DataBean.DataBean2 or2 = new SubmitOrderBean.DataBean.DataBean2();
                    or2.setHOSPNM("肉" + x);
                    orderCateredBeenlist2.add(or2);
                }
                or.setDataBean2s(orderCateredBeenlist2);
                orderCateredBeenlist1.add(or);

            }
            orderCateredBean.setData(orderCateredBeenlist1);
            orderCateredBeenlist.add(orderCateredBean);
        }
        // Logs the three foods left in the shared list once building is done.
        for (int i = 0; i < orderCateredBeenlist2.size(); i++)
        {
            Log.e("-------", "initData: " + orderCateredBeenlist2.get(i).getHOSPNM());
        }

        // The row layout must contain the week_tv and continue_RelativeLayout ids that the
        // adapter's convert looks up.
        submitOrderAdpter = new SubmitOrderAdpter(this, orderCateredBeenlist, R.layout.ordercatered_listview_item);

        list_view.setAdapter(submitOrderAdpter);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.LL_back:
                finish();
                break;
        }
    }
}
