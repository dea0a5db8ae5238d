/*
 * Runs a three-tab screen that loads a list of items, lets the user type a value per item, posts
 * those values and shows stored records in an expandable list. onCreate fetches the items with
 * APP_VITALSIGNS_GET and turns each into a map row for the editable list. The confirm button sends
 * those rows with APP_HEALTH_SELFTEST_ADD, and each success response to that call triggers
 * APP_HEALTH_SELFTEST_GET. The query tab also triggers that GET, which refills the expandable
 * list. The fields list, mData, s and querylist are shared between the click handlers and the
 * network callbacks, so the item load must finish before confirm does anything.
 */
package com.example.wangning.ylianw.fragmnet.wode;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.My.Healthmytestingbean;
import com.example.wangning.ylianw.adpter.My.MyExpandableListViewAdapter;
import com.example.wangning.ylianw.adpter.My.MyHealthtestingAdpter;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.my.MyhealthtestingBean;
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

public class WodeJiangkangziceActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout SJLRlinearLayout, SJCXlinearLayout, SJFXlinearLayout, SJLRlinearLayoutXia;
    private ImageView imageView1, imageView2, imageView3;
    private TextView SJLRtextview, SJCXtextview, SJFXtextview;
    private RelativeLayout queding, back;
    //定义对象
    private List<MyhealthtestingBean.DataBean> list = new ArrayList<>();
    //自定义Listview
    private CustomListView customListView;
    //自定义listview-----适配器
    private MyHealthtestingAdpter myHealthtestingAdpter;
    //存储数据
    private List<Map<String, Object>> mData;
    /**
     * Second copy of the item rows without the name key, filled alongside mData during the item
     * load.
     */
    private List<Map<String, Object>> mData1 = new ArrayList<>();
    private List<Map<String, Object>> mList;
    //listview
    private ExpandableListView listView;
    private MyExpandableListViewAdapter myExpandableListViewAdapter;
    //ScrollView ScrollView
    private ScrollView scrollView;
    /**
     * Text of the name and company views in the last list row the user tapped.
     */
    private String stringname, stringcommpany;
    /**
     * Trimmed text from the last tapped row's EditText; it stays null until a row is clicked.
     */
    private String s;
    /**
     * Groups shown by the expandable list, cleared and refilled on every query response.
     */
    private List<Healthmytestingbean.DataBean> querylist = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wode_jiangkangzice);
        ExitApplication.getInstance().addActivity(this);
        // Views must be bound before initdata1, because its callback sets the adapter on
        // customListView.
        initview();
        initdata1();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    private void initview() {
        SJLRtextview = (TextView) findViewById(R.id.shujuluru_textview1);
        SJCXtextview = (TextView) findViewById(R.id.shujuchxun_textview2);
        SJFXtextview = (TextView) findViewById(R.id.shujufenxi_textview3);
        queding = (RelativeLayout) findViewById(R.id.familydoctor_jiatingdizhi_xiayibu);
        customListView = findViewById(R.id.listview);
        scrollView = findViewById(R.id.ScrollView);
        back = findViewById(R.id.RelativeLayout);
        SJFXlinearLayout = (LinearLayout) findViewById(R.id.LinearLayout_shujufenxi);
        SJCXlinearLayout = (LinearLayout) findViewById(R.id.LinearLayout_shujuchaxun);
        SJLRlinearLayout = (LinearLayout) findViewById(R.id.LinearLayout_shujuluru);
        imageView1 = findViewById(R.id.ImageView);
        imageView2 = findViewById(R.id.ImageView2);
        imageView3 = findViewById(R.id.ImageView3);
        listView = findViewById(R.id.expandablelistview);
        queding.setOnClickListener(this);
        back.setOnClickListener(this);
        SJLRlinearLayout.setOnClickListener(this);
        SJCXlinearLayout.setOnClickListener(this);
        SJFXlinearLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each case keys on the view id registered in initview, so only the back view, the
            // confirm button and the three tab layouts reach this switch.
            case R.id.RelativeLayout:
                finish();
                break;
            case R.id.familydoctor_jiatingdizhi_xiayibu:
                //数据
                if (myHealthtestingAdpter == null) {
                    break;
                }
                // The adapter exists only after the item load succeeded with a non-empty data
                // array, which is checked just above; until then confirm does nothing.
                mList = myHealthtestingAdpter.getList();
                List<Map<String, Object>> listMap = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    Map<String, Object> string = mList.get(i);
                    Log.e("----------------", "onClick: " + string);
                    listMap.add(string);
                }
                // Sends the rows built during the item load, not listMap, so any value a row
                // carries comes from the PHVALUE stored when mData was built.
                initadd(mData);
                Toast.makeText(getApplicationContext(), "有数据", Toast.LENGTH_SHORT).show();
                break;
            // The first tab shows the editable item list and the confirm button, hides the records
            // list, and gives its icon and label the highlighted look (label colour 84,145,255)
            // while the other two go grey (153,153,153).
            case R.id.LinearLayout_shujuluru:
                imageView2.setImageResource(R.drawable.hui);
                imageView1.setImageResource(R.mipmap.wode_lan2);
                imageView3.setImageResource(R.drawable.hui);
                listView.setVisibility(View.GONE);
                customListView.setVisibility(View.VISIBLE);
                queding.setVisibility(View.VISIBLE);
                SJLRtextview.setTextColor(Color.argb(255, 84, 145, 255));
                SJCXtextview.setTextColor(Color.argb(255, 153, 153, 153));
                SJFXtextview.setTextColor(Color.argb(255, 153, 153, 153));

                break;
            // The second tab swaps to the expandable records list, hides confirm and reloads
            // records from the server on each tap.
            case R.id.LinearLayout_shujuchaxun:
                customListView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                imageView2.setImageResource(R.mipmap.wode_lan2);
                imageView1.setImageResource(R.drawable.hui);
                imageView3.setImageResource(R.drawable.hui);
                queding.setVisibility(View.GONE);
                SJLRtextview.setTextColor(Color.argb(255, 153, 153, 153));
                SJCXtextview.setTextColor(Color.argb(255, 84, 145, 255));
                SJFXtextview.setTextColor(Color.argb(255, 153, 153, 153));
                // Fetches fresh records every time this tab is tapped, so repeated taps issue
                // repeated requests.
                initquery();
                break;

            // The third tab hides both lists and the confirm button, leaving only the tab bar
            // highlighted.
            case R.id.LinearLayout_shujufenxi:
                queding.setVisibility(View.GONE);
                customListView.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                imageView2.setImageResource(R.drawable.hui);
                imageView1.setImageResource(R.drawable.hui);
                imageView3.setImageResource(R.mipmap.wode_lan2);
                SJLRtextview.setTextColor(Color.argb(255, 153, 153, 153));
                SJCXtextview.setTextColor(Color.argb(255, 153, 153, 153));
                SJFXtextview.setTextColor(Color.argb(255, 84, 145, 255));
                // Emptying the item list here means a later item load starts from zero instead of
                // appending to old entries.
                list.clear();
                break;
        }
    }

    /**
     * Sizes an expandable list to show every row at once, so it can sit inside a ScrollView
     * without scrolling on its own. It returns without change when no adapter is set, and it casts
     * the adapter, so the list must hold a MyExpandableListViewAdapter.
     */
    public static void setExpandableListViewHeightBasedOnChildren(ExpandableListView expandableListView) {
        MyExpandableListViewAdapter listAdapter = (MyExpandableListViewAdapter)
                expandableListView.getExpandableListAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int groupCount = listAdapter.getGroupCount();
        // Starts at one divider per group, and each group then adds one per child. For example,
        // groups with 3 and 1 children give 2+3+1 = 6 rows, so 5 dividers are added below.
        int dividerCount = groupCount;
        for (int i = 0; i < groupCount; i++) {
            int childCount = listAdapter.getChildrenCount(i);

            dividerCount += childCount;

            // Every child is measured whether or not its group is expanded, so the height fits the
            // fully expanded list.
            View groupItem = listAdapter.getGroupView(i, false, null, expandableListView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural size without
            // any width constraint from the parent.
            groupItem.measure(0, 0);
            int measuredHeight = groupItem.getMeasuredHeight();
            totalHeight += measuredHeight;
            // 累加子view的高度
            for (int j = 0; j < childCount; j++) {
                View listItem = listAdapter.getChildView(i, j, false, null, expandableListView);
                listItem.measure(0, 0);
                measuredHeight = listItem.getMeasuredHeight();
                totalHeight += measuredHeight;

            }
        }
        // The height becomes the summed row heights plus dividerHeight × (rows − 1), one divider
        // between each pair of rows.
        ViewGroup.LayoutParams params = expandableListView.getLayoutParams();
        //求占格
        params.height = totalHeight + expandableListView
                .getDividerHeight() * (dividerCount - 1);
        expandableListView.setLayoutParams(params);

    }

    //展示自定义listview中的数据
    private void initdata1() {
        // Shows the progress dialog; both success and fail call progressCancel, so it is dismissed
        // on either outcome.
        progress(WodeJiangkangziceActivity.this);
        Map<String, Object> map = new HashMap<>();
        map.put("method", "APP_VITALSIGNS_GET");
        map.put("syssource", 2);
        map.put("timestamp", configureBean.jkid);
        map.put("userid", configureBean.useid);
        map.put("appsource", "1");
        map.put("data", "");
        // The request envelope (method, syssource 2, timestamp from configureBean.jkid, userid,
        // appsource "1", data) is the same shape initadd and initquery use, and only data changes
        // between them; here data is an empty string.
        HttpUtils.post1(configureBean.YLWIP, map, "APP_VITALSIGNS_GET", new SimpleCallback(WodeJiangkangziceActivity.this) {
            @Override
            public void success(JSONObject jsonObject) {
                progressCancel();

                Log.e("---获取生命值---", "success: " + jsonObject.toString());
                try {

                    // The response is parsed once with org.json only to test whether the data
                    // array is non-empty; the Gson pass below then builds the item objects.
                    JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                    //数组
                    JSONArray jsonArray = jsonObject1.getJSONArray("data");
                    //判断是否为空
                    if (jsonArray.length() > 0 && jsonObject != null) {
                        Gson gson = new Gson();
                        MyhealthtestingBean union = gson.fromJson(jsonObject.toString(),
                                MyhealthtestingBean.class);
                        //JsonArray
                        JsonParser parser = new JsonParser();
                        JsonElement jsonElement = parser.parse(jsonObject.toString());
                        JsonObject o = jsonElement.getAsJsonObject();
                        // Each element of data becomes one DataBean appended to list, keeping the
                        // server's order.
                        JsonArray jsonArray1 = o.getAsJsonArray("data");
                        if (jsonArray1.size() > 0) {
                            for (int i = 0; i < jsonArray1.size(); i++) {
                                JsonElement jsonElement1 = jsonArray1.get(i);
                                MyhealthtestingBean.DataBean dataBean = gson.fromJson(jsonElement1, MyhealthtestingBean.DataBean.class);
                                list.add(dataBean);
                            }
                        }
                        // Builds one map per item with keys PHVALUE, PHCODE, PHUNIT and name; this
                        // list backs the editable adapter and is what confirm later posts.
                        mData = new ArrayList<Map<String, Object>>();
                        for (int i = 0; i < list.size(); i++) {
                            Map<String, Object> map = new HashMap<>();
                            // Takes whatever s holds at this moment; the click listener set below
                            // is what later writes to s.
                            map.put("PHVALUE", s);
                            map.put("PHCODE", list.get(i).getPHCODE());
                            map.put("PHUNIT", list.get(i).getPHUNIT());
                            map.put("name", list.get(i).getPHNAME());
                            mData.add(map);
                        }

                        // Same rows as above but without the name key, appended to mData1, which
                        // is never cleared.
                        for (int i = 0; i < list.size(); i++) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("PHVALUE", s);
                            map.put("PHCODE", list.get(i).getPHCODE());
                            map.put("PHUNIT", list.get(i).getPHUNIT());
                            mData1.add(map);
                        }

                        // The adapter is created here and nowhere else, which is why confirm
                        // checks it for null.
                        myHealthtestingAdpter = new MyHealthtestingAdpter(WodeJiangkangziceActivity.this, mData);
                        customListView.setAdapter(myHealthtestingAdpter);
                        myHealthtestingAdpter.notifyDataSetChanged();
                        // Tapping a row copies that row's visible name, company and typed value
                        // into the fields; only the last tapped row is kept.
                        customListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Looks the EditText up inside the tapped row, so the value comes
                                // from that row's own input.
                                EditText editText = view.findViewById(R.id.ImageView_shengao);
                                TextView name = view.findViewById(R.id.name);
                                TextView company = view.findViewById(R.id.company);
                                stringname = name.getText().toString();
                                stringcommpany = company.getText().toString();
                                // trim() drops surrounding whitespace, so an input of only spaces
                                // becomes an empty string.
                                s = editText.getText().toString().trim();
                                Log.e("----------", "onItemClick: " + stringname);
                                Log.e("-------------", "onItemClick: " + stringcommpany);
                                Log.e("--------", "onItemClick: " + s.toString());
                            }
                        });

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail() {
                progressCancel();
            }
        });
    }

    /**
     * Posts the given rows under SELFTESTDATA together with USERID, then reloads the records.
     */
    private void initadd(List<Map<String, Object>> mDatas) {
        progress(this);
//添加数据
        Map<Object, Object> map1 = new HashMap<>();
        // The data object is a nested map, not a string as in the item load, so the rows and the
        // user id travel as one object.
        map1.put("SELFTESTDATA", mDatas);
        map1.put("USERID", configureBean.useid);
        Map<String, Object> map = new HashMap<>();
        map.put("method", "APP_HEALTH_SELFTEST_ADD");
        map.put("syssource", 2);
        map.put("timestamp", configureBean.jkid);
        map.put("userid", configureBean.useid);
        map.put("appsource", "1");
        map.put("data", map1);
        // On success a code of "0" switches the screen to the records tab just as tapping it
        // would.
        HttpUtils.post1(configureBean.YLWIP, map, "APP_HEALTH_SELFTEST_ADD", new SimpleCallback(WodeJiangkangziceActivity.this) {
            @Override
            public void success(JSONObject jsonObject) {

                progressCancel();
                if (jsonObject.toString() != null) {
                    Log.e("---添加生命值返回服务器-", "success: " + jsonObject.toString());
                    JSONObject jsonObject1 = null;
                    try {
                        jsonObject1 = new JSONObject(jsonObject.toString());
                        // getString throws JSONException when code is missing; the catch logs it,
                        // skips the tab switch, and the records query below still runs.
                        if (jsonObject1.getString("code").equals("0")) {
                            Toast.makeText(WodeJiangkangziceActivity.this.getApplication(),
                                    "录入数据成功", Toast.LENGTH_LONG).show();
                            // Shows the records list and hides the entry list and confirm,
                            // matching the second tab's state.
                            listView.setVisibility(View.VISIBLE);
                            customListView.setVisibility(View.GONE);
                            queding.setVisibility(View.GONE);
                            imageView2.setImageResource(R.mipmap.wode_lan2);
                            imageView1.setImageResource(R.drawable.hui);
                            imageView3.setImageResource(R.drawable.hui);
                            SJLRtextview.setTextColor(Color.BLACK);
                            SJCXtextview.setTextColor(Color.BLACK);
                            SJFXtextview.setTextColor(Color.BLACK);
                            SJLRtextview.setTextColor(Color.argb(255, 153, 153, 153));
                            SJCXtextview.setTextColor(Color.argb(255, 84, 145, 255));
                            SJFXtextview.setTextColor(Color.argb(255, 153, 153, 153));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
                // Runs on every success callback whatever the code was, so the records list is
                // refreshed even when the add was rejected.
                initquery();

            }

            @Override
            public void fail() {
                progressCancel();
            }
        });
    }

    //数据查询
    private void initquery() {
        // Requests the stored records; data carries only USERID.
        progress(this);
        Map<String, Object> map2 = new HashMap<>();
        map2.put("USERID", configureBean.useid);
        Map<String, Object> map = new HashMap<>();
        map.put("method", "APP_HEALTH_SELFTEST_GET");
        map.put("syssource", 2);
        map.put("timestamp", configureBean.jkid);
        map.put("userid", configureBean.useid);
        map.put("appsource", "1");
        map.put("data", map2);
        // Each success rebuilds the expandable list from scratch; fail only hides the progress
        // dialog.
        HttpUtils.post1(configureBean.YLWIP, map, "APP_HEALTH_SELFTEST_GET", new SimpleCallback(WodeJiangkangziceActivity.this) {
            @Override
            public void success(JSONObject jsonObject) {
                progressCancel();

                Log.e("---数据查询-", "success: " + jsonObject.toString());
                if (jsonObject != null) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                        JSONArray jsonArray = jsonObject1.getJSONArray("data");
                        // Clearing the list and setting an adapter over it before checking the
                        // array means an empty response shows an empty list instead of old
                        // records.
                        querylist.clear();
                        myExpandableListViewAdapter = new MyExpandableListViewAdapter(WodeJiangkangziceActivity.this, querylist);
                        listView.setAdapter(myExpandableListViewAdapter);
                        if (jsonArray.length() > 0) {
                            Gson gson = new Gson();
                            Healthmytestingbean healthmytestingbean = gson.fromJson(jsonObject.toString(),
                                    Healthmytestingbean.class);
                            JsonParser parser = new JsonParser();
                            JsonElement jsonElement = parser.parse(jsonObject.toString());
                            JsonObject o = jsonElement.getAsJsonObject();
                            JsonArray jsonArray1 = o.getAsJsonArray("data");
                            querylist.clear();
                            // Each element becomes one group in querylist; its DATALIST entries
                            // are parsed with Gson inside the loop but are not stored in any list
                            // here.
                            for (int w = 0; w < jsonArray1.size(); w++) {
                                JsonElement jsonElement1 = jsonArray1.get(w);
                                Healthmytestingbean.DataBean dataBean = gson.fromJson(jsonElement1, Healthmytestingbean.DataBean.class);
                                querylist.add(dataBean);
                                // getAsJsonArray returns null when DATALIST is absent, and the
                                // loop below then throws, so every record must carry that key.
                                JsonArray jsonArray2 = jsonElement1.getAsJsonObject().getAsJsonArray("DATALIST");
                                for (int i = 0; i < jsonArray2.size(); i++) {
                                    JsonElement jsonElement2 = jsonArray2.get(i);
                                    Healthmytestingbean.DataBean.DATALISTBean datalistBean =
                                            gson.fromJson(jsonElement2, Healthmytestingbean.DataBean.DATALISTBean.class);
                                }

                                //ListView
                                listView.setGroupIndicator(null);
                                // A fresh adapter is set after each group is added, so once the
                                // loop ends the list shows every group.
                                myExpandableListViewAdapter = new MyExpandableListViewAdapter(WodeJiangkangziceActivity.this, querylist);
                                listView.setAdapter(myExpandableListViewAdapter);
                                // 录入列表可能尚未加载
                                if (myHealthtestingAdpter != null) {
                                    myHealthtestingAdpter.notifyDataSetChanged();
                                }
                                // Scrolls the outer ScrollView back near the top once per group,
                                // so the view ends close to its start.
                                scrollView.smoothScrollTo(0, 20);

                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail() {
                progressCancel();
            }
        });
    }

}
