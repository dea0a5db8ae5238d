/*
 * Shows the signed-in user's visit records. onCreate wires the views, then initdata1 posts an
 * APP_PAT_PCASE_GET request for configureBean.useid. Its success callback turns each element of
 * the response's "data" array into an OutpatientRecordBean.DataBean held in list. When the first
 * record carries an ADMID, an OutpatientRecordAdpter is filled from list and bound to the
 * ListView. Tapping a row opens Jiuzhenjilu2Activity with that record's REGID and PATID as string
 * extras.
 */
package com.example.wangning.ylianw.fragmnet.wode;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.My.OutpatientRecordAdpter;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.my.OutpatientRecordBean;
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

public class JiuozhenjiluActivity extends BaseActivity {

    private ListView listView;
    private RelativeLayout back;
    private OutpatientRecordAdpter jiuzhenjiluAdpter;
    /**
     * Filled only by the success callback and read by the item-click handler, so row positions map
     * one-to-one onto entries here. Each response appends to it rather than replacing it.
     */
    private List<OutpatientRecordBean.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiuozhenjilu);
        // Registers with the ExitApplication singleton, and onDestroy removes it again, so the two
        // calls stay paired.
        ExitApplication.getInstance().addActivity(this);
        // initView must run before initdata1 and the back listener, since both use the fields it
        // assigns.
        initView();
        initdata1();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);

    }

    private void initView() {
        listView = (ListView) findViewById(R.id.listview);
        back = (RelativeLayout) findViewById(R.id.RelativeLayout);
    }


    private void initdata1() {
        // Both callback paths, success and fail, call progressCancel to close what this opens.
        progress(this);
        Map<Object, Object> dataMap = new HashMap<>();
        // Inner payload: records are looked up by this user id.
        dataMap.put("USERID", configureBean.useid);

        // Common request envelope, also used by the other screens here: method name, syssource 2,
        // configureBean.jkid sent as timestamp, user id, appsource "1", and the payload under
        // "data".
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("method","APP_PAT_PCASE_GET");
        requestMap.put("syssource",2);
        requestMap.put("timestamp", configureBean.jkid);
        requestMap.put("userid",configureBean.useid);
        requestMap.put("appsource","1");
        requestMap.put("data", dataMap);


        HttpUtils.post1(configureBean.YLWIP, requestMap, "APP_PAT_PCASE_GET", new SimpleCallback(JiuozhenjiluActivity.this) {
            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("---我的就诊记录---", "success: " + json.toString());


                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json.toString());
                        // getJSONArray throws JSONException when "data" is missing or not an
                        // array; the catch below handles it, so the list stays empty.
                        JSONArray json_valve = jsonObject.getJSONArray("data");

                        // An empty array skips everything, so no adapter is set and the list stays
                        // blank.
                        if (json_valve.length() > 0) {
                                Gson gson = new Gson();
                                OutpatientRecordBean requestHeadINbean = gson.fromJson(json.toString(), OutpatientRecordBean.class);
                                JsonParser parser = new JsonParser();
                                JsonObject jsonElement = parser.parse(json.toString()).getAsJsonObject();
                                JsonArray data_array = jsonElement.getAsJsonArray("data");
                                if (data_array.size() > 0) {
                                    for (int a = 0; a < data_array.size(); a++) {
                                        // Each element is mapped by Gson to a DataBean on its own
                                        // and appended in server order.
                                        JsonElement dd = (JsonElement) data_array.get(a);
                                        OutpatientRecordBean.DataBean dataBean = gson.fromJson(dd, OutpatientRecordBean.DataBean.class);
                                        list.add(dataBean);
                                    }
                                }

                                // Binding depends on the first record alone: if its ADMID is null
                                // no adapter is set, even when later records have one.
                                if (list.get(0).getADMID() != null) {
                                    jiuzhenjiluAdpter = new OutpatientRecordAdpter(JiuozhenjiluActivity.this);
                                    jiuzhenjiluAdpter.add(list);
                                    listView.setAdapter(jiuzhenjiluAdpter);
                                    listView.setDivider(null);
                                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                            // position indexes list directly, which lines up with
                                            // the adapter because both were filled from the same
                                            // list.
                                            int regid = list.get(position).getREGID();
                                            String patid = list.get(position).getPATID();

                                            Intent intent = new Intent(JiuozhenjiluActivity.this, Jiuzhenjilu2Activity.class);
                                            // REGID is an int, but Jiuzhenjilu2Activity reads it
                                            // with getStringExtra, so it is sent as text: 105
                                            // becomes "105".
                                            intent.putExtra("regid", regid + "");
                                            intent.putExtra("patid", patid);
                                            startActivity(intent);

                                        }
                                    });
                                }

                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void fail() {
                // On failure only the progress is closed, and the list keeps whatever it already
                // held.
                progressCancel();
            }
        });

    }
}
