/*
 * Shows the fee tab of the visit detail screen as a list of fee groups, each expandable into its
 * individual charge lines. onCreateView starts APP_FEE_INFO_GET, which sends the visit ids that
 * ActivtyPomr stored in configureBean. The reply is parsed into CoastBean2, and one
 * HealthArchivesView row per group is built inside LL_continuer. Tapping a row's name toggles its
 * detail panel, and the open or closed state is kept in the group's mBoolean, where true means
 * closed.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Healthives;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.BSFfragment;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.myview.HealthArchivesViewsecond;
import com.example.wangning.ylianw.myview.viewios.HealthArchivesView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 费用
 */
public class CoastFragment extends BSFfragment {
    private LinearLayout LL_continuer;
    private View inflate,nulllinearlayout;
    private HealthArchivesView healthArchivesView;
    /**
     * Fee groups in row order; each row's click handler looks up its group here by index, so this
     * list must be rebuilt together with the rows.
     */
    private List<CoastBean2.DataBean> list = new ArrayList<>();
    /**
     * Every fee detail of every group, flattened in group order; for example, groups with 2 and 3
     * details give 5 entries.
     */
    private List<CoastBean2.DataBean.FeeDetailBean> list2 = new ArrayList<>();
    public CoastFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        inflate = inflater.inflate(R.layout.fragment_coast, container, false);
        LL_continuer = (LinearLayout) inflate.findViewById(R.id.LL_continuer);
        nulllinearlayout = inflate.findViewById(R.id.nulllinearlayout);
        // Cleared before each request because onCreateView runs again whenever the view is
        // recreated, for example when the pager brings the page back, and that also repeats the
        // request.
        list2.clear();
        list.clear();
        APP_FEE_INFO_GET();
        return inflate;
    }

    private void APP_FEE_INFO_GET() {
        // Shows the progress indicator; success cancels it as its first step.
        progress(getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("DEPTID", configureBean.getHealthDeptid());
        map.put("HOSPID", configureBean.getHealthHospid());
        map.put("PCID", configureBean.getHealthPcid());
        map.put("REGID", configureBean.getHealthRegid());
        map.put("IP", getIPAddress(getActivity()));
        map.put("HOSCODE", "个人");
        // USERID gets the same value as PCID, the patient id from configureBean.
        map.put("USERID", configureBean.getHealthPcid());


        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_FEE_INFO_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);

        HttpUtils.post1(configureBean.YLWIP, ha, "APP_FEE_INFO_GET", new SimpleCallback(getActivity()) {
            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("获取费用详细信息", "success: " + json.toString());
                try {
                    JSONObject jsonObject1 = new JSONObject(json.toString());
                    // getJSONArray throws if data is missing or is not an array; the catch below
                    // only prints the error, so the screen keeps what it showed before.
                    JSONArray dataBeJSONArray = jsonObject1.getJSONArray("data");
                    // An empty array skips all of this, so the empty-state view stays as the
                    // layout sets it and no rows are added.
                    if (dataBeJSONArray.length() > 0) {
                        nulllinearlayout.setVisibility(View.GONE);
                        Gson gson = new Gson();
                        CoastBean2 coastBean2 = gson.fromJson(json.toString(), CoastBean2.class);

                        list.clear();
                        list2.clear();

                        for (int i = 0; i < coastBean2.getData().size(); i++) {
                            CoastBean2.DataBean dataBean = coastBean2.getData().get(i);
                            // Every group starts closed: true here means the first tap on its name
                            // will open it.
                            dataBean.setmBoolean(true);
                            list.add(dataBean);
                            for (int i2 = 0; i2 < coastBean2.getData().get(i).getFeeDetail().size(); i2++) {
                                CoastBean2.DataBean.FeeDetailBean feeDetailBean = coastBean2.getData().get(i).getFeeDetail().get(i2);
                                list2.add(feeDetailBean);
                            }
                        }


                        // Old rows are removed before new ones are added so a repeated response
                        // does not duplicate the list.
                        LL_continuer.removeAllViews();

                        for (int i = 0; i < list.size(); i++) {

                            final CoastBean2.DataBean dataBean = list.get(i);
                            final HealthArchivesView healthArchivesView = new HealthArchivesView(getActivity());
                            final RelativeLayout LL_continuer_view = (RelativeLayout) healthArchivesView.findViewById(R.id.LL_continuer_view);
                            // 奇偶行交替背景色
                            if (i % 2 == 0) {
                                // Alternates two light greys by row parity: rows 0, 2 and 4 get
                                // 241 on each channel, and rows 1 and 3 get 247.
                                LL_continuer_view.setBackgroundColor(Color.argb(255, 241, 241, 241));
                            } else {
                                LL_continuer_view.setBackgroundColor(Color.argb(255, 247, 247, 247));
                            }
                            final TextView tv_name = (TextView) healthArchivesView.findViewById(R.id.tv_name);
                            final TextView mtotile = (TextView) healthArchivesView.findViewById(R.id.mtotile);
                            final ImageView myhealth_arrow_down = (ImageView) healthArchivesView.findViewById(R.id.myhealth_arrow_down);
                            final LinearLayout mSecond_LL = (LinearLayout) healthArchivesView.findViewById(R.id.mSecond_LL);
                            tv_name.setText(dataBean.getFNAME());
                            // The total gets a yen-sign prefix; for example, an AllFee of "12.5"
                            // shows as "￥12.5".
                            mtotile.setText("￥" + dataBean.getAllFee() + "");
                            // The anonymous listener needs an effectively final copy of the loop
                            // index to find this row's group in list later.
                            final int finalI = i;
                            tv_name.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Acts only when the tapped row still shows the name of the
                                    // group at finalI.
                                    if (list.get(finalI).getFNAME().equals(tv_name.getText().toString())) {
                                        // Opening marks the group as open, turns the arrow up and
                                        // rebuilds the detail rows from scratch. removeAllViews
                                        // keeps a second opening from appending the same lines
                                        // again, so a group with 3 details ends with exactly 3
                                        // HealthArchivesViewsecond rows.
                                        if (list.get(finalI).getmBoolean()) {

                                            list.get(finalI).setmBoolean(false);
                                            myhealth_arrow_down.setBackgroundResource(R.mipmap.myhealth_arrow_up);
                                            mSecond_LL.removeAllViews();
                                            mSecond_LL.setVisibility(View.VISIBLE);
                                            // A group with an empty detail list opens to a visible
                                            // but empty panel.
                                            if (list.get(finalI).getFeeDetail().size() > 0) {
                                                for (int i2 = 0; i2 < list.get(finalI).getFeeDetail().size(); i2++) {
                                                    List<CoastBean2.DataBean.FeeDetailBean> orderdetail = list.get(finalI).getFeeDetail();
                                                    Log.e("-----", "onClick: " + orderdetail.get(i2).getCNAME());
                                                    final HealthArchivesViewsecond healthArchivesViewsecond = new HealthArchivesViewsecond(getActivity());
                                                    TextView nametv_second = (TextView) healthArchivesViewsecond.findViewById(R.id.nametv_second);
                                                    TextView numbertv_second = (TextView) healthArchivesViewsecond.findViewById(R.id.numbertv_second);
                                                    TextView pricetv_second = (TextView) healthArchivesViewsecond.findViewById(R.id.pricetv_second);
                                                    TextView mTotalpricetv_second = (TextView) healthArchivesViewsecond.findViewById(R.id.mTotalpricetv_second);
                                                    nametv_second.setText(orderdetail.get(i2).getCNAME());
                                                    numbertv_second.setText(orderdetail.get(i2).getNUM());
                                                    pricetv_second.setText(orderdetail.get(i2).getPRICE());
                                                    mTotalpricetv_second.setText("￥ " + orderdetail.get(i2).getFEE() + "");
                                                    mSecond_LL.addView(healthArchivesViewsecond);
                                                }
                                            }

                                        } else {
                                            // Closing only hides the panel and turns the arrow
                                            // down; the detail rows stay until the next opening
                                            // rebuilds them.
                                            myhealth_arrow_down.setBackgroundResource(R.mipmap.myhealth_arrow_down);
                                            list.get(finalI).setmBoolean(true);
                                            mSecond_LL.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            });
                            LL_continuer.addView(healthArchivesView);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void fail() {
                progressCancel();
            }
        });

    }
}
