/*
 * Shows the case-history records of the patient whose ids are held in configureBean. Creating the
 * view posts an APP_CASE_HISTORY_GET request, and a successful reply adds one ThistoryView row per
 * returned record to LL_continuer. Tapping a row opens the Case activity with that record's NAME
 * and URL as extras. A progress dialog opens before the request and is cancelled in both
 * callbacks. nulllinearlayout is hidden only when the reply's data array is non-empty.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Healthives;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.BSFfragment;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.APP_CASE_HISTORY_GETBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.myview.ThistoryView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的病历
 */
public class FragmentThistory extends BSFfragment {


    /**
     * Holds one row per record; it is cleared before each fill so that a repeated success does not
     * duplicate rows.
     */
    private LinearLayout LL_continuer;
    /**
     * Hidden only when records arrive, so an empty data array leaves it as the layout defines it.
     */
    private View nulllinearlayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmen_thistory, null);
        LL_continuer = view.findViewById(R.id.LL_continuer);
        nulllinearlayout = view.findViewById(R.id.nulllinearlayout);
        // The request runs on each onCreateView call, so every re-created view fetches the list
        // again.
        APP_CASE_HISTORY_GET();
        return view;
    }

    /**
     * 病历列表
     */
    private void APP_CASE_HISTORY_GET() {
        progress(getActivity());
        Map<String, String> map = new HashMap<>();
        // The patient id fills both PCID and USERID, and HOSCODE is a fixed value.
        map.put("DEPTID", configureBean.getHealthDeptid());//科室
        map.put("HOSPID", configureBean.getHealthHospid());
        map.put("PCID", configureBean.getHealthPcid());//病人id
        map.put("REGID", configureBean.getHealthRegid());//门诊号
        map.put("IP", getIPAddress(getActivity()));
        map.put("HOSCODE", "个人");
        map.put("USERID", configureBean.getHealthPcid());
        // The outer map wraps the data map with the method name and request metadata.
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_CASE_HISTORY_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_CASE_HISTORY_GET", new SimpleCallback(getActivity()) {
            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("获取病历列表", "success: " + json.toString());
                JSONArray data = null;
                try {
                    // If "data" is missing or is not an array, a JSONException is thrown and
                    // caught below, leaving the list unchanged; the dialog was already cancelled
                    // above.
                    data = new JSONObject(json.toString()).getJSONArray("data");
                    if (data.length() > 0) {
                        nulllinearlayout.setVisibility(View.GONE);
                        Gson gson = new Gson();
                        // The emptiness check uses the raw JSONArray, but the rows are built from
                        // the list that Gson parses from the same JSON.
                        APP_CASE_HISTORY_GETBean app_case_history_getBean = gson.fromJson(json.toString(), APP_CASE_HISTORY_GETBean.class);
                        LL_continuer.removeAllViews();
                        for (int i = 0; i < app_case_history_getBean.getData().size(); i++) {
                                final ThistoryView thistoryView = new ThistoryView(getActivity());
                                LinearLayout item_view_LL = thistoryView.findViewById(R.id.item_view_LL);
                                TextView mName_tv = thistoryView.findViewById(R.id.mName_tv);//名字
                                mName_tv.setText(app_case_history_getBean.getData().get(i).getNAME());
                                LL_continuer.addView(thistoryView);
                                // The anonymous listener can capture only an effectively final
                                // local, so each row keeps its own index; the third row reads
                                // record 2.
                                final int finalI = i;
                                item_view_LL.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getActivity(), Case.class);
                                        intent.putExtra("Name", app_case_history_getBean.getData().get(finalI).getNAME());
                                        intent.putExtra("mURL", app_case_history_getBean.getData().get(finalI).getURL());
                                        startActivity(intent);

                                    }
                                });
                        }
                    }
                } catch (JSONException e) {
                    // Parse errors are only logged and no fallback view is shown.
                    e.printStackTrace();
                }
            }

            // A failed request also cancels the progress dialog.
            @Override
            public void fail() {
                progressCancel();
            }

        });
    }
}
