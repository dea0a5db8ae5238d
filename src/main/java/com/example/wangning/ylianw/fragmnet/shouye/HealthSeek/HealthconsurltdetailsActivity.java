/*
 * Shows the details of one health consultation: the signed doctor's card at the top and a list of
 * consultation entries fetched from the server for the "relateid" extra. The doctor's fields come
 * from a sticky EventBus event that is delivered when the activity registers in onCreate, so they
 * are filled before the header views are set from them. initdata1 posts the APP_CONSULT_DETAIL_GET
 * request. On reply it either shows a one-time re-login dialog or rebuilds the list adapter, and
 * it runs on create, on every resume and after a pull-down. Back navigation opens
 * InquirerecordActivity, and tapping an image in the list opens PictureActivity2.
 */
package com.example.wangning.ylianw.fragmnet.shouye.HealthSeek;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.MyDialog;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.RegisterActivity;
import com.example.wangning.ylianw.adpter.shouye.HealthconsurltdetailsAdpter;
import com.example.wangning.ylianw.bean.APP_PATSIGNINFO_GETBean;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.HealthconsurltdetailsBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.coom.NetworkUtils;
import com.example.wangning.ylianw.fragmnet.shouye.InquirerecordActivity;
import com.example.wangning.ylianw.myview.CustomListView;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.example.wangning.ylianw.myview.PullToRefreshView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HealthconsurltdetailsActivity extends BaseActivity implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    private RelativeLayout bcak;
    private TextView Name;
    private TextView Department;
    private TextView HospitalName;
    private TextView attendDoctor;
    private ImageView imageView, sex_s;
    private CustomListView listView;
    /**
     * Apart from relateid, which comes from the launching intent, these are filled by
     * onEventMainThread from the doctor event. They are read again when the consult-again button
     * is tapped.
     */
    private String relateid,usr_id,photo,hospid,hospcn,sex,name,titlecn,deptcn,deptid;
    private HealthconsurltdetailsAdpter inquiryrecordAdpter;
    /**
     * The same list backs every adapter built in initdata1, which clears and refills it on each
     * successful reply.
     */
    private List<HealthconsurltdetailsBean.DataBean> list = new ArrayList<>();
    private PullToRefreshView mPullToRefreshView;
    private RelativeLayout Consultagain_button;
    private HealthconsurltdetailsAdpter Adpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthconsurltdetails);
        // Resetting the flag lets the session-expired dialog in initdata1 appear once for each new
        // instance of this screen. After it shows, the flag is set to 1 and later 9004 replies
        // open nothing.
        configureBean.regstesate = 0;
        ExitApplication.getInstance().addActivity(this);
        // Registering delivers any posted sticky doctor event to onEventMainThread at once on this
        // thread, which fills name, sex, photo and the other doctor fields. The setText calls
        // below depend on this running first.
        EventBus.getDefault().register(this);
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        Consultagain_button = (RelativeLayout) findViewById(R.id.Consultagain_button);
        // The listener reads relateid, usr_id, hospid and deptid when tapped, not when attached,
        // so it sends whatever values the fields hold at that moment.
        Consultagain_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HealthconsurltdetailsActivity.this, AgainhealthconsurltdetailsActivity.class);
                intent.putExtra("relateid", relateid);
                intent.putExtra("usr_id", usr_id);
                intent.putExtra("hospid", hospid);
                intent.putExtra("deptid", deptid);
                startActivity(intent);
            }
        });

        relateid = getIntent().getStringExtra("relateid");
        Log.e("relateid", "onCreate: " + relateid);
        Name = (TextView) findViewById(R.id.familydoctor_sign_name);//姓名
        attendDoctor = (TextView) findViewById(R.id.familydoctor_sign_zhuzhiyishi);
        HospitalName = (TextView) findViewById(R.id.familydoctor_sign_yiyuanname);//所属医院
        Department = (TextView) findViewById(R.id.familydoctor_sign_keshi);//所属科室
        imageView = (ImageView) findViewById(R.id.ImageView4);
        bcak = (RelativeLayout) findViewById(R.id.RelativeLayout);
        bcak.setOnClickListener(this);
        listView = (CustomListView) findViewById(R.id.healthconsurltdetails_listview);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        sex_s= (ImageView) findViewById(R.id.sex_s);
        Name.setText(name);
        attendDoctor.setText(titlecn);
        HospitalName.setText(hospcn);
        Department.setText(deptcn);
        // With an empty sex value, neither the sex icon nor a photo or placeholder is set. "F"
        // picks the woman icon and the doctorfnull placeholder, and any other non-empty value
        // picks the man icon and doctorwnull. A non-empty photo is loaded from
        // configureBean.stringIP followed by the photo path.
        if (!TextUtils.isEmpty(sex)) {
            if (sex.equals("F")) {
                sex_s.setBackgroundResource(R.mipmap.familydoctorwoman);
                if (!TextUtils.isEmpty(photo)){
                    ImageLoader.getInstance().displayImage(configureBean.stringIP + photo, imageView, Optionscircular());
                }else{
                    imageView.setBackgroundResource(R.mipmap.doctorfnull);
                }
            } else {
                sex_s.setBackgroundResource(R.mipmap.familydoctorman);
                if (!TextUtils.isEmpty(photo)) {
                    ImageLoader.getInstance().displayImage(configureBean.stringIP + photo, imageView, Optionscircular());
                }else{
                    imageView.setBackgroundResource(R.mipmap.doctorwnull);
                }
            }
        }
        initdata1();

        // The pull listeners are attached whatever the network state is at creation, so pulling
        // can reload once a connection is available.
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        if (NetworkUtils.isNetworkAvailable(HealthconsurltdetailsActivity.this)) {
            mPullToRefreshView.setLastUpdated(new Date().toLocaleString());
        }

    }

    @Override
    protected void onResume() {
        // Reloads whenever the screen returns to the foreground, for example from
        // AgainhealthconsurltdetailsActivity or the picture viewer. Because onResume also follows
        // onCreate, a first start sends the request twice.
        super.onResume();
        initdata1();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back row starts a fresh InquirerecordActivity and closes this screen, rather
            // than returning to whatever screen opened it.
            case R.id.RelativeLayout:
                Intent intent = new Intent(HealthconsurltdetailsActivity.this, InquirerecordActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key so the default back handling does not also run. The
        // hardware key behaves the same as the back row.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.e("按下了back键", "onKeyDown: ");
            Intent intent = new Intent(HealthconsurltdetailsActivity.this, InquirerecordActivity.class);
            startActivity(intent);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Because the subscription is sticky, an event posted before register is still delivered.
     * PostThread runs the handler on the posting thread, which during register is the main thread.
     * Only fields are stored here, so an event arriving after onCreate changes what the
     * consult-again button sends but not the header views.
     */
    @Subscribe(threadMode = ThreadMode.PostThread, sticky = true)
    public void onEventMainThread(APP_PATSIGNINFO_GETBean.DataBean.SIGNBean entryBean) {
        Log.e("-----usr_id-----", "onEventMainThread: " + usr_id);
        usr_id = entryBean.getUSR_ID();
        photo = entryBean.getPHOTO();
        hospid = entryBean.getHOSPID();
        hospcn = entryBean.getHOSPCN();
        sex = entryBean.getSEX();
        name = entryBean.getNAME();
        titlecn = entryBean.getTITLECN();
        deptcn = entryBean.getDEPTCN();
        deptid = entryBean.getDEPTID();
    }

    /**
     * The request wraps RELATEID and ROLEFLAG "0" under "data", next to the method name, syssource
     * 2, appsource "1", configureBean.jkid as the timestamp and the user id. It is posted to
     * configureBean.YLWIP.
     */
    private void initdata1() {
        Map<String, Object> map = new HashMap<>();
        map.put("RELATEID", relateid);
        map.put("ROLEFLAG", "0");
        Map<String, Object> map1 = new HashMap<>();
        map1.put("method", "APP_CONSULT_DETAIL_GET");
        map1.put("syssource", 2);
        map1.put("timestamp", configureBean.jkid);
        map1.put("userid", configureBean.useid);
        map1.put("appsource", "1");
        map1.put("data", map);
        HttpUtils.post1(configureBean.YLWIP, map1, "APP_CONSULT_DETAIL_GET", new SimpleCallback(HealthconsurltdetailsActivity.this) {
            @Override
            public void success(JSONObject json) {
                Log.e("获取健康咨询详情", "success: " + json.toString());
                try {
                    JSONObject obj = new JSONObject(json.toString());
                    String code = obj.getString("code");
                    // A missing code makes getString throw JSONException, and a non-numeric code
                    // makes parseInt throw NumberFormatException. Both end in the catch below and
                    // leave the list untouched.
                    if (Integer.parseInt(code) == 9004) {
                        if (configureBean.regstesate == 0) {
                            // The dialog cannot be dismissed by cancelling; confirming opens the
                            // login screen.
                            new MyDialog(HealthconsurltdetailsActivity.this).setDialogCntent("未登录/账号被异地登录，请重新登录").setIsCancelable(false).setOnConfirm(new MyDialog.OptionListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(HealthconsurltdetailsActivity.this, RegisterActivity.class);
                                    intent.putExtra("Stringac", "Stringac");
                                    startActivity(intent);
                                    startActivity(new Intent(HealthconsurltdetailsActivity.this, RegisterActivity.class));
                                }
                            }).show();
                            configureBean.regstesate = 1;
                        }
                    } else {
                        if (json != null) {
                            Gson gson = new Gson();
                            gson.fromJson(json.toString(), HealthconsurltdetailsBean.class);

                            JsonParser parser = new JsonParser();
                            // This throws if "data" is missing or is not an array, as in an
                            // error reply; the catch below takes that too.
                            JsonArray jsonArray = parser.parse(json.toString()).getAsJsonObject().getAsJsonArray("data");
                            int size = jsonArray.size();
                            // Clearing before refilling keeps reloads from duplicating entries.
                            // For example, a reply whose "data" array has 3 elements leaves
                            // exactly 3 DataBean items, and an empty array leaves the list empty.
                            list.clear();
                            if (size > 0) {
                                for (int i = 0; i < size; i++) {
                                    JsonElement el = jsonArray.get(i);
                                    HealthconsurltdetailsBean.DataBean data = gson.fromJson(el, HealthconsurltdetailsBean.DataBean.class);
                                    list.add(data);
                                }
                            }
                            // A new adapter is built on every reply. Its image callback passes the
                            // url unchanged to PictureActivity2, which prefixes
                            // configureBean.stringIP itself.
                            inquiryrecordAdpter = new HealthconsurltdetailsAdpter(HealthconsurltdetailsActivity.this, list, new HealthconsurltdetailsAdpter.Callback() {
                                @Override
                                public void click(String url) {
                                    Log.e("vvvv", "click: " + url);
                                    Intent intent = new Intent(HealthconsurltdetailsActivity.this, PictureActivity2.class);
                                    intent.putExtra("URL", url);
                                    startActivity(intent);
                                }
                            });
                            listView.setAdapter(inquiryrecordAdpter);
                            inquiryrecordAdpter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException | RuntimeException e) {
                    e.printStackTrace();
                }
            }

            // On a failed request the last loaded entries stay on screen and nothing is shown.
            @Override
            public void fail() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register in onCreate, so EventBus stops holding this instance once
        // it is destroyed.
        ExitApplication.getInstance().removeActivity(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // After a fixed 3000 ms delay, the header indicator is closed with a time label and only
        // then is initdata1 sent, so the spinner closes before the reply arrives.
        mPullToRefreshView.postDelayed(new Runnable() {

            @Override
            public void run() {
                mPullToRefreshView.onHeaderRefreshComplete("------" + Calendar.getInstance().getTime().toLocaleString());
                mPullToRefreshView.onHeaderRefreshComplete();
                initdata1();
            }
        }, 3000);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // There is no paging. Posting with a delay of 0 lets the gesture finish, then the footer
        // is closed and a "no more data" toast is shown.
        mPullToRefreshView.postDelayed(new Runnable() {

            @Override
            public void run() {
                mPullToRefreshView.onFooterRefreshComplete();
                Toast.makeText(getApplicationContext(), "没有更多数据了...", Toast.LENGTH_SHORT).show();

            }
        }, 0);
    }

}
