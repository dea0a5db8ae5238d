/*
 * Lists notices page by page, ten rows per request, and opens one notice's HTML content when its
 * row is tapped. initImportantannouncement posts an APP_N_NOTICE_SELECT request with notice type
 * "2" and the page number. Its success callback parses the "data" array into ImaportantBeanlist
 * and rebuilds the adapter from that list. Pulling the header reloads page 1 and resets mpage,
 * while pulling the footer raises mpage and appends the next page. Both pulls wait 3000 ms before
 * running. mpage and ImaportantBeanlist are shared by the pull handlers, the network callback and
 * the row click handler.
 */
package com.example.wangning.ylianw.fragmnet.shouye;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.shouye.ImportanceNoticeAdpter;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.ImaportantBean;
import com.example.wangning.ylianw.bean.shouye.ImportanceNoticeBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.coom.NetworkUtils;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImportanceNoticeActivity extends BaseActivity implements View.OnClickListener,PullToRefreshView.OnHeaderRefreshListener,PullToRefreshView.OnFooterRefreshListener{
    private PullToRefreshView mPullToRefreshView;
    private LinearLayout back;
    private CustomListView ImpotancenoticelistView;
    private ImportanceNoticeAdpter importanceNoticeAdpter;
    private List<ImportanceNoticeBean> list = new ArrayList<>();
    private LinearLayout nulllinearlayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_importance_notice);
        ExitApplication.getInstance().addActivity(this);

        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        nulllinearlayout = (LinearLayout) findViewById(R.id.nulllinearlayout);
        back  = (LinearLayout) findViewById(R.id.LinearLayout);
        back.setOnClickListener(this);
        ImpotancenoticelistView  = (CustomListView) findViewById(R.id.listview_importancenotice);
        ImpotancenoticelistView.setDivider(null);
        ImpotancenoticelistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes ImaportantBeanlist, the same list the adapter is built from, so
                // rows and beans stay aligned. Only the notice's CONTENT string is passed on,
                // under the "databean" extra, and NoticeDetailsActivity2 renders it as HTML.
                ImaportantBean.DataBean dataBean = ImaportantBeanlist.get(position);
                Intent intent = new Intent(ImportanceNoticeActivity.this,NoticeDetailsActivity2.class);
                intent.putExtra("databean",dataBean.getCONTENT());
                startActivity(intent);
            }
        });
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        // The last-updated label is set only when a network is available.
        if (NetworkUtils.isNetworkAvailable(this)){
            mPullToRefreshView.setLastUpdated(new Date().toLocaleString());
        }
        // The first load uses mpage, which is already 1 from its field initializer when onCreate
        // runs.
        initImportantannouncement(mpage);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // After the 3000 ms delay, the footer animation is completed and the next page is
        // requested; for example, mpage 1 becomes 2 and page 2's rows are appended.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullToRefreshView.onFooterRefreshComplete();
                mpage = mpage+1;
                initImportantannouncement(mpage);
            }
        }, 3000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Page 1 is requested with a literal argument, and the success callback tests that
        // argument, not mpage. Resetting mpage after the call therefore still clears the list on
        // the response.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullToRefreshView.onHeaderRefreshComplete("------"+Calendar.getInstance().getTime().toLocaleString());
                mPullToRefreshView.onHeaderRefreshComplete();
                initImportantannouncement(1);
                mpage = 1;
            }
        }, 3000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.LinearLayout:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }
    /**
     * mpage is the highest page requested so far: the footer raises it, the header resets it to 1,
     * and an empty later page lowers it again.
     */
    private int mpage =1;
    private void initImportantannouncement(final int page) {
        // The request body carries the notice type "2" and sends PAGEINDEX and PAGESIZE as
        // strings; page 3 sends "3" with a size of "10".
        Map<String,Object> map_login2 = new HashMap<>();
        map_login2.put("NOTICTTYPE","2");
        map_login2.put("PAGEINDEX",""+page);
        map_login2.put("PAGESIZE","10");

        // The envelope wraps the body under "data", along with the method name, the source codes,
        // configureBean.jkid as the timestamp, and the user id.
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_N_NOTICE_SELECT");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_N_NOTICE_SELECT", new SimpleCallback(ImportanceNoticeActivity.this) {
            @Override
            public void success(JSONObject json) {
                Log.e("---重要公告---", "success: "+json.toString() );
                try {
                    // getJSONArray throws a JSONException if "data" is missing or is not an array,
                    // and that leads to the catch block below.
                    JSONArray data1 = new JSONObject(json.toString()).getJSONArray("data");
                    if (data1.length() > 0) {

                        if (json.toString() != null) {
                            //gson解析
                            Gson gson = new Gson();
                            ImaportantBean entryBean = gson.fromJson(json.toString(), ImaportantBean.class);
                            //jsonarray解析
                            JsonParser parser = new JsonParser();  //创建json解析器
                            JsonObject json2 = (JsonObject) parser.parse(json.toString());  //创建jsonObject对象
                            JsonArray jsonArray = json2.getAsJsonObject().getAsJsonArray("data");

                            if (jsonArray.size() > 0) {
                                // Page 1 replaces the list and later pages append to it; page 1
                                // with 10 rows followed by page 2 with 4 rows leaves 14 rows.
                                if (page == 1) {
                                    ImaportantBeanlist.clear();
                                }
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JsonElement el = jsonArray.get(i);
                                    ImaportantBean.DataBean data = gson.fromJson(el, ImaportantBean.DataBean.class);
                                    ImaportantBeanlist.add(data);
                                }
                            }
                            // A new adapter over the whole list is set on every non-empty
                            // response, instead of notifying the old one.
                            importanceNoticeAdpter = new ImportanceNoticeAdpter(ImportanceNoticeActivity.this,ImaportantBeanlist, R.layout.impotancenotice_item);
                            ImpotancenoticelistView.setAdapter(importanceNoticeAdpter);
                            nulllinearlayout.setVisibility(View.GONE);
                        }
                    }else {
                        // An empty page after the first undoes the footer's increment, so the next
                        // pull asks for the same page number again; for example, mpage 3 returns
                        // empty, drops to 2, and the next pull requests 3 again.
                        if (page != 1) {
                            mpage = mpage - 1;
                        }
                        // The empty placeholder appears only when nothing has been loaded, so an
                        // empty later page keeps the rows already shown.
                        if (ImaportantBeanlist.isEmpty()) {
                            nulllinearlayout.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    // A response that cannot be parsed shows the placeholder only if no rows were
                    // loaded before.
                    if (ImaportantBeanlist.isEmpty()) {
                        nulllinearlayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void fail() {

            }
        });
    }
    /**
     * This list backs both the adapter and the row click lookup. It is declared down here but is
     * initialised with the other fields before onCreate runs.
     */
    private List<ImaportantBean.DataBean> ImaportantBeanlist =new ArrayList<>();
}
