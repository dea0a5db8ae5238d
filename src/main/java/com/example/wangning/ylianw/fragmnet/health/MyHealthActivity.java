/*
 * Shows a grid of question-bank categories fetched from the server and opens a detail screen for
 * the tapped one. onCreate looks up the grid and calls initData, which posts a request with
 * PARENTID "0". The success callback fills the shared list, builds the adapter from it and
 * attaches it to the grid. A tap marks only the tapped entry as selected, stores its position
 * under "flag" in the "flag_msg" preferences, and starts pathogenysActivity1 with the entry's ID,
 * name and position. onResume reads that stored position back and re-selects it, so the last
 * choice stays highlighted after returning.
 */
package com.example.wangning.ylianw.fragmnet.health;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.health.MyHealthGridViewAdpter;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.health.HealthgridView;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问题库页面
 */

public class MyHealthActivity extends BaseActivity {
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private GridView MyHealthGridView;
    /**
     * Created only in the success callback, so it is null until a non-empty response arrives; the
     * grid has no items to tap before then.
     */
    private MyHealthGridViewAdpter myHealthGridViewAdpter;
    /**
     * Filled by the request callback and indexed by grid position in the click handler; positions
     * match because the adapter is built from this same list.
     */
    private List<HealthgridView.DataBean> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_health);
        ExitApplication.getInstance().addActivity(this);

        // The "flag" key in these preferences holds the last tapped grid position and is read
        // again in onResume.
        sp = getSharedPreferences("flag_msg", MODE_PRIVATE);
        editor = sp.edit();
        /**
         * 初始化
         */
        MyHealthGridView = (GridView) findViewById(R.id.MyHealth_gridview);
            // Must run after the grid lookup, because the success callback calls setAdapter on
            // MyHealthGridView.
            initData();

        MyHealthGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            private String parentid;

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                MyHealthGridView.getAnimation();
                parentid = list.get(position).getID();
                final String name = list.get(position).getNAME();

                // With four entries and position 2, entries 0, 1 and 3 get false and entry 2 gets
                // true, so exactly one entry is selected and startActivity runs once.
                for (int i = 0; i < list.size(); i++) {
                    if (position == i) {
                        list.get(i).setSelect(true);
                        editor.putInt("flag", position);
                        // commit writes synchronously, so the stored position is already in place
                        // when onResume reads it after the user comes back.
                        editor.commit();

                        Intent intent = new Intent(MyHealthActivity.this, pathogenysActivity1.class);
                        intent.putExtra("parentid", parentid);
                        intent.putExtra("flag", position);
                        intent.putExtra("name", name);
                        startActivity(intent);
                    } else {
                        list.get(i).setSelect(false);
                    }
                }
                // Redraws the grid so the adapter shows the new selection flags.
                myHealthGridViewAdpter.notifyDataSetChanged();
            }
        });
    }

    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // -1 is the default when no position has been stored yet, which skips the re-selection
        // below.
        int flag = sp.getInt("flag", -1);
        Log.e("DDZTAG", "onResume: " + flag);
        if (flag != -1) {
            MyHealthGridView.requestFocus();
            MyHealthGridView.setSelection(flag);
            MyHealthGridView.setFocusableInTouchMode(true);
            MyHealthGridView.setItemChecked(flag, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate so ExitApplication stops tracking this activity once
        // it is destroyed.
        ExitApplication.getInstance().removeActivity(this);
    }

    /**
     * 请求服务器获取问题库分类
     */
    private void initData() {
        // The progress dialog opened here is closed by progressCancel in both fail() and
        // success().
        progress(MyHealthActivity.this);
        Map<Object, Object> map = new HashMap<Object, Object>();
        // This request uses "0" as the parent; YaopinkuActivity2 sends a tapped entry's ID under
        // the same key to get that entry's children.
        map.put("PARENTID", "0");
        Map<String, Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_PROBLEMBANK_APPGET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_PROBLEMBANK_APPGET", new SimpleCallback(MyHealthActivity.this) {
            private HealthgridView.DataBean dataBean;

            @Override
            public void fail() {
                progressCancel();
            }

            @Override
            public void success(JSONObject json) {
                // The progress dialog is closed here on success and in fail() on error.
                progressCancel();
                Log.e("-----常见问题-------", "success: " + json.toString());
                if (json != null) {
                    try {
                        // getJSONArray throws JSONException when "data" is missing or not an
                        // array; the catch below only logs it, so the grid stays without an
                        // adapter.
                        JSONArray data = new JSONObject(json.toString()).getJSONArray("data");
                        if (data.length() > 0) {
                            Gson gson = new Gson();
                            HealthgridView healthgridView = gson.fromJson(json.toString(), HealthgridView.class);
                            JsonParser jsonParser = new JsonParser();
                            JsonObject asJsonObject = jsonParser.parse(json.toString()).getAsJsonObject();
                            JsonArray asJsonArray = asJsonObject.getAsJsonArray("data");
                            if (asJsonArray.size() > 0) {
                                // Each element becomes one DataBean appended to list; a response
                                // with three elements grows list by three.
                                for (int i = 0; i < asJsonArray.size(); i++) {
                                    JsonElement jsonElement = asJsonArray.get(i);
                                    dataBean = gson.fromJson(jsonElement, HealthgridView.DataBean.class);
                                    list.add(dataBean);
                                }
                            }
                            // The adapter gets the same list object the click handler indexes
                            // into.
                            myHealthGridViewAdpter = new MyHealthGridViewAdpter(getApplication(), list);
                            Log.e("DDZTAG", "onCreate:XIANZOUAJDKLFJASDOIGASDIOG ");
                            MyHealthGridView.setAdapter(myHealthGridViewAdpter);
                            myHealthGridViewAdpter.notifyDataSetChanged();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
