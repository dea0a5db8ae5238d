/*
 * Shows a contact's payment records on two tabs, each backed by a fragment (MZ or
 * mypayrecordFragment) placed in one container. On creation it reads a name, a hospital id and an
 * optional contact id from the intent, then fetches the user's family contacts over HTTP. The
 * response handler orders the contacts default-first, picks the one matching the passed id (or
 * else a default one) and adds an MZ fragment for it. A popup lets the user pick another contact;
 * confirming adds a fresh fragment for the current tab. Tab clicks, the popup and the response
 * handler share mPcid, mmUerId, Name and stateselect, which carry the chosen contact into each new
 * fragment's arguments.
 */
package com.example.wangning.ylianw.fragmnet.wode.payrecord;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.ToastUtils;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.my.APP_Y_PHONE_USER_FRIEND_GETBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.fragmnet.shouye.Feequeryfragment.MZ;
import com.example.wangning.ylianw.fragmnet.wode.JiatingchengyaunActivity;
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
 * Serves as the click listener for the back row and the two tab labels wired in initView.
 */
public class MypayrecordActivity extends BaseActivity implements View.OnClickListener{

    private LinearLayout Back;
    private FragmentManager fragmentManager;
    private TextView costdepartent,Costhospital;
    private TextView departmentview, hospitalview;
    private FragmentTransaction fragmentTransaction;
    private MZ mzfragment;
    TextView Textviewname,PCID;
    private TextView phone;
    private String s;
    private String  hospid;
    private  String mName;
    private String mPcid;
    private String mPhone;
    private mypayrecordFragment mypayrecordfragment;
    private String name;
    private RelativeLayout GetContactP;
    private TextView Name;
    /**
     * Current tab: 0 selects MZ and 2 selects mypayrecordFragment; popup confirm and the network
     * response read it to decide which fragment to add.
     */
    private int stateselect=0;
    private View addcontacttsTextview;
    private String patid;
    private String mzuerid;
    private String mmPatid;
    private String mYUSERID;
    private String mmUerId;
    private FragmentTransaction fragmentTransaction1;
    private TextView textView;
    /**
     * Contacts in the order the server returned them; rebuilt on each successful response.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlisterdodic=new ArrayList<>();
    /**
     * Same contacts reordered with default ones first; the popup's buttons and click tags index
     * into this list.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlist2=new ArrayList<>();
    private TextView textview_title;

    /**
     * Name and fragmentManager are assigned before initView because initView begins a transaction
     * and starts the request whose callback writes Name. mzuerid may be null, which makes the
     * callback fall back to the default contact.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypayrecord);

        ExitApplication.getInstance().addActivity(this);
        Name=(TextView)findViewById(R.id.fy_man_name);
        fragmentManager = getSupportFragmentManager();
        textview_title = (TextView) findViewById(R.id.textview_title);
         name = getIntent().getStringExtra("name");
        hospid = getIntent().getStringExtra("HOSPID");
        mzuerid = getIntent().getStringExtra("mzuerid");
        initView();
    }

    /**
     * Removes this activity from the ExitApplication instance it was added to in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    /**
     * The contact row opens the picker popup; back and both tabs go to this activity's onClick.
     */
    private void initView() {
        costdepartent = (TextView) findViewById(R.id.doctor_text);
        departmentview = (TextView) findViewById(R.id.unpay_line);
        Costhospital = (TextView) findViewById(R.id.hospital_text);
        hospitalview = (TextView) findViewById(R.id.unpay_line_1);
        GetContactP=(RelativeLayout) findViewById(R.id.contact_relativelaout);
        GetContactP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopwindow(GetContactP);
            }
        });
        Back = (LinearLayout) findViewById(R.id.LinearLayout);
        Back.setOnClickListener(this);
        costdepartent.setOnClickListener(this);
        Costhospital.setOnClickListener(this);
        // Begun before the contacts arrive so the response handler can add the first fragment to
        // it.
        fragmentTransaction1=fragmentManager.beginTransaction();
        PCIDData();


    }
    /**
     * Builds a full-screen popup with one button per contact in PCIDlist2, preselects one and, on
     * confirm, adds a fragment for the current tab using the chosen contact's ids.
     */
    private void showPopwindow(View view) {
        LayoutInflater inflater = getLayoutInflater();
        final View duploeView = inflater.inflate(R.layout.shouye_guahaoxinxi_ren_papa, null);
        final HorizontalScrollView HorizontalScrollView = (HorizontalScrollView) duploeView.findViewById(R.id.xuanzelianxiren_HorizontalScrollView);
        final LinearLayout LinearLayout = (LinearLayout) duploeView.findViewById(R.id.familyhealth_off_hand_LinearLayout);
        TextView add_contacts_tetxview=(TextView)duploeView.findViewById(R.id.add_contacts_tetxview);
        add_contacts_tetxview.setVisibility(View.GONE);
        Textviewname=(TextView)duploeView.findViewById(R.id.xuanzeliaxiRen_name);
        phone=(TextView)duploeView.findViewById(R.id.family_doctor_quanbupingjia_EditText_phone);
        PCID=(TextView)duploeView.findViewById(R.id.PCID);
        addcontacttsTextview=duploeView.findViewById(R.id.add_contacts_tetxview);
        final PopupWindow popupWindow = new PopupWindow(duploeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addcontacttsTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent4 = new Intent(MypayrecordActivity.this ,JiatingchengyaunActivity.class);
                startActivity(intent4);
                popupWindow.dismiss();
            }
        });
        popupWindow.setFocusable(true);
        // Ids in use when the popup opened; they come back if it closes without a confirm.
        final String[] kept = {mPcid, mmUerId};
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPcid = kept[0];
                mmUerId = kept[1];
            }
        });

        // Index in tview equals index in PCIDlist2; the click handler relies on this through each
        // button's tag.
        final TextView tview[] = new TextView[PCIDlist2.size()];
        for (int i = 0; i < PCIDlist2.size(); i++) {

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The field ends up holding the last button created.
            textView = new TextView(this);
            // DEFAULTFLAG is parsed as an int, so a null or non-numeric flag throws
            // NumberFormatException here. A default contact gets white text on the filled
            // background, others blue text on the outlined one.
            if(Integer.parseInt(PCIDlist2.get(i).getDEFAULTFLAG())==1){
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.drawable.framily_doctor_sign_textview);
            }else {
                textView.setTextColor(Color.rgb(84,145,255));
                textView.setBackgroundResource(R.drawable.framily_doctor_sign_button);
            }
            textView.setText(""+PCIDlist2.get(i).getPNAME());
            // Each pass overwrites these fields, so after the loop they hold the last contact's
            // values; the loop further down then overwrites them again.
            mName=textView.getText().toString();
            patid=PCIDlist2.get(i).getPATID();
            mmPatid=patid;
            PCID.setText(""+PCIDlist2.get(i).getPCID());
            mYUSERID=PCIDlist2.get(i).getID();
            mmUerId=mYUSERID;
            mPcid =PCID.getText().toString();
            // The first contact's phone shows configureBean.myPCID; every other contact shows its
            // own PPHONE.
            if (i==0){
                phone.setText(configureBean.myPCID);
            }else {
                phone.setText(PCIDlist2.get(i).getPPHONE());
            }
            textView.setTextSize(14);

            lp.leftMargin = 18;
            lp.rightMargin = 18;
            lp.topMargin = 12;
            textView.setPadding(25,10,25,10);
            textView.setLayoutParams(lp);
            LinearLayout.addView(textView);
            tview[i] = textView;

        }
        for(int i=0;i<tview.length;i++){
            // The tag stores the list index so one listener body can find which contact was
            // tapped.
            tview[i].setTag(i);
            tview[i].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Resets every button to the unselected style before highlighting the tapped
                    // one, so only one appears selected.
                    for(int i=0;i<tview.length;i++){
                        tview[i].setTextColor(Color.rgb(84,145,255));
                        tview[i].setBackgroundResource(R.drawable.framily_doctor_sign_button);
                    }
                    int id=(Integer)v.getTag();
                    tview[id].setTextColor(Color.WHITE);
                    tview[id].setBackgroundResource(R.drawable.framily_doctor_sign_textview);
                    s=tview[id].getText().toString();
                    Textviewname.setText(s);
                    // The PCID field is updated only when the contact has a PCID; the ids always
                    // follow the chosen contact.
                    mPcid = PCIDlist2.get(id).getPCID();
                    if (PCIDlist2.get(id).getPCID()!=null) {
                        PCID.setText(""+PCIDlist2.get(id).getPCID());
                        mPcid =PCID.getText().toString();
                    }
                    mYUSERID=PCIDlist2.get(id).getID();
                    mmUerId=mYUSERID;
                    patid=PCIDlist2.get(id).getPATID();
                    mmPatid=patid;    Log.e("------mYUSERID------", "onClick: "+mYUSERID );
                    Log.e("------patid------", "onClick: "+patid );

                    // If the contact has no phone, mPhone keeps whatever text the phone field
                    // already showed.
                    mPhone=phone.getText().toString();
                    if (PCIDlist2.get(id).getPPHONE()!=null){  phone.setText(PCIDlist2.get(id).getPPHONE());
                        mPhone=phone.getText().toString();
                    }
                }
            });

        }
        // Runs on every popup open. Each pass selects the contact at i if it is a default,
        // otherwise contact 0, and the last pass decides the result. With PCIDlist2 default-first,
        // flags [1,0] give A then A again, so contact 0 wins; only when every contact is a default
        // does the last one win.
        for (int i = 0; i < PCIDlist2.size(); i++) {
            if (Integer.parseInt(PCIDlist2.get(i).getDEFAULTFLAG())==1){
                Textviewname.setText(PCIDlist2.get(i).getPNAME());
                phone.setText(configureBean.myPCID);
                PCID.setText(PCIDlist2.get(i).getPCID());
                mName=Textviewname.getText().toString(); Name.setText("  "+Textviewname.getText()+"  ");
                patid=PCIDlist2.get(i).getPATID();
                mmPatid=patid;      Log.e("---mYUSERID--", "showPopwindow: "+mYUSERID );
                mYUSERID=PCIDlist2.get(i).getID();
                mmUerId=mYUSERID;
                mPcid =PCIDlist2.get(i).getPCID(); mPhone=PCIDlist2.get(i).getPPHONE();
                // Highlights every default contact's button, and contact 0 on each non-default
                // pass, so more than one button can look selected.
                tview[i].setTextColor(Color.WHITE);
                tview[i].setBackgroundResource(R.drawable.framily_doctor_sign_textview);
            }else {
                Textviewname.setText(PCIDlist2.get(0).getPNAME());
                phone.setText(configureBean.myPCID);
                PCID.setText(PCIDlist2.get(0).getPCID());
                mName=Textviewname.getText().toString(); Name.setText("  "+Textviewname.getText()+"  ");
                patid=PCIDlist2.get(0).getPATID();
                mmPatid=patid;    Log.e("---mYUSERID--", "showPopwindow: "+mYUSERID );
                mYUSERID=PCIDlist2.get(0).getID();
                mmUerId=mYUSERID;
                mPcid =PCIDlist2.get(0).getPCID();  mPhone=PCIDlist2.get(0).getPPHONE();
                tview[0].setTextColor(Color.WHITE);
                tview[0].setBackgroundResource(R.drawable.framily_doctor_sign_textview);
            }
        }
        // Confirm copies the chosen name to the page and replaces the shown fragment.
        TextView queding =(TextView) duploeView.findViewById(R.id.queding_TextView);
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Name.setText("  "+Textviewname.getText()+"  ");
                // Must happen before dismiss below, because the dismiss listener writes kept back
                // into mPcid and mmUerId; updating it first makes the confirmed ids survive.
                kept[0] = mPcid;
                kept[1] = mmUerId;

                // Confirming hides the shown fragments and adds a new one to the container.
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                hideFragments(fragmentTransaction);
        // A new fragment instance is added on every confirm; its arguments carry the padded name
        // text, PCID, contact id and hospital id.
        if (stateselect==0) {
            mzfragment = new MZ();
            fragmentTransaction.add(R.id.fragment_container, mzfragment);
            Bundle bundle = new Bundle();
            bundle.putString("name",Name.getText().toString());
            bundle.putString("pcid", mPcid);
            bundle.putString("id",mmUerId);
            bundle.putString("hospid",hospid);
            mzfragment.setArguments(bundle);
            fragmentTransaction.commit();
        }else {
            if (stateselect==2) {

                mypayrecordfragment = new mypayrecordFragment();
                fragmentTransaction.add(R.id.fragment_container, mypayrecordfragment);
                Bundle bundle = new Bundle();
                bundle.putString("name",Name.getText().toString());
                bundle.putString("pcid", mPcid);
                bundle.putString("id",mmUerId);
                bundle.putString("hospid",hospid);
                mypayrecordfragment.setArguments(bundle);
                fragmentTransaction.commit();
            }
        }
                popupWindow.dismiss();
            }
        });
        // The anchor view supplies the window token; the popup is placed at the bottom with no
        // offset.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * A transaction is begun and both current fragments hidden before the switch, for every view
     * including back; the single commit at the end applies the hide and any add.
     */
    @Override
    public void onClick(View v) {
        fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        switch (v.getId()) {
            // Finishing still lets the hide transaction below be committed.
            case R.id.LinearLayout:
                finish();
                break;
            case R.id.doctor_text:
                // The selected tab gets blue text and a blue underline; the other tab is greyed.
                costdepartent.setTextColor(Color.argb(255,68,141,227));
                Costhospital.setTextColor(Color.argb(255,57,57,57));
                hospitalview.setBackgroundResource(R.color.area_color_line);
                departmentview.setBackgroundResource(R.color.hl_textcolor_blue);
                stateselect = 0;
             if (stateselect==0) {
                 mzfragment = new MZ();
                 // A new instance is added on each tab click. Older instances were hidden while
                 // mzfragment and mypayrecordfragment still referred to them.
                 fragmentTransaction.add(R.id.fragment_container, mzfragment);
                  // Name's text is read with its padding spaces, so the fragment receives it as
                  // displayed.
                  Bundle bundle = new Bundle();
                 bundle.putString("name",Name.getText().toString());
                 bundle.putString("pcid", mPcid);
                 bundle.putString("id",mmUerId);
                 bundle.putString("hospid",hospid);
                 mzfragment.setArguments(bundle);
             }else {
                 ToastUtils.showShortToast("请求失败，请检查网络连接是否正常..");
             }
                break;


            // Mirror of the first tab: stateselect becomes 2 and a new mypayrecordFragment gets
            // the same four arguments.
            case R.id.hospital_text:
                costdepartent.setTextColor(Color.argb(255, 57, 57, 57));
                Costhospital.setTextColor(Color.argb(255,68,141,227));
                departmentview.setBackgroundResource(R.color.area_color_line);
                hospitalview.setBackgroundResource(R.color.hl_textcolor_blue);
                stateselect=2;
              if (stateselect==2) {
                  mypayrecordfragment = new mypayrecordFragment();
                  fragmentTransaction.add(R.id.fragment_container, mypayrecordfragment);
                  Bundle bundle = new Bundle();
                  bundle.putString("name",Name.getText().toString());
                  bundle.putString("pcid", mPcid);
                  bundle.putString("id",mmUerId);
                  bundle.putString("hospid",hospid);
                  mypayrecordfragment.setArguments(bundle);
              }else {
                  ToastUtils.showShortToast("请求失败，请检查网络连接是否正常..");
              }
        }
        fragmentTransaction.commit();
    }

    /**
     * Only the instances currently held by the two fields are hidden.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {

        if (mzfragment != null) {
            fragmentTransaction.hide(mzfragment);
        }
        if (mypayrecordfragment!=null){

            fragmentTransaction.hide(mypayrecordfragment);
        }

    }
    /**
     * Requests the user's family contacts and, on success, selects one and adds the first MZ
     * fragment. The body carries the method name, syssource 2, configureBean.jkid as timestamp,
     * the user id, appsource "1" and a data map with USERID. On failure nothing happens, so no
     * fragment is added and the contact fields stay null.
     */
    private void PCIDData() {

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
            public void fail() {


            }
            @Override
            public void success(JSONObject json) {
                Log.e("----获取家庭联系人-----", "success: "+json.toString() );
                try {
                    // getJSONArray throws JSONException when "data" is missing or not an array;
                    // the catch below then skips the whole setup.
                    JSONObject jsonObject1 = new JSONObject(json.toString());
                    final JSONArray data2 = jsonObject1.getJSONArray("data");
                    // An empty data array leaves both lists, the fields and the container
                    // untouched.
                    if (data2.length() > 0 && json != null && json.length() > 0) {
                        Gson gson = new Gson();

                        APP_Y_PHONE_USER_FRIEND_GETBean registerbean = gson.fromJson(json.toString(), APP_Y_PHONE_USER_FRIEND_GETBean.class);
                        JsonParser parser = new JsonParser();
                        JsonElement el = parser.parse(json.toString());
                        JsonObject jsonObj = el.getAsJsonObject();
                        JsonArray jsonArray = jsonObj.getAsJsonArray("data");
                        PCIDlisterdodic.clear();
                        if (jsonArray.size() > 0) {
                            // Each element is converted separately into a DataBean with Gson.
                            for (int i = 0; i < jsonArray.size(); i++) {

                                JsonElement e2 = jsonArray.get(i);
                                APP_Y_PHONE_USER_FRIEND_GETBean.DataBean data = gson.fromJson(e2, APP_Y_PHONE_USER_FRIEND_GETBean.DataBean.class);

                                PCIDlisterdodic.add(data);

                            }
                        }
                        // Default contacts first, then the others
                        PCIDlist2.clear();
                        // Two passes keep relative order inside each group. Example: flags A=0,
                        // B=1, C=0, D=1 give B, D, A, C.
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

                        // Both ids are compared as ints, so a non-numeric value throws
                        // NumberFormatException, which the JSONException handler does not catch.
                        // If several contacts match, the last one wins; with no match the fields
                        // stay as they were. This branch does not set mmPatid.
                        if (mzuerid !=null){
                            for (int i = 0; i < PCIDlist2.size(); i++) {
                                if (Integer.parseInt(mzuerid)==Integer.parseInt(PCIDlist2.get(i).getID())){

                                    Name.setText(" " + PCIDlist2.get(i).getPNAME() + " ");
                                    mName=PCIDlist2.get(i).getPNAME();
                                    mPcid = PCIDlist2.get(i).getPCID();
                                    mPhone=PCIDlist2.get(i).getPPHONE();
                                    mmUerId=PCIDlist2.get(i).getID();
                                }
                            }

                        }else {
                            // With several default contacts the last one in the list supplies the
                            // fields.
                            for (int i = 0; i < PCIDlist2.size(); i++) {
                                if (Integer.parseInt(PCIDlist2.get(i).getDEFAULTFLAG())==1){

                                    Name.setText(" " + PCIDlist2.get(i).getPNAME() + " ");
                                    mName=PCIDlist2.get(i).getPNAME();
                                    mPcid = PCIDlist2.get(i).getPCID();
                                    mPhone=PCIDlist2.get(i).getPPHONE();
                                    mmUerId=PCIDlist2.get(i).getID();
                        if (PCIDlist2.get(i).getPATID()!=null) {
                            mmPatid = "" + PCIDlist2.get(i).getPATID();
                            Log.e("<<<mPcid", "success: " + mmPatid);
                        }
                                 }
                            }
                        }
                        // Replaces the space-padded text set above with the plain name, which is
                        // null if no contact was selected.
                        Name.setText(mName);
                  // Only the MZ tab gets a fragment here; if the user switched to the other tab
                  // before the response arrived, nothing is added.
                  if (stateselect==0) {
                      mzfragment = new MZ();
                      // fragmentTransaction1 was begun in initView and is committed only here. A
                      // second successful response would call commit on the same transaction
                      // again, and FragmentTransaction allows one commit only. The answer may
                      // come after the screen has saved its state, when a plain commit throws.
                      fragmentTransaction1.add(R.id.fragment_container, mzfragment);
                      Bundle bundle = new Bundle();
                      bundle.putString("name",Name.getText().toString());
                      bundle.putString("pcid", mPcid);
                      bundle.putString("id",mmUerId);
                      bundle.putString("hospid",hospid);
                      mzfragment.setArguments(bundle);
                      fragmentTransaction1.commitAllowingStateLoss();
                  }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

}
