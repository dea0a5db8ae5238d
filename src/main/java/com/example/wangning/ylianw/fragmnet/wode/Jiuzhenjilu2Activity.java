/*
 * Shows the details of one visit. onCreate reads the "patid" and "regid" extras and, when both are
 * present, CasemessageData posts an APP_DIAGNOSIS_RECORD request. Its success callback fills
 * linearLayout with one TextView per case field and builds two child lists, checks and recipes.
 * initData then binds these to the ExpandableListView under two group names, with a header and a
 * footer. onClick switches between the two panels by swapping the tab colours, the underline views
 * and which of linearLayout and m_elv is visible. The callback relies on views and on list_Son,
 * all of which initView assigns.
 */
package com.example.wangning.ylianw.fragmnet.wode;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.My.ContentAdapter;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.my.ContentEntity;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.myview.ExitApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Jiuzhenjilu2Activity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout back;
    private RelativeLayout Binglixinxi, Chufangxinxi;
    private TextView bingliTextview, ChufanxinxiTextview;
    private View Bingliview, ChufanView;
    private ScrollView scrollView;
    private LinearLayout linearLayout;
    private ExpandableListView m_elv;
    /**
     * Child lists per group. Index i must line up with father_List index i, since ContentAdapter
     * receives both.
     */
    private List<List<ContentEntity>> list_Son;
    /**
     * Created afresh in each successful response, only after list_Son has been filled.
     */
    private List<String> father_List;
    private LinearLayout relativeLayouthead;
    private String regid, patid;
    private TextView textviewHead, textviewfoot;
    private RelativeLayout jiageRelativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiuzhenjilu3);
        ExitApplication.getInstance().addActivity(this);
        Intent intent = getIntent();
        patid = intent.getStringExtra("patid");
        regid = intent.getStringExtra("regid");
        Log.e("----patid--", "onCreate: " + patid);
        Log.e("--rekgid--", "onCreate: " + regid);

        // Without both ids no request is sent, and both panels stay empty.
        if (patid != null && regid != null) {
            CasemessageData(regid, patid);
        }

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);

    }

    private void initView() {

        back = (RelativeLayout) findViewById(R.id.RelativeLayout);
        back.setOnClickListener(this);
        Binglixinxi = (RelativeLayout) findViewById(R.id.RelativeLayout_binglixinxi);
        Binglixinxi.setOnClickListener(this);
        Chufangxinxi = (RelativeLayout) findViewById(R.id.RelativeLayout_chufangxingxi);
        Chufangxinxi.setOnClickListener(this);
        bingliTextview = (TextView) findViewById(R.id.textview_binglixinxi);
        Bingliview = findViewById(R.id.view_binglixinxi);
        ChufanxinxiTextview = (TextView) findViewById(R.id.textview_chufangxinxi);
        ChufanView = findViewById(R.id.view_chufangxinxi);
        m_elv = (ExpandableListView) findViewById(R.id.elv);
        // Removes the default group arrow; initData keeps every group expanded instead.
        m_elv.setGroupIndicator(null);
        list_Son = new ArrayList<List<ContentEntity>>();
        scrollView = (ScrollView) findViewById(R.id.ScrollView);
        linearLayout = (LinearLayout) findViewById(R.id.LinearLayout_zong);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.RelativeLayout:
                finish();
                break;
            case R.id.RelativeLayout_binglixinxi:
                // Selected tab gets blue text and a visible underline, while the other tab gets
                // grey text and a hidden underline.
                bingliTextview.setTextColor(Color.argb(255, 84, 145, 255));
                Bingliview.setVisibility(View.VISIBLE);
                ChufanxinxiTextview.setTextColor(Color.argb(255, 153, 153, 153));
                ChufanView.setVisibility(View.GONE);
                // The case panel shows the field list and hides the expandable list; the
                // prescription branch below does the reverse.
                linearLayout.setVisibility(View.VISIBLE);
                m_elv.setVisibility(View.GONE);
                break;
            case R.id.RelativeLayout_chufangxingxi:
                ChufanxinxiTextview.setTextColor(Color.argb(255, 84, 145, 255));
                ChufanView.setVisibility(View.VISIBLE);
                bingliTextview.setTextColor(Color.argb(255, 153, 153, 153));
                Bingliview.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
                m_elv.setVisibility(View.VISIBLE);
                break;
        }
    }

    /*
         * 数据初始化
         */
    private void initData() {

        // Header and footer are inflated without a parent, so they get their layout params from
        // the list when attached.
        View headerView = LayoutInflater.from(this).inflate(R.layout.wode_jiuzhenjilu_item_head, null);
        relativeLayouthead = (LinearLayout) headerView.findViewById(R.id.LinearLayout);
        textviewHead = (TextView) headerView.findViewById(R.id.text1);
        m_elv.setFocusable(false);


        View headerViewfoot = LayoutInflater.from(this).inflate(R.layout.wode_jiuzhenjilu_foot, null);
        jiageRelativeLayout = (RelativeLayout) headerViewfoot.findViewById(R.id.RelativeLayout);
        textviewfoot = (TextView) headerViewfoot.findViewById(R.id.jiage);
        // Footer and header are added before setAdapter, because older Android versions throw when
        // a header is added after an adapter is set.
        m_elv.addFooterView(headerViewfoot);
        m_elv.addHeaderView(headerView);


        // The adapter is built from the fields the callback just set, so initData must only run
        // once both lists are ready.
        final ContentAdapter adapter = new ContentAdapter(this, father_List, list_Son);
        m_elv.setAdapter(adapter);
        m_elv.setDivider(null);
        //设置默认为全部展开
        for (int i = 0; i < father_List.size(); i++) {
            m_elv.expandGroup(i);
        }

        m_elv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // 消费点击，分组保持展开
                return true;
            }
        });


        // Scrolls the outer ScrollView to y = 20 pixels once the list has been built.
        scrollView.smoothScrollTo(0, 20);


    }


    /**
     * 我的就诊记录详情
     */

    private void CasemessageData(String sting1, String sting2) {
        progress(this);
        Map<Object, Object> dataMap = new HashMap<>();
        // REGID and PATID come from the extras, and FLAG is always "1" here.
        dataMap.put("REGID", sting1);
        dataMap.put("PATID", sting2);
        dataMap.put("FLAG", "1");
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("method", "APP_DIAGNOSIS_RECORD");
        requestMap.put("syssource", 2);
        requestMap.put("timestamp", configureBean.jkid);
        requestMap.put("userid", configureBean.useid);
        requestMap.put("appsource", "1");
        requestMap.put("data", dataMap);

        HttpUtils.post1(configureBean.YLWIP, requestMap, "APP_DIAGNOSIS_RECORD", new SimpleCallback(Jiuzhenjilu2Activity.this) {
            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("---病历查询信息---", "success: " + json.toString());
                try {
                    // Any missing key or wrong type throws JSONException, which the catch below
                    // handles. Rows added before the throw remain visible.
                    JSONObject data = json.getJSONObject("data");
                    JSONObject bingli = data.getJSONObject("CASE");
                    // names and keys are parallel arrays: names[i] labels the value read from
                    // keys[i], so both must keep the same order and the same length of 9.
                    String[] names = {"就诊人", "科室", "医生", "门诊类型", "主诉", "诊断", "手术", "用药", "检查"};
                    String[] keys = {"Pname", "DeptName", "DrName", "Regtype", "Reason", "NowResult", "Surgery", "DrugInfo", "CheckInfo"};
                    // Clears earlier rows so that a repeated response does not add them twice.
                    linearLayout.removeAllViews();
                    for (int i = 0; i < keys.length; i++) {
                        TextView textView = new TextView(Jiuzhenjilu2Activity.this);
                        // Each row is label, full-width colon, value; for example, names[1] with
                        // DeptName gives "科室：" followed by the department name.
                        textView.setText(names[i] + "：" + bingli.getString(keys[i]));
                        textView.setPadding(30, 20, 30, 20);
                        linearLayout.addView(textView);
                    }
                    //检查检验
                    List<ContentEntity> son_List01 = new ArrayList<>();
                    JSONArray checks = data.getJSONArray("CHECKS");
                    for (int i = 0; i < checks.length(); i++) {
                        ContentEntity contentEntity = new ContentEntity();
                        contentEntity.setName(checks.getJSONObject(i).getString("CNAME"));
                        contentEntity.setInfo(checks.getJSONObject(i).getString("TYPE"));
                        // Keeps the part of SDATE before the first "T"; a value with no "T" is
                        // kept whole.
                        contentEntity.setTime(checks.getJSONObject(i).getString("SDATE").split("T")[0]);
                        // Type 0 marks check rows and type 1 marks prescription rows, since both
                        // kinds share the ContentEntity type.
                        contentEntity.setType(0);
                        son_List01.add(contentEntity);
                    }
                    //处方医嘱
                    List<ContentEntity> son_List02 = new ArrayList<>();
                    JSONArray recipes = data.getJSONArray("RECIPES");
                    for (int i = 0; i < recipes.length(); i++) {
                        JSONObject recipe = recipes.getJSONObject(i);
                        ContentEntity contentEntity = new ContentEntity();
                        contentEntity.setName(recipe.getString("Name"));
                        contentEntity.setInfo(recipe.getString("Format"));
                        // The time slot holds usage text: TakeWay, Frequency and Dose joined by
                        // two spaces each.
                        contentEntity.setTime(recipe.getString("TakeWay") + "  " + recipe.getString("Frequency") + "  " + recipe.getString("Dose"));
                        contentEntity.setType(1);
                        son_List02.add(contentEntity);
                    }
                    //组内数据ArrayList集合，须和父集合保持一致
                    list_Son.clear();
                    list_Son.add(son_List01);
                    list_Son.add(son_List02);
                    //组名
                    father_List = new ArrayList<>();
                    father_List.add("检查检验");
                    father_List.add("处方医嘱");
                    initData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail() {
                // Failure only closes the progress, and nothing is shown in either panel.
                progressCancel();
            }
        });

    }
}
