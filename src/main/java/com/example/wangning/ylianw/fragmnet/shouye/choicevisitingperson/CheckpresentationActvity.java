/*
 * Shows a patient's reports under two tabs, each with its own CustomListView and adapter. The
 * first tab asks for TYPE "JY" when the screen opens and on every tap of its label. The second
 * asks for "JC" only when its label is tapped. Both requests post the same APP_REPORT_GET envelope
 * to configureBean.YLWIP. The success callback re-parses the reply's data array one element at a
 * time with Gson into that tab's list and gives the list to the adapter. A tab tap recolors both
 * labels and underlines and swaps which list is visible. The empty-state layout is shared, and
 * each reply toggles it only while its own list is showing. Tapping a row opens TestActivity or
 * CheckActivity.
 */
package com.example.wangning.ylianw.fragmnet.shouye.choicevisitingperson;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.shouye.CheckpresentationAdpter;
import com.example.wangning.ylianw.adpter.shouye.CheckpresentationAdpter2;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.CheckPresentation2;
import com.example.wangning.ylianw.bean.shouye.CheckpresentationBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.myview.CustomListView;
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

public class CheckpresentationActvity extends BaseActivity {

    /**
     * These fields are filled by the generated ViewBinder, which writes them directly, so they
     * cannot be private.
     */
    @Bind(R.id.testpresentation_textxview)
    TextView testpresentationTextxview;
    @Bind(R.id.checkpresentation_textxview)
    TextView checkpresentationTextxview;
    @Bind(R.id.shouye_doctor_yiyuanyisheng_listview)
    CustomListView shouyeDoctorYiyuanyishengListview;
    @Bind(R.id.shouye_doctor_yiyuanyisheng_listview2)
    CustomListView shouyeDoctorYiyuanyishengListview2;
    @Bind(R.id.testprsentationView)
    View testprsentationView;
    @Bind(R.id.checkpresentation_view)
    View checkpresentationView;

