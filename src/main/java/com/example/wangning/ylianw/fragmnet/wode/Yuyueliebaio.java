/*
 * Lists the user's appointments from APP_Y_APPOINTMENT_GET and lets a row's cancel action be
 * confirmed in a bottom popup before APP_Y_APPOINTMENT_CANCEL is posted. The list field is handed
 * to the adapter through Setlist, so parsing appends straight into the adapter's data and
 * notifyDataSetChanged redraws it. A cancel reply with bizcode 6100 or 6106 dismisses the popup,
 * empties the list and reloads it. Tapping a row opens the order detail screen with its ORDERTYPE
 * and ID. The screen also receives a sticky DoctorBean through EventBus and keeps its drsreing
 * string.
 */
package com.example.wangning.ylianw.fragmnet.wode;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.My.MyYuyueSuccessAdpter;
import com.example.wangning.ylianw.bean.DoctorBean;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.my.Yuyueliebiaobean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.YuguahaochenggongdingdangxiiaingqingActivity;
import com.example.wangning.ylianw.myview.CustomListView;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的预约列表
 */
public class Yuyueliebaio extends BaseActivity implements View.OnClickListener {

    private android.widget.RelativeLayout Back;
    private CustomListView customListView;
    private MyYuyueSuccessAdpter myYuyueSuccessAdpter;
    /**
     * Same instance the adapter reads; it must be cleared before each reload because initdata1
     * only appends.
     */
    private List<Yuyueliebiaobean.DataBean> list = new ArrayList<>();
    /**
     * Most recent confirm popup; the cancel reply dismisses it.
     */
    private PopupWindow window;
    private String drsreing;
    /**
     * ID of the appointment whose cancel action was last tapped; null until a row sets it.
     */
    private String mid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuyueliebaio);
        ExitApplication.getInstance().addActivity(this);
        // Registered here and unregistered in onDestroy; as a sticky subscriber it gets the last
        // DoctorBean posted even if that happened before this screen opened.
        EventBus.getDefault().register(this);
        Back = (RelativeLayout) findViewById(R.id.RelativeLayout);
        Back.setOnClickListener(this);
        customListView = (CustomListView) findViewById(R.id.listview);
        myYuyueSuccessAdpter = new MyYuyueSuccessAdpter(this);
        myYuyueSuccessAdpter.Setlist(list);
        // The row's cancel action keeps its id in mid for the confirm button.
        myYuyueSuccessAdpter.SetSendInfo(new MyYuyueSuccessAdpter.SendInfo() {
            @Override
            public void sendLocation(View view, String id, String hospid) {
                mid = id;
                showPopwindow(view);
            }
        });
        customListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes list directly, which matches the adapter rows because
                // both share the same list.
                String ordertype = list.get(position).getORDERTYPE();
                String id1 = list.get(position).getID();

                Intent intent = new Intent(Yuyueliebaio.this, YuguahaochenggongdingdangxiiaingqingActivity.class);
                intent.putExtra("ordertype", ordertype);
                intent.putExtra("id1", id1);
                startActivity(intent);

            }
        });
        // The list is loaded only here and again after a successful cancel reply.
        initdata1();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.PostThread)
    public void DoctorID(DoctorBean entryBean) {
        drsreing = entryBean.getDrsreing();
        Log.e("------", "DoctorID: " + drsreing.toString());
    }

    /**
     * The popup fills the screen and is focusable so it takes touches away from the list beneath.
     */
    private void showPopwindow(View view) {
        // 利用layoutInflater获得View
        View layout = getLayoutInflater().inflate(R.layout.family_doctor_qupianyue, null);
        window = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        TextView quxiao = (TextView) layout.findViewById(R.id.familydoctor_JiaTingXingXi_cancel);
        TextView queding = (TextView) layout.findViewById(R.id.familydoctor_JiaTingXingXi_ensure);

        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming sends the cancel only once a row has supplied an ID; the popup stays
                // open until the reply arrives.
                if (mid != null) {
                    initcancel(mid);
                }
            }
        });

        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the popup without any request; mid keeps its value.
                window.dismiss();
            }
        });

        // 在底部显示popupwindow
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private void initdata1() {
        // A progress indicator is shown and hidden in both success and fail.
        progress(Yuyueliebaio.this);
        Map<String, Object> map2 = new HashMap<>();
        // The payload carries only the user id as YUSERID.
        map2.put("YUSERID", configureBean.useid);

        Map<String, Object> map1 = new HashMap<>();
        map1.put("method", "APP_Y_APPOINTMENT_GET");
        map1.put("syssource", 2);
        map1.put("timestamp", configureBean.jkid);
        map1.put("userid", configureBean.useid);
        map1.put("appsource", "1");
        map1.put("data", map2);

        HttpUtils.post1(configureBean.YLWIP, map1, "APP_Y_APPOINTMENT_GET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("—————预约列表—————", "success: " + json.toString());

                try {
                    JSONArray jsonArray = new JSONObject(json.toString()).getJSONArray("data");
                    // An empty "data" array leaves the list and adapter as they were.
                    if (jsonArray.length() > 0 && json != null) {
                        //创建Gson 对象
                        Gson gson = new Gson();
                        Yuyueliebiaobean yuyueliebiaobean = gson.fromJson(json.toString(), Yuyueliebiaobean.class);

                        JsonParser parser = new JsonParser();
                        JsonElement element = parser.parse(json.toString());
                        JsonArray jsonArray1 = element.getAsJsonObject().getAsJsonArray("data");
                        if (jsonArray1.size() > 0) {
                            for (int i = 0; i < jsonArray1.size(); i++) {
                                JsonElement el = jsonArray1.get(i);
                                Yuyueliebiaobean.DataBean dataBean = gson.fromJson(el, Yuyueliebiaobean.DataBean.class);
                                // Items are appended into the shared list, so earlier entries
                                // remain unless the caller cleared it first.
                                list.add(dataBean);
                            }
                        }
                        // The adapter is set on each load, then told the data changed so the rows
                        // are rebuilt.
                        customListView.setAdapter(myYuyueSuccessAdpter);
                        myYuyueSuccessAdpter.notifyDataSetChanged();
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
     * The cancel payload holds only the appointment ID.
     */
    private void initcancel(final String id) {
        progress(Yuyueliebaio.this);
        Map<String, Object> map2 = new HashMap<>();
        map2.put("ID", id);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("method", "APP_Y_APPOINTMENT_CANCEL");
        map1.put("syssource", 2);
        map1.put("timestamp", configureBean.jkid);
        map1.put("userid", configureBean.useid);
        map1.put("appsource", "1");
        map1.put("data", map2);

        HttpUtils.post1(configureBean.YLWIP, map1, "APP_Y_APPOINTMENT_CANCEL", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("—————取消预约—————", "success: " + json.toString());

                if (json.toString() != null) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(json.toString());
                        // 6100 shows a success toast and 6106 an already-cancelled toast; both
                        // then close the popup and reload, while any other code shows nothing and
                        // leaves the popup open.
                        if (jsonObject.getString("bizcode").equals("6100")) {

                            Toast.makeText(getApplicationContext(), "您的预约已经取消成功", Toast.LENGTH_LONG).show();
                            window.dismiss();
                            // Clearing first keeps the reload from appending onto the old rows,
                            // and the notify shows the emptied list while the request runs.
                            list.clear();
                            myYuyueSuccessAdpter.notifyDataSetChanged();
                            initdata1();

                        } else if (jsonObject.getString("bizcode").equals("6106")) {

                            Toast.makeText(getApplicationContext(), "您的预约已经取消成功，请勿重复取消预约", Toast.LENGTH_LONG).show();
                            window.dismiss();
                            list.clear();
                            myYuyueSuccessAdpter.notifyDataSetChanged();
                            initdata1();
                        }

                    } catch (JSONException e) {
                        // A reply without a "bizcode" string lands here and is only logged.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The header layout acts as the back control.
            case R.id.RelativeLayout:
                finish();
                break;
        }
    }
}
