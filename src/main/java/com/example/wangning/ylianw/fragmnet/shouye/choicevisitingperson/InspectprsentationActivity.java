/*
 * Shows a paged, searchable list of hospitals fetched from the server and opens one of two screens
 * for the hospital the user taps. onCreate reads the intent extras, builds the views and loads
 * page 1 with the search box's text. The search box, the search button and the pull-to-refresh
 * header and footer all lead to initData, which posts a request and replaces the contents of the
 * shared list with the page returned. mpage and mString carry the page number and search text
 * between these calls. Whether the "intent" extra was supplied decides which screen a tap opens.
 */
package com.example.wangning.ylianw.fragmnet.shouye.choicevisitingperson;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.InspectprsentationBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.coom.NetworkUtils;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.YiyuankehsiActivity;
import com.example.wangning.ylianw.myview.CustomListView;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.example.wangning.ylianw.myview.PullToRefreshView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InspectprsentationActivity extends BaseActivity implements View.OnClickListener , PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    private LinearLayout back;
    private CustomListView listView;
    private InspectprsentationAdpter1 inspectprsentationAdpter;
    /**
     * Non-null only when the "intent" extra was passed; it sends a tapped row to
     * ChoicevisitingPersonActivity instead of YiyuankehsiActivity.
     */
    private String intent;
    /**
     * The same list object is held by every adapter built here. It is cleared by text edits, by
     * the search button and by each successful response.
     */
    private List<DoctorDean.ListBean> list = new ArrayList<>();
    private TextView Dcotor_name;
    /**
     * Optional title from the "intentinspect1" extra; when it is null, initView shows a fixed
     * title instead.
     */
    private String intentinspect1;
    private PullToRefreshView mPullToRefreshView;

    /**
     * Page index sent as PAGEINDEX. It starts at 1, is reset to 1 by the search button and by an
     * emptied search box, and is incremented by each footer pull.
     */
    private int mpage = 1;
    private EditText editText;

    /**
     * Last text seen in the search box, set only in afterTextChanged. It stays null until the
     * first edit, so a pull before any typing passes null as SEARCH.
     */
    private String mString;

    private TextView SearchTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspectprsentation);
        intentinspect1 = getIntent().getStringExtra("intentinspect1");
        intent = getIntent().getStringExtra("intent");
        ExitApplication.getInstance().addActivity(this);
        initView();
        listView.setDivider(null);
        // The first load runs after initView, because it reads editText and its response is bound
        // to listView.
        initData(mpage, editText.getText().toString());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            private String id;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int
                    position, long id1) {
                // The branch depends only on the extra read in onCreate, not on the row tapped.
                if (intent != null) {
                    id = list.get(position).getHOSPID();

                    // The hospital id is stored in a static field on configureBean and is also
                    // passed as the "hospid" extra.
                    configureBean.Hospid = list.get(position).getHOSPID();
                    Intent intent = new Intent(InspectprsentationActivity.this, ChoicevisitingPersonActivity.class);
                    intent.putExtra("name", list.get(position).getHOSPNM());
                    intent.putExtra("hospid", id);
                    startActivity(intent);

                } else {

                    //判断位置，点击 就传给下一个需要的页面去
                    if( list.get(position).getHOSPID()!=null){
                        configureBean.HOPITName2 = list.get(position).getHOSPNM();
                        Intent intent2 = new Intent(InspectprsentationActivity.this, YiyuankehsiActivity.class);
                        intent2.putExtra("HOSPID", list.get(position).getHOSPID());
                        // The name and photo go only into static fields on configureBean; only the
                        // id travels as an intent extra.
                        configureBean.HOPIITiamge= list.get(position).getPHOTO();
                        startActivity(intent2);
                    }
                 }
            }
        });
    }

    private void initView() {


        SearchTV=(TextView)findViewById(R.id.text1);
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        listView = (CustomListView) findViewById(R.id.shouye_doctor_yiyuanyisheng_listview);
        editText = (EditText) findViewById(R.id.MyHealth_jibingku2_EditText);
        back = (LinearLayout) findViewById(R.id.LinearLayout);
        back.setOnClickListener(this);

        // Pull listeners are registered whatever the network state, so a screen opened offline
        // still gets pull-to-refresh.
        // 下拉刷新监听器
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        // The "last updated" time is set only when a network is available at startup.
        if (NetworkUtils.isNetworkAvailable(this)) {
            // 最新更新时间
            mPullToRefreshView.setLastUpdated(new Date().toLocaleString());
        }
        Dcotor_name = (TextView) findViewById(R.id.Dcotor_name);
        if(intentinspect1!=null) {
            Dcotor_name.setText(intentinspect1);
        }else {
            Dcotor_name.setText("送检医院");
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit empties the visible rows at once, but a request is made only when the
                // box becomes empty, which reloads page 1 with an empty search. For example,
                // typing "a" leaves the list empty until the search button is tapped, and deleting
                // back to "" fetches page 1 again.
                list.clear();
                if (inspectprsentationAdpter != null) {
                    inspectprsentationAdpter.notifyDataSetChanged();
                }
                mString = s.toString();
                if(TextUtils.isEmpty(s.toString())){
                    mpage=1;
                    initData(mpage, mString);
                }
            }
        });

        SearchTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                //如果软键盘已经显示，则隐藏
                if (imm.isActive() && getCurrentFocus() != null) {
                    if (getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(InspectprsentationActivity.this.getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }

                list.clear();
                if (inspectprsentationAdpter != null) {
                    inspectprsentationAdpter.notifyDataSetChanged();
                }
                // A search always restarts at page 1, using the text saved in mString.
                mpage = 1;
                initData(mpage, mString);
            }
        });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The footer finishes after a fixed 3000 ms delay, not when the response arrives. Because
        // success clears the list, the screen then shows only the new page. For example, two
        // footer pulls starting from page 1 request PAGEINDEX 3.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullToRefreshView.onFooterRefreshComplete();
                mpage++;
                initData(mpage, mString);
                Toast.makeText(InspectprsentationActivity.this, "刷新结束!", Toast.LENGTH_LONG)
                        .show();
            }
        }, 3000);
    }

    // 刷新监听器
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        mPullToRefreshView.postDelayed(new Runnable() {

            @Override
            public void run() {
                mPullToRefreshView.onHeaderRefreshComplete(""
                        + Calendar.getInstance().getTime().toLocaleString());
                mPullToRefreshView.onHeaderRefreshComplete();
                // This reloads the current page without updating mpage.
                initData(mpage, mString);
                Toast.makeText(InspectprsentationActivity.this, "加载完毕!", Toast.LENGTH_LONG).show();

            }
        }, 3000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.LinearLayout:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate and takes this screen out of the
        // ExitApplication registry.
        ExitApplication.getInstance().removeActivity(this);
    }


    /**
     * Builds a two-level request: the paging and search map is nested under "data", inside an
     * envelope that carries the method name, source codes and the ids from configureBean.
     * PAGEINDEX is sent as a number, while PAGESIZE is sent as the string "10".
     */
    private void initData(int page, String s) {
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("PAGEINDEX", page);
        map_login2.put("PAGESIZE", "10");
        map_login2.put("SEARCH", s);


        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_HOSPITAL_LIST_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");

        ha.put("data", map_login2);
        // fail() does nothing, so a failed request leaves the list as it was, which may already
        // have been cleared by a search or an edit.
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_HOSPITAL_LIST_GET", new SimpleCallback(this) {
            @Override
            public void fail() {

            }

            private InspectprsentationBean inspectprsentationBean;

            @Override
            public void success(JSONObject json) {
                Log.e("HealthFragment", "success: " + json.toString());
                JSONObject jsonObject;
                try {
                    // The response's "data" field is read as a string and parsed again as an
                    // object. The objects in its "list" array are converted one at a time into
                    // ListBean rows.
                    String data = new JSONObject(json.toString()).getString("data");
                    jsonObject = new JSONObject(data.toString());
                    Log.e("HealthFragment1", "success: " + jsonObject.toString());
                    Gson gson = new Gson();
                    gson.fromJson(json.toString(), DoctorDean.class);

                    //开始解析 data字段
                    JsonParser parser = new JsonParser();
                    JsonObject  jsonobject2=parser.parse(jsonObject.toString()).getAsJsonObject();
                    JsonArray jsonarray2=jsonobject2.getAsJsonArray("list");
                    // The list is cleared right before it is filled, so each response replaces the
                    // rows instead of adding to them.
                    list.clear();
                    for (int i = 0; i < jsonarray2.size(); i++) {
                        JsonElement el = jsonarray2.get(i);
                        DoctorDean.ListBean data1 = gson.fromJson(el, DoctorDean.ListBean.class);
                        list.add(data1);
                    }

                    // Each response sets a new adapter over the same list object.
                    inspectprsentationAdpter = new InspectprsentationAdpter1(InspectprsentationActivity.this, list, R.layout.shoye_yiyuan_adpter1);
                    listView.setAdapter(inspectprsentationAdpter);
                    inspectprsentationAdpter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });
    }
}
