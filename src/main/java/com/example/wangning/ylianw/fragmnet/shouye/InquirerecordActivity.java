/*
 * Shows a user's health consultation records for one doctor id and opens the details or an image
 * for a record. The doctor id usr_id comes from the "UER_ID" intent extra or from a SIGNBean event
 * received through EventBus. initdata1 posts APP_HEALTH_CONSULT_GET with the user id and usr_id,
 * and the success callback replaces list with the parsed "data" rows. The request runs in
 * onCreate, again in onResume, and after each header pull, and every response replaces the list
 * rather than adding to it. The Back key and the header back area both start
 * healthcounselingActivity and finish this screen.
 */
package com.example.wangning.ylianw.fragmnet.shouye;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.shouye.InquiryrecordAdpter;
import com.example.wangning.ylianw.bean.APP_PATSIGNINFO_GETBean;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.InquireRecoredBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.coom.NetworkUtils;
import com.example.wangning.ylianw.fragmnet.shouye.HealthSeek.HealthconsurltdetailsActivity;
import com.example.wangning.ylianw.fragmnet.shouye.HealthSeek.PictureActivity2;
import com.example.wangning.ylianw.fragmnet.shouye.HealthSeek.healthcounselingActivity;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.example.wangning.ylianw.myview.PullToRefreshView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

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
 * 问诊记录
 */
public class InquirerecordActivity extends BaseActivity implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    private PullToRefreshView mPullToRefreshView;
    private LinearLayout nulllinearlayout;
    private RelativeLayout back;
    private ListView listView;
    private String uer_id1;
    /**
     * list is the only data the adapter and the row click handler share; each successful response
     * clears and refills it.
     */
    private List<InquireRecoredBean.DataBean> list = new ArrayList<>();
    private InquiryrecordAdpter inquiryrecordAdpter;
    private String usr_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquirerecord);
        ExitApplication.getInstance().addActivity(this);
        // Registration comes before the intent is read. If a SIGNBean event is delivered during
        // register, a non-null "UER_ID" extra read next overwrites the usr_id it set.
        EventBus.getDefault().register(this);
        uer_id1 = getIntent().getStringExtra("UER_ID");
        if (uer_id1 != null) {
            usr_id = uer_id1;
        }
        initView();
        initdata1();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every Back press is consumed here: it opens healthcounselingActivity and finishes, so
        // the system's default back handling never runs for this screen.
        if (keyCode == event.KEYCODE_BACK) {
            Log.e("按下了back键", "onKeyDown: ");
            Intent intent = new Intent(InquirerecordActivity.this, healthcounselingActivity.class);
            startActivity(intent);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initView() {
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        nulllinearlayout = (LinearLayout) findViewById(R.id.nulllinearlayout);
        back = (RelativeLayout) findViewById(R.id.RelativeLayout);
        back.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.opinionfeelback_listview);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked record's RELATEID is sent to the details screen under "relateid",
                // and this screen finishes. Returning later therefore builds a new instance, which
                // loads the records again.
                InquireRecoredBean.DataBean dataBean = list.get(position);
                String rELATEID = dataBean.getRELATEID();
                Intent intent = new Intent(InquirerecordActivity.this, HealthconsurltdetailsActivity.class);
                intent.putExtra("relateid", rELATEID);
                startActivity(intent);
                finish();
            }
        });
        // The header and footer pull listeners are both this activity; see onHeaderRefresh and
        // onFooterRefresh.
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        if (NetworkUtils.isNetworkAvailable(this)) {
            mPullToRefreshView.setLastUpdated(new Date().toLocaleString());
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.RelativeLayout:
                Intent intent = new Intent(InquirerecordActivity.this, healthcounselingActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }
    //此方法可接受任何线程的消息
    @Subscribe(sticky = true, threadMode = ThreadMode.PostThread)
    public void onEventMainThread(APP_PATSIGNINFO_GETBean.DataBean.SIGNBean entryBean) {
        // Only usr_id changes here; the list is not reloaded, so the new doctor id is first used
        // by the next initdata1 call, such as the one in onResume.
        usr_id = entryBean.getUSR_ID();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
        // Unregistering here matches the register call in onCreate, so events stop reaching this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void initdata1() {
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("USERID", configureBean.useid);
        // DRID is usr_id, which stays null if neither the "UER_ID" extra nor a SIGNBean event
        // supplied one.
        map_login2.put("DRID", usr_id);

        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_HEALTH_CONSULT_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_HEALTH_CONSULT_GET", new SimpleCallback(InquirerecordActivity.this) {
            @Override
            public void success(final JSONObject json) {
                Log.e("---获取健康咨询记录---", "success: " + json.toString());
                try {
                    // If "data" is missing or is not an array, getJSONArray throws, and the catch
                    // shows the empty placeholder.
                    JSONArray data = json.getJSONArray("data");
                    if (data.length() > 0) {
                        nulllinearlayout.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        if (json != null) {
                            Gson gson = new Gson();
                            InquireRecoredBean entryBean = gson.fromJson(json.toString(), InquireRecoredBean.class);
                            JsonParser parser = new JsonParser();  //创建json解析器
                            JsonObject json2 = (JsonObject) parser.parse(json.toString());  //创建jsonObject对象
                            JsonArray jsonArray = json2.getAsJsonObject().getAsJsonArray("data");
                            // The list is cleared before refilling, so repeated loads from
                            // onCreate, onResume and header pulls never duplicate rows.
                            list.clear();
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JsonElement el = jsonArray.get(i);
                                    InquireRecoredBean.DataBean dataBean = gson.fromJson(el, InquireRecoredBean.DataBean.class);
                                    list.add(dataBean);
                                }
                            }
                            // The adapter callback receives a URL string from a row and opens
                            // PictureActivity2 with it as the "URL" extra.
                            inquiryrecordAdpter = new InquiryrecordAdpter(InquirerecordActivity.this, list, new InquiryrecordAdpter.Callback() {
                                @Override
                                public void click(String v) {
                                    Log.e("vvvv", "click: " + v);
                                    Intent intent = new Intent(InquirerecordActivity.this, PictureActivity2.class);
                                    intent.putExtra("URL", v);
                                    startActivity(intent);
                                }
                            });
                            listView.setAdapter(inquiryrecordAdpter);
                            inquiryrecordAdpter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty "data" array clears the list and notifies any existing adapter,
                        // so rows from an earlier load disappear before the placeholder is shown.
                        list.clear();
                        if (inquiryrecordAdpter != null) {
                            inquiryrecordAdpter.notifyDataSetChanged();
                        }
                        nulllinearlayout.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    // A JSON parse failure shows the placeholder and hides the list, but list
                    // itself is left as it was.
                    nulllinearlayout.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail() {
            }
        });
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After the 3000 ms delay, the header is marked complete and the whole record set
                // is requested again; there is no page index to reset.
                mPullToRefreshView.onHeaderRefreshComplete("------" + Calendar.getInstance().getTime().toLocaleString());
                mPullToRefreshView.onHeaderRefreshComplete();
                initdata1();
            }
        }, 3000);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The request has no paging fields, so a footer pull has nothing further to fetch. It is
        // posted with no delay and only ends the animation and shows the "no more data" toast.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullToRefreshView.onFooterRefreshComplete();
                Toast.makeText(getApplicationContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();

            }
        }, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate on the first start, so the records are requested at both
        // points; each response replaces the list contents.
        initdata1();
    }
}
