/*
 * Lists the consultation orders of the user in configureBean.useid, under three tabs, fetching
 * them page by page from a server and letting the user delete orders by long press. Tab clicks set
 * STATE and reset mpage, then APP_N_ONLINE_GET_APP requests a page, and its success callback
 * clears or appends to the shared lists and binds a new adapter. Pulling down reloads page 1 and
 * pulling up requests the next page, each after a 3-second delay. A long press checks the order's
 * flags and either shows a toast or opens a confirmation popup whose confirm button calls
 * APP_ONLINE_DELETE_APP, which on RESULT 1 reloads page 1 and closes the popup. Tapping an item
 * posts its bean as a sticky EventBus event and then opens interrogtiondetailActivity.
 */
package com.example.wangning.ylianw.fragmnet.wode.InterrogationRecord;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.My.InterrogationrecordAdpter;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.APP_N_ONLINE_GET_APPBean;
import com.example.wangning.ylianw.bean.shouye.ImaportantBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.coom.NetworkUtils;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.example.wangning.ylianw.myview.PullToRefreshView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import de.greenrobot.event.EventBus;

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
 * Acts as its own click listener for the back button and the three tab headers, and as both pull
 * listeners of the PullToRefreshView.
 */
public class interrogationrecordActivity extends BaseActivity implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private LinearLayout nulllinearlayout, myphone1_LinearLayout, mycamera_LinearLayout, mypicture_LinearLayout;
    private RelativeLayout xieyineirong, familydoctor_jiatingdizhi_guhao;
    private ListView listView;
    private LinearLayout back;
    private TextView null_date_tv, mypicture_TextView, mycamera_TextView, myphone1_TextView;
    /**
     * Holds every order loaded so far for the current tab, in server order. The adapter, the
     * long-click handler and the item callback all index into this same list by position.
     */
    private List<APP_N_ONLINE_GET_APPBean.DataBean> lists = new ArrayList<>();
    private ListViewAdapter adapter;
    private InterrogationrecordAdpter interrogationrecordAdpter;
    private PullToRefreshView mPullToRefreshView;
    private DisplayImageOptions options;
    private SwipeMenuLayout swipeMenuLayout;
    private PopupWindow ppw;
    private ImageView imageView;
    /**
     * state, wx_phone, xw_picyure and wx_voide are filled from the launching Intent's extras and
     * are null when those extras are absent.
     */
    private String state, wx_phone, xw_picyure, wx_voide;
    /**
     * The last page requested for the current tab; it starts at 1 and moves back by one when a
     * later page comes back empty.
     */
    private int mpage = 1;
    private TextView NullLayoutCancel_tv,NullLayoutEnsure_tv;
    /**
     * The ASKTYPE sent to the server: "1" for the video tab, "2" for image-text, "3" for phone. It
     * starts at "1" to match the video tab that initView highlights first.
     */
    private String STATE = "1";
    private phoneFragment myphoneFragment;
    private videoFragmnet myvideoFragmnet;
    private pictureFragment mypictureFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers with ExitApplication right after the layout is set; onDestroy removes it
        // again, so the registry holds this activity only while it is alive.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interrogationrecord);
        ExitApplication.getInstance().addActivity(this);
        state = getIntent().getStringExtra("state");
        back = (LinearLayout) findViewById(R.id.LinearLayout1);
        back.setOnClickListener(this);
        // Extras are read before initView runs, and none of them affect the request that initView
        // sends.
        wx_voide = getIntent().getStringExtra("WX_VOIDE");
        xw_picyure = getIntent().getStringExtra("XW_PICYURE");
        wx_phone = getIntent().getStringExtra("WX_PHONE");
        // initView looks up the back button again and replaces the listener set just above with
        // one that also calls finish, so both paths close the screen.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    /**
     * Binds the views, styles the video tab as selected, wires pull-to-refresh and the long-click
     * handler, and starts the first request for page 1 of STATE "1".
     */
    private void initView() {
        fragmentManager = getSupportFragmentManager();
        back = (LinearLayout) findViewById(R.id.LinearLayout1);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }


        });

        mycamera_LinearLayout = (LinearLayout) findViewById(R.id.mycamera_LinearLayout);
        mypicture_LinearLayout = (LinearLayout) findViewById(R.id.mypicture_LinearLayout);
        myphone1_LinearLayout = (LinearLayout) findViewById(R.id.myphone1_LinearLayout);
        mycamera_LinearLayout.setOnClickListener(this);
        mypicture_LinearLayout.setOnClickListener(this);
        myphone1_LinearLayout.setOnClickListener(this);
        mycamera_TextView = (TextView) findViewById(R.id.mycamera_TextView);
        mypicture_TextView = (TextView) findViewById(R.id.mypicture_TextView);
        myphone1_TextView = (TextView) findViewById(R.id.myphone1_TextView);
        // The selected tab gets the highlight background with white text; the other two get the
        // touming background with grey text (RGB 153,153,153). The same three-way styling is
        // repeated in each tab case of onClick.
        mycamera_TextView.setBackgroundResource(R.drawable.familyhealth_off_hand_sign);
        mycamera_TextView.setTextColor(Color.WHITE);
        myphone1_TextView.setTextColor(Color.argb(255, 153, 153, 153));
        myphone1_TextView.setBackgroundResource(R.drawable.touming);
        mypicture_TextView.setTextColor(Color.argb(255, 153, 153, 153));
        mypicture_TextView.setBackgroundResource(R.drawable.touming);
        listView = (ListView) findViewById(R.id.listView);

        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(this);
        // Pull listeners are attached whatever the network state is when the screen is created,
        // so pulling can refresh once a connection is available.
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        if (networkAvailable) {
            // The network check only decides whether the last-updated label is set; page 1 is
            // requested below either way.
            mPullToRefreshView.setLastUpdated(new Date().toLocaleString());
        }
        nulllinearlayout = (LinearLayout) findViewById(R.id.nulllinearlayout);
        null_date_tv = (TextView) findViewById(R.id.null_date_tv);
        APP_N_ONLINE_GET_APP(1, STATE);
        // Returns true, so the long press is consumed. A popup opens when ORDERFLAG is not 1, or
        // when ORDERFLAG is 1, JSFLAG is 1 and USEFLAG is 3 or 5. For example ORDERFLAG "1",
        // JSFLAG "1", USEFLAG "5" opens the popup, while USEFLAG "4" gives the toast. ORDERFLAG 1
        // with JSFLAG 0 or USEFLAG 1, 2 or 4 gives a toast, and other JSFLAG or USEFLAG values
        // show nothing. Each flag goes through Integer.parseInt, so a non-numeric or null flag
        // throws NumberFormatException.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // position comes straight from the ListView, so it is valid only while the
                // attached adapter and lists hold the same items.
                APP_N_ONLINE_GET_APPBean.DataBean dataBean = lists.get(position);
                if (Integer.parseInt(dataBean.getORDERFLAG())== 1){
                    if (Integer.parseInt(dataBean.getJSFLAG())== 0){
                        Toast.makeText(getApplicationContext(),"此订单不可删除",Toast.LENGTH_SHORT).show();
                    }else if (Integer.parseInt(dataBean.getJSFLAG()) == 1){
                        if (Integer.parseInt(dataBean.getUSEFLAG())== 1){
                            Toast.makeText(getApplicationContext(),"此订单不可删除",Toast.LENGTH_SHORT).show();
                        }else if (Integer.parseInt(dataBean.getUSEFLAG())== 2){
                            Toast.makeText(getApplicationContext(),"此订单不可删除",Toast.LENGTH_SHORT).show();
                        }else if (Integer.parseInt(dataBean.getUSEFLAG())== 3){
                            showPopwindow(view, "是否删除问诊订单？",dataBean.getORDERID());
                        }else if (Integer.parseInt(dataBean.getUSEFLAG())== 4){
                            Toast.makeText(getApplicationContext(),"此订单不可删除",Toast.LENGTH_SHORT).show();
                        }else if (Integer.parseInt(dataBean.getUSEFLAG())== 5){
                            showPopwindow(view, "是否删除问诊订单？",dataBean.getORDERID());
                        }
                    }
                }else {
                    showPopwindow(view, "是否删除问诊订单？",dataBean.getORDERID());
                }

                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each tab case sets the highlight, STATE and the empty-state text before the request, so
        // the text is already right if page 1 comes back empty.
        switch (v.getId()) {


            case R.id.LinearLayout1:
                finish();

                break;
            case R.id.mycamera_LinearLayout:

                mycamera_TextView.setBackgroundResource(R.drawable.familyhealth_off_hand_sign);
                mycamera_TextView.setTextColor(Color.WHITE);
                myphone1_TextView.setTextColor(Color.argb(255, 153, 153, 153));
                myphone1_TextView.setBackgroundResource(R.drawable.touming);
                mypicture_TextView.setTextColor(Color.argb(255, 153, 153, 153));
                mypicture_TextView.setBackgroundResource(R.drawable.touming);
                STATE = "1";
                null_date_tv.setText("您暂时还没有视频问诊记录哦");
                // Switching tabs resets mpage and loads page 1, so the new tab always opens on its
                // first page.
                mpage = 1;
                APP_N_ONLINE_GET_APP(1, STATE);
                break;
            case R.id.mypicture_LinearLayout:
                mypicture_TextView.setBackgroundResource(R.drawable.familyhealth_off_hand_sign);
                mypicture_TextView.setTextColor(Color.WHITE);
                myphone1_TextView.setTextColor(Color.argb(255, 153, 153, 153));
                myphone1_TextView.setBackgroundResource(R.drawable.touming);
                mycamera_TextView.setTextColor(Color.argb(255, 153, 153, 153));
                mycamera_TextView.setBackgroundResource(R.drawable.touming);
                STATE = "2";
                null_date_tv.setText("您暂时还没有图文问诊记录哦");
                mpage = 1;
                APP_N_ONLINE_GET_APP(1, STATE);
                break;
            case R.id.myphone1_LinearLayout:

                myphone1_TextView.setBackgroundResource(R.drawable.familyhealth_off_hand_sign);
                myphone1_TextView.setTextColor(Color.WHITE);
                mypicture_TextView.setTextColor(Color.argb(255, 153, 153, 153));
                mypicture_TextView.setBackgroundResource(R.drawable.touming);
                mycamera_TextView.setTextColor(Color.argb(255, 153, 153, 153));
                mycamera_TextView.setBackgroundResource(R.drawable.touming);
                STATE = "3";
                null_date_tv.setText("您暂时还没有电话问诊记录哦");

                mpage = 1;
                APP_N_ONLINE_GET_APP(1, STATE);
                break;

            default:
                break;

        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The 3-second delay runs on the view's handler. The footer spinner is closed before the
        // request is sent, so it does not wait for the server's answer.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullToRefreshView.onFooterRefreshComplete();
                // The page is advanced before the request. Success appends later pages to lists,
                // so the list keeps an accumulation of all fetched pages.
                mpage = mpage + 1;
                APP_N_ONLINE_GET_APP(mpage, STATE);
            }
        }, 3000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                //设定下拉刷新时间
                mPullToRefreshView.onHeaderRefreshComplete("------" + Calendar.getInstance().getTime().toLocaleString());
                //刷新完成回调
                mPullToRefreshView.onHeaderRefreshComplete();
                // Page 1 is requested for the current STATE, and the success callback clears
                // lists, so the refresh replaces the list instead of appending to it.
                APP_N_ONLINE_GET_APP(1, STATE);
                mpage = 1;
            }
        }, 3000);
    }

    /**
     * The STATE parameter shadows the field, so the request uses the value passed in. For example
     * page 2 of the phone tab sends ASKTYPE "3", PAGEINDEX "2" and PAGESIZE "10", wrapped in an
     * envelope that names the method and carries the same USERID.
     */
    private void APP_N_ONLINE_GET_APP(final int page, String STATE) {
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("ASKTYPE", STATE);//1视频,2图文,3电话
        map_login2.put("USERID", configureBean.useid);
        // The page index and page size are sent as strings, while syssource is sent as the integer
        // 2.
        map_login2.put("PAGEINDEX", "" + page);
        map_login2.put("PAGESIZE", "10");
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_N_ONLINE_GET_APP");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_N_ONLINE_GET_APP", new SimpleCallback(this) {
            @Override
            public void success(final JSONObject json) {
                // Only the org.json array length below decides between the filled and the empty
                // path.
                Log.e("获取问诊订单列表", "success: " + json.toString());
                try {
                    JSONObject jsonObject = new JSONObject(json.toString());
                    // getJSONArray throws JSONException when "data" is missing or is not an array;
                    // the catch below then shows the empty-state layout.
                    JSONArray data1 = jsonObject.getJSONArray("data");
                    // An empty first page hides the list and shows the empty-state text for the
                    // current tab. The old adapter stays on the hidden ListView. An empty later
                    // page keeps the list and steps mpage back to the last filled page.
                    if (data1.length() > 0) {
                        nulllinearlayout.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        if (json.toString() != null) {
                            Gson gson = new Gson();
                            gson.fromJson(json.toString(), ImaportantBean.class);
                            JsonParser parser = new JsonParser();
                            // The items are read a second time through Gson's tree parser so that
                            // each element can be mapped to a DataBean.
                            JsonObject object = parser.parse(json.toString()).getAsJsonObject();
                            JsonArray jsonArray = object.getAsJsonArray("data");
                            // The list is refilled from scratch for page 1, and later pages are
                            // appended. A new adapter is attached each time, so positions always
                            // index the items in lists.
                            if (page == 1) {
                                lists.clear();
                            }
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JsonElement element = jsonArray.get(i);
                                    // Each element becomes one DataBean; the order of lists
                                    // follows the server's array.
                                    APP_N_ONLINE_GET_APPBean.DataBean items = gson.fromJson(element, APP_N_ONLINE_GET_APPBean.DataBean.class);
                                    lists.add(items);
                                }
                            }
                            // The callback reads lists at click time, so it sees whatever the list
                            // holds when the user taps.
                            interrogationrecordAdpter = new InterrogationrecordAdpter(interrogationrecordActivity.this, lists, new InterrogationrecordAdpter.ICallBack() {
                                @Override
                                public void iCallBack(int position) {
                                    APP_N_ONLINE_GET_APPBean.DataBean dataBean = lists.get(position);
                                    // A sticky post keeps the bean in EventBus after delivery, so
                                    // the detail screen can still read it once it has started.
                                    EventBus.getDefault().postSticky(dataBean);
                                    Intent intent = new Intent(interrogationrecordActivity.this, interrogtiondetailActivity.class);
                                    startActivity(intent);
                                }
                            });
                            listView.setAdapter(interrogationrecordAdpter);
                            interrogationrecordAdpter.notifyDataSetChanged();
                            Log.e("--------", "success: " + lists.size());
                        }
                    } else {
                        if (page == 1) {
                            nulllinearlayout.setVisibility(View.VISIBLE);
                            null_date_tv.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        } else {
                            // Steps the counter back to the page that last held data, so the next
                            // pull-up asks for the same empty page again instead of skipping past
                            // it.
                            mpage = page - 1;
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse error the empty-state layout is shown but the list's visibility
                    // is not changed, so it can appear together with rows already on screen.
                    nulllinearlayout.setVisibility(View.VISIBLE);
                    null_date_tv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * Sends one order id to the server's delete method, with the same request envelope as the list
     * request.
     */
    private void APP_ONLINE_DELETE_APP(String orderid) {
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("ORDERID", orderid);
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_ONLINE_DELETE_APP");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_ONLINE_DELETE_APP", new SimpleCallback(this) {
            @Override
            public void success(final JSONObject json) {
                Log.e("删除问诊订单", "success: " + json.toString());
                try {
                    JSONObject jsonObject = new JSONObject(json.toString());
                    // A missing "data" object or "RESULT" key throws JSONException, which is
                    // logged and reported with a toast.
                    String result = jsonObject.getJSONObject("data").getString("RESULT");
                    // Only RESULT "1" reloads page 1 and closes the dialog. Any other result
                    // leaves the popup open and shows a toast, and a non-numeric RESULT throws
                    // NumberFormatException.
                    if (Integer.parseInt(result) == 1) {
                        // Resetting mpage together with the page-1 request puts the pager back at
                        // the start of the current tab after a deletion.
                        mpage = 1;
                        APP_N_ONLINE_GET_APP(1, STATE);
                        // ppw is the popup most recently created by showPopwindow, which is the
                        // one whose confirm button started this request.
                        ppw.dismiss();
                    } else {
                        Toast.makeText(interrogationrecordActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(interrogationrecordActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                }
            }



            @Override
            public void fail() {

            }
        });
    }
    /**
     * Builds a new full-screen confirmation popup on each call and stores it in ppw, replacing any
     * earlier reference.
     */
    private void showPopwindow(View v, String s, final String oderid) {
        // Inflated with a null parent, so the popup's size comes from the PopupWindow's
        // MATCH_PARENT arguments below rather than from the layout's root parameters.
        View view = getLayoutInflater().inflate(R.layout.hospitalpappa, null);
        NullLayoutCancel_tv = (TextView) view.findViewById(R.id.cancel_TextView);
        NullLayoutEnsure_tv = (TextView) view.findViewById(R.id.queding_TextView);
        TextView TV = (TextView) view.findViewById(R.id.textview2);

        TV.setText(s);
        ppw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable PopupWindow takes input focus while it is shown, so key and touch events go
        // to it instead of the list behind it.
        ppw.setFocusable(true);
        // Confirm only sends the delete request; the popup stays open until the server answers
        // with RESULT 1.
        NullLayoutEnsure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                APP_ONLINE_DELETE_APP(oderid);
            }
        });
        NullLayoutCancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ppw.dismiss();
            }
        });


        // Gravity.BOTTOM with zero offsets places the popup against the bottom of the window
        // holding v; v is used only to find that window.
        ppw.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

}
