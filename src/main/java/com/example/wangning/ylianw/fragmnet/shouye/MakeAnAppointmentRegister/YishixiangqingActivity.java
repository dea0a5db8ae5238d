/*
 * Shows a screen with three tabs whose fragments share one container, and asks the server for the
 * user's family contacts to set a flag that those fragments receive. onCreate starts the contact
 * request, binds the views, then makes the first tab's fragment visible. Each tab click opens a
 * transaction that hides every existing fragment and then shows or adds only the one for that tab.
 * The contact reply reorders the contacts so that default ones come first and sets SateAA to 1 or
 * 2. Every fragment created afterwards gets the current SateAA as a string argument.
 */
package com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.AdministrativeofficeBean;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.my.APP_Y_PHONE_USER_FRIEND_GETBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.fragmnet.shouye.fragmnet.PTfragment;
import com.example.wangning.ylianw.fragmnet.shouye.fragmnet.TXFragment;
import com.example.wangning.ylianw.fragmnet.shouye.fragmnet.ZJFragment;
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

public class YishixiangqingActivity extends BaseActivity implements View.OnClickListener{
    // 普通 专家 特需
    private TextView putongtextView,zhuanjiaTextview,texuTextview;
    private LinearLayout back;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    // 专家 普通 特需
    private ZJFragment zjFragment;
    private PTfragment pTfragment;
    private TXFragment txFragment;
    private ArrayList<AdministrativeofficeBean.DataBean> list = new ArrayList<>();
    private ArrayList<AdministrativeofficeBean.DataBean> list1 = new ArrayList<>();
    /**
     * Contacts in the order the server returned them; cleared and refilled on each successful
     * reply.
     */
    private  List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlisterdodic = new ArrayList<>();
    /**
     * The same contacts reordered so that every entry with DEFAULTFLAG 1 comes before the rest,
     * with each group keeping server order.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlist2 = new ArrayList<>();
    /**
     * Stays 0 until a reply sets it. It becomes 1 when the first reordered contact is a default
     * one, and 2 when it is not or the data array is empty. A fragment only sees the value current
     * when it is created, because the value is copied into its arguments at that moment.
     */
    private int SateAA =0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yishixiangqing);
        ExitApplication.getInstance().addActivity(this);
        // The contact request is started before the views are bound; SateAA is written only inside
        // its callback.
        PCIDData();
        // Must run before the tag lookups below, because this call is what assigns
        // fragmentManager.
        ititView();
        // Looking fragments up by tag reuses any instance the manager already holds instead of
        // adding a duplicate. These tags must match the ones passed to add here and in onClick.
        zjFragment = (ZJFragment) fragmentManager.findFragmentByTag("ZJFragment");
        pTfragment = (PTfragment) fragmentManager.findFragmentByTag("PTfragment");
        txFragment = (TXFragment) fragmentManager.findFragmentByTag("TXFragment");
        fragmentTransaction = fragmentManager.beginTransaction();
        // Hiding every known fragment first means only the one shown or added below is left
        // visible.
        hideFragments(fragmentTransaction);
        // 参数 父容器的ID
        if (zjFragment != null){
            fragmentTransaction.show(zjFragment);
        }
        // add 进来
        else {
            zjFragment = new ZJFragment();
            fragmentTransaction.add(R.id.fragment_container,zjFragment,"ZJFragment");
            Bundle bundle = new Bundle();
            // Passed as a string, so the fragment receives "0", "1" or "2".
            bundle.putString("SateAA",""+SateAA);
            zjFragment.setArguments(bundle);
        }
        fragmentTransaction.commit();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    // 隐藏所有的碎片
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        // Null fields are skipped, so fragments not yet created are simply left out of the
        // transaction; the caller then shows one fragment in the same transaction.
        if (pTfragment != null) {
            fragmentTransaction.hide(pTfragment);
        }
        if (zjFragment != null) {
            fragmentTransaction.hide(zjFragment);
        }
        if (txFragment != null) {
            fragmentTransaction.hide(txFragment);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the shared ExitApplication list that onCreate added it to.
        ExitApplication.getInstance().removeActivity(this);
    }
    private void ititView() {
        // fragmentManager is assigned here, which is why onCreate calls this method before using
        // it.
        fragmentManager = getSupportFragmentManager();
        back = (LinearLayout) findViewById(R.id.LinearLayout);
        putongtextView= (TextView) findViewById(R.id.keshixiangqing_textview1);
        zhuanjiaTextview= (TextView) findViewById(R.id.keshixiangqing_textview2);
        texuTextview= (TextView) findViewById(R.id.keshixiangqing_textview3);
        // 点击事件
        back.setOnClickListener(this);
        zhuanjiaTextview.setOnClickListener(this);
        texuTextview.setOnClickListener(this);
        putongtextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click, including the back area, starts a fresh transaction and hides all
        // fragments; the commit at the end of the method applies it.
        fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        switch (v.getId()) {
            // The back area finishes the activity, and the hide transaction is still committed
            // after the switch.
            case R.id.LinearLayout:
                finish();
                break;
            case R.id.keshixiangqing_textview1:
                // The selected tab gets a white label and its selected background, and the other
                // two get the blue label rgb(84,145,255). The first tab is paired with ZJFragment.
                putongtextView.setBackgroundResource(R.drawable.keshixiangqing);
                putongtextView.setTextColor(Color.WHITE);
                zhuanjiaTextview.setBackgroundResource(R.drawable.keshixiangqing1);
                zhuanjiaTextview.setTextColor(Color.rgb(84,145,255));
                texuTextview.setBackgroundResource(R.drawable.keshixiangqing2);
                texuTextview.setTextColor(Color.rgb(84,145,255));
                if (zjFragment != null){
                    fragmentTransaction.show(zjFragment);
                }
                // add 进来
                else {
                    zjFragment = new ZJFragment();
                    fragmentTransaction.add(R.id.fragment_container,zjFragment,"ZJFragment");
                    // A fragment created here gets SateAA as it is at the time of this click, so a
                    // tab first opened after the contact reply sees 1 or 2 rather than 0.
                    Bundle bundle = new Bundle();
                    bundle.putString("SateAA",""+SateAA);
                    zjFragment.setArguments(bundle);
                }
                break;
            // Second tab: the same restyling pattern, and it shows or creates PTfragment.
            case R.id.keshixiangqing_textview2:
                zhuanjiaTextview.setBackgroundResource(R.drawable.keshixiangqing3);
                zhuanjiaTextview.setTextColor(Color.WHITE);
                putongtextView.setBackgroundResource(R.drawable.keshixiangqing4);
                putongtextView.setTextColor(Color.rgb(84,145,255));
                texuTextview.setBackgroundResource(R.drawable.keshixiangqing2);
                texuTextview.setTextColor(Color.rgb(84,145,255));
                if (pTfragment != null){
                    fragmentTransaction.show(pTfragment);
                }
                // add 进来
                else {
                    pTfragment = new PTfragment();
                    fragmentTransaction.add(R.id.fragment_container,pTfragment,"PTfragment");
                    Bundle bundle = new Bundle();
                    bundle.putString("SateAA",""+SateAA);
                    pTfragment.setArguments(bundle);
                }
                break;
            // Third tab: the same restyling pattern, and it shows or creates TXFragment.
            case R.id.keshixiangqing_textview3:
                texuTextview.setBackgroundResource(R.drawable.keshixiangqing5);
                texuTextview.setTextColor(Color.WHITE);
                putongtextView.setBackgroundResource(R.drawable.keshixiangqing4);
                putongtextView.setTextColor(Color.rgb(84,145,255));
                zhuanjiaTextview.setBackgroundResource(R.drawable.keshixiangqing1);
                zhuanjiaTextview.setTextColor(Color.rgb(84,145,255));
                if (txFragment != null){
                    fragmentTransaction.show(txFragment);
                }
                // add 进来
                else {
                    txFragment = new TXFragment();
                    fragmentTransaction.add(R.id.fragment_container,txFragment,"TXFragment");
                    Bundle bundle = new Bundle();
                    bundle.putString("SateAA",""+SateAA);
                    txFragment.setArguments(bundle);
                }
                break;
        }
        fragmentTransaction.commit();
    }
    // 可使用就诊人
    private void PCIDData() {
        // Shows the loading dialog; both the success and the fail callback cancel it.
        progress(this);
        // The request body carries only the user id. The outer map is the envelope with the method
        // name, source codes, timestamp and user id.
        Map<String,String> map = new HashMap<>();
        map.put("USERID", configureBean.useid);
        Map<String,Object> ha = new HashMap<>();
        ha.put("method", "APP_Y_PHONE_USER_FRIEND_GET");
        ha.put("syssource", 2);
        ha.put("timestamp",configureBean.jkid);
        ha.put("userid",configureBean.useid);
        ha.put("appsource","1");
        ha.put("data", map);
        HttpUtils.post1(configureBean.YLWIP,ha,"APP_Y_PHONE_USER_FRIEND_GET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("获取家庭联系人", "success: " +json.toString() );
                try {
                    JSONObject jsonObject1 = new JSONObject(json.toString());
                    // getJSONArray throws JSONException when data is missing or not an array; the
                    // catch below then leaves SateAA unchanged.
                    JSONArray data = jsonObject1.getJSONArray("data");
                    if (data.length()> 0){
                        if (json != null && json.length() > 0) {
                            Gson gson = new Gson();
                            gson.fromJson(json.toString(), APP_Y_PHONE_USER_FRIEND_GETBean.class);
                            JsonParser parser = new JsonParser();
                            JsonObject jsonObject = parser.parse(json.toString()).getAsJsonObject();
                            JsonArray jsonArray = jsonObject.getAsJsonArray("data");
                            // Cleared before refilling so that a repeated reply does not duplicate
                            // contacts.
                            PCIDlisterdodic.clear();
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size() ;i++) {
                                    JsonElement el=jsonArray.get(i);
                                    APP_Y_PHONE_USER_FRIEND_GETBean.DataBean data1 =gson.fromJson(el, APP_Y_PHONE_USER_FRIEND_GETBean.DataBean.class);
                                    PCIDlisterdodic.add(data1);
                                }
                                // 调换默认就诊人的位置
                                PCIDlist2.clear();
                                // Two passes build the default-first order: for contacts A, B, C
                                // with flags [0, 1, 0] the result is B, A, C.
                                for (int i = 0; i <PCIDlisterdodic.size() ; i++) {
                                    // DEFAULTFLAG must parse as an integer. Integer.parseInt
                                    // throws NumberFormatException otherwise, and the catch below
                                    // handles only JSONException.
                                    if (Integer.parseInt(PCIDlisterdodic.get(i).getDEFAULTFLAG()) == 1){
                                        PCIDlist2.add(PCIDlisterdodic.get(i));
                                    }
                                }
                                for (int i = 0; i <PCIDlisterdodic.size() ; i++) {
                                    if (Integer.parseInt(PCIDlisterdodic.get(i).getDEFAULTFLAG()) != 1){
                                        PCIDlist2.add(PCIDlisterdodic.get(i));
                                    }
                                }
                                // 首位就诊人是否为默认就诊人
                                for (int i = 0; i < PCIDlist2.size();i++) {
                                    // Every pass tests index 0, so the outcome depends only on the
                                    // first reordered contact. With B first in the example above,
                                    // SateAA becomes 1; with flags [0, 0] it becomes 2.
                                    if (Integer.parseInt(PCIDlist2.get(0).getDEFAULTFLAG()) == 1){
                                        SateAA=1;
                                    }else {
                                        SateAA=2;
                                    }
                                }
                            }
                        }
                    }else {
                        // An empty data array means no contacts, which is treated the same as
                        // having no default contact.
                        SateAA=2;
                        Log.e("SateAA", "success: " +SateAA );
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void fail() {
                // On failure only the dialog is closed; the contact lists and SateAA keep their
                // previous values.
                progressCancel();
            }
        });
    }
}
