/*
 * Lists the signed-in user's family contacts in a grid with an edit mode and handles the adapter's
 * delete and add callbacks. Each onResume clears edit mode and calls initData1, which fetches the
 * contacts, rebuilds PCIDlist2 with default contacts first, sets SateAA and installs a fresh
 * MyAddfamilyAdpter. It then chains to familyinitData for the relationship dictionary. The edit
 * toggle rebuilds the adapter with the new aBoolean. The adapter calls back into click, which
 * posts a delete for the chosen FID, and click1, which checks the remaining quota and SateAA
 * before opening the add-member screen.
 */
package com.example.wangning.ylianw.fragmnet.wode;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.My.MyAddfamilyAdpter;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.my.APP_Y_PHONE_USER_FRIEND_GETBean;
import com.example.wangning.ylianw.bean.my.MemberRelationShipBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.myview.AutoBreakViewGroup1;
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

// 家庭成员
public class JiatingchengyaunActivity extends BaseActivity implements View.OnClickListener, MyAddfamilyAdpter.Callback,
        MyAddfamilyAdpter.Callback1 {

    private RelativeLayout back;
    private TextView EditerTextview;  // 编辑按钮
    private RelativeLayout Tianjian;    // 添加家人
    private ImageView myContentViewViewminus;  //自定义按钮的减号
    private AutoBreakViewGroup1 autoBreakViewGroup;
    private GridView gridView;  // 医疗健康
    private View viewById;
    private MyAddfamilyAdpter myaddfamilyadpter;
    private String stringFID;
    /**
     * Edit-mode flag passed to every new MyAddfamilyAdpter; onResume forces it back to false
     * before reloading.
     */
    private boolean aBoolean = false;
    private int childCount;
    private int childCount1;


    /**
     * list2 holds the parsed contacts in reply order plus one appended entry. PCIDlist2 holds the
     * same entries reordered for the grid, and grid positions index into PCIDlist2.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> list2 = new ArrayList<>();

    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlist2 = new ArrayList<>();
    /**
     * 0 before any load. It becomes 1 when the first entry of PCIDlist2 has DEFAULTFLAG 1, and 2
     * otherwise or when the reply's data array is empty; initDataSurplus only allows adding
     * members when it is 1.
     */
    private int SateAA = 0;

    /**
     * Relationship dictionary entries, appended to by familyinitData.
     */
    private List<MemberRelationShipBean.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiatingchengyaun);


        ExitApplication.getInstance().addActivity(this);  //退出软件

        initView();
    }

    private void initView() {

        //返回按钮
        back = (RelativeLayout) findViewById(R.id.textview_back);
        back.setOnClickListener(this);

        gridView = (GridView) findViewById(R.id.MyHealth_gridview);
        //编辑按钮
        EditerTextview = (TextView) findViewById(R.id.bianji_textview);
        // This registration is replaced by the setOnClickListener call further down, so taps on
        // the edit text run the toggle listener, not onClick.
        EditerTextview.setOnClickListener(this);


        childCount1 = gridView.getChildCount();


        /**
         * gridview进行item监听
         */
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position indexes PCIDlist2, the same list the adapter was built from, so the
                // grid order and this lookup agree. RELATIONSHIP 0 opens the user's own details
                // screen; any other value opens the member detail screen with the member's PNAME
                // as the pname extra.
                String pname = PCIDlist2.get(position).getPNAME();
                if (Integer.parseInt(PCIDlist2.get(position).getRELATIONSHIP()) == 0) {
                    Intent intent13 = new Intent(JiatingchengyaunActivity.this, mymessageActivity.class);
                    startActivity(intent13);
                } else {
                    Intent intent = new Intent(JiatingchengyaunActivity.this, JiatingchenyaunxiangqingActivity.class);
                    intent.putExtra("pname", pname);
                    startActivity(intent);
                }

            }
        });





        EditerTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each toggle builds a new adapter over the same PCIDlist2 instead of updating the
                // old one, because the edit flag reaches the adapter only through its constructor.
                if (aBoolean == false) {
                    aBoolean = true;
                    Log.e("----wancheng----", "onClick: ");
                    EditerTextview.setText("完成");

                    myaddfamilyadpter = new MyAddfamilyAdpter(JiatingchengyaunActivity.this, PCIDlist2, aBoolean, JiatingchengyaunActivity.this, JiatingchengyaunActivity.this);
                    gridView.setAdapter(myaddfamilyadpter);
                    myaddfamilyadpter.notifyDataSetChanged();
                } else {
                    aBoolean = false;
                    Log.e("----bianji----", "onClick: ");
                    EditerTextview.setText("编辑");
                    myaddfamilyadpter = new MyAddfamilyAdpter(JiatingchengyaunActivity.this, PCIDlist2, aBoolean, JiatingchengyaunActivity.this, JiatingchengyaunActivity.this);
                    gridView.setAdapter(myaddfamilyadpter);
                    myaddfamilyadpter.notifyDataSetChanged();
                }

            }
        });


    }


    @Override
    protected void onDestroy() {      //退出软件
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onClick(View v) {
        // Only the textview_back id is handled; it closes the screen.
        switch (v.getId()) {
            // 返回
            case R.id.textview_back:
                finish();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resetting the flag here means a return from the add or detail screens rebuilds the grid
        // outside edit mode.
        aBoolean = false;
        EditerTextview.setText("编辑");
        // Reloading on every resume picks up members added or changed on other screens.
        initData1();
    }

    /**
     * 获取家庭联系人
     */
    private void initData1() {
        // The inner data carries only USERID. The outer map adds the method name, syssource 2,
        // configureBean.jkid as timestamp, the user id and appsource "1", the same envelope every
        // request below uses.
        Map<String, String> map = new HashMap<>();
        map.put("USERID", configureBean.useid);


        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_Y_PHONE_USER_FRIEND_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_Y_PHONE_USER_FRIEND_GET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                Log.e("----获取家庭联系人-----", "success: " + json.toString());
                // The data array is read once with org.json to check that it is non-empty, then
                // again with Gson to map each element. When it is empty, SateAA becomes 2 and the
                // previous lists and adapter stay in place.
                if (json != null && json.length() > 0) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(json.toString());
                        JSONArray jsonArray1 = jsonObject1.getJSONArray("data");
                        if (jsonArray1.length() > 0) {
                            Gson gson = new Gson();
                            APP_Y_PHONE_USER_FRIEND_GETBean baseBean = gson.fromJson(json.toString(), APP_Y_PHONE_USER_FRIEND_GETBean.class);
                            //解析JsonElement
                            JsonParser parser = new JsonParser();
                            JsonObject jsonObject = parser.parse(json.toString()).getAsJsonObject();
                            JsonArray jsonArray = jsonObject.getAsJsonArray("data");
                            // Both lists are cleared only after a non-empty reply, so a repeated
                            // resume does not stack entries.
                            list2.clear();
                            PCIDlist2.clear();
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JsonElement element = jsonArray.get(i);
                                    APP_Y_PHONE_USER_FRIEND_GETBean.DataBean dataBean = gson
                                            .fromJson(element,
                                                    APP_Y_PHONE_USER_FRIEND_GETBean.DataBean.class);
                                    list2.add(dataBean);
                                }

                                // An extra entry with DEFAULTFLAG "1000" and no other fields goes
                                // at the end of list2. Since 1000 is not 1, it lands in the second
                                // pass and stays last in PCIDlist2, giving the grid one cell after
                                // the real contacts.
                                APP_Y_PHONE_USER_FRIEND_GETBean.DataBean dataBean = new APP_Y_PHONE_USER_FRIEND_GETBean.DataBean();
                                dataBean.setDEFAULTFLAG("1000");
                                list2.add(dataBean);


                                // Two passes make a stable partition: entries with DEFAULTFLAG 1
                                // come first, then the rest, each group in reply order. For flags
                                // [0, 1, 0, 1000], the grid order is the second entry, then the
                                // first, the third and the appended one.
                                for (int i = 0; i < list2.size(); i++) {
                                    if (Integer.parseInt(list2.get(i).getDEFAULTFLAG()) == 1) {
                                        PCIDlist2.add(list2.get(i));
                                    }
                                }

                                for (int i = 0; i < list2.size(); i++) {
                                    if (Integer.parseInt(list2.get(i).getDEFAULTFLAG()) != 1) {
                                        PCIDlist2.add(list2.get(i));
                                    }
                                }


                                // SateAA ends as 1 exactly when PCIDlist2 starts with a
                                // DEFAULTFLAG 1 entry, which after the partition means some
                                // contact is marked default; otherwise it is 2.
                                for (int i = 0; i < PCIDlist2.size(); i++) {
                                    if (Integer.parseInt(PCIDlist2.get(0).getDEFAULTFLAG()) == 1) {
                                        SateAA = 1;    // 判断是否是默认联系人
                                    } else {
                                        SateAA = 2;
                                    }
                                }

                                myaddfamilyadpter = new MyAddfamilyAdpter(JiatingchengyaunActivity.this, PCIDlist2, aBoolean, JiatingchengyaunActivity.this, JiatingchengyaunActivity.this);
                                gridView.setAdapter(myaddfamilyadpter);
                                myaddfamilyadpter.notifyDataSetChanged();
                            }
                        } else {
                            SateAA = 2;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                //取得关系的字典
                familyinitData();
            }


            @Override
            public void fail() {
            }
        });

    }

    /**
     * 删除自己家的成员的最新数据
     *
     * @param v
     */
    @Override
    public void click(String v) {
        Log.e("------ididididi-----", "click: " + v.toString());
        // The FID arrives from the adapter as a String and is kept in stringFID, which
        // initDatadelete reads when it builds its request.
        stringFID = v;
        Log.e("------stringFID-----", "click: " + stringFID.toString());

        if (PCIDlist2 != null && !PCIDlist2.isEmpty()) {
            // One delete request carrying stringFID is posted when some contact has a RELATIONSHIP
            // that is present and not 0; when there is no such contact, nothing is sent.
            for (int i = 0; i < PCIDlist2.size(); i++) {
                if (PCIDlist2.get(i).getRELATIONSHIP() != null && Integer.parseInt(PCIDlist2.get(i).getRELATIONSHIP()) != 0) {
                    initDatadelete();
                    break;
                }
            }
        }

    }


    /**
     * 删除自己的家庭联系人
     */
    private void initDatadelete() {
        Log.e("----ididididi-----", "initDatadelete: ");
        Map<String, Object> map1 = new HashMap<>();
        map1.put("FID", stringFID);

        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_FAMILYCONTACT_DELETE");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map1);
        Log.e("--ha---", "initDatadelete: " + ha.toString());
        // The reply is only logged and parsed. PCIDlist2 and the grid change on the next onResume,
        // when initData1 reloads.
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_FAMILYCONTACT_DELETE", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                Log.e("----删除家庭联系人-----", "success: " + json.toString());
                try {
                    JSONObject jsonObject = new JSONObject(json.toString());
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
     * 剩余家庭联系人的数量
     *
     * @param v
     */
    @Override
    public void click1(View v) {
        // The View is passed on so initDataSurplus can hand it to showPopwindowCOMM.
        initDataSurplus(v);

    }

    /**
     * 取得关系的字典
     */
    private void familyinitData() {
        Map<String, String> map = new HashMap<>();
        // DICT_TYPE RELATIONSHIP selects the relationship dictionary. Each element of the reply's
        // data array is mapped to MemberRelationShipBean.DataBean and appended to list.
        map.put("DICT_TYPE", "RELATIONSHIP");

        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_BASEDICTIONARIES_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);


        HttpUtils.post1(configureBean.YLWIP, ha, "APP_BASEDICTIONARIES_GET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                Log.e("--获取字典信息---", "success: " + json.toString());
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json.toString());
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            Gson gson = new Gson();
                            MemberRelationShipBean baseBean = gson.fromJson(json.toString(), MemberRelationShipBean.class);
                            //解析JsonElement
                            JsonParser parser = new JsonParser();
                            JsonObject jsonObject1 = parser.parse(json.toString()).getAsJsonObject();
                            JsonArray jsonArry = jsonObject1.getAsJsonArray("data");
                            for (int i = 0; i < jsonArry.size(); i++) {
                                JsonElement element = jsonArry.get(i);
                                MemberRelationShipBean.DataBean dataBean = gson
                                        .fromJson(element, MemberRelationShipBean.DataBean.class);
                                list.add(dataBean);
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
     * 剩余家庭联系人的数量
     */
    private void initDataSurplus(final View v) {
        final Map<String, Object> map1 = new HashMap<>();
        map1.put("USERID", configureBean.useid);

        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_FAMILYCONTACTSURPLUS_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map1);


        HttpUtils.post1(configureBean.YLWIP, ha, "APP_FAMILYCONTACTSURPLUS_GET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                Log.e("----获取家庭联系人剩余数-----", "success: " + json.toString());
                try {
                    JSONObject jsonObject = new JSONObject(json.toString());
                    // Here the reply's data is an object whose Count field is read as text and
                    // parsed as an int. With SateAA 1 and Count 3 the add screen opens, and with
                    // Count 0 a toast reports the limit. With SateAA 0 or 2, showPopwindowCOMM
                    // gets the message to complete the user's information first, whatever Count
                    // is.
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    String Count = jsonObject1.getString("Count");

                    if (SateAA == 1) {
                        if (Integer.parseInt(Count) > 0) {
                            Intent intent = new Intent(JiatingchengyaunActivity.this, myaddfamilymemberActivity.class);   //添加成员(添加,编辑)
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplication(), "添加的成员已经到达上限", Toast.LENGTH_LONG).show();

                        }
                    } else {
                        showPopwindowCOMM( v,"完善信息后才能添加家庭成员");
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


}
