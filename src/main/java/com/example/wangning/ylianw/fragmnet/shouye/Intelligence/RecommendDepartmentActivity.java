/*
 * Shows the departments and hospitals recommended for one parent department code, and opens a
 * detail screen for the row the user taps. onCreate reads the code from the launching Intent, then
 * initView binds the views and starts the APP_RECOMMEND_DEPT_GET request through HttpUtils.post1.
 * The success callback turns each element of the response's data array into a DataBean, appends it
 * to the shared list field and attaches a RecommendDepartmentAdpter over that same list. A tapped
 * row is read back from that list by its position, and the choice reaches YishixiangqingActivity
 * through static fields of configureBean rather than through Intent extras.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Intelligence;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.Doctordetails;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.YishixiangqingActivity;
import com.example.wangning.ylianw.myview.CustomListView;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendDepartmentActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout linearlaout, nulllinearlayout;
    private String dict_cde;
    private CustomListView listview;
    private RecommendDepartmentAdpter recommendDepartmentAdpter;
    /**
     * The success callback fills this list, the adapter displays it and the click handler reads it
     * by position, so all three must keep using the same instance.
     */
    private List<RecommendDepartmentBean.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_department);
        ExitApplication.getInstance().addActivity(this);
        // This is null if the caller put no "dict_cde" extra, and it is sent unchanged as
        // BIGDEPTID in the request.
        dict_cde = getIntent().getStringExtra("dict_cde");
        initView();
    }

    private void initView() {
        nulllinearlayout = (LinearLayout) findViewById(R.id.nulllinearlayout);
        linearlaout = (LinearLayout) findViewById(R.id.linearlaout);
        linearlaout.setOnClickListener(this);
        listview = (CustomListView) findViewById(R.id.listview);
        // The request is started here, so it runs once for each onCreate.
        initdata1(dict_cde);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The Intent carries no extras, because the target screen gets the selection from
                // the configureBean static fields set below, so they must be written before
                // startActivity.
                Intent intent3 = new Intent(RecommendDepartmentActivity.this, YishixiangqingActivity.class);
                // Position i indexes list directly, which holds because the adapter was built over
                // this same list.
                configureBean.HOPITName = list.get(i).getNAME();
                configureBean.HOPITName2 = list.get(i).getHOSPNM();
                configureBean.PATIA = list.get(i).getDEPTID();
                configureBean.HOPIITiamge = list.get(i).getPHOTO();
                configureBean.Hospid = list.get(i).getHOSPID();
                startActivity(intent3);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearlaout:
                finish();
                break;
        }
    }

    /**
     * 根据大科室id获取小id
     */
    private void initdata1(String bigdeptid) {
        // The progress indicator is closed in both success and fail.
        progress(this);
        // The request payload, nested under "data", carries only the parent department id.
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("BIGDEPTID", bigdeptid);
        Map<String, Object> params = new HashMap<>();
        params.put("method", "APP_RECOMMEND_DEPT_GET");
        params.put("syssource", 2);
        params.put("data", map_login2);
        // The timestamp value is whatever configureBean.jkid holds, and userid comes from
        // configureBean.useid.
        params.put("timestamp", configureBean.jkid);
        params.put("userid", configureBean.useid);
        params.put("appsource", "1");
        HttpUtils.post1(configureBean.YLWIP, params, "APP_RECOMMEND_DEPT_GET", new SimpleCallback(this) {
            Doctordetails doctordetails;

            @Override
            public void success(JSONObject json) {
                // The indicator is cancelled before parsing, so it closes whatever the parse below
                // finds.
                progressCancel();
                Log.e("根据大科室获取小科室以及相应的医院信息", "success: " + json);
                try {
                    // This throws JSONException, caught below, if the response has no "data" key
                    // or that key is not an array, and the list then stays empty.
                    JSONArray data = new JSONObject(json.toString()).getJSONArray("data");

                    // With an empty array nothing changes: the empty-state layout keeps the
                    // visibility it already has and no adapter is set.
                    if (data.length() > 0) {
                        nulllinearlayout.setVisibility(View.GONE);
                        Gson gson = new Gson();
                        RecommendDepartmentBean recommendDepartmentBean = gson.fromJson(json.toString(), RecommendDepartmentBean.class);
                        JsonParser parser = new JsonParser();
                        JsonElement el = parser.parse(json.toString());
                        JsonArray jsonArray = el.getAsJsonObject().getAsJsonArray("data");
                        // Each element is converted separately with Gson, and keys must match
                        // DataBean field names exactly, so {"NAME":"x"} fills NAME while a
                        // lowercase "name" is ignored.
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JsonElement je = jsonArray.get(i);
                            RecommendDepartmentBean.DataBean dataBean = gson.fromJson(je, RecommendDepartmentBean.DataBean.class);
                            // Rows are appended rather than replacing the list, so rows from any
                            // earlier success remain.
                            list.add(dataBean);
                        }
                        // A new adapter is made on every success, with each row inflated from
                        // shoye_yiyuan_adpter1.
                        recommendDepartmentAdpter = new RecommendDepartmentAdpter(RecommendDepartmentActivity.this, list, R.layout.shoye_yiyuan_adpter1);
                        listview.setAdapter(recommendDepartmentAdpter);
                        recommendDepartmentAdpter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail() {
                progressCancel();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with addActivity in onCreate, so ExitApplication stops tracking the screen
        // once it is destroyed.
        ExitApplication.getInstance().removeActivity(this);
    }
}
