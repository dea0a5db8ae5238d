/*
 * Shows a patient detail screen with header text views and a list built from sample data. initView
 * wires the back button and looks up the header text views and the order list, though this code
 * gives those text views no text. initData builds PatientDoctorDetailBean rows and attaches them
 * through PatientDoctorDetailAdpter, using the orderdetail_listview_item row layout.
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
 * 就诊人的详情
 */


public class PatientDoctordetailActivity extends BaseActivity {

    private PatientDoctorDetailAdpter patientDoctorDetailAdpter;
    private LinearLayout LL_back;
    private TextView name_tv;
    private TextView number_tv;
    private TextView phone_tv;
    private TextView address_tv;
    private TextView ordertime_tv;
    private TextView ordernumber_tv;
    private TextView orderamountormoney_tv_number;
    private ListView orderdetail_listview;


    /**
     * Rows handed to the adapter; each pass of initData's outer loop appends one.
     */
    private List<PatientDoctorDetailBean> orderCateredBeenlist = new ArrayList<>();
    /**
     * Working lists that initData clears and refills for each row and each entry. The same list
     * object is passed to the beans' setters each time.
     */
    private List<PatientDoctorDetailBean.DataBean> orderCateredBeenlist1 = new ArrayList<>();
    private List<PatientDoctorDetailBean.DataBean.DataBean2> orderCateredBeenlist2 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_doctor);
        initView();
        // Must follow initView, because initData calls setAdapter on orderdetail_listview, which
        // is null until initView assigns it.
        initData();
    }

    private void initView() {
        LL_back = (LinearLayout) findViewById(R.id.LL_back);
        LL_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        name_tv = (TextView) findViewById(R.id.name_tv);
        number_tv = (TextView) findViewById(R.id.number_tv);
        phone_tv = (TextView) findViewById(R.id.phone_tv);
        address_tv = (TextView) findViewById(R.id.address_tv);

        ordertime_tv = (TextView) findViewById(R.id.ordertime_tv);
        ordernumber_tv = (TextView) findViewById(R.id.ordernumber_tv);
        orderamountormoney_tv_number = (TextView) findViewById(R.id.orderamountormoney_tv_number);

        orderdetail_listview = (ListView) findViewById(R.id.orderdetail_listview);
    }

    private void initData() {
        // Builds three rows, 周0 to 周2. Each row gets two entries, 早餐0 with ID "10" and 早餐1 with ID
        // "11" (the ID is "1" followed by j). Each entry gets three items, 肉0, 肉1 and 肉2.
        for (int i = 0; i < 3; i++) {
            PatientDoctorDetailBean orderCateredBean = new PatientDoctorDetailBean();
            orderCateredBean.setName("周" + i);
            orderCateredBeenlist1.clear();
            for (int j = 0; j < 2; j++) {
                PatientDoctorDetailBean.DataBean dataBean = new PatientDoctorDetailBean.DataBean();
                dataBean.setHOSPID("1" + j);
                dataBean.setHOSPNM("早餐" + j);

                orderCateredBeenlist2.clear();
                for (int k = 0; k < 3; k++) {
                    PatientDoctorDetailBean.DataBean.DataBean2 dataBean2 = new PatientDoctorDetailBean.DataBean.DataBean2();
                    dataBean2.setHOSPNM("肉" + k);
                    orderCateredBeenlist2.add(dataBean2);
                }

                dataBean.setDataBean2s(orderCateredBeenlist2);
                orderCateredBeenlist1.add(dataBean);
            }
            orderCateredBean.setData(orderCateredBeenlist1);
            orderCateredBeenlist.add(orderCateredBean);
        }

        // Logs the item list left after the loops, which holds the three names 肉0 to 肉2.
        for (int i = 0; i < orderCateredBeenlist2.size(); i++) {
            Log.e("-------", "initData: " + orderCateredBeenlist2.get(i).getHOSPNM());
        }

        // The adapter fills each orderdetail_listview_item row's week_tv and
        // container_LinearLayout from one bean in the list.
        patientDoctorDetailAdpter = new PatientDoctorDetailAdpter(PatientDoctordetailActivity.this, orderCateredBeenlist, R.layout.orderdetail_listview_item);
        orderdetail_listview.setAdapter(patientDoctorDetailAdpter);

    }
}
