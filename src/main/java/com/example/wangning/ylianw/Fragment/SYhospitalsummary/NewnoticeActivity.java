/*
 * Lists a hospital's news notices ten at a time. onCreate reads the hospital id from the "hopID"
 * extra and requests page 1. Item clicks open NoticeDetailsActivity with the item's content, the
 * hospital id and the item ID. Pull-down reloads page 1 and pull-up asks for the next page, each
 * after a 3-second delay. initImportantannouncement posts an APP_NEWS_GET request; on success it
 * clears ImaportantBeanlist only for page 1, appends the parsed items and rebuilds the adapter
 * over the whole list. The activity adds itself to ExitApplication on create and removes itself on
 * destroy.
 */
package com.example.wangning.ylianw.Fragment.SYhospitalsummary;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.shouye.NewHosApter;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.ImportanceNoticeBean;
import com.example.wangning.ylianw.bean.shouye.NewHosBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.coom.NetworkUtils;
import com.example.wangning.ylianw.fragmnet.shouye.NoticeDetailsActivity;
import com.example.wangning.ylianw.myview.CustomListView;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.example.wangning.ylianw.myview.PullToRefreshView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewnoticeActivity extends BaseActivity implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    private LinearLayout back;
    private CustomListView ImpotancenoticelistView;
    private List<ImportanceNoticeBean> list = new ArrayList<>();
    private String hospid;
    private NewHosApter importanceNoticeAdpter;
    private PullToRefreshView mPullToRefreshView;
    /**
     * Holds the last page requested: footer refresh increments it before requesting, and header
     * refresh resets it to 1.
     */
    private int mpage = 1; //刷新下一页
    /**
     * Pages accumulate here, and list-view positions index it directly, since the adapter is built
     * from this same list.
     */
    private List<NewHosBean.DataBean.ListBean> ImaportantBeanlist = new ArrayList<>();
    /**
     * This empty-state view is only hidden in this code, when a page with at least one item
     * arrives.
     */
    private LinearLayout nulllinearlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newnotice);
        nulllinearlayout = (LinearLayout) findViewById(R.id.nulllinearlayout);
        ExitApplication.getInstance().addActivity(this);//将每个Activity装进去
        hospid = getIntent().getStringExtra("hopID");
        Log.e("hospid", "onCreate: " + hospid);
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        back = (LinearLayout) findViewById(R.id.LinearLayout);
        back.setOnClickListener(this);
        ImpotancenoticelistView = (CustomListView) findViewById(R.id.listview_importancenotice);
        ImpotancenoticelistView.setDivider(null);
        initImportantannouncement(mpage);

        ImpotancenoticelistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into ImaportantBeanlist because the adapter shows
                // that list in the same order.
                NewHosBean.DataBean.ListBean listBean = ImaportantBeanlist.get(position);
                Intent intent = new Intent(NewnoticeActivity.this, NoticeDetailsActivity.class);
                intent.putExtra("databean", listBean.getCONTENT());
                intent.putExtra("Hos", hospid);
                intent.putExtra("ID", listBean.getID());
                startActivity(intent);
            }
        });
        // Refresh listeners are set whatever the network state, so pulling works once a
        // connection is available.
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The last-updated label is set only when a network is available, to the current time
            // in locale format.
            mPullToRefreshView.setLastUpdated(new Date().toLocaleString());
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // After 3000 ms the footer animation is closed, then mpage moves on, e.g. from 1 to 2, and
        // PAGEINDEX "2" is requested.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullToRefreshView.onFooterRefreshComplete();
                mpage++;
                initImportantannouncement(mpage);
            }
        }, 3000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The first completion call passes a label built from the current time; the second
                // call takes no label.
                mPullToRefreshView.onHeaderRefreshComplete("------" + Calendar.getInstance().getTime().toLocaleString());
                mPullToRefreshView.onHeaderRefreshComplete();
                // The list is replaced when the first page arrives, so if the request fails the
                // screen keeps the current list.
                initImportantannouncement(1);
                // The request above uses the literal 1, so resetting mpage after it does not
                // change what is fetched.
                mpage = 1;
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
        ExitApplication.getInstance().removeActivity(this);//将当前的Activity移除
    }

    /**
     * page is final so the callback can read it and decide whether to clear the list. The inner
     * map carries HOSPID, PAGEINDEX as a string and PAGESIZE "10", and the outer map wraps it with
     * the method name, source codes, configureBean.jkid as timestamp and the user id.
     */
    private void initImportantannouncement(final int page) {
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("HOSPID", hospid);
        map_login2.put("PAGEINDEX", page + "");
        map_login2.put("PAGESIZE", "10");
        Map<String, Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_NEWS_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_NEWS_GET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                Log.e("---重要公告---", "success: " + json.toString());
                try {
                    // The reply must hold data.list; if either key is missing, JSONException is
                    // caught below and the adapter is not rebuilt.
                    JSONObject jsonObject1 = new JSONObject(json.toString());
                    JSONObject jsonobject2 = jsonObject1.getJSONObject("data");
                    JSONArray jsonArray = jsonobject2.getJSONArray("list");
                    // Clearing only for page 1 makes later pages append: after two full pages the
                    // list holds 20 items.
                    if (page == 1) {
                        ImaportantBeanlist.clear();
                    }
                    // An empty page adds nothing and leaves the empty-state view as it was.
                    if (jsonArray.length() > 0) {
                        nulllinearlayout.setVisibility(View.GONE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            NewHosBean.DataBean.ListBean newHosBean = new NewHosBean.DataBean.ListBean();
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // getString throws when any of the four keys is absent. That ends the
                            // loop, keeping the items already appended in the list, but skips the
                            // adapter rebuild.
                            String tITLE = jsonObject.getString("TITLE");
                            String iNDATE = jsonObject.getString("INDATE");
                            String cONTENT = jsonObject.getString("CONTENT");
                            String id = jsonObject.getString("ID");
                            newHosBean.setTITLE(tITLE);
                            newHosBean.setINDATE(iNDATE);
                            newHosBean.setCONTENT(cONTENT);
                            newHosBean.setID(id);
                            ImaportantBeanlist.add(newHosBean);
                        }
                    }
                    // A new adapter is made on each reply and given the whole accumulated list, so
                    // the view is reset to show every item loaded so far.
                    importanceNoticeAdpter = new NewHosApter(NewnoticeActivity.this);
                    importanceNoticeAdpter.add(ImaportantBeanlist);
                    ImpotancenoticelistView.setAdapter(importanceNoticeAdpter);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
            @Override
            public void fail() {

            }
        });
    }
}
