/*
 * Shows the user's appointment list (order type 2) as a paged, pull-to-refresh list, and lets the
 * user cancel any row through a confirmation popup. Every load goes through initdata1, which posts
 * APP_Y_APPOINTMENT_GET for one 20-row page. The replies fill the shared list, which backs both
 * the adapter and row taps, and mpage tracks the last page asked for. onResume, the header pull
 * and a successful cancel all restart at page 1, while the footer pull asks for the next page.
 * Tapping a row opens the order detail screen with that row's ID.
 */
package com.example.wangning.ylianw.fragmnet.health;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wangning.ylianw.BSFfragment;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.My.MyYuyueSuccessAdpter;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.my.Yuyueliebiaobean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.coom.NetworkUtils;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.YuguahaochenggongdingdangxiiaingqingActivity;
import com.example.wangning.ylianw.myview.CustomListView;
import com.example.wangning.ylianw.myview.PullToRefreshView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class YuyueFragment extends BSFfragment implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    private View inflate;
    private PullToRefreshView mPullToRefreshView;
    private CustomListView listView;
    private MyYuyueSuccessAdpter myYuyueSuccessAdpter;
    /**
     * 1-based number of the last page requested; the footer pull advances it and an empty later
     * page steps it back.
     */
    private int mpage = 1;
    /**
     * Rows shown by the adapter and read by item clicks; a list position is used directly as an
     * index here.
     */
    private List<Yuyueliebiaobean.DataBean> list = new ArrayList<>();

    private LinearLayout nulllinearlayout;
    /**
     * Popup currently on screen; each showPopwindow call replaces it, and initcancel dismisses it
     * after a recognised reply.
     */
    private PopupWindow window;

    private TextView viwe2;

    /**
     * ID of the row whose cancel control was used last, set by the adapter callback just before
     * the popup opens and read by the popup's confirm button.
     */
    private String mid;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root must exist before initView, which looks up every child view in it.
        inflate = inflater.inflate(R.layout.fragment_yuyue, container, false);
        // Empty-state view, shown in place of the list whenever list holds no rows.
        nulllinearlayout = (LinearLayout) inflate.findViewById(R.id.nulllinearlayout);
        initView();
        return inflate;
    }

    //刷新初始化
    private void initpull() {
        // Listeners are attached whatever the network state at view creation, so pull-to-refresh
        // works once a connection is available.
        //设置事件监听
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            mPullToRefreshView.setLastUpdated(new Date().toLocaleString());
        }
    }

    @Override

    public void onFooterRefresh(PullToRefreshView view) {
        // Work is deferred 3000 ms on the view's handler, and the spinner is finished before the
        // request starts, so it never waits for the reply.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullToRefreshView.onFooterRefreshComplete();
                // mpage is incremented before the call, so from page 1 the next request asks for
                // "2". It is rolled back if that page comes back empty.
                mpage = mpage + 1;
                initdata1(mpage + "");

            }
        }, 3000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Restarts from page 1 after the same 3000 ms delay.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullToRefreshView.onHeaderRefreshComplete("------" + Calendar.getInstance().getTime().toLocaleString());
                mPullToRefreshView.onHeaderRefreshComplete();
                // The list is replaced when page 1 parses, so a failed reload keeps the old rows.
                initdata1("1");
                // A page-1 reply never changes mpage, so resetting it after issuing the request
                // gives the same result as resetting it before.
                mpage = 1;
            }
        }, 3000);
    }

    private void initView() {
        mPullToRefreshView = (PullToRefreshView) inflate.findViewById(R.id.main_pull_refresh_view);
        listView = (CustomListView) inflate.findViewById(R.id.listview);
        myYuyueSuccessAdpter = new MyYuyueSuccessAdpter(getActivity());
        myYuyueSuccessAdpter.SetSendInfo(new MyYuyueSuccessAdpter.SendInfo() {
            @Override
            public void sendLocation(View viwe, String s, String hoipiD) {
                mid = s;
                showPopwindow(viwe, hoipiD);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list directly, so list and the adapter must hold the same rows
                // in the same order.
                String id1 = list.get(position).getID();
                Intent intent = new Intent(getActivity(), YuguahaochenggongdingdangxiiaingqingActivity.class);
                intent.putExtra("ODERID", id1);
                startActivity(intent);
            }
        });
        initpull();


    }

    private void initdata1(String page) {
        // Request body: user ID, the page number as a string, a fixed page size of 20 and order
        // type 2.
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("YUSERID", configureBean.useid);
        map_login2.put("PAGEINDEX", page);
        map_login2.put("PAGESIZE", "20");
        map_login2.put("ORDERTYPE", "2");

        // Envelope used by every request in this document: method name, system and app source
        // flags, the configured timestamp and user ID, with the body under data.
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_Y_APPOINTMENT_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);

        HttpUtils.post1(configureBean.YLWIP, ha, "APP_Y_APPOINTMENT_GET", new SimpleCallback(getActivity()) {
            @Override
            public void success(JSONObject json) {
                Log.e("预约列表", "success: " + json.toString());
                try {
                    JSONArray data2 = null;
                    // org.json is used here only to count the data array; a reply without an array
                    // under data throws and is caught below.
                    data2 = new JSONObject(json.toString()).getJSONArray("data");

                    // An empty later page leaves list and the adapter untouched, so any rows
                    // already loaded stay on screen; an empty first page empties list.
                    if (data2.length() > 0) {
                        if (json != null) {
                            Gson gson = new Gson();
                            // The whole-reply result is discarded; the rows are read one element
                            // at a time from array3 below.
                            gson.fromJson(json.toString(), Yuyueliebiaobean.class);
                            JsonParser parser = new JsonParser();
                            JsonObject obj = parser.parse(json.toString()).getAsJsonObject();
                            JsonArray array3 = obj.getAsJsonArray("data");
                            if (array3.size() > 0) {
                                // A non-empty first page replaces the list. Later pages fetched
                                // with the footer are appended to it.
                                if ("1".equals(page)) {
                                    list.clear();
                                }
                                for (int i = 0; i < array3.size(); i++) {
                                    JsonElement el = array3.get(i);
                                    // Each element becomes one DataBean, appended in server order.
                                    Yuyueliebiaobean.DataBean json_int = gson.fromJson(el, Yuyueliebiaobean.DataBean.class);
                                    list.add(json_int);

                                }
                            }
                            // The adapter is handed list and attached to the view again after
                            // every successful parse.
                            myYuyueSuccessAdpter.Setlist(list);
                            listView.setAdapter(myYuyueSuccessAdpter);
                            myYuyueSuccessAdpter.notifyDataSetChanged();
                        }
                    } else if ("1".equals(page)) {
                        list.clear();
                    } else {
                        // Example: a footer pull moved mpage from 2 to 3 and page 3 came back
                        // empty, so mpage returns to 2 and the next footer pull asks for 3 again.
                        mpage = mpage - 1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs after the try even when parsing threw, so the empty view always
                // matches the current size of list.
                if (list.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    nulllinearlayout.setVisibility(View.GONE);
                } else {
                    listView.setVisibility(View.GONE);
                    nulllinearlayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail() {

            }
        });
    }

    //弹出窗口
    private void showPopwindow(View view1, String s) {
        //获取弹出界面的view
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.family_doctor_qupianyue, null);
        ((TextView) view.findViewById(R.id.yujioakuang)).setText("您确定取消预约吗？");
        //创建PopWindow对象
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //获取pop焦点,pop弹窗已经响应事件
        window.setFocusable(true);
        //初始化点击事件

        TextView quxiao = (TextView) view.findViewById(R.id.familydoctor_JiaTingXingXi_cancel);
        TextView queding = (TextView) view.findViewById(R.id.familydoctor_JiaTingXingXi_ensure);
        // Confirm only starts the cancel; the popup is closed by initcancel when the server
        // answers with a recognised code. s is the hospital ID passed in from the adapter
        // callback.
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("----mid---", "onClick: " +mid);
                // mid stays null until the adapter callback has fired at least once.
                if (mid != null) {
                    initcancel(mid, s);
                }
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // Full-screen and focusable, anchored to the tapped view at the bottom of the screen.
        window.showAtLocation(view1, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Cancels appointment id at hospital s, then reloads page 1 whatever business code comes back.
     */
    private void initcancel(final String id, String s) {
        // The progress indicator opened here is closed in both success and fail.
        progress(getActivity());
        // The list is cleared before the request, and the list view is told at once, so it shows
        // no row that is gone.
        list.clear();
        myYuyueSuccessAdpter.notifyDataSetChanged();
        Map<String, Object> map_login2 = new HashMap<>();
        // Body names the appointment, its hospital and the same order type 2 used by the list
        // request.
        map_login2.put("ID", id);
        map_login2.put("HOSPID", s);
        map_login2.put("ORDERTYPE", "2");

        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_Y_APPOINTMENT_CANCEL");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_Y_APPOINTMENT_CANCEL", new SimpleCallback(getActivity()) {
            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("—————取消预约—————", "success: " + json.toString());
                // Clears the list and reloads from page 1 after any reply, resetting mpage along
                // with it.
                list.clear();
                myYuyueSuccessAdpter.notifyDataSetChanged();
                initdata1("1");
                mpage = 1;
                if (json.toString() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json.toString());
                        // "6100" and "6106" show a toast and close the popup. Any other code gives
                        // no feedback.
                        if (jsonObject.getString("bizcode").equals("6100")) {
                            Toast.makeText(getActivity(), "您的预约已经取消成功", Toast.LENGTH_LONG).show();
                            window.dismiss();
                        } else if (jsonObject.getString("bizcode").equals("6106")) {
                            Toast.makeText(getActivity(), "您的预约已经取消成功，请勿重复取消预约", Toast.LENGTH_LONG).show();
                            window.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail() {
                // Only the progress indicator is closed; list stays empty from the clear before
                // the request until the next load.
                progressCancel();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including a return from the detail screen, drops the rows, reloads page 1
        // and resets paging.
        list.clear();
        initdata1("1");
        myYuyueSuccessAdpter.notifyDataSetChanged();
        mpage = 1;
    }
}
