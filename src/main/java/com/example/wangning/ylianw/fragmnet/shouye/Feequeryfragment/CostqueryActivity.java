/*
 * Shows a fee lookup screen that first fetches the user's family contacts from the server, then
 * lets the user pick one and view a fragment of either of two kinds for that person. onCreate
 * starts the request in PCIDData only when the server address is set. Its success callback orders
 * the contacts with default-flagged ones first, picks the current person, and only then calls
 * initView, which wires the click handlers and adds the first MZ fragment. The chosen contact's
 * PCID, ID and name are kept in fields that the popup, the tab handlers and the fragment bundles
 * all share. Each new MZ or ZY fragment gets them in a bundle under name, pcid, id and hospid.
 * stateselect records the open tab, so a confirm in the contact popup adds the same kind again.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Feequeryfragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.example.wangning.ylianw.fragmnet.wode.JiatingchengyaunActivity;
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
 * 费用查询
 */
public class CostqueryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tab state: 0 while the doctor_text tab is selected and MZ fragments are added, 2 after the
     * hospital_text tab is tapped and ZY fragments are added. The popup confirm treats any
     * non-zero value as the second tab.
     */
    private int stateselect = 0;
    private TextView costdepartent;
    private TextView departmentview;
    private TextView Costhospital;
    private TextView hospitalview;
    private TextView Name;
    private String patid;
    /**
     * Caller-supplied contact ID. When present, PCIDData parses it and each contact ID as integers
     * and makes the matching contact current instead of the default one.
     */
    private String mzuerid;
    private LinearLayout Back;
    private RelativeLayout GetContactP;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private FragmentTransaction fragmentTransaction1;
    /**
     * Only the most recently added instance of each kind is held here, so hideFragments hides at
     * most these two.
     */
    private MZ mzfragment;
    private ZY zyfragment;
    private String mPhone;
    /**
     * PCID of the current contact, sent to fragments under pcid. The popup restores it when it is
     * dismissed without a confirm.
     */
    private String mPcid;
    private TextView textview_title;
    private String name;
    private String hospid;
    private String mmPatid;
    /**
     * Contacts in the order the server returned them, cleared and refilled on each successful
     * fetch.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlisterdodic = new ArrayList<>();
    /**
     * The same contacts reordered so those with DEFAULTFLAG 1 come first. The popup builds one tag
     * per entry in this order and looks entries up by tag index.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlist2 = new ArrayList<>();
    private String mName;
    /**
     * ID of the current contact, sent to fragments under id and restored along with mPcid on an
     * unconfirmed popup close.
     */
    private String mmUerId;
    private String mYUSERID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_costquery);
        fragmentManager = getSupportFragmentManager();
        textview_title = (TextView) findViewById(R.id.textview_title);
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        hospid = intent.getStringExtra("HOSPID");
        Name = (TextView) findViewById(R.id.fy_man_name);
        mzuerid = getIntent().getStringExtra("mzuerid");

        // Without a server address no request is made, so initView never runs and the tabs, back
        // row and contact picker get no click handlers.
        if (!TextUtils.isEmpty(configureBean.YLWIP)) {
            PCIDData();
        }
    }

    /**
     * Wires the contact picker, back row and both tabs, then hides any restored fragments and adds
     * the first MZ fragment in a single transaction.
     */
    private void initView() {

        //选择就诊人
        GetContactP = (RelativeLayout) findViewById(R.id.contact_relativelaout);
        GetContactP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopwindow(GetContactP);
            }
        });
        //返回
        Back = (LinearLayout) findViewById(R.id.LinearLayout);
        Back.setOnClickListener(this);
        //门诊住院
        costdepartent = (TextView) findViewById(R.id.doctor_text);
        departmentview = (TextView) findViewById(R.id.unpay_line);
        Costhospital = (TextView) findViewById(R.id.hospital_text);
        hospitalview = (TextView) findViewById(R.id.unpay_line_1);

        fragmentTransaction1 = fragmentManager.beginTransaction();
        // After recreation the restored fragments are found by tag and hidden, so the new one is
        // not stacked on them.
        mzfragment = (MZ) fragmentManager.findFragmentByTag("mz");
        zyfragment = (ZY) fragmentManager.findFragmentByTag("zy");
        hideFragments(fragmentTransaction1);


        costdepartent.setOnClickListener(this);
        Costhospital.setOnClickListener(this);
        // The tab handlers are only attached a few lines above, so stateselect is still 0 here.
        // The commit happens inside this branch.
        if (stateselect == 0) {
            mzfragment = new MZ();
            fragmentTransaction1.add(R.id.fragment_container, mzfragment, "mz");
            Bundle bundle = new Bundle();
            // Name already holds the bare contact name set at the end of PCIDData.
            bundle.putString("name", Name.getText().toString());
            bundle.putString("pcid", mPcid);
            bundle.putString("id", mmUerId);
            bundle.putString("hospid", hospid);
            mzfragment.setArguments(bundle);
            fragmentTransaction1.commit();
        }
    }

    //选择
    private View addcontacttsTextview;
    TextView Textviewname;
    private TextView phone;
    private String s;
    TextView PCID;
    /**
     * Builds the contact picker each time it opens, from the current PCIDlist2. Tapping a tag
     * updates the shared fields immediately, and the dismiss listener rolls them back unless
     * confirm ran.
     */
    private void showPopwindow(View v) {
        View view = getLayoutInflater().inflate(R.layout.shouye_guahaoxinxi_ren_papa, null);
        HorizontalScrollView Phone = (HorizontalScrollView) view.findViewById(R.id.xuanzelianxiren_HorizontalScrollView);
        LinearLayout Doctor = (LinearLayout) view.findViewById(R.id.familyhealth_off_hand_LinearLayout);
        TextView textview = (TextView) view.findViewById(R.id.add_contacts_tetxview);
        // addcontacttsTextview below looks up this same id, so the view whose click opens
        // JiatingchengyaunActivity starts out GONE.
        textview.setVisibility(View.GONE);

        Textviewname = (TextView) view.findViewById(R.id.xuanzeliaxiRen_name);
        phone = (TextView) view.findViewById(R.id.family_doctor_quanbupingjia_EditText_phone);
        PCID = (TextView) view.findViewById(R.id.PCID);
        addcontacttsTextview = view.findViewById(R.id.add_contacts_tetxview);
        final PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Ids in use when the popup opened; they come back if it closes without a confirm.
        final String[] kept = {mPcid, mmUerId};

        addcontacttsTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent4 = new Intent(CostqueryActivity.this, JiatingchengyaunActivity.class);
                startActivity(intent4);
                window.dismiss();
            }
        });
        //设置Focusable（true)
        window.setFocusable(true);
        // Every close, confirmed or not, passes through here. Confirm writes the new ids into kept
        // before dismissing, so only an unconfirmed close rolls back.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPcid = kept[0];
                mmUerId = kept[1];
            }
        });
        // One TextView per contact. An empty PCIDlist2 gives a zero-length array, so all three
        // loops below are skipped and the fields keep their values.
        final TextView[] t = new TextView[PCIDlist2.size()];
        //实例化标签并设置参数
        for (int i = 0; i < PCIDlist2.size(); i++) {
            //获取标签布局参数
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The textView field is reused as the loop variable; each new view is kept in t, which
            // the listeners use.
            textView = new TextView(this);

            // DEFAULTFLAG must parse as an integer. The value 1 gives the selected style (white
            // text), and anything else gives the unselected blue style.
            if (Integer.parseInt(PCIDlist2.get(i).getDEFAULTFLAG()) == 1) {
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.drawable.framily_doctor_sign_textview);
            } else {
                textView.setTextColor(Color.rgb(84, 145, 255));
                textView.setBackgroundResource(R.drawable.framily_doctor_sign_button);
            }
            //标签显示内容
            textView.setText("" + PCIDlist2.get(i).getPNAME() + "");
            // These assignments run for every entry, so after the loop the fields hold the last
            // entry's values until the selection loop below overrides them.
            mName = textView.getText().toString();
            patid = PCIDlist2.get(i).getPATID();
            mmPatid = patid;

            PCID.setText("" + PCIDlist2.get(i).getPCID() + "");
            mYUSERID = PCIDlist2.get(i).getID();
            mmUerId = mYUSERID;
            mPcid = PCID.getText().toString();
            // Entry 0 shows configureBean.myPCID in the phone field rather than its own PPHONE.
            // The field ends up holding the last entry's value.
            if (i == 0) {
                phone.setText(configureBean.myPCID);
            } else {
                phone.setText(PCIDlist2.get(i).getPPHONE());
            }

            //标签大小
            textView.setTextSize(14);
            //设置间隔
            lp.leftMargin = 18;
            lp.rightMargin = 18;
            lp.topMargin = 12;
            //设置textView的内边距
            textView.setPadding(25, 10, 25, 10);
            //设置textView的布局
            textView.setLayoutParams(lp);
            //加入LinearLayout中
            Doctor.addView(textView);
            t[i] = textView;
        }
        //给按钮设置监听
        for (int i = 0; i < t.length; i++) {
            // The index is stored as the tag, so the shared listener can find both its view in t
            // and its entry in PCIDlist2.
            t[i].setTag(i);
            t[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every tag is reset to the unselected style before the tapped one is
                    // highlighted, so only one stays highlighted after a tap.
                    for (int i = 0; i < t.length; i++) {
                        t[i].setTextColor(Color.rgb(84, 145, 255));
                        t[i].setBackgroundResource(R.drawable.framily_doctor_sign_button);
                    }
                    int tag = (int) v.getTag();
                    t[tag].setTextColor(Color.WHITE);
                    t[tag].setBackgroundResource(R.drawable.framily_doctor_sign_textview);
                    s = t[tag].getText().toString();
                    Textviewname.setText(s);

                    // The PCID field is updated only when PCID is non-null; the ids always
                    // follow the chosen entry.
                    mPcid = PCIDlist2.get(tag).getPCID();
                    if (PCIDlist2.get(tag).getPCID() != null) {
                        PCID.setText("" + PCIDlist2.get(tag).getPCID() + "");
                        mPcid = PCID.getText().toString();
                    }

                    mYUSERID = PCIDlist2.get(tag).getID();
                    mmUerId = mYUSERID;

                    patid = PCIDlist2.get(tag).getPATID();
                    mmPatid = patid;

                    Log.e("------mYUSERID------", "onClick: " + mYUSERID);
                    Log.e("------patid------", "onClick: " + patid);

                    // mPhone first takes the number currently shown, then the entry's PPHONE when
                    // that is non-null. For example, tapping an entry whose PPHONE is null keeps
                    // the last displayed number.
                    mPhone = phone.getText().toString();
                    if (PCIDlist2.get(tag).getPPHONE() != null) {
                        phone.setText(PCIDlist2.get(tag).getPPHONE());
                        mPhone = phone.getText().toString();
                    }


                }
            });
        }
        // Each pass overwrites the selection, so the last pass decides the result. If the last
        // entry has DEFAULTFLAG 1 it becomes current; otherwise entry 0 does. For example, flags
        // [1, 0, 0] select 0, 0, 0, giving entry 0, while flags [1, 1] select 0 then 1, giving
        // entry 1. Highlights are only added here, never cleared.
        for (int i = 0; i < PCIDlist2.size(); i++) {
            if (Integer.parseInt(PCIDlist2.get(i).getDEFAULTFLAG()) == 1) {
                Textviewname.setText(PCIDlist2.get(i).getPNAME());
                // After this loop the phone field always shows configureBean.myPCID, while mPhone
                // takes the selected entry's PPHONE.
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

                // Name is padded with two spaces on each side here. PCIDData leaves it unpadded.
                Name.setText("  " + Textviewname.getText() + "  ");
                // Each confirm hides the shown fragments and adds a new one, and the tab that was
                // open decides which kind is added.
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                hideFragments(fragmentTransaction);
                if (stateselect == 0) {
                    mzfragment = new MZ();
                    fragmentTransaction.add(R.id.fragment_container, mzfragment, "mz");
                    Bundle bundle = new Bundle();
                    bundle.putString("name", Name.getText().toString());
                    // mPcid and mmUerId come from the last tapped tag, or from the selection loop
                    // if no tag was tapped.
                    bundle.putString("pcid", mPcid);
                    bundle.putString("id", mmUerId);
                    bundle.putString("hospid", hospid);
                    mzfragment.setArguments(bundle);
                    fragmentTransaction.commit();
                } else  {
                    zyfragment = new ZY();
                    fragmentTransaction.add(R.id.fragment_container, zyfragment, "zy");
                    Bundle bundle = new Bundle();
                    bundle.putString("name", Name.getText().toString());
                    bundle.putString("pcid", mPcid);
                    bundle.putString("id", mmUerId);
                    bundle.putString("hospid", hospid);
                    zyfragment.setArguments(bundle);
                    fragmentTransaction.commit();
                }
                // kept must be updated before dismiss, because the dismiss listener copies kept
                // back into mPcid and mmUerId. Reversing the order would restore the ids from when
                // the popup opened.
                kept[0] = mPcid;
                kept[1] = mmUerId;
                window.dismiss();
            }
        });

        // Anchored at the bottom of the contact row's window. With MATCH_PARENT in both directions
        // it covers the screen.
        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    private TextView textView;

    /**
     * Shared by the back row and both tabs. The transaction is begun and the fragments hidden
     * before the switch, and it is committed after it, including on the back path where finish()
     * has already been called.
     */
    @Override
    public void onClick(View v) {
        fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);

        switch (v.getId()) {
            case R.id.LinearLayout:
                finish();

                break;
            case R.id.doctor_text:
                Log.e("------------", "onClick:门诊11111");
                costdepartent.setTextColor(Color.argb(0xff, 0x44, 0x8d, 0xe3));
                Costhospital.setTextColor(Color.argb(0xff, 0x39, 0x39, 0x39));
                hospitalview.setBackgroundResource(R.color.area_color_line);
                departmentview.setBackgroundResource(R.color.hl_textcolor_blue);
                Log.e("------------", "onClick: 门诊22222");
                // Each tap on this tab, even when it is already selected, adds a fresh MZ built
                // from the current contact fields on top of the hidden ones.
                stateselect = 0;

                if (stateselect == 0) {
                    mzfragment = new MZ();
                    fragmentTransaction.add(R.id.fragment_container, mzfragment, "mz");
                    Bundle bundle = new Bundle();
                    bundle.putString("name", Name.getText().toString());
                    bundle.putString("pcid", mPcid);
                    bundle.putString("id", mmUerId);
                    bundle.putString("hospid", hospid);
                    mzfragment.setArguments(bundle);
                } else {
                    ToastUtils.showShortToast("请求失败，请检查网络连接是否正常..");
                }
                break;
            case R.id.hospital_text:
                Log.e("------------", "onClick: 住院11111");
                costdepartent.setTextColor(Color.argb(0xff, 0x39, 0x39, 0x39));
                Costhospital.setTextColor(Color.argb(0xff, 0x44, 0x8d, 0xe3));
                departmentview.setBackgroundResource(R.color.area_color_line);
                hospitalview.setBackgroundResource(R.color.hl_textcolor_blue);
                Log.e("------------", "onClick: 住院22222");
                // The value 2 marks the hospital_text tab, and the popup confirm adds a ZY for any
                // non-zero state.
                stateselect = 2;
                if (stateselect == 2) {
                    zyfragment = new ZY();
                    fragmentTransaction.add(R.id.fragment_container, zyfragment, "zy");
                    Bundle bundle = new Bundle();
                    bundle.putString("name", Name.getText().toString());
                    bundle.putString("pcid", mPcid);
                    bundle.putString("id", mmUerId);
                    bundle.putString("hospid", hospid);
                    zyfragment.setArguments(bundle);
                } else {
                    ToastUtils.showShortToast("请求失败，请检查网络连接是否正常..");
                }

                break;
        }
        fragmentTransaction.commit();
    }

    /**
     * 隐藏所有的fragment
     *
     * @param fragmentTransaction
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        // The null checks cover calls made before any fragment of that kind has been restored or
        // added, such as the first call from initView.
        if (mzfragment != null) {
            fragmentTransaction.hide(mzfragment);
        }
        if (zyfragment != null) {
            fragmentTransaction.hide(zyfragment);
        }
    }

    /**
     * Builds the request envelope: method name, syssource 2, timestamp from configureBean.jkid,
     * userid and appsource, with a payload map under data that holds only USERID.
     */
    private void PCIDData() {
        Map<String, String> map = new HashMap<>();
        map.put("USERID", configureBean.useid);
        final Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_Y_PHONE_USER_FRIEND_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);
        // Everything after the fetch, including initView, runs only in this success callback.
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_Y_PHONE_USER_FRIEND_GET", new SimpleCallback(CostqueryActivity.this) {
            @Override
            public void success(JSONObject json) {
                Log.e("----获取家庭联系人-----", "success: " + json.toString());
                try {
                    JSONObject object = new JSONObject(json.toString());
                    JSONArray jsonArray6 = object.getJSONArray("data");
                    // An empty data array stops here, leaving both lists unchanged and initView
                    // uncalled.
                    if (jsonArray6.length() > 0) {
                        if (json != null && json.length() > 0) {

                            // The response is read once with org.json to check the array length,
                            // then again with Gson's JsonParser to map each element to a DataBean.
                            Gson gson = new Gson();
                            APP_Y_PHONE_USER_FRIEND_GETBean personBean = gson.fromJson(json.toString(), APP_Y_PHONE_USER_FRIEND_GETBean.class);
                            JsonParser parser = new JsonParser();
                            JsonElement el = parser.parse(json.toString());
                            JsonObject jsonObj = el.getAsJsonObject();
                            JsonArray code = jsonObj.getAsJsonArray("data");
                            PCIDlisterdodic.clear();
                            if (code.size() > 0) {
                                for (int i = 0; i < code.size(); i++) {
                                    JsonElement code1 = code.get(i);
                                    APP_Y_PHONE_USER_FRIEND_GETBean.DataBean orderlist = gson.fromJson(code1, APP_Y_PHONE_USER_FRIEND_GETBean.DataBean.class);
                                    PCIDlisterdodic.add(orderlist);
                                }
                            }
                            // Two passes build PCIDlist2 with DEFAULTFLAG 1 entries first and the
                            // rest after, each group in server order. For example, flags [0, 1, 0]
                            // give the entries in order 1, 0, 2.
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
                            // With a caller ID, the contact whose ID equals it as an integer
                            // becomes current, and the last match wins if there are several. If
                            // none match, the fields keep their earlier values. This branch does
                            // not set mmPatid.
                            if (mzuerid != null) {
                                for (int i = 0; i < PCIDlist2.size(); i++) {
                                    if (Integer.parseInt(mzuerid) == Integer.parseInt(PCIDlist2.get(i).getID())) {
                                        Name.setText(" " + PCIDlist2.get(i).getPNAME() + " ");
                                        mName = PCIDlist2.get(i).getPNAME();
                                        mPcid = PCIDlist2.get(i).getPCID();
                                        mPhone = PCIDlist2.get(i).getPPHONE();
                                        mmUerId = PCIDlist2.get(i).getID();
                                    }
                                }
                            } else {
                                // Otherwise each DEFAULTFLAG 1 entry is applied in turn, so the
                                // last default-flagged entry becomes current. mmPatid is set only
                                // here, and only when PATID is non-null.
                                for (int i = 0; i < PCIDlist2.size(); i++) {
                                    if (Integer.parseInt(PCIDlist2.get(i).getDEFAULTFLAG()) == 1) {
                                        Name.setText(" " + PCIDlist2.get(i).getPNAME() + " ");
                                        mName = PCIDlist2.get(i).getPNAME();
                                        mPcid = PCIDlist2.get(i).getPCID();
                                        mPhone = PCIDlist2.get(i).getPPHONE();
                                        mmUerId = PCIDlist2.get(i).getID();
                                        if (PCIDlist2.get(i).getPATID() != null) {
                                            mmPatid = "" + PCIDlist2.get(i).getPATID();
                                            Log.e("<<<mPcid", "success: " + mmPatid);
                                        }
                                    }
                                }
                            }
                            // Replaces the space-padded text set in the loops with the bare name.
                            Name.setText(mName);
                            // initView runs only after the current contact is chosen, so its first
                            // MZ bundle carries that contact's pcid and id.
                            initView();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // No retry or message on failure, so the screen keeps its layout with no click
            // handlers attached.
            @Override
            public void fail() {

            }
        });
    }
}
