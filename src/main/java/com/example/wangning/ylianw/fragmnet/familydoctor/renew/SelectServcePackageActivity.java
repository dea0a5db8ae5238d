/*
 * Lets the user pick a family-doctor service package for one household contact and, once the
 * checks pass, opens CantrcatActivity with the chosen package, doctor and contact IDs. On create
 * it loads the user's contacts, settles on a current contact and chains three requests: the
 * contact list, then APP_SIGN_VALIPEOPLE for the health-record flag, then APP_PATSIGNINFO_GET for
 * existing signings. Each onResume reloads the package list into a new adapter, whose callbacks
 * record the tapped package and the agreement flag. The confirm button only reads the state that
 * those callbacks and responses left in mIsfile, IsContract, mBoolean and mpostion. The contact
 * picker popup rewrites the current contact and restarts the checks.
 */
package com.example.wangning.ylianw.fragmnet.familydoctor.renew;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.SignManagerBean;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.my.APP_Y_PHONE_USER_FRIEND_GETBean;
import com.example.wangning.ylianw.bean.my.ConstructionSuccessBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.fragmnet.familydoctor.adpter.SelectServcePackageaAdpter;
import com.example.wangning.ylianw.fragmnet.familydoctor.moble.SelectServcePackageBean;
import com.example.wangning.ylianw.fragmnet.wode.JiatingchengyaunActivity;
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

/**
 * Handles clicks for the back and confirm rows only; the contact-change text and the popups use
 * their own anonymous listeners.
 */
public class SelectServcePackageActivity extends BaseActivity implements View.OnClickListener {

    private TextView Contacts_name;
    /**
     * Contact PCID passed in by the caller. When it and uerid are both non-null, the contact is
     * fixed and the picker row is hidden.
     */
    private String pcid;
    private String uerid;

    private SelectServcePackageaAdpter selectServcePackageaAdpter;
    private RelativeLayout RL_back, rl_sure;

    private CustomListView listview;
    private List<SelectServcePackageBean.DataBean> list = new ArrayList<>();
    private List<SignManagerBean.DataBean.INFOBean> list1 = new ArrayList<>();

    /**
     * Agreement state reported by the adapter's second callback. It is reset to false on every
     * package reload and after a package is handed on.
     */
    private Boolean mBoolean = false;

    /**
     * IDs of the contact being signed. The PCID goes to APP_SIGN_VALIPEOPLE, the USERID goes to
     * APP_PATSIGNINFO_GET, and both are passed to CantrcatActivity.
     */
    private String m_USERID, m_PCID;
    private PopupWindow window;
    private TextView textView;
    private TextView Textviewname, PCID;
    private String s;
    private TextView phone;
    private View addcontacttsTextview;
    private SharedPreferences test;
    /**
     * Doctor ID forwarded on confirm: the DOCTORID extra, or the DR extra when DOCTORID is absent.
     */
    private String Dotor;
    /**
     * ISFILE from the last APP_SIGN_VALIPEOPLE response. It is 0 until that answer arrives and is
     * set back to 0 whenever the contact picker opens, so confirm refuses in between.
     */
    private int mIsfile;
    private String mName, mPhone;

