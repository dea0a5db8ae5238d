/*
 * Lets the user pick a family member as the visiting person for the hospital whose hospid arrives
 * in the launching intent. On each resume, initData1 fetches the user's family contact list into
 * list2 and the list view, then chains to PCIDData, which fetches the same list again only to set
 * SateAA: 1 when some member has DEFAULTFLAG 1, otherwise 2. Tapping a row opens
 * CheckpresentationActvity with that member's details. The confirm button works only when SateAA
 * is 1: it asks the server for the remaining member quota, then either opens the add-member screen
 * or shows a limit toast. Otherwise it shows a popup.
 */
package com.example.wangning.ylianw.fragmnet.shouye.choicevisitingperson;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.my.APP_Y_PHONE_USER_FRIEND_GETBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.fragmnet.wode.myaddfamilymemberActivity;
import com.example.wangning.ylianw.myview.CustomListView;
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

public class ChoicevisitingPersonActivity extends BaseActivity  implements View.OnClickListener {
    private LinearLayout back, linearlaout;
    private TextView textview;
    private CustomListView listview;//就诊人展示

    private RelativeLayout relativeLayout;//确定；

    /**
     * Every member parsed from the latest PCIDData response, in server order; cleared and rebuilt
     * on each response.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlisterdodic = new ArrayList<>();//存放就诊人的数组；
    /**
     * The same members reordered with DEFAULTFLAG 1 entries first, e.g. flags [0,1,0] become
     * [1,0,0]; only its first entry is read, to set SateAA.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlist2 = new ArrayList<>();//存放就诊人的数组；

    /**
     * 0 until PCIDData first answers, 1 when a default member exists, 2 when there is none or the
     * list is empty; any value but 1 blocks the confirm action in onClick.
     */
    private int SateAA = 0;//是否有就诊人；
    private ChoicevisitingPersonAdpter mChoicevisitingPersonAdpter;
    /**
     * Backs both the adapter and the row click handler, so a position from onItemClick indexes
     * straight into it; initData1 refills it in place.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> list2 = new ArrayList<>();
    private String hospid, name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choicevisiting_person);
        // Extras are read once here; a missing extra leaves the field null.
        hospid = getIntent().getStringExtra("hospid");
        name = getIntent().getStringExtra("name");
        // Loading is done in onResume instead of here, so it runs again each time this screen
        // returns to the foreground, e.g. after adding a member.
        initView();
    }

    /*
     * 就诊人图列表
     * */
    private void PCIDData() {
        // Called only from initData1's success callback, so the two requests run one after the
        // other; its results are the two member lists and SateAA.
        progress(this);
        Map<String, String> dataMap = new HashMap();//data
        dataMap.put("USERID", configureBean.useid);
        // Request envelope: method name, syssource 2, timestamp from configureBean.jkid, user id,
        // appsource "1" and the USERID payload; initData1 sends an identical one.
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("method", "APP_Y_PHONE_USER_FRIEND_GET");
        requestParams.put("syssource", 2);
        requestParams.put("timestamp", configureBean.jkid);
        requestParams.put("userid", configureBean.useid);
        requestParams.put("appsource", "1");
        requestParams.put("data", dataMap);
        HttpUtils.post1(configureBean.YLWIP, requestParams, "APP_Y_PHONE_USER_FRIEND_GET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("获取家庭联系人", "success: " + json.toString());
                try {
                    JSONObject jsonobject = new JSONObject(json.toString());
                    JSONArray data2 = jsonobject.getJSONArray("data");
                    // An empty data array goes to the else branch and sets SateAA to 2; a missing
                    // data key throws JSONException and leaves SateAA unchanged.
                    if (data2.length() > 0) {
                        if (json != null && json.length() > 0) {
                            Gson gson = new Gson();
                            gson.fromJson(json.toString(), APP_Y_PHONE_USER_FRIEND_GETBean.class);
                            JsonParser parser = new JsonParser();  //创建JSON解析器
                            JsonObject object = parser.parse(json.toString()).getAsJsonObject();  //创建JsonObject对象
                            JsonArray array = object.getAsJsonArray("data");
                            PCIDlisterdodic.clear();
                            if (array.size() > 0) {
                                for (int i = 0; i < array.size(); i++) {
                                    JsonElement usersBeanJson = array.get(i);
                                    // Each array element is mapped to a DataBean on its own with
                                    // Gson.
                                    APP_Y_PHONE_USER_FRIEND_GETBean.DataBean usersBean = gson.fromJson(usersBeanJson, APP_Y_PHONE_USER_FRIEND_GETBean.DataBean.class);
                                    PCIDlisterdodic.add(usersBean);
                                }
                                // Two passes keep server order within each group while moving
                                // DEFAULTFLAG 1 members ahead of the rest.
                                PCIDlist2.clear();
                                for (int i = 0; i < PCIDlisterdodic.size(); i++) {
                                    if (Integer.parseInt(PCIDlisterdodic.get(i).getDEFAULTFLAG()) == 1) {
                                        PCIDlist2.add(PCIDlisterdodic.get(i));
                                    }
                                }
                                for (int i = 0; i < PCIDlisterdodic.size(); i++) {
                                    if (Integer.parseInt(PCIDlisterdodic.get(i).getDEFAULTFLAG()) != 1) {
                                        PCIDlist2.add(PCIDlisterdodic.get(i));
                                    }
                                }
                                // Every pass checks element 0 only, and defaults were moved to the
                                // front, so the result is 1 exactly when any member has
                                // DEFAULTFLAG 1.
                                for (int i = 0; i < PCIDlist2.size(); i++) {
                                    if (Integer.parseInt(PCIDlist2.get(0).getDEFAULTFLAG()) == 1) {
                                        SateAA = 1;
                                    } else {
                                        SateAA = 2;
                                    }
                                }
                            }
                        }
                    } else {
                        SateAA = 2;
                        Log.e("SateAA", "success: " + SateAA);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail() {
                // On failure SateAA keeps its previous value, so confirm stays blocked if it was
                // never 1.
                progressCancel();
            }
        });
    }

    /*
     * 控件初始化；
     * */
    private void initView() {
        relativeLayout = (RelativeLayout) findViewById(R.id.familydoctor_jiatingdizhi_queding);// 确定；
        // The confirm button is handled in onClick below.
        relativeLayout.setOnClickListener(this);

        back = (LinearLayout) findViewById(R.id.LinearLayout);
        linearlaout = (LinearLayout) findViewById(R.id.linearlaout);
        listview = (CustomListView) findViewById(R.id.listview);
        textview = (TextView) findViewById(R.id.textview);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions match list2 because the adapter is built over that same list.
                String patid = list2.get(position).getPCID();
                Intent intent = new Intent(ChoicevisitingPersonActivity.this, CheckpresentationActvity.class);
                intent.putExtra("name", list2.get(position).getPNAME());
                intent.putExtra("hospid", hospid);
                // String concatenation turns a null PCID into the text "null".
                intent.putExtra("patid", "" + patid);
                intent.putExtra("id", list2.get(position).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, refreshing the list and, through the chained PCIDData call,
        // SateAA.
        initData1();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.LinearLayout:
                finish();
                break;
            case R.id.familydoctor_jiatingdizhi_queding:
                // Only a state of 1 from PCIDData allows adding a member; 0 (not loaded yet) and 2
                // fall through to the popup.
                if (SateAA == 1) {
                    initDataSurplus(v);
                } else {
                    // The popup is anchored on the confirm button and asks the user to complete
                    // their information first.
                    showPopwindowCOMM(relativeLayout, "完善信息后才能选择就诊人");
                }
                break;
            default:
                break;
        }
    }

    /*
     * 就诊人图列
     * */
    private void initData1() {
        progress(this);
        Map<String, String> dataMap = new HashMap();//data
        dataMap.put("USERID", configureBean.useid);
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("method", "APP_Y_PHONE_USER_FRIEND_GET");
        requestParams.put("syssource", 2);
        requestParams.put("timestamp", configureBean.jkid);
        requestParams.put("userid", configureBean.useid);
        requestParams.put("appsource", "1");
        requestParams.put("data", dataMap);
        HttpUtils.post1(configureBean.YLWIP, requestParams, "APP_Y_PHONE_USER_FRIEND_GET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                // Views start in the empty state, with the list hidden and linearlaout shown, and
                // switch only when the data array has entries, so an empty or unparsable response
                // leaves the empty state visible.
                listview.setVisibility(View.GONE);
                linearlaout.setVisibility(View.VISIBLE);
                textview.setVisibility(View.GONE);
                progressCancel();
                Log.e("获取家庭联系人", "success: " + json.toString());
                if (json != null && json.length() > 0) {
                    try {
                        JSONObject jsonobject = new JSONObject(json.toString());
                        JSONArray data = jsonobject.getJSONArray("data");
                        if (data.length() > 0) {
                            listview.setVisibility(View.VISIBLE);
                            linearlaout.setVisibility(View.GONE);
                            textview.setVisibility(View.VISIBLE);
                            Gson gson = new Gson();
                            gson.fromJson(json.toString(), APP_Y_PHONE_USER_FRIEND_GETBean.class);
                            JsonParser parser = new JsonParser();  //创建JSON解析器
                            JsonObject object = parser.parse(json.toString()).getAsJsonObject();  //创建JsonObject对象
                            JsonArray array = object.getAsJsonArray("data");
                            // Cleared before refilling, so repeated resumes do not duplicate rows.
                            list2.clear();
                            if (array.size() > 0) {
                                for (int i = 0; i < array.size(); i++) {
                                    JsonElement usersBeanJson = array.get(i);
                                    APP_Y_PHONE_USER_FRIEND_GETBean.DataBean usersBean = gson.fromJson(usersBeanJson, APP_Y_PHONE_USER_FRIEND_GETBean.DataBean.class);
                                    list2.add(usersBean);
                                }
                                // A new adapter is built over list2 on each non-empty response.
                                mChoicevisitingPersonAdpter = new ChoicevisitingPersonAdpter(ChoicevisitingPersonActivity.this, list2, R.layout.choicevisitingpersonlistview);
                                listview.setAdapter(mChoicevisitingPersonAdpter);
                                mChoicevisitingPersonAdpter.notifyDataSetChanged();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after parsing whether or not it succeeded, so SateAA is refreshed from a
                // second request for the same list.
                PCIDData();
            }

            @Override
            public void fail() {
                // The failure path does not call PCIDData, so SateAA keeps its last value.
                progressCancel();
            }
        });
    }

    /*
     *添加家庭成员
     * */
    private void initDataSurplus(final View view) {
        Map<String, Object> dataMap = new HashMap();//data
        dataMap.put("USERID", configureBean.useid);
        Map<String, Object> requestParams = new HashMap<>();
        // Same envelope as the list requests but a different method, asking how many more family
        // members may be added.
        requestParams.put("method", "APP_FAMILYCONTACTSURPLUS_GET");
        requestParams.put("syssource", 2);
        requestParams.put("timestamp", configureBean.jkid);
        requestParams.put("userid", configureBean.useid);
        requestParams.put("appsource", "1");
        requestParams.put("data", dataMap);
        HttpUtils.post1(configureBean.YLWIP, requestParams, "APP_FAMILYCONTACTSURPLUS_GET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                Log.e("----获取家庭联系人剩余数-----", "success: " + json.toString());
                try {
                    JSONObject jsonobject = new JSONObject(json.toString());
                    JSONObject data = jsonobject.getJSONObject("data");
                    // Count arrives as a string; e.g. "2" opens the add-member screen, while "0"
                    // or a negative value shows the limit toast.
                    String count = data.getString("Count");
                    if (Integer.parseInt(count) > 0) {
                        Intent intent1 = new Intent(ChoicevisitingPersonActivity.this, myaddfamilymemberActivity.class);
                        startActivity(intent1);
                    } else {
                        Toast.makeText(getApplication(), "添加的成员已经到达上限", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // No progress dialog was started for this request, so failure needs no cleanup.
            @Override
            public void fail() {

            }
        });
    }
}
