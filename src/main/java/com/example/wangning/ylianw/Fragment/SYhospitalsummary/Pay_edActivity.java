/*
 * Shows a list of paid records for one hospital. onCreate binds views with ButterKnife, sets the
 * title and attaches PayedListAadapter over list_prare. getData then posts the user id, session,
 * IsPay "1" and the "Hospitalid" extra to Https.ip. A non-null reply becomes Prepare_utli items
 * handed to the adapter through setRefresh, while a null reply shows noneView. A progress
 * indicator shown before the request is cancelled in both callbacks.
 */
package com.example.wangning.ylianw.Fragment.SYhospitalsummary;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.wangning.ylianw.Fragment.shouyeHospital.Bean.Prepare_utli;
import com.example.wangning.ylianw.Fragment.shouyeHospital.ToolBarActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.BaseViewHolder;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.CommonAdapter;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.GsonUtils;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.User_num;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.coom.Https;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 完成交款记录页面、list_payed、NonView
 */
public class Pay_edActivity extends ToolBarActivity {

    @Bind(R.id.none_view)
    LinearLayout noneView;
    @Bind(R.id.list_payed)
    ListView list_payed;
    private List<Prepare_utli> list_prare = new ArrayList<>();
    private PayedListAadapter payedListAadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_ed);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout; before that noneView and list_payed are null.
        ButterKnife.bind(this);
        setTitle("交款记录");
        // initViews must precede getData so payedListAadapter exists when the reply arrives.
        initViews();
        getData();

    }

    private void initViews() {
        payedListAadapter = new PayedListAadapter(this, R.layout.item_payed_list, list_prare);
        list_payed.setAdapter(payedListAadapter);
    }

    public void getData() {

        progress(this);
        Map<String, String> map = new HashMap<>();
        map.put("User_ID", User_num.getuser().getUser_ID());
        map.put("session", User_num.getuser().getSession());
        map.put("IsPay", "1");
        map.put("Hospitalid", getIntent().getStringExtra("Hospitalid"));
        HttpUtils.post(Https.ip, map, new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                progressCancel();
                // A null reply only reveals the empty view; the list keeps whatever it showed
                // before.
                if (json == null) {

                    noneView.setVisibility(View.VISIBLE);
                } else {
                    List<Prepare_utli> list = GsonUtils.getBeanList(json, Prepare_utli.class);
                    payedListAadapter.setRefresh(list);

                }

            }

            @Override
            public void fail() {
                progressCancel();

            }
        });


    }

    /**
     * Fills one row per Prepare_utli through chained setText calls on the holder.
     */
    class PayedListAadapter extends CommonAdapter<Prepare_utli> {

        public PayedListAadapter(Context context, int layoutId, List<Prepare_utli> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(BaseViewHolder holder, Prepare_utli prepare_utli) {
            // InDate must have at least 11 characters. For a "yyyy-MM-dd HH:mm:ss" value,
            // characters 0 to 9 form the first line and everything from index 11 forms the second,
            // so the separator at index 10 is dropped.
            holder.setText(R.id.pay_data_tv, prepare_utli.getInDate().substring(0, 10) + "\n" + prepare_utli.getInDate().substring(11))
                    .setText(R.id.money_tv, "¥" + prepare_utli.getGhFee())
                    .setText(R.id.linkman_name_tv, prepare_utli.getPName());

        }
    }
}
