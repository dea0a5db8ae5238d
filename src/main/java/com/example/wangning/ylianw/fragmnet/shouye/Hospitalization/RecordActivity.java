/*
 * Shows a paged list of hospitalization prepayment records for one family member at one hospital,
 * and lets the user switch member through a bottom popup. onCreate reads the user id, PCID and
 * hospital id from the intent, starts loading the family members into PCIDlist2, and then asks for
 * page 1 through getinitPay. getinitPay sends APP_HOSPITALIZATIONFEE_GET_APP with mmUerId, mPcid
 * and hospid and fills the list shared with ReacordAdpter. The popup rewrites mmUerId and mPcid as
 * members are tapped, and a confirm reloads page 1. Header and footer pulls reload page 1 or fetch
 * the next page after a three-second delay, with mpage tracking the last page asked for.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Hospitalization;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.shouye.CostqureryAdpter;
import com.example.wangning.ylianw.bean.FristPageHospital;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.my.APP_Y_PHONE_USER_FRIEND_GETBean;
import com.example.wangning.ylianw.bean.shouye.zhuyuanyujiaoBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.coom.NetworkUtils;
import com.example.wangning.ylianw.fragmnet.wode.JiatingchengyaunActivity;
import com.example.wangning.ylianw.myview.CustomListView;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.example.wangning.ylianw.myview.PullToRefreshView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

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
 * 住院预交
 */

