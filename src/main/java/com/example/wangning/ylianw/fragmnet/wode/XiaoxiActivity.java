/*
 * Shows the signed-in user's push messages in a pull-to-refresh list, fetched 30 per page from the
 * APP_PUSH_MSG_GET service through HttpUtils.post1. The login name is read once from the "Data"
 * preferences and sent with every page request. onResume and the header pull clear the adapter and
 * request page 1, while the footer pull raises mpage and requests the next page, whose items the
 * adapter appends. Tapping a message first posts APP_PUSH_MSG_UPDATE with its ID, then, for push
 * types 2 and 3, opens the order detail screen with the related ID under different extra keys.
 * mpage is shared between the refresh handlers and the response callback, which uses it to decide
 * whether to keep the scroll position.
 */
package com.example.wangning.ylianw.fragmnet.wode;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.MessageAdpter;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.ImportanceNoticeBean;
import com.example.wangning.ylianw.bean.shouye.MessageBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.coom.NetworkUtils;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.YuguahaochenggongdingdangxiiaingqingActivity;
import com.example.wangning.ylianw.myview.CustomListView;
import com.example.wangning.ylianw.myview.ExitApplication;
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
 * 消息
 */
public class XiaoxiActivity extends BaseActivity implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    /**
     * Header area whose click finishes the screen, handled in onClick.
     */
    private LinearLayout back;
    /**
     * Holds only the items parsed from the most recent response; it is cleared at the start of
     * each parse before being handed to messageAdpter.add.
     */
    private List<MessageBean.DataBean> messageBeanList = new ArrayList<>();
    private CustomListView listView;
    private PullToRefreshView mPullToRefreshView;
    private MessageAdpter messageAdpter;
    private LinearLayout nulllinearlayout;
    private List<ImportanceNoticeBean> list = new ArrayList<>();
    /**
     * Empty string when no login name was stored; it is sent as LOGINNAME on every page request.
     */
    private String loginname;
    /**
     * Current 1-based page number; starts at 1 and is reset to 1 by onResume and the header
     * refresh.
     */
    private int mpage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiaoxi);
        // Paired with removeActivity in onDestroy, so the shared ExitApplication registry only
        // holds live screens.
        ExitApplication.getInstance().addActivity(this);
        SharedPreferences sharedPreferences = getSharedPreferences("Data", MODE_PRIVATE);
        loginname = sharedPreferences.getString("LOGINNAME", "");
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        nulllinearlayout = (LinearLayout) findViewById(R.id.nulllinearlayout);
        back = (LinearLayout) findViewById(R.id.LinearLayout);
        back.setOnClickListener(this);
        listView = (CustomListView) findViewById(R.id.xiaoxi_lixtview);
        listView.setDivider(null);//设置分割线
        listView.setDividerHeight(0);//设置分割线
        // Created here rather than in the callback because onResume, which runs after onCreate,
        // clears it before the first request.
        messageAdpter = new MessageAdpter(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds every loaded page; messageBeanList only the last one.
                MessageBean.DataBean dataBean = messageAdpter.getItem(position);
                // Push type as a string; it selects which detail screen extras are sent below.
                String rush_type = dataBean.getPUSH_TYPE();
                // The read flag is posted for every tapped message, whatever its type and before
                // any navigation.
                APP_PUSH_MSG_UPDATE(dataBean.getID());
                Log.e("rush_type", "onItemClick: " + rush_type);


                // A message with an empty or null type is only marked read and opens nothing.
                if (!TextUtils.isEmpty(rush_type)) {

                    // Type 2 passes the related ID under the "ODERID" key.
                    if (Integer.parseInt(rush_type) == 2) {
                        if (dataBean != null) {
                            Intent intent = new Intent(XiaoxiActivity.this, YuguahaochenggongdingdangxiiaingqingActivity.class);
                            // If the detail screen is already in the task, the activities above it
                            // are closed instead of stacking a second copy.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("ODERID", dataBean.getPUSH_ABOUT_ID());
                            startActivity(intent);
                        }
                    }

                    // Type 3 passes a "guahao" marker plus the related ID under "orderid", so the
                    // detail screen can tell the two cases apart.
                    if (Integer.parseInt(rush_type) == 3) {
                        if (dataBean != null) {
                            Intent intent = new Intent(XiaoxiActivity.this, YuguahaochenggongdingdangxiiaingqingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("guahao", "guahao");
                            intent.putExtra("orderid", dataBean.getPUSH_ABOUT_ID());
                            startActivity(intent);
                        }
                    }

                }

            }
        });
        // 刷新
        mPullToRefreshView.setOnHeaderRefreshListener(XiaoxiActivity.this);
        mPullToRefreshView.setOnFooterRefreshListener(XiaoxiActivity.this);
        // The last-updated label is only filled in when a network connection is available.
        if (NetworkUtils.isNetworkAvailable(XiaoxiActivity.this)) {
            mPullToRefreshView.setLastUpdated(new Date().toLocaleString());
        }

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
    public void onFooterRefresh(PullToRefreshView view) {
        // After a fixed 3000 ms delay the footer animation is ended and the next page is
        // requested; mpage is raised before the call so the callback sees mpage > 1 and keeps the
        // scroll position, e.g. after page 1 the first pull requests "2".
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullToRefreshView.onFooterRefreshComplete();
                mpage = mpage + 1;
                initdata1(loginname, mpage + "");
            }
        }, 3000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // After 3000 ms both the adapter and the per-response list are emptied and page 1 is
        // requested, so earlier pages are dropped rather than duplicated.
        mPullToRefreshView.postDelayed(new Runnable() {

            @Override
            public void run() {
                mPullToRefreshView.onHeaderRefreshComplete("------" + Calendar.getInstance().getTime().toLocaleString());
                mPullToRefreshView.onHeaderRefreshComplete();
                messageAdpter.clearAll();
                messageBeanList.clear();
                initdata1(loginname, "1");
                // Resetting the counter means the next footer pull asks for page 2 again.
                mpage = 1;

            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return from a detail screen, so all loaded pages are
        // discarded and the list is rebuilt from page 1.
        mpage = 1;
        messageAdpter.clearAll();
        messageBeanList.clear();
        initdata1(loginname, "1");
    }

    private void initdata1(String LOGINNAME, String PAGEINDEX) {

        // Inner payload: login name, page number as a string and a fixed page size of 30.
        HashMap<Object, Object> map = new HashMap<>();
        map.put("LOGINNAME", LOGINNAME);  //用户登录名
        map.put("PAGEINDEX", PAGEINDEX);   //页码，从1开始
        map.put("PAGESIZE", "30");    //每页条数

        // Envelope shared with the read-flag request: method name, source codes, the timestamp and
        // user id from configureBean, and the payload under "data".
        Map<String, Object> map1 = new HashMap<>();
        map1.put("method", "APP_PUSH_MSG_GET");
        map1.put("syssource", 2);
        map1.put("timestamp", configureBean.jkid);
        map1.put("userid", configureBean.useid);
        map1.put("appsource", "1");
        map1.put("data", map);

        HttpUtils.post1(configureBean.YLWIP, map1, "APP_PUSH_MSG_GET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                Log.e("---获取消息记录---", "success: " + json.toString());
                if (json != null) {

                    try {
                        // An empty "data" array changes nothing on screen: the empty-state view is
                        // not shown and the adapter keeps its items.
                        JSONArray jsonArray = new JSONObject(json.toString()).getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            nulllinearlayout.setVisibility(View.GONE);
                            //创建Gson 对象
                            Gson gson = new Gson();
                            MessageBean messageBean = gson.fromJson(json.toString(), MessageBean.class);

                            JsonParser parser = new JsonParser();
                            JsonElement element = parser.parse(json.toString());
                            JsonArray jsonArray1 = element.getAsJsonObject().getAsJsonArray("data");
                            Log.e("-----------", "success: ");
                            messageBeanList.clear();


                            // Each array element is parsed into its own DataBean and collected
                            // before the whole batch is passed to the adapter.
                            if (jsonArray1.size() > 0) {
                                for (int i = 0; i < jsonArray1.size(); i++) {
                                    JsonElement el = jsonArray1.get(i);
                                    MessageBean.DataBean dataBean = gson.fromJson(el, MessageBean.DataBean.class);
                                    messageBeanList.add(dataBean);
                                }
                            }
                            messageAdpter.add(messageBeanList);
                            // The first visible row and its top offset are captured before
                            // setAdapter, which resets the list to the top.
                            int first = listView.getFirstVisiblePosition();
                            View topView = listView.getChildAt(0);
                            int offset = topView == null ? 0 : topView.getTop();
                            listView.setAdapter(messageAdpter);
                            // Only pages after the first restore the position, e.g. a user at row
                            // 25 with offset -40 stays on row 25 at -40 after page 2 appends.
                            if (mpage > 1) {
                                listView.setSelectionFromTop(first, offset);
                            }
                        }
                    } catch (JSONException e) {

                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail() {

            }
        });


    }


    /**
     * 修改消息为已读
     *
     * @param ID
     */
    private void APP_PUSH_MSG_UPDATE(String ID) {

        // The payload carries only the message ID; the reply is only logged and does not change
        // the list.
        Map<String, String> map = new HashMap<>();
        map.put("ID", ID);

        Map<String, Object> map1 = new HashMap<>();
        map1.put("method", "APP_PUSH_MSG_UPDATE");
        map1.put("syssource", 2);
        map1.put("timestamp", configureBean.jkid);
        map1.put("userid", configureBean.useid);
        map1.put("appsource", "1");
        map1.put("data", map);


        HttpUtils.post1(configureBean.YLWIP, map1, "APP_PUSH_MSG_UPDATE", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {

                Log.e("修改消息已读标志", "success: " + json.toString());

            }

            @Override
            public void fail() {

            }
        });

    }


}