    private List<CheckpresentationBean>                     list    = new ArrayList<>();
    /**
     * JClist backs the first tab and JC2list the second; each is emptied and refilled by its own
     * request's success callback.
     */
    private List<CheckpresentationBean.DataBean>            JClist  = new ArrayList<>();
    private List<CheckPresentation2.DataBean>                   JC2list       = new ArrayList<>();
    private CheckpresentationAdpter                                 checkpresentationAdpter;
    private CheckpresentationAdpter2                                checkpresentationAdpter2;
    private String name;
    private String hospid;
    private String patid;
    private String id;
    /**
     * A single empty-state layout shared by both tabs; its visibility is decided by whichever
     * reply arrives for the tab currently shown.
     */
    private LinearLayout nulllinearlayout;
    /**
     * The field shares its name with the LinearLayout class; the view it holds closes the screen
     * when clicked.
     */
    private LinearLayout LinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkpresentation_actvity);
        // Registers with ExitApplication here and unregisters in onDestroy, so the two calls must
        // stay paired.
        ExitApplication.getInstance().addActivity(this);
        // Binding must follow setContentView, because the binder searches the views the content
        // layout has just created.
        ButterKnife.bind(this);
        nulllinearlayout=(LinearLayout) findViewById(R.id.nulllinearlayout);
        LinearLayout=(LinearLayout) findViewById(R.id.LinearLayout);
        LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getStringExtra returns null for a missing extra, and TextUtils.isEmpty treats null and
        // "" alike, so the check below skips the request in both cases.
        name=getIntent().getStringExtra("name");
        hospid = getIntent().getStringExtra("hospid");
        patid = getIntent().getStringExtra("patid");
        id=getIntent().getStringExtra("id");

        JClist.clear();
        JC2list.clear();
        checkpresentationAdpter=new CheckpresentationAdpter(this);
        checkpresentationAdpter2=new CheckpresentationAdpter2(this);
        shouyeDoctorYiyuanyishengListview.setAdapter(checkpresentationAdpter);
        shouyeDoctorYiyuanyishengListview2.setAdapter(checkpresentationAdpter2);
        // The first tab is visible initially, so only its data is requested at start; the second
        // tab's data waits for a tap on its label.
        if (!TextUtils.isEmpty(hospid)&&!TextUtils.isEmpty(patid)) {
            initdata1();
        }
        shouyeDoctorYiyuanyishengListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(CheckpresentationActvity.this,TestActivity.class);
                // The row is passed as text, so position 2 becomes "2". The other extras are the
                // same name, id, hospid and patid this screen received.
                intent.putExtra("position",""+position);
                intent.putExtra("name",name);
                // The listener's long parameter is also called id and hides the field, so the
                // outer instance must be named to reach the String extra.
                intent.putExtra("id",CheckpresentationActvity.this.id);
                intent.putExtra("hospid", hospid);
                intent.putExtra("patid", patid);
                startActivity(intent);
            }
        });
        shouyeDoctorYiyuanyishengListview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(CheckpresentationActvity.this,CheckActivity.class);
                intent.putExtra("position",""+position);
                intent.putExtra("name",name);
                intent.putExtra("id",CheckpresentationActvity.this.id);
                intent.putExtra("hospid", hospid);
                intent.putExtra("patid", patid);
                startActivity(intent);
            }
        });

    }
    @OnClick({R.id.RelativeLayout,R.id.testpresentation_textxview, R.id.checkpresentation_textxview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.RelativeLayout:

                break;
            case R.id.testpresentation_textxview:
                // The selected tab gets the blue 84,145,255 on both its underline and its text,
                // and the other tab gets a 230 grey bar with 51 grey text; the second case mirrors
                // this.
                testprsentationView.setBackgroundColor(Color.argb(255,84,145,255));
                checkpresentationView.setBackgroundColor(Color.argb(255,230,230,230));
                testpresentationTextxview.setTextColor(Color.argb(255,84,145,255));
                checkpresentationTextxview.setTextColor(Color.argb(255,51,51,51));
                // Visibility is switched before the request starts, so when the asynchronous reply
                // checks which list is visible it sees the newly chosen tab.
                shouyeDoctorYiyuanyishengListview2.setVisibility(View.GONE);
                shouyeDoctorYiyuanyishengListview.setVisibility(View.VISIBLE);
                initdata1();
                break;
            case R.id.checkpresentation_textxview:
                testprsentationView.setBackgroundColor(Color.argb(255,230,230,230));
                checkpresentationView.setBackgroundColor(Color.argb(255,84,145,255));
                testpresentationTextxview.setTextColor(Color.argb(255,51,51,51));
                checkpresentationTextxview.setTextColor(Color.argb(255,84,145,255));
                shouyeDoctorYiyuanyishengListview.setVisibility(View.GONE);
                shouyeDoctorYiyuanyishengListview2.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(hospid)&&!TextUtils.isEmpty(patid)) {
                    initdata2();
                }
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    /**
     * 检验
     */
    private void initdata1() {
        // Inner data map for the first tab. It differs from initdata2 only in TYPE, and sends
        // patid as PCID, hospid as HOSPID and the id extra as USERID.
        Map<String,Object> map_login2=new HashMap<>();
        map_login2.put("TYPE","JY");
        map_login2.put("PCID",patid);
        map_login2.put("HOSPID",hospid);
        map_login2.put("USERID",id);
        // Outer envelope, identical in both requests: the method name, syssource 2,
        // configureBean.jkid under timestamp, configureBean.useid under userid, appsource "1", and
        // the inner map under data.
        Map<String,Object>  ha= new HashMap<>();
        ha.put("method","APP_REPORT_GET");
        ha.put("syssource",2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource","1");
        ha.put("data",map_login2);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_REPORT_GET",new SimpleCallback(this){
            @Override
            public void success(JSONObject json) {
                Log.e("-----JClist-----", "success");

                try {
                    // getJSONArray throws JSONException when "data" is missing or is not an array.
                    // Control then goes to the catch block, which only prints the trace, so the
                    // list, adapter and empty-state view stay as they were.
                    JSONObject jsonObject=new JSONObject(json.toString());
                    JSONArray jsonArray=jsonObject.getJSONArray("data");
                    // An empty array shows the empty-state layout and clears the earlier rows.
                    if(jsonArray.length()>0){
                        // The empty-state view is hidden only when this tab's list is visible, so
                        // a late JY reply cannot hide it while the other tab is showing.
                        if(shouyeDoctorYiyuanyishengListview.getVisibility()==View.VISIBLE) {
                            nulllinearlayout.setVisibility(View.GONE);
                        }

                        if(json!=null) {
                            Gson gson=new Gson();
                            CheckpresentationBean qqc= gson.fromJson(json.toString(), CheckpresentationBean.class);
                            // The reply is parsed again into a Gson tree so that each element of
                            // data can be mapped to its own DataBean.
                            JsonParser parser=new JsonParser();
                            JsonObject jsonObj=parser.parse(json.toString()).getAsJsonObject();
                            JsonArray array=jsonObj.getAsJsonArray("data");
                            // The list and the adapter are both emptied before the loop, so a
                            // reload gives the adapter only this reply's rows rather than adding
                            // them after the earlier ones.
                            JClist.clear();
                            checkpresentationAdpter.clearAll();
                            if(array.size()>0){
                                for(int i=0;i<array.size();i++){
                                    JsonElement el=array.get(i);
                                    CheckpresentationBean.DataBean qqcres=gson.fromJson(el, CheckpresentationBean.DataBean.class);
                                    JClist.add(qqcres);
                                }
                            }
                            // The adapter receives the JClist object itself, which the next reply
                            // clears and refills.
                            checkpresentationAdpter.add(JClist);
                        }
                    }else {
                        // An empty reply still clears the rows and passes the empty list, so stale
                        // JY rows do not stay on screen.
                        JClist.clear();
                        checkpresentationAdpter.clearAll();
                        checkpresentationAdpter.add(JClist);
                        if(shouyeDoctorYiyuanyishengListview.getVisibility()==View.VISIBLE) {
                            nulllinearlayout.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * 检查
     */
    private void initdata2() {
        // Same request as initdata1 except TYPE is "JC"; the reply fills JC2list and the second
        // adapter.
        Map<String,Object> map_login2=new HashMap<>();
        map_login2.put("TYPE","JC");
        map_login2.put("PCID",patid);
        map_login2.put("HOSPID",hospid);
        map_login2.put("USERID",id);
        Map<String,Object>  ha= new HashMap<>();
        ha.put("method","APP_REPORT_GET");
        ha.put("syssource",2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource","1");
        ha.put("data",map_login2);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_REPORT_GET",new SimpleCallback(this){
            @Override
            public void success(JSONObject json) {
                Log.e("JY", "success");

                try {
                    JSONObject jsonObject=new JSONObject(json.toString());
                    JSONArray jsonArray=jsonObject.getJSONArray("data");
                    // Both tabs share nulllinearlayout, so only the response for the shown tab
                    // sets it.
                    if(jsonArray.length()>0){
                        if(shouyeDoctorYiyuanyishengListview2.getVisibility()==View.VISIBLE) {
                            nulllinearlayout.setVisibility(View.GONE);
                        }

                        if(json!=null) {
                            Gson gson=new Gson();
                            CheckPresentation2 qqc= gson.fromJson(json.toString(), CheckPresentation2.class);
                            JsonParser parser=new JsonParser();
                            JsonObject jsonObj=parser.parse(json.toString()).getAsJsonObject();
                            JsonArray array=jsonObj.getAsJsonArray("data");
                            // Here the adapter is cleared before the list, the reverse of
                            // initdata1; both are empty before the loop either way, so the result
                            // is the same.
                            checkpresentationAdpter2.clearAll();
                            JC2list.clear();
                            if(array.size()>0){
                                for(int i=0;i<array.size();i++){
                                    JsonElement el=array.get(i);
                                    // Each element is mapped on its own to
                                    // CheckPresentation2.DataBean, the second tab's record type.
                                    CheckPresentation2.DataBean qqcres=gson.fromJson(el, CheckPresentation2.DataBean.class);
                                    JC2list.add(qqcres);
                                }
                            }
                            checkpresentationAdpter2.add(JC2list);
                        }
                    }else {
                        if(shouyeDoctorYiyuanyishengListview2.getVisibility()==View.VISIBLE) {
                            nulllinearlayout.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed JC request likewise changes nothing on screen.
            @Override
            public void fail() {

            }
        });

    }
}
