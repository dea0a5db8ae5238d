/*
 * Shows the logged-in user's submitted feedback records in a list. On creation it posts
 * APP_GETSUGGESTION with configureBean.useid to configureBean.YLWIP. A successful, non-empty reply
 * is converted element by element with Gson into MyopinionBean.DataBean items, which refill list
 * and are bound to the ListView through a new Opinionadpter. An empty data array or a JSON parse
 * error reveals nulllinearlayout instead. The header's LinearLayout closes the screen.
 */
package com.example.wangning.ylianw.fragmnet.wode;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.My.Opinionadpter;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.my.MyopinionBean;
import com.example.wangning.ylianw.coom.HttpUtils;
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

public class MyOpinoinfeedback extends BaseActivity implements View.OnClickListener{
    private LinearLayout back;
    /**
     * Backing list for the adapter; it is cleared and refilled on each successful response.
     */
    private List<MyopinionBean.DataBean> list = new ArrayList<>();
    private List<MyopinionBean.DataBean> listleft = new ArrayList<>();
    private List<MyopinionBean.DataBean> listright = new ArrayList<>();
    private ListView customExpandableListView;
    private Opinionadpter inquiryrecordAdpter;
    private LinearLayout nulllinearlayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_opinoinfeedback);
        // Looked up before inintView starts the request, because the response callback may make it
        // visible.
        nulllinearlayout=(LinearLayout)findViewById(R.id.nulllinearlayout);
        inintView();
    }
    private void inintView() {
        back=(LinearLayout)findViewById(R.id.LinearLayout);
        back.setOnClickListener(this);
        customExpandableListView=(ListView)findViewById(R.id.healthconsurltdetails_listview);
        // The records are fetched once, when the views are set up.
        initdata1();
    }
    private void initdata1() {
        progress(this);
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("USERID", configureBean.useid);

        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_GETSUGGESTION");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_GETSUGGESTION", new SimpleCallback(MyOpinoinfeedback.this) {
            @Override
            public void success(JSONObject response) {
                progressCancel();
                Log.e("---反馈记录---", "success: "+response.toString() );
                try {
                    // org.json is used only to check that "data" is a non-empty array; a missing
                    // or non-array "data" throws and shows the empty-state layout.
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // An empty data array leaves the list untouched and reveals the
                    // empty-state layout, as does a parse failure.
                    if(jsonArray.length()>0){
                    if(response!=null){
                        Gson gson = new Gson();
                        MyopinionBean myorderBean = gson.fromJson(response.toString(), MyopinionBean.class);
                        JsonParser parser = new JsonParser();  //创建JSON解析器
                        JsonObject object = parser.parse(response.toString()).getAsJsonObject();  //创建JsonObject对象

                        // The same response is parsed again with Gson's parser, so each array
                        // element can be converted to a DataBean on its own.
                        JsonArray Jarray = object.getAsJsonArray("data");
                        list.clear();
                     if (Jarray.size()>0) {
                            for (int i = 0; i < Jarray.size(); i++) {
                                JsonElement bean = Jarray.get(i);
                                // Each fromJson call creates a new object, so although data2 is
                                // reused as a holder, every list entry is distinct.
                                data2 = gson.fromJson(bean, MyopinionBean.DataBean.class);
                                list.add(data2);
                            }
                        }

                        // A new adapter is created and set on every success, instead of updating
                        // an existing one.
                        inquiryrecordAdpter = new Opinionadpter(list,MyOpinoinfeedback.this);
                        customExpandableListView.setAdapter(inquiryrecordAdpter);
                        inquiryrecordAdpter.notifyDataSetChanged();
                    }} else {
                        nulllinearlayout.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    nulllinearlayout.setVisibility(View.VISIBLE);
                }

            }
            @Override
            public void fail() {
                // A failed request only closes the progress indicator; the empty-state layout is
                // not shown on this path.
                progressCancel();
            }
        });

    }
        /**
         * Holds the most recently converted record from the loop in the success callback.
         */
        MyopinionBean.DataBean data2;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.LinearLayout:
                finish();
                break;
        }
    }
}
