/*
 * Shows a paged list of consultation news items. A header pull reloads page 1, a footer pull asks
 * for the next page, and tapping a row opens webViewActivity with that row's URL. getZxList posts
 * the page number; on success, page 1 replaces listData and later pages append to it, and a new
 * adapter is then bound. mpage and listData are shared by the refresh handlers, the row-click
 * listener and the request callback. A failed request for a later page steps mpage back so the
 * same page can be asked for again.
 */
package com.example.wangning.ylianw.fragmnet.health;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.MyhealthAdpter;
import com.example.wangning.ylianw.adpter.health.HealthConsultAdpter;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.health.Health;
import com.example.wangning.ylianw.bean.health.Health1;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.coom.NetworkUtils;
import com.example.wangning.ylianw.myview.CustomListView;
import com.example.wangning.ylianw.myview.PullToRefreshView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的健康的咨询的界面
 */
public class HealthconsultActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    private LinearLayout back;
    private HealthConsultAdpter healthconsultadpter;
    private List<Health1.DataBean.ListBean> list = new ArrayList<Health1.DataBean.ListBean>();
    private CustomListView listView;
    private MyhealthAdpter myhealthAdpter;
    private SwipeRefreshLayout refreshLayout;
    private PullToRefreshView mPullToRefreshView;
    /**
     * The page last asked for, starting at 1. A footer pull raises it before the request, a header
     * pull resets it to 1, and a failed later-page request lowers it again.
     */
    private int mpage = 1;
    /**
     * The rows on screen; the adapter is built from this list, so a clicked row's position indexes
     * straight into it.
     */
    private List<Health.DataBean.ListBean> listData = new ArrayList<Health.DataBean.ListBean>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthconsult);
        initView();
    }

    private void initView() {
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        back = (LinearLayout) findViewById(R.id.LinearLayout);
        back.setOnClickListener(this);
        listView = (CustomListView) findViewById(R.id.shouye_doctor_yiyuanyisheng_listview);
        Log.e("aasss", "initView: ");

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the URL by list position; the adapter at 519 is always given listData, so
                // positions match.
                String url = listData.get(i).getURL();
                Intent intent = new Intent(HealthconsultActivity.this, webViewActivity.class);
                intent.putExtra("URL", url);
                startActivity(intent);
            }
        });

        // Refresh listeners are set whatever the network state at creation, so pulling works
        // once a connection is available.
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The last-updated label is set only when a network is available at creation.
            mPullToRefreshView.setLastUpdated(new Date().toLocaleString());

        }
        getZxList(mpage);

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }



    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Waits 3000 ms, closes the footer spinner, then asks for the next page.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {

                mPullToRefreshView.onFooterRefreshComplete();
                mpage++;
                getZxList(mpage);
                // listData gains rows only inside success, which then creates myhealthAdpter, so a
                // non-empty list also means the adapter exists here.
                if (listData.size()>0){
                    myhealthAdpter.notifyDataSetChanged();
                    Toast.makeText(HealthconsultActivity.this, "刷新结束!", Toast.LENGTH_LONG).show();
                }

            }
        }, 3000);

    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // First closes the header with a label holding the current time, then calls the
                // version with no arguments.
                mPullToRefreshView.onHeaderRefreshComplete("------" + Calendar.getInstance().getTime().toLocaleString());
                mPullToRefreshView.onHeaderRefreshComplete();
                // listData is replaced when page 1 comes back, so a failed refresh keeps the rows.
                getZxList(1);
                mpage = 1;
                Toast.makeText(HealthconsultActivity.this, "加载完毕!", Toast.LENGTH_LONG).show();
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


    /**
     * Sends data {NEWTYPE "2", DOTYPE {do 0, pagesize 9, pageindex}}, so each page asks for nine
     * rows.
     */
    private void getZxList(int mpage) {

        Map<String, Object> map_login3 = new HashMap<String, Object>();
        map_login3.put("do", 0);
        map_login3.put("pagesize", 9);
        map_login3.put("pageindex", mpage);

        Map<String, Object> map_login2 = new HashMap<String, Object>();
        map_login2.put("NEWTYPE", "2");
        map_login2.put("DOTYPE", map_login3);


        Map<String, Object> ha = new HashMap<String, Object>();
        // 代入访问地址所需要的参数
        ha.put("method", "APP_HOTNEWS_GET");
        // 代入访问地址所需要的json格式的参数
        ha.put("syssource", 2);
        ha.put("data", map_login2);

        // The callback compares against the page this request asked for, even if mpage changes
        // before the answer comes back.
        final int requestedPage = mpage;
        // 获取网络数据的方法
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_HOTNEWS_GET", new SimpleCallback(this) {
            // fail also runs after a parsed answer, which success has already handled.
            private boolean answered;

            @Override
            public void success(JSONObject json) {
                answered = true;
                Log.e("医院编号", "success: " + json.toString());
                if (json != null) {
                    try {
                        JSONObject myJsonObject = new JSONObject(json.toString());
                        JSONObject data = myJsonObject.getJSONObject("data");
                        JSONArray list1 = data.getJSONArray("list");
                        // An empty page changes nothing, so even a page-1 reload keeps the old
                        // rows when no items come back.
                        if (list1.length() > 0) {
                            // Page 1 replaces the rows and later pages append. For example, page 1
                            // with 9 items, then page 2 with 9 items, gives 18 rows.
                            if (requestedPage == 1) {
                                listData.clear();
                            }
                            Gson gson = new Gson();
                            gson.fromJson(json.toString(), Health.class);
                            JsonParser parser = new JsonParser();
                            JsonArray jsonArray = parser.parse(json.toString()).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list");
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JsonElement el = jsonArray.get(i);
                                    Health.DataBean.ListBean data1 = gson.fromJson(el, Health.DataBean.ListBean.class);
                                    listData.add(data1);
                                }
                            }
                            myhealthAdpter = new MyhealthAdpter(HealthconsultActivity.this);
                            myhealthAdpter.setList(listData);
                            listView.setAdapter(myhealthAdpter);
                            myhealthAdpter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail() {
                // Steps back only when success never ran, the page was above 1, and mpage still
                // equals it. For example, if page 3 fails while mpage is 3, mpage becomes 2 and
                // the next footer pull asks for page 3 again; if a header pull has already reset
                // mpage to 1, it is left alone.
                if (!answered && requestedPage > 1 && HealthconsultActivity.this.mpage == requestedPage) {
                    HealthconsultActivity.this.mpage = requestedPage - 1;
                }
            }


        });

    }


}