public class RecordActivity extends BaseActivity implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    private RelativeLayout back;
    private TextView TextView_null, phone;
    TextView Textviewname;
    private LinearLayout nulllinearLayout;
    private CustomListView listview;
    private CostqureryAdpter mCostqureryAdpter;
    private ReacordAdpter mReacordAdpter;
    /**
     * Last page requested. A footer refresh increments it, a header refresh or a confirm resets it
     * to 1, and an empty later page rolls it back by one.
     */
    private int mpage = 1;
    private PullToRefreshView mPullToRefreshView;
    /**
     * Record rows shared with every ReacordAdpter built in getinitPay; page 1 clears it and later
     * pages append to it.
     */
    private List<zhuyuanyujiaoBean.DataBean> list = new ArrayList<>();
    PopupWindow window;
    private String s;
    private ListView papalistView;
    private TextView textView;
    /**
     * Every family member as returned by the server, in server order.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlisterdodic = new ArrayList<>();
    /**
     * The same members reordered with DEFAULTFLAG 1 first. The popup builds its buttons from this
     * list and resolves taps by index into it.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlist2 = new ArrayList<>();
    private String patid;
    private String userid1;
    String id1;
    private View addcontacttsTextview;
    TextView PCID;
    private String pcid1, pcid;
    private String userid;
    private String mName;
    private String hospid;
    private String stringpatid;
    private String mYUSERID;
    /**
     * mPcid and mmUerId are the PCID and user id sent with every record query. The popup changes
     * them and restores them on dismiss unless the choice was confirmed.
     */
    private String mPcid;
    private String mmPatid;
    private String mmUerId;
    private String mPhone;
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        ExitApplication.getInstance().addActivity(this);
        userid1 = getIntent().getStringExtra("userid");
        pcid1 = getIntent().getStringExtra("pcid");
        hospid = getIntent().getStringExtra("hospid");
        // Starts loading the family members; the popup later reads PCIDlist2, which this load
        // fills.
        PCIDData();

        // The first query uses the ids passed in the intent. They must be assigned before
        // initView, because initView issues that query.
        mmUerId = userid1;
        mPcid = pcid1;
        initView();
    }

    private void initView() {
        nulllinearLayout = (LinearLayout) findViewById(R.id.nulllinearlayout);
        TextView_null = (TextView) findViewById(R.id.TextView_null);
        listview = (CustomListView) findViewById(R.id.CustomListView);
        back = (RelativeLayout) findViewById(R.id.RelativeLayout);
        back.setOnClickListener(this);
        imageView = (ImageView) findViewById(R.id.imageview);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopwindow(v);
            }
        });
        // Pull-to-refresh listeners are registered whatever the network state is at creation,
        // so refreshing works once a connection is available.
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The last-updated label is set only when a network is available at creation.
            mPullToRefreshView.setLastUpdated(new Date().toLocaleString());
        }
        // Loads page 1 with the intent's ids.
        getinitPay(mpage + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.RelativeLayout:
                finish();
                break;
        }
    }

    /**
     * Queries one page of prepayment records, PAGESIZE 10, for the currently selected user, PCID
     * and hospital; page 1 replaces the whole list and later pages are appended, so footer paging
     * keeps the earlier pages.
     */
    private void getinitPay(final String page) {

        // USERID, PCID and HOSPID choose whose records are returned. PAGEINDEX is the 1-based page
        // as text; for example, mpage 3 sends "3".
        Map<String, Object> map_login2 = new HashMap<String, Object>();
        map_login2.put("USERID", mmUerId);
        map_login2.put("PCID", mPcid);
        map_login2.put("HOSPID", hospid);
        map_login2.put("JS", "1");
        map_login2.put("PAGEINDEX", page);
        map_login2.put("PAGESIZE", "10");
        // The envelope wraps the query under data together with the method name and the ids from
        // configureBean; PCIDData sends the same shape.
        Map<String, Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_HOSPITALIZATIONFEE_GET_APP");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_HOSPITALIZATIONFEE_GET_APP", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                Log.e("--查询住院预交款(APP)----", "success: " + json.toString());
                // For page 1 the empty state is shown first and only swapped for the list when the
                // response holds at least one record; an empty later page keeps the list and steps
                // mpage back to the last filled page.
                if (page.equals("1")) {
                    nulllinearLayout.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                }
                try {
                    JSONObject jsonObject = new JSONObject(json.toString());
                    String dataString = jsonObject.getString("data");
                    // An empty data string means no records at all, so the empty-state message is
                    // set instead of parsing. A missing data key makes getString throw
                    // JSONException, which is only printed.
                    if (!TextUtils.isEmpty(dataString)) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        if (page.equals("1")) {
                            list.clear();
                        }
                        if (data.length() > 0) {
                            nulllinearLayout.setVisibility(View.GONE);
                            listview.setVisibility(View.VISIBLE);

                            Gson gson = new Gson();
                            FristPageHospital fristPageHospital = gson.fromJson(json.toString(), FristPageHospital.class);
                            //把gson中的json串解析成json数组对象
                            JsonParser parser = new JsonParser();
                            JsonArray jsonArray = parser.parse(json.toString()).getAsJsonObject().getAsJsonArray("data");

                            // Each element of data is mapped by Gson to a DataBean and appended in
                            // response order after any earlier pages.
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JsonElement el = jsonArray.get(i);
                                    zhuyuanyujiaoBean.DataBean topDoctorsBean = gson.fromJson(el, zhuyuanyujiaoBean.DataBean.class);
                                    list.add(topDoctorsBean);
                                }

                                // A new adapter over the same list is set on every filled page, so
                                // the ListView redraws the whole accumulated list.
                                mReacordAdpter = new ReacordAdpter(list, RecordActivity.this);
                                listview.setAdapter(mReacordAdpter);
                                mReacordAdpter.notifyDataSetChanged();

                            }
                        } else if (!page.equals("1")) {
                            // For example, a footer pull to page 3 that returns nothing sets mpage
                            // back to 2, so the next pull asks for page 3 again.
                            mpage = Integer.parseInt(page) - 1;
                        }
                    } else {
                        // This message is visible only for page 1, since only page 1 switches the
                        // empty view on.
                        TextView_null.setText("您没有住院预交款记录");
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

    //PopupWindow
    private void showPopwindow(View v) {
        // Builds a new popup on each tap from whatever PCIDlist2 holds at that moment: one button
        // per family member, a header with name, phone and PCID, and a confirm button.
        View view = getLayoutInflater().inflate(R.layout.shouye_guahaoxinxi_ren_papa, null);

        HorizontalScrollView scrollView = (HorizontalScrollView) view.findViewById(R.id.xuanzelianxiren_HorizontalScrollView);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.familyhealth_off_hand_LinearLayout);
        TextView add_contacts_tetxview = (TextView) view.findViewById(R.id.add_contacts_tetxview);
        add_contacts_tetxview.setVisibility(View.GONE);

        Textviewname = (TextView) view.findViewById(R.id.xuanzeliaxiRen_name);
        phone = (TextView) view.findViewById(R.id.family_doctor_quanbupingjia_EditText_phone);
        PCID = (TextView) view.findViewById(R.id.PCID);


        addcontacttsTextview = (View) view.findViewById(R.id.add_contacts_tetxview);
        // The popup is full screen. Being focusable lets it take touches and close on the back
        // key, which also runs the dismiss listener.
        final PopupWindow window = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Ids in use when the popup opened; they come back if it closes without a confirm.
        final String[] kept = {mPcid, mmUerId};
        addcontacttsTextview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecordActivity.this, JiatingchengyaunActivity.class);
                startActivity(intent);
                window.dismiss();

            }
        });

        window.setFocusable(true);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPcid = kept[0];
                mmUerId = kept[1];
            }
        });
        // Buttons are indexed like PCIDlist2, so a button's tag is also its member's index.
        final TextView[] t = new TextView[PCIDlist2.size()];
        for (int i = 0; i < PCIDlist2.size(); i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            textView = new TextView(RecordActivity.this);
            // Members with DEFAULTFLAG 1 start filled with white text; the others use the outlined
            // style with blue text.
            if (Integer.parseInt(PCIDlist2.get(i).getDEFAULTFLAG()) == 1) {
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.drawable.framily_doctor_sign_textview);
            } else {
                textView.setTextColor(Color.rgb(84, 145, 255));
                textView.setBackgroundResource(R.drawable.framily_doctor_sign_button);
            }
            textView.setText("" + PCIDlist2.get(i).getPNAME());

            // These shared fields are rewritten on every pass and then again by the selection loop
            // below, so only that loop's values remain.
            mName = textView.getText().toString();
            patid = PCIDlist2.get(i).getPATID();
            mmPatid = patid;
            PCID.setText("" + PCIDlist2.get(i).getPCID());
            mYUSERID = PCIDlist2.get(i).getID();
            mmUerId = mYUSERID;
            mPcid = PCID.getText().toString();
            // Index 0 shows configureBean.myPCID in the phone field instead of the member's
            // PPHONE; the tap handler and the selection loop do the same.
            if (i == 0) {
                phone.setText(configureBean.myPCID);
            } else {
                phone.setText(PCIDlist2.get(i).getPPHONE());
            }
            textView.setTextSize(14);
            lp.leftMargin = 18;
            lp.rightMargin = 18;
            lp.topMargin = 12;
            textView.setPadding(25, 10, 25, 10);
            textView.setLayoutParams(lp);
            layout.addView(textView);
            t[i] = textView;
        }
        // The tag stores the button's index, which the click handler uses to find both the button
        // and its member.
        for (int i = 0; i < t.length; i++) {
            t[i].setTag(Integer.valueOf(i));
            t[i].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Every button is reset to the outlined style before the tapped one is filled,
                    // so exactly one appears selected after a tap.
                    for (int j = 0; j < t.length; j++) {
                        t[j].setTextColor(Color.rgb(84, 145, 255));
                        t[j].setBackgroundResource(R.drawable.framily_doctor_sign_button);
                    }
                    int tag = (int) v.getTag();
                    t[tag].setTextColor(Color.WHITE);
                    t[tag].setBackgroundResource(R.drawable.framily_doctor_sign_textview);
                    s = t[tag].getText().toString();

                    Textviewname.setText(s);
                    // The PCID field is updated only when the member has a PCID; the ids always
                    // follow the chosen member.
                    mPcid = PCIDlist2.get(tag).getPCID();
                    if (PCIDlist2.get(tag).getPCID() != null) {
                        PCID.setText("" + PCIDlist2.get(tag).getPCID());
                        mPcid = PCID.getText().toString();
                    }
                    mYUSERID = PCIDlist2.get(tag).getID();
                    mmUerId = mYUSERID;
                    patid = PCIDlist2.get(tag).getPATID();
                    mmPatid = patid;
                    Log.e("------mYUSERID------", "onClick: " + mYUSERID);
                    Log.e("------patid------", "onClick: " + patid);
                    if (tag == 0) {
                        phone.setText(configureBean.myPCID);
                    } else {
                        phone.setText(PCIDlist2.get(tag).getPPHONE());
                        // mPhone changes only for members after index 0; tapping index 0 leaves
                        // its previous value.
                        mPhone = phone.getText().toString();
                    }
                }
            });
        }
        // The last pass decides the final selection: the last member if it has DEFAULTFLAG 1,
        // otherwise member 0. For example, [A(flag 1), B(flag 0)] selects A on pass 0 and member 0
        // (A) again on pass 1. Each DEFAULTFLAG 1 button is also filled, along with button 0.
        for (int i = 0; i < PCIDlist2.size(); i++) {
            if (Integer.parseInt(PCIDlist2.get(i).getDEFAULTFLAG()) == 1) {
                Textviewname.setText(PCIDlist2.get(i).getPNAME());
                phone.setText(configureBean.myPCID);
                PCID.setText(PCIDlist2.get(i).getPCID());
                mName = Textviewname.getText().toString();
                patid = PCIDlist2.get(i).getPATID();
                mmPatid = patid;
                Log.e("---mYUSERID--", "showPopwindow: " + mYUSERID);
                mYUSERID = PCIDlist2.get(i).getID();
                mmUerId = mYUSERID;
                mPcid = PCIDlist2.get(i).getPCID();
                mPhone = PCIDlist2.get(i).getPPHONE();
                t[i].setTextColor(Color.WHITE);
                t[i].setBackgroundResource(R.drawable.framily_doctor_sign_textview);
            } else {
                Textviewname.setText(PCIDlist2.get(0).getPNAME());
                phone.setText(configureBean.myPCID);
                PCID.setText(PCIDlist2.get(0).getPCID());
                mName = Textviewname.getText().toString();
                patid = PCIDlist2.get(0).getPATID();
                mmPatid = patid;
                Log.e("---mYUSERID--", "showPopwindow: " + mYUSERID);
                mYUSERID = PCIDlist2.get(0).getID();
                mmUerId = mYUSERID;
                mPcid = PCIDlist2.get(0).getPCID();
                mPhone = PCIDlist2.get(0).getPPHONE();
                t[0].setTextColor(Color.WHITE);
                t[0].setBackgroundResource(R.drawable.framily_doctor_sign_textview);
            }
        }

        TextView queding = (TextView) view.findViewById(R.id.queding_TextView);

        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming reloads from page 1 with the chosen member and resets mpage, so a
                // later footer refresh continues from page 2.
                mpage = 1;
                getinitPay("1");
                // kept is updated after the query is built, and the dismiss that follows restores
                // kept. The just-confirmed ids therefore stay instead of the ones from when the
                // popup opened.
                kept[0] = mPcid;
                kept[1] = mmUerId;
                window.dismiss();
            }
        });
        // Anchored to the bottom of the window that holds the tapped view.
        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    //获取家庭联系人PCID
    private void PCIDData() {
        // The progress indicator is cancelled on success and when the request fails.
        progress(this);
        // Asks for the family members of the logged-in user configureBean.useid, not the user id
        // passed in the intent.
        Map<String, String> map = new HashMap<String, String>();
        map.put("USERID", configureBean.useid);
        Map<String, Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_Y_PHONE_USER_FRIEND_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_Y_PHONE_USER_FRIEND_GET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("获取家庭联系人", "success: " + json.toString());
                try {
                    JSONObject jsonObject = new JSONObject(json.toString());
                    JSONArray data = jsonObject.getJSONArray("data");
                    // An empty array leaves both member lists as they were.
                    if (data.length() > 0) {
                        if (json != null && json.length() > 0) {
                            Gson gson = new Gson();
                            APP_Y_PHONE_USER_FRIEND_GETBean app_y_phone_user_friend_getBean = gson.fromJson(json.toString(), APP_Y_PHONE_USER_FRIEND_GETBean.class);
                            //把gson中的json串解析成json数组对象
                            JsonParser parser = new JsonParser();
                            JsonArray jsonArray = parser.parse(json.toString()).getAsJsonObject().getAsJsonArray("data");

                            // Cleared before refilling so that a repeated load does not duplicate
                            // members.
                            PCIDlisterdodic.clear();
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JsonElement el = jsonArray.get(i);
                                    APP_Y_PHONE_USER_FRIEND_GETBean.DataBean ahpbean = gson.fromJson(el, APP_Y_PHONE_USER_FRIEND_GETBean.DataBean.class);
                                    PCIDlisterdodic.add(ahpbean);
                                }
                            }

                            // Two passes put the DEFAULTFLAG 1 members first, each group keeping
                            // server order; for example, flags [0, 1, 0] become [1, 0, 0], with
                            // the two 0 members in their original order.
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
                        }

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

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // After 3000 ms the footer spinner is closed, then the page is advanced and requested; the
        // spinner closes before the request is sent.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullToRefreshView.onFooterRefreshComplete();
                mpage += 1;
                getinitPay(mpage + "");
            }
        }, 3000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // After 3000 ms the header is completed twice, first with a timestamp label and then
        // without one, and page 1 is reloaded.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullToRefreshView.onHeaderRefreshComplete("------" + Calendar.getInstance().getTime().toLocaleString());
                mPullToRefreshView.onHeaderRefreshComplete();
                getinitPay("1");
                // mpage is reset after the call. getinitPay takes the page as its argument, so
                // this order does not affect the request just sent.
                mpage = 1;
            }
        }, 3000);
    }
}