    private TextView change_people;
    /**
     * Holds contacts with DEFAULTFLAG 1 first, then the rest, with each group kept in server
     * order.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlist = new ArrayList<>();//联系人的数组
    /**
     * Contacts in the order the server returned them, rebuilt on each contact load.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlisterdodic = new ArrayList<>();
    /**
     * Copy of PCIDlist in the same order. The picker builds its entries from it, and initpaixu2
     * matches names against it.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlist2 = new ArrayList<>();

    private String configureapp_page_url;

    private String doctorid, dr;//医生详情id

    private PopupWindow wd;
    private TextView title_TV;
    /**
     * Index of the package last tapped in the list. It stays 0 until a tap, so before any tap
     * confirm checks the first package.
     */
    private int mpostion;
    private String mPcid, mmPatid;
    private String mYUSERID, mmUerId;
    private RelativeLayout Contacts_RL;//隐藏默认联系人的
    /**
     * Set to 1 when the last APP_PATSIGNINFO_GET showed both signed and pre-signed records, and
     * cleared at the start of every APP_SIGN_VALIPEOPLE call.
     */
    private int IsContract = 0;
    JSONArray presign;
    JSONArray sign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_servce_package);
        // The activity is registered with ExitApplication here and removed again in onDestroy.
        ExitApplication.getInstance().addActivity(this);

        pcid = getIntent().getStringExtra("pcid");
        uerid = getIntent().getStringExtra("uerid");

        Contacts_RL = findViewById(R.id.Contacts_RL);

        // Both extras must be present for the contact row to be hidden. PCIDData still runs below
        // and then shows the contact whose PCID matches the extra, keeping these IDs.
        if (pcid != null && uerid != null) {
            Contacts_RL.setVisibility(View.GONE);
            m_PCID = pcid;
            m_USERID = uerid;
        } else {
            Contacts_RL.setVisibility(View.VISIBLE);
        }

        //获取医生id
        doctorid = getIntent().getStringExtra("DOCTORID");
        dr = getIntent().getStringExtra("DR");
        Log.e("医生ID", "onCreate: "+doctorid );

        title_TV = (TextView) findViewById(R.id.title_TV);
        title_TV.setText("选择服务包");
        // DOCTORID takes priority over DR. When both extras are absent, Dotor stays null and is
        // forwarded as null.
        if (doctorid == null) {
            Dotor = dr;
        } else {
            Dotor = doctorid;
        }


        // Views must be bound before PCIDData runs, because its response writes to Contacts_name
        // and change_people.
        inItView();
        // Starts the chain contact list, then initpaixu, then APP_SIGN_VALIPEOPLE, then
        // APP_PATSIGNINFO_GET, which fills in mIsfile and IsContract for confirm.
        PCIDData();


    }

    @Override
    protected void onResume() {
        // Packages are fetched on every resume rather than once in onCreate, which also refills
        // list after confirm clears it and opens the next screen.
        super.onResume();
        //获取签约包
        APP_SIGNPACK_GET();
    }

    /**
     * Binds the contact, list and button views; the back and confirm rows are routed to onClick
     * below.
     */
    private void inItView() {

        change_people = (TextView) findViewById(R.id.change_people);
        change_people.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zeroing mIsfile makes confirm refuse until APP_SIGN_VALIPEOPLE answers for
                // whichever contact is picked next.
                mIsfile = 0;
                showPopwindow(change_people);
            }
        });


        Contacts_name = (TextView) findViewById(R.id.Contacts_name);//联系人名字
        listview = (CustomListView) findViewById(R.id.listview);//组合列表

        RL_back = (RelativeLayout) findViewById(R.id.RL_back);//返回
        RL_back.setOnClickListener(this);
        rl_sure = (RelativeLayout) findViewById(R.id.rl_sure);
        rl_sure.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    /**
     * Requests all service packages with an empty data field. When the response holds at least one
     * package, it rebuilds list and list1 and installs a fresh adapter; an empty array leaves the
     * previous list and adapter in place.
     */
    private void APP_SIGNPACK_GET() {
        Map<String, Object> params = new HashMap<>();
        params.put("method", "APP_SIGNPACK_GET");
        params.put("syssource", 2);
        params.put("timestamp", configureBean.jkid);
        params.put("userid", configureBean.useid);
        params.put("appsource", "1");
        params.put("data", "");

        HttpUtils.post1(configureBean.YLWIP, params, "APP_SIGNPACK_GET", new SimpleCallback(SelectServcePackageActivity.this) {


            @Override
            public void success(JSONObject json) {
                Log.e("获取服务包", "success: " + json.toString());


                try {
                    JSONObject data = new JSONObject(json.toString());
                    JSONArray data1 = data.getJSONArray("data");
                    // Any agreement given before the reload is dropped, because every package is
                    // about to start unselected.
                    mBoolean = false;
                    if (data1.length() > 0) {
                        if (json != null) {
                            Gson gson = new Gson();
                            gson.fromJson(json.toString(), SelectServcePackageBean.class);
                            JsonParser parser = new JsonParser();
                            JsonObject jsonObject = parser.parse(json.toString()).getAsJsonObject();
                            JsonArray jsonArray = jsonObject.getAsJsonArray("data");
                            Log.e("======", "success: " + jsonArray.size());
                            SelectServcePackageBean.DataBean dataBean;
                            SignManagerBean.DataBean.INFOBean listBean;
                            // The lists are cleared only here, after a non-empty response, so each
                            // package appears once per reload rather than piling up across
                            // resumes.
                            list.clear();
                            list1.clear();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JsonElement productsBeanBeen = jsonArray.get(i);
                                dataBean = gson.fromJson(productsBeanBeen, SelectServcePackageBean.DataBean.class);
                                // Every package starts with both selection flags false, so no
                                // package counts as chosen right after a reload.
                                dataBean.setMboolean(false);
                                dataBean.setStateboolean(false);
                                list.add(dataBean);

                                // The INFO entries of every package are flattened into list1,
                                // keeping package order.
                                JsonArray jsonArray2 = productsBeanBeen.getAsJsonObject().getAsJsonArray("INFO");
                                for (int a = 0; a < jsonArray2.size(); a++) {
                                    JsonElement productsBeanBeen2 = jsonArray2.get(a);
                                    listBean = gson.fromJson(productsBeanBeen2, SignManagerBean.DataBean.INFOBean.class);
                                    list1.add(listBean);

                                }
                            }
                            // The adapter receives three callbacks: one for a package tap, one
                            // that reports the agreement flag, and one that opens the protocol
                            // popup.
                            selectServcePackageaAdpter = new SelectServcePackageaAdpter(SelectServcePackageActivity.this, list, R.layout.famildocto_selectservcepackage_istview_item, new SelectServcePackageaAdpter.mCallback() {
                                @Override
                                public void mcallback(int postionn, Boolean m, CheckBox checkbox) {
                                    mpostion = postionn;
                                    for (int i = 0; i < list.size(); i++) {
                                        if (i == postionn) {
                                            SelectServcePackageBean.DataBean dataBean1 = list.get(postionn);
                                            Boolean bServce = dataBean1.getMboolean();
                                            if (bServce) {
                                                dataBean1.setMboolean(false);
                                                dataBean1.setStateboolean(false);
                                                selectServcePackageaAdpter.notifyDataSetChanged();
                                            } else {
                                                dataBean1.setMboolean(true);
                                                dataBean1.setStateboolean(true);
                                                selectServcePackageaAdpter.notifyDataSetChanged();
                                            }
                                        } else {
                                            SelectServcePackageBean.DataBean dataBean1 = list.get(i);

                                            dataBean1.setMboolean(false);
                                            checkbox.setChecked(false);
                                            selectServcePackageaAdpter.notifyDataSetChanged();
                                        }
                                    }

                                    // At postionn the flag is written back unchanged, so this loop
                                    // only matters for the other indexes.
                                    for (int i = 0; i < list.size(); i++) {
                                        if (i == postionn) {
                                            SelectServcePackageBean.DataBean dataBean2 = list.get(postionn);
                                            Boolean bState = dataBean2.getStateboolean();
                                            if (bState) {
                                                dataBean2.setStateboolean(true);
                                                selectServcePackageaAdpter.notifyDataSetChanged();
                                            } else {
                                                dataBean2.setStateboolean(false);
                                                selectServcePackageaAdpter.notifyDataSetChanged();

                                            }

                                        } else {
                                            SelectServcePackageBean.DataBean dataBean2 = list.get(i);

                                            dataBean2.setStateboolean(false);
                                            selectServcePackageaAdpter.notifyDataSetChanged();
                                        }

                                    }

                                }
                            }, new SelectServcePackageaAdpter.mCallback2() {
                                @Override
                                public void mcallback(Boolean b) {
                                    // Confirm requires this flag to be true before it hands a
                                    // package on.
                                    mBoolean = b;

                                }
                            }, new SelectServcePackageaAdpter.mCallbackServece() {
                                @Override
                                public void mcallbackservce(View view) {
                                    Popup(view);
                                }
                            });
                            listview.setAdapter(selectServcePackageaAdpter);


                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On failure nothing changes, and the previous list and adapter stay as they were.
            @Override
            public void fail() {

            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_sure:

                // Re-derives m_USERID and m_PCID from the name shown in change_people before the
                // checks run, unless the IDs came from extras.
                initpaixu2();
                // The checks run in order: already signed, then no health record (mIsfile not 1),
                // then agreement, then a selected package.
                if (IsContract == 1) {
                    Toast.makeText(getApplicationContext(), "该居民已经进行过签约服务，请勿重复操作", Toast.LENGTH_SHORT).show();
                } else if (mIsfile == 1) {
                    if (mBoolean == true) {
                        // The loop body runs at most once. After a launch, list.clear() ends it;
                        // in the else branch, break leaves the for loop (not the switch) and
                        // reaches the break below. With an empty list nothing happens at all.
                        for (int a = 0; a < list.size(); a++) {
                            SelectServcePackageBean.DataBean dataBean = list.get(a);
                            dataBean.setMboolean(false);
                            // This tests the package at mpostion, not the one at index a; after a
                            // tap only that package can have Stateboolean true.
                            if (list.get(mpostion).getStateboolean()) {
                                SelectServcePackageBean.DataBean dataBean1 = list.get(mpostion);
                                Intent intent = new Intent(SelectServcePackageActivity.this, CantrcatActivity.class);
                                intent.putExtra("servce", dataBean1.getID());
                                intent.putExtra("DOCTORID", Dotor);
                                intent.putExtra("PCID", m_PCID);
                                intent.putExtra("USERID", m_USERID);
                                startActivity(intent);
                                // Emptying list here is undone by the onResume reload when the
                                // user comes back to this screen.
                                list.clear();
                                mBoolean = false;
                            } else {
                                Toast.makeText(getApplicationContext(),"请选择服务包",Toast.LENGTH_SHORT).show();
                                break;
                            }

                        }
                    } else {
                        Toast.makeText(getApplicationContext(),"请先同意条款",Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getApplicationContext(),"目前暂不支持无健康档案居民的签约",Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.RL_back:
                finish();
                break;
            default:
                break;
        }
    }


    //协议
    private void Popup(View v) {
        // Shows the sign protocol page full screen in a focusable popup anchored at the bottom of
        // the tapped view; the popup's own back row only dismisses the popup.
        View view = getLayoutInflater().inflate(R.layout.activity_servce_webview, null);
        RelativeLayout RL_back = (RelativeLayout) view.findViewById(R.id.RL_back);
        WebView wView = (WebView) view.findViewById(R.id.webView);
        wd = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        wd.setFocusable(true);

        RL_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wd.dismiss();
            }
        });
        WebSettings wSet = wView.getSettings();
        wSet.setJavaScriptEnabled(true);
        wView.loadUrl(configureBean.getWEBVIEWCOM()+"/Protocol/Protocol/SignProtocol");

        wd.showAtLocation(v, Gravity.BOTTOM, 0, 0);

    }

    //人员联系，根据id获取PCID
    private void PCIDData() {
        // Asks for the logged-in user's contacts, orders them default-first into PCIDlist, picks
        // the current contact and then calls initpaixu. initpaixu also runs when the data array is
        // empty or parsing throws JSONException, but not when fail() is called.
        Map<String, String> map = new HashMap<>();
        map.put("USERID", configureBean.useid);
        Map<String, Object> params = new HashMap<>();
        params.put("method", "APP_Y_PHONE_USER_FRIEND_GET");
        params.put("syssource", 2);
        params.put("timestamp", configureBean.jkid);
        params.put("userid", configureBean.useid);
        params.put("appsource", "1");
        params.put("data", map);

        HttpUtils.post1(configureBean.YLWIP, params, "APP_Y_PHONE_USER_FRIEND_GET", new SimpleCallback(SelectServcePackageActivity.this) {

            @Override
            public void success(JSONObject json) {
                Log.e("----获取家庭联系人-----", "success: " + json.toString());
                try {

                    // The response is read twice: with org.json for the emptiness check and with
                    // Gson to build the beans.
                    JSONObject data = new JSONObject(json.toString());
                    JSONArray data1 = data.getJSONArray("data");

                    if (data1.length() > 0) {
                        if (json != null && json.length() > 0) {
                            Gson gson = new Gson();
                            gson.fromJson(json.toString(), APP_Y_PHONE_USER_FRIEND_GETBean.class);
                            JsonParser parser = new JsonParser();
                            JsonObject jsonObject = parser.parse(json.toString()).getAsJsonObject();
                            JsonArray jsonArray = jsonObject.getAsJsonArray("data");
                            APP_Y_PHONE_USER_FRIEND_GETBean.DataBean dataBean;
                            PCIDlisterdodic.clear();
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JsonElement productsBeanBeen = jsonArray.get(i);
                                    dataBean = gson.fromJson(productsBeanBeen, APP_Y_PHONE_USER_FRIEND_GETBean.DataBean.class);
                                    PCIDlisterdodic.add(dataBean);

                                }
                            }

                            // The two passes give a stable default-first order: contacts A(0),
                            // B(1), C(0) in server order become B, A, C. DEFAULTFLAG has to be a
                            // numeric string, since Integer.parseInt reads it.
                            PCIDlist.clear();
                            for (int i = 0; i < PCIDlisterdodic.size(); i++) {
                                if (Integer.parseInt(PCIDlisterdodic.get(i).getDEFAULTFLAG()) == 1) {

                                    PCIDlist.add(PCIDlisterdodic.get(i));
                                }
                            }
                            for (int i = 0; i < PCIDlisterdodic.size(); i++) {
                                if (Integer.parseInt(PCIDlisterdodic.get(i).getDEFAULTFLAG()) != 1) {

                                    PCIDlist.add(PCIDlisterdodic.get(i));
                                }
                            }
                            for (int i = 0; i < PCIDlist.size(); i++) {

                                Log.e("-----------", "success: " + PCIDlist.get(i).getPCID());
                                // With both extras present, the contact whose PCID equals the
                                // extra is chosen; otherwise a contact with DEFAULTFLAG 1 is
                                // chosen. Every match overwrites the fields, so the last match
                                // wins. With no match, m_PCID and m_USERID keep their earlier
                                // values, either the extras or null.
                                if (pcid != null && uerid != null ? pcid.equals(PCIDlist.get(i).getPCID()) : Integer.parseInt(PCIDlist.get(i).getDEFAULTFLAG()) == 1) {//判断默认的联系人

                                    Contacts_name.setText(" "+PCIDlist.get(i).getPNAME()+" ");
                                    m_PCID = PCIDlist.get(i).getPCID();
                                    // When the caller fixed the contact, the uerid extra is kept
                                    // instead of the contact's USERID.
                                    m_USERID = pcid != null && uerid != null ? uerid : PCIDlist.get(i).getUSERID();
                                    change_people.setText(PCIDlist.get(i).getPNAME());
                                    Contacts_name.setText("  "+PCIDlist.get(i).getPNAME()+"  ");
                                    mName = PCIDlist.get(i).getPNAME();//保存名字
                                    mPcid = PCIDlist.get(i).getPCID();
                                    mPhone = PCIDlist.get(i).getPPHONE();
                                    // mmUerId takes the contact's ID field, not its USERID.
                                    mmUerId = PCIDlist.get(i).getID();
                                    // mmPatid is written only when PATID is present, so a contact
                                    // without one leaves the earlier value.
                                    if (PCIDlist.get(i).getPATID() != null) {
                                        mmPatid = PCIDlist.get(i).getPATID() + "";
                                        Log.e("<<<mPcid", "success: " + mmPatid);
                                    }
                                }
                            }

                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //联系人相关
                initpaixu();


            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * Both branches append, so PCIDlist2 ends up as a copy of PCIDlist in the same default-first
     * order. It then starts validation for the current contact, using the change_people text and
     * m_PCID that PCIDData set.
     */
    private void initpaixu() {
        PCIDlist2.clear();
        if (PCIDlist.size() > 0) {
            for (int i = 0; i < PCIDlist.size(); i++) {
                if (Integer.parseInt(PCIDlist.get(i).getDEFAULTFLAG()) == 1) {
                    PCIDlist2.add(PCIDlist.get(i));

                } else {
                    PCIDlist2.add(PCIDlist.get(i));
                }

            }
        }

        APP_SIGN_VALIPEOPLE();
    }

    private void initpaixu2() {
        // Matching is by display name; if two contacts share a name, the last one in PCIDlist2
        // decides the IDs. IDs passed in as extras are kept as they are.
        if (pcid != null && uerid != null) {
            return;
        }
        if (PCIDlist2.size() > 0) {
            for (int i = 0; i < PCIDlist2.size(); i++) {

                if (change_people.getText().toString().equals(PCIDlist2.get(i).getPNAME())) {

                    m_USERID = PCIDlist2.get(i).getUSERID();
                    m_PCID = PCIDlist2.get(i).getPCID();
                }
            }
        }
    }


    /**
     * Builds a full-screen picker with one tappable TextView per PCIDlist2 entry, styling default
     * contacts as selected. Opening it already rewrites change_people and the contact fields; only
     * the confirm button re-derives the IDs and restarts validation. With an empty PCIDlist2 no
     * entries are added and the fields keep their values.
     */
    private void showPopwindow(View v) {
        View view = getLayoutInflater().inflate(R.layout.shouye_guahaoxinxi_ren_papa, null);
        HorizontalScrollView view1 = (HorizontalScrollView) view.findViewById(R.id.xuanzelianxiren_HorizontalScrollView);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.familyhealth_off_hand_LinearLayout);
        TextView add1Textview = (TextView) view.findViewById(R.id.add_contacts_tetxview);
        // add1Textview and addcontacttsTextview are looked up by the same id, so they are one
        // view, and it is hidden here.
        add1Textview.setVisibility(View.GONE);
        Textviewname = (TextView) view.findViewById(R.id.xuanzeliaxiRen_name);
        phone = (TextView) view.findViewById(R.id.family_doctor_quanbupingjia_EditText_phone);
        PCID = (TextView) view.findViewById(R.id.PCID);
        addcontacttsTextview = (View) view.findViewById(R.id.add_contacts_tetxview);

        window = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addcontacttsTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent4 = new Intent(SelectServcePackageActivity.this, JiatingchengyaunActivity.class);
                startActivity(intent4);
                window.dismiss();

            }
        });


        window.setFocusable(true);

        // t keeps the entries by index, so the tap handler can restyle all of them and read
        // PCIDlist2 at the same index.
        final TextView t[] = new TextView[PCIDlist2.size()];
        for (int i = 0; i < PCIDlist2.size(); i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView = new TextView(this);
            if (Integer.parseInt(PCIDlist2.get(i).getDEFAULTFLAG()) == 1) {
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.drawable.framily_doctor_sign_textview);
            } else {
                textView.setTextColor(Color.rgb(84, 145, 255));
                textView.setBackgroundResource(R.drawable.framily_doctor_sign_button);
            }

            textView.setText(PCIDlist2.get(i).getPNAME() + "");
            // These writes repeat for every entry, so after the loop the fields hold the last
            // contact's values until the pass further down overrides them.
            change_people.setText(textView.getText().toString());
            mName = textView.getText().toString();
            PCID.setText(PCIDlist2.get(i).getPCID() + "");
            mYUSERID = PCIDlist2.get(i).getID();
            mmUerId = mYUSERID;
            mPcid = PCID.getText().toString();
            // Index 0 shows configureBean.myPCID in the phone field instead of the contact's
            // PPHONE; the tap handler and the final pass use the same rule.
            if(i==0){
                phone.setText(configureBean.myPCID);
            }else {
                phone.setText(PCIDlist2.get(i).getPPHONE());
            }

            textView.setTextSize(14);
            lp.leftMargin = 18;
            lp.rightMargin = 18;
            lp.topMargin = 12;
            textView.setPadding(25, 10, 25, 10);// 在TextView四周设置空白

            textView.setLayoutParams(lp);
            layout.addView(textView);
            t[i] = textView;
        }
        for (int i = 0; i < t.length; i++) {
            // The tag is the entry's index in PCIDlist2 and is read back as tag in the handler.
            t[i].setTag(i);
            t[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All entries are restyled as unselected first, so that only the tapped one
                    // ends up highlighted.
                    for (int i = 0; i < t.length; i++) {
                        t[i].setTextColor(Color.rgb(84, 145, 255));
                        t[i].setBackgroundResource(R.drawable.framily_doctor_sign_button);
                    }

                    int tag = (int) v.getTag();
                    t[tag].setTextColor(Color.WHITE);
                    t[tag].setBackgroundResource(R.drawable.framily_doctor_sign_textview);
                    s = t[tag].getText().toString();
                    Textviewname.setText(s);
                    // The PCID field changes only when the contact has a PCID; the name and IDs
                    // always follow the chosen contact.
                    change_people.setText(PCIDlist2.get(tag).getPNAME());
                    mPcid = PCIDlist2.get(tag).getPCID();
                    if (PCIDlist2.get(tag).getPCID() != null) {
                        PCID.setText(PCIDlist2.get(tag).getPCID() + "");
                        mPcid = PCID.getText().toString();
                    }
                    mYUSERID = PCIDlist2.get(tag).getID();
                    mmUerId = mYUSERID;

                    // mPhone is updated only for entries other than index 0, so tapping the first
                    // entry keeps the earlier mPhone.
                    if (tag == 0) {
                        phone.setText(configureBean.myPCID);
                    } else {
                        phone.setText(PCIDlist2.get(tag).getPPHONE());
                        mPhone = phone.getText().toString();

                    }

                }
            });
        }

        // Every entry is visited, so the last one decides the shown contact: that contact if it
        // has DEFAULTFLAG 1, otherwise index 0. Example: B(1), A(0), C(0) ends on C, so B at index
        // 0 is shown. Every default entry and entry 0 end up highlighted.
        for (int i = 0; i < PCIDlist2.size(); i++) {
            if (Integer.parseInt(PCIDlist2.get(i).getDEFAULTFLAG()) == 1) {
                Textviewname.setText(PCIDlist2.get(i).getPNAME());
                phone.setText(configureBean.myPCID);
                PCID.setText(PCIDlist2.get(i).getPCID());
                mName = Textviewname.getText().toString();
                change_people.setText(mName);
                Log.e("---mYUSERID--", "showPopwindow: " + mYUSERID);
                mYUSERID = PCIDlist2.get(i).getID();//用户的userid
                mmUerId = mYUSERID;

                mPcid = PCIDlist2.get(i).getPCID();//改变后的pcid
                mPhone = PCIDlist2.get(i).getPPHONE();//改变的手机号
                t[i].setTextColor(Color.WHITE);
                t[i].setBackgroundResource(R.drawable.framily_doctor_sign_textview);

            } else {
                Textviewname.setText(PCIDlist2.get(0).getPNAME());
                phone.setText(configureBean.myPCID);
                PCID.setText(PCIDlist2.get(0).getPCID());
                mName = Textviewname.getText().toString();
                Log.e("---mYUSERID--", "showPopwindow: " + mYUSERID);
                mYUSERID = PCIDlist2.get(0).getID();//用户的userid
                mmUerId = mYUSERID;
                mPcid = PCIDlist2.get(0).getPCID();//改变后的pcid
                mPhone = PCIDlist2.get(0).getPPHONE();//改变的手机号
                t[0].setTextColor(Color.WHITE);
                t[0].setBackgroundResource(R.drawable.framily_doctor_sign_textview);
                change_people.setText(mName);


            }
        }
        TextView queding = (TextView) view.findViewById(R.id.queding_TextView);
        // initpaixu2 runs before validation so that APP_SIGN_VALIPEOPLE sends the PCID matching
        // the shown name; Contacts_name then takes the popup's name.
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                initpaixu2();
                APP_SIGN_VALIPEOPLE();
                Contacts_name.setText("  "+Textviewname.getText()+"  ");
                window.dismiss();

            }
        });
        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);

    }

    //获取患者签约信息
    private void APP_PATSIGNINFO_GET() {

        Map<String, String> map = new HashMap<>();
        map.put("USERID", m_USERID);
        Map<String, Object> params = new HashMap<>();
        params.put("method", "APP_PATSIGNINFO_GET");
        params.put("syssource", 2);
        params.put("timestamp", configureBean.jkid);
        params.put("userid", configureBean.useid);
        params.put("appsource", "1");
        params.put("data", map);

        HttpUtils.post1(configureBean.YLWIP, params, "APP_PATSIGNINFO_GET", new SimpleCallback(SelectServcePackageActivity.this){
            private String remark;
            private ConstructionSuccessBean constructionSuccessBean;
            
            @Override
            public void success(JSONObject json) {
                Log.e("----获取患者签约信息-----", "success: " + json.toString());
                if (!TextUtils.isEmpty(json.toString())) {
                    try {
                        JSONObject data = new JSONObject(json.toString());
                        JSONObject jsonObject = data.getJSONObject("data");
                        sign = jsonObject.getJSONArray("SIGN");
                        presign = jsonObject.getJSONArray("PRESIGN");
                        // One kind of record alone does not count: SIGN with two entries and an
                        // empty PRESIGN leaves IsContract at 0.
                        if (sign.length() > 0 && presign.length()>0) {
                            Toast.makeText(getApplicationContext(), "该居民已经进行过签约服务，请勿重复操作", Toast.LENGTH_SHORT).show();
                            IsContract = 1;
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
     * Checks the current contact by its shown name and m_PCID. The response's ISFILE becomes
     * mIsfile, and only a value of 1 goes on to APP_PATSIGNINFO_GET.
     */
    private void APP_SIGN_VALIPEOPLE() {
        // The progress dialog is closed in success and in fail.
        progress(this);
        // IsContract is reset before the request so that a signed state found for an earlier
        // contact cannot block the new one; until APP_PATSIGNINFO_GET answers, confirm sees 0.
        IsContract = 0;
        Map<String, Object> searchParams = new HashMap<>();
        searchParams.put("SEARCH",change_people.getText().toString());
        searchParams.put("PCID",m_PCID);

        Map<String, Object> params = new HashMap<>();
        params.put("method", "APP_SIGN_VALIPEOPLE");
        params.put("syssource", 2);
        params.put("timestamp", configureBean.jkid);
        params.put("userid", configureBean.useid);
        params.put("appsource", "1");
        params.put("data", searchParams);

        HttpUtils.post1(configureBean.YLWIP, params, "APP_SIGN_VALIPEOPLE", new SimpleCallback(SelectServcePackageActivity.this){
            @Override
            public void success(JSONObject json) {
                progressCancel();

                Log.e("APP_SIGN_VALIPEOPLE", "success: "+json.toString());
                try {
                    JSONObject jsonObject = new JSONObject(json.toString());

                    JSONObject data = jsonObject.getJSONObject("data");
                    int isfile = data.getInt("ISFILE");
                    // A missing ISFILE key throws before this assignment, so mIsfile keeps its
                    // earlier value.
                    mIsfile=isfile;
                    if (mIsfile == 1){

                        APP_PATSIGNINFO_GET();
                    }else {
                        Toast.makeText(getApplicationContext(),"目前暂不支持无健康档案居民的签约",Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // On failure only the dialog closes; mIsfile keeps its value and IsContract stays at
            // the 0 set above.
            @Override
            public void fail() {
                progressCancel();
            }
        });

    }


}
