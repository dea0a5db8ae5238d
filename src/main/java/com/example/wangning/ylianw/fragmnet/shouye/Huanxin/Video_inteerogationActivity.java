/*
 * Books a paid video consultation with one doctor and takes payment through Alipay or WeChat Pay.
 * The doctor record arrives as a sticky EventBus event in onCreate. The family contact list is
 * then fetched, and its default entry becomes the patient; the contact picker popup can change
 * that choice. Submitting validates the form and saves the consultation, and the code in the
 * response becomes orderid, which the pay popup's Alipay and WeChat rows require. Alipay runs on a
 * worker thread and reports back through uiHandler, after which initPay confirms the order with
 * the server; WeChat hands a signed request to the WeChat app.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Huanxin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.coom.WechatBean;
import com.example.wangning.ylianw.bean.my.APP_Y_PHONE_USER_FRIEND_GETBean;
import com.example.wangning.ylianw.bean.shouye.OnlininterrogtionBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.YuyuechenggongActivity;
import com.example.wangning.ylianw.fragmnet.shouye.alipay.PayResult;
import com.example.wangning.ylianw.fragmnet.wode.InterrogationRecord.interrogationrecordActivity;
import com.example.wangning.ylianw.fragmnet.wode.JiatingchengyaunActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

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

public class Video_inteerogationActivity extends BaseActivity implements View.OnClickListener {
    private TextView Name;
    private TextView attendDoctor;
    private TextView HospitalName;
    private TextView Department;
    private LinearLayout back;
    private ImageView SexImage;
    private TextView Sure;
    private TextView zongprice;
    private ImageView imgeview;
    /**
     * Pay popup built by payshowPopwindow and kept here so initPay can close it after a confirmed
     * payment; initPay is only reached from that popup's Alipay row.
     */
    PopupWindow window;
    private LinearLayout paycancel;
    private RelativeLayout alpayment, backpayment, wachatpayment;
    private TextView NameTextView;
    private LinearLayout LL_name;
    TextView Textviewname;
    private TextView phone;
    TextView PCID;
    private TextView textView;
    private View addcontacttsTextview;
    private GridView MyHealth_gridview;
    /**
     * Selection state shared across methods. mName, mPcid and mmUerId describe the chosen patient;
     * PCIDData and the contact picker set them, and initnet and both pay requests send them.
     * mPhone and mmPatid are kept alongside them. orderid is data.CODE from the save response and
     * gates the pay rows, and myordercode is the Alipay OrderCode later sent by initPay.
     */
    private String s, patid, mPcid, mPhone, mName, mYUSERID, mmPatid, mmUerId, orderid, myordercode;
    private EditText disease, disease_textview;
    private TextView CostTextview;

    /**
     * Contacts in server order, cleared and refilled on each non-empty PCIDData response.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlisterdodic = new ArrayList<>();
    /**
     * The same contacts with every DEFAULTFLAG 1 entry moved to the front; the picker's button
     * index and view tag index into this list.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlist2 = new ArrayList<>();

    /**
     * Holds at most one WeChat sign response, since it is cleared before each add.
     */
    private List<WechatBean.DataBean> wxlist = new ArrayList<>();

    /**
     * uiHandler message code for an Alipay result; code 2 instead refreshes the pay popup's cost
     * text.
     */
    private static final int SDK_PAY_FLAG = 1;
    private int bizcode;
    /**
     * Doctor record from the sticky event. initData, initnet, the cost text and initPay all read
     * it, so onCreate closes the screen when it is absent.
     */
    private OnlininterrogtionBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//EditText点击顶上去
        setContentView(R.layout.activity_pcall_inteerogationn);
        // Registering hands the most recent sticky OnlininterrogtionBean.DataBean to
        // onEventinteerogation straight away, on this thread, so dataBean is set before the null
        // check below; after the next line's unregister, later posts are not received.
        EventBus.getDefault().register(this);//注册
        EventBus.getDefault().unregister(this);//注销
        // Without a doctor record initData would dereference null, so the screen closes before any
        // view is bound or any request is sent.
        if (dataBean == null) {
            finish();
            return;
        }


        initView();
        // Runs after initView so that NameTextView exists when the contact response fills in the
        // default patient.
        PCIDData();
    }

    private void initView() {
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        Name = (TextView) findViewById(R.id.familydoctor_sign_name);
        attendDoctor = (TextView) findViewById(R.id.familydoctor_sign_zhuzhiyishi);
        HospitalName = (TextView) findViewById(R.id.familydoctor_sign_yiyuanname);
        Department = (TextView) findViewById(R.id.familydoctor_sign_keshi);
        SexImage = (ImageView) findViewById(R.id.ImageView2);
        imgeview = (ImageView) findViewById(R.id.ImageView4);
        LL_name = (LinearLayout) findViewById(R.id.LL_name);
        LL_name.setOnClickListener(this);
        NameTextView = (TextView) findViewById(R.id.name);
        disease = (EditText) findViewById(R.id.disease);
        disease_textview = (EditText) findViewById(R.id.disease_textview);
        MyHealth_gridview = (GridView) findViewById(R.id.MyHealth_gridview);
        zongprice = (TextView) findViewById(R.id.zongprice);
        Sure = (TextView) findViewById(R.id.querentijiao);
        Sure.setOnClickListener(this);

        initData();
    }

    /**
     * Sticky, so an event posted before this activity existed is still delivered at register time.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.PostThread)
    public void onEventinteerogation(OnlininterrogtionBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    /**
     * Fills the header from dataBean. SEX "F" picks the female icon and placeholder, and any other
     * non-empty value picks the male ones; an empty SEX skips both the icon and the photo. A
     * non-empty PHOTO is a path appended to configureBean.stringIP and loaded with the circular
     * options.
     */
    private void initData() {
        Name.setText(dataBean.getDRNAME());

        if (!TextUtils.isEmpty(dataBean.getSEX())) {
            if (dataBean.getSEX().equals("F")) {
                SexImage.setBackgroundResource(R.mipmap.familydoctorwoman);
                if (!TextUtils.isEmpty(dataBean.getPHOTO())) {
                    ImageLoader.getInstance().displayImage(configureBean.stringIP + dataBean.getPHOTO(), imgeview, Optionscircular());
                } else {
                    imgeview.setBackgroundResource(R.mipmap.doctorfnull);
                }
            } else {
                SexImage.setBackgroundResource(R.mipmap.familydoctorman);
                if (!TextUtils.isEmpty(dataBean.getPHOTO())) {
                    ImageLoader.getInstance().displayImage(configureBean.stringIP + dataBean.getPHOTO(), imgeview, Optionscircular());
                } else {
                    imgeview.setBackgroundResource(R.mipmap.doctorwnull);
                }
            }
        }


        attendDoctor.setText(dataBean.getSTAFFTYPENAME());
        HospitalName.setText(dataBean.getHOSPNAME());
        Department.setText(dataBean.getDEPTNAME());
        // The shown total is the video price, as is the pay popup's own total.
        zongprice.setText("¥" + dataBean.getVIDEO_PRICE());
    }


    /**
     * Also receives clicks from the Alipay and WeChat rows of the pay popup, which
     * payshowPopwindow wires to this listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.querentijiao:
                APP_ASK_SAVE_APP(Sure);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.LL_name:
                showPopwindow(LL_name);
                break;
            case R.id.zhifubao_RelativeLayout:
                // orderid is null until a save response arrives, so the pay rows do nothing before
                // that.
                if (orderid != null) {
                    initdatalpay();
                }
                break;
            case R.id.weixin_RelativeLayout:
                Log.e("-----------", "onClick: " + orderid);
                if (orderid != null) {
                    Log.e("-----------", "onClick: " + orderid);
                    initdataWechat();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The checks run in order and show the first failing message. A name must be chosen, the title
     * must be 1 to 15 characters, and the detail must be at least 10 characters.
     */
    private void APP_ASK_SAVE_APP(View view) {
        // The title is the disease field and the detail is disease_textview. For example, a
        // 5-character title with a 9-character detail passes the first checks and stops with
        // 症状描述不少于10字.
        if (!TextUtils.isEmpty(mName)) {
            if (!TextUtils.isEmpty(disease.getText().toString())) {
                if (disease.getText().toString().length() <= 15) {
                    if (!TextUtils.isEmpty(disease_textview.getText().toString())) {
                        if (disease_textview.getText().toString().length() >= 10) {
                            // Sure is passed on as the anchor for the popups opened by the save
                            // response.
                            initnet(Sure);
                        } else {
                            Toast.makeText(getApplicationContext(), "症状描述不少于10字", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "症状描述不能为空", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "标题不能超过15字", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "标题不能为空", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "姓名不能为空", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Saves the consultation request. ASKTYPE is "1", FEE is the video price and the patient comes
     * from mName, mPcid and mmUerId; ASKDATE and ASKPHONE are sent empty.
     */
    private void initnet(View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("ASKDATE", "");
        map.put("ASKID", dataBean.getID());
        map.put("ASKNAME", mName);
        map.put("ASKPCID", mPcid);
        map.put("ASKPHONE", "");
        map.put("ASKTYPE", "1");
        map.put("ASKUSERID", mmUerId);
        map.put("DEPTID", dataBean.getDEPTID());
        map.put("DR", dataBean.getDR());
        map.put("FEE", dataBean.getVIDEO_PRICE());
        map.put("HOSPID", dataBean.getHOSPID());
        map.put("SICKNAME", disease.getText().toString());
        map.put("SICKDETAIL", disease_textview.getText().toString());
        map.put("USERID", configureBean.useid);
        // Every request in this class uses this envelope: the method name, syssource 2, timestamp
        // configureBean.jkid, userid, appsource "1" and the payload under data.
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_ASK_SAVE_APP");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_ASK_SAVE_APP", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                Log.e("保存问诊订单", "success: " + json.toString());
                try {
                    JSONObject jsonObject = new JSONObject(json.toString());
                    JSONObject data = jsonObject.getJSONObject("data");
                    // CODE is both a status and the order reference, and it must be numeric text
                    // for parseInt. "0" means an order for this doctor already exists, and "1"
                    // means the doctor has stopped taking patients. Any other value stays in
                    // orderid and is sent as ID by the pay calls. orderid is overwritten in every
                    // case, and the pay rows check only that it is non-null.
                    orderid = data.getString("CODE");
                    if (!TextUtils.isEmpty(orderid)) {
                        if (Integer.parseInt(orderid) == 0) {
                            showPopwindowNULL_prompt(view, "已经存在该医生的问诊订单，是否需要到订单详情里支付");
                            // The prompt's confirm view opens the consultation record screen with
                            // the WX_VOIDE extra and closes the prompt.
                            NullLayoutEnsure_prompt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent11 = new Intent(Video_inteerogationActivity.this, interrogationrecordActivity.class);
                                    intent11.putExtra("WX_VOIDE", "WX_VOIDE");
                                    startActivity(intent11);
                                    ABwindow_prompt.dismiss();
                                }
                            });
                        } else if (Integer.parseInt(orderid) == 1) {
                            Toast.makeText(getApplicationContext(), "医生已停止接诊", Toast.LENGTH_SHORT).show();
                        } else {
                            payshowPopwindow(view);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failure is silent: no message is shown and orderid keeps its previous value.
            @Override
            public void fail() {

            }
        });
    }


    /**
     * 付款
     */
    private void payshowPopwindow(View v) {
        final View view = getLayoutInflater().inflate(R.layout.guahao_pay, null);
        alpayment = (RelativeLayout) view.findViewById(R.id.zhifubao_RelativeLayout);
        wachatpayment = (RelativeLayout) view.findViewById(R.id.weixin_RelativeLayout);
        backpayment = (RelativeLayout) view.findViewById(R.id.yinlian_RelativeLayout);
        paycancel = (LinearLayout) view.findViewById(R.id.familydoctor_Pay_quxiao_textView);
        CostTextview = (TextView) view.findViewById(R.id.cost_textview);

        // The cost text is set through uiHandler message 2 rather than directly. The handler runs
        // on the main thread after CostTextview is bound above and shows 实付款 with the video price.
        new Thread() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 2;
                uiHandler.sendMessage(msg);

            }
        }.start();

        // Full-screen and focusable, and stored in the window field so that initPay can dismiss
        // it.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        // Both rows route to onClick, which starts a payment only when orderid is set.
        alpayment.setOnClickListener(this);
        wachatpayment.setOnClickListener(this);

        paycancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /***
     * 获取家庭联系人
     */

    private void PCIDData() {
        // Fetches the user's family contacts. A non-empty data array is parsed element by element
        // into PCIDlisterdodic and then copied to PCIDlist2 with default entries first; an empty
        // array leaves both lists and the selection unchanged.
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
                Log.e("获取家庭联系人", "success: " + json.toString());
                try {
                    //解析data最外层
                    JSONObject jsonObject = new JSONObject(json.toString());
                    //解析data数组
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    if (jsonArray.length() > 0) {
                        if (json != null && json.length() > 0) {
                            Gson gson = new Gson();
                            APP_Y_PHONE_USER_FRIEND_GETBean dataBean = gson.fromJson(json.toString(), APP_Y_PHONE_USER_FRIEND_GETBean.class);
                            JsonParser parser = new JsonParser();
                            JsonObject json1 = parser.parse(json.toString()).getAsJsonObject();
                            JsonArray jsonArray1 = json1.getAsJsonArray("data");
                            PCIDlisterdodic.clear();
                            if (jsonArray1.size() > 0) {
                                for (int i = 0; i < jsonArray1.size(); i++) {
                                    JsonElement el = jsonArray1.get(i);
                                    APP_Y_PHONE_USER_FRIEND_GETBean.DataBean bean = gson.fromJson(el, APP_Y_PHONE_USER_FRIEND_GETBean.DataBean.class);
                                    PCIDlisterdodic.add(bean);
                                }
                            }
                            // Two passes keep the original order within each group: flags A=0,
                            // B=1, C=0 give B, A, C. DEFAULTFLAG must be integer text for
                            // parseInt.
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
                            // Each default entry becomes the selected patient and fills the main
                            // name field. With several defaults the last one wins. With none,
                            // mName stays empty, so submission stops at 姓名不能为空 until a contact is
                            // confirmed. mmPatid is set only when PATID is non-null.
                            for (int i = 0; i < PCIDlist2.size(); i++) {
                                if (Integer.parseInt(PCIDlist2.get(i).getDEFAULTFLAG()) == 1) {
                                    NameTextView.setText(" " + PCIDlist2.get(i).getPNAME() + " ");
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
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }



            }

            // Failure leaves the contact lists and the selection as they were.
            @Override
            public void fail() {

            }
        });
    }


    private void showPopwindow(View v) {
        // Builds a contact picker with one button per PCIDlist2 entry. Opening the picker and
        // tapping a button write the selection fields directly, while the popup's own name, phone
        // and PCID views show the current choice.
        final View view = getLayoutInflater().inflate(R.layout.shouye_guahaoxinxi_ren_papa, null);
        HorizontalScrollView familyhealth_off_hand_HorizontalScrollView = (HorizontalScrollView) view.findViewById(R.id.xuanzelianxiren_HorizontalScrollView);
        //找到横向滚动条上的布局
        LinearLayout familyhealth_off_hand_LinearLayout = (LinearLayout) view.findViewById(R.id.familyhealth_off_hand_LinearLayout);
        ((TextView) view.findViewById(R.id.add_contacts_tetxview)).setVisibility(View.GONE);
        Textviewname = (TextView) view.findViewById(R.id.xuanzeliaxiRen_name);
        phone = (TextView) view.findViewById(R.id.family_doctor_quanbupingjia_EditText_phone);
        PCID = (TextView) view.findViewById(R.id.PCID);

        addcontacttsTextview = view.findViewById(R.id.add_contacts_tetxview);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Snapshot taken before the build loop overwrites the selection. Only these five values
        // are restored on an unconfirmed dismiss; s, patid and mYUSERID are not. The arrays let
        // the anonymous listeners read and set them.
        final String[] saved = {mName, mmPatid, mmUerId, mPcid, mPhone};
        final boolean[] confirmed = {false};
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!confirmed[0]) {
                    mName = saved[0];
                    mmPatid = saved[1];
                    mmUerId = saved[2];
                    mPcid = saved[3];
                    mPhone = saved[4];
                }
            }
        });

        addcontacttsTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent4 = new Intent(Video_inteerogationActivity.this, JiatingchengyaunActivity.class);
                startActivity(intent4);
                window.dismiss();
            }
        });

        window.setFocusable(true);
        // t[i] and PCIDlist2.get(i) share an index, which the tap handler relies on through the
        // view tag set below.
        final TextView[] t = new TextView[PCIDlist2.size()];//按钮数组，解决按钮颜色的变换问题
        for (int i = 0; i < PCIDlist2.size(); i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textView = new TextView(this);
            if (Integer.parseInt(PCIDlist2.get(i).getDEFAULTFLAG()) == 1) {
                textView.setTextColor(Color.WHITE);//设置按钮文字字体颜色
                textView.setBackgroundResource(R.drawable.framily_doctor_sign_textview);
            } else {
                textView.setTextColor(Color.rgb(84, 145, 255));//设置按钮文字字体颜色
                textView.setBackgroundResource(R.drawable.framily_doctor_sign_button);
            }
            textView.setText(PCIDlist2.get(i).getPNAME() + "");

            // Each pass also overwrites the selection with this contact, so after the loop it
            // holds the last entry until the settling pass further below resets it.
            mName = textView.getText().toString();
            patid = PCIDlist2.get(i).getPATID();
            mmPatid = patid;
            PCID.setText(PCIDlist2.get(i).getPCID() + "");
            mYUSERID = PCIDlist2.get(i).getID();
            mmUerId = mYUSERID;
            mPcid = PCID.getText().toString();

            // The first entry's phone field shows configureBean.myPCID, and the others show their
            // own PPHONE.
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
            familyhealth_off_hand_LinearLayout.addView(textView);
            t[i] = textView;
        }

        for (int i = 0; i < t.length; i++) {
            t[i].setTag(i);
            t[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //当点击事件发生的时候我将全部按钮的颜色和背景颜色都改变恢复原样
                    for (int i = 0; i < t.length; i++) {
                        t[i].setTextColor(Color.rgb(84, 145, 255));//设置按钮文字字体颜色
                        t[i].setBackgroundResource(R.drawable.framily_doctor_sign_button);
                    }
                    //我把点击过的按钮的颜色和背景颜色都改变了
                    int tag = (Integer) v.getTag();
                    t[tag].setTextColor(Color.WHITE);//设置按钮文字字体颜色
                    t[tag].setBackgroundResource(R.drawable.framily_doctor_sign_textview);
                    s = t[tag].getText().toString();
                    Textviewname.setText(s);
                    // The PCID field is updated only when the contact has a PCID; the name and ids
                    // always follow the chosen contact.
                    mPcid = PCIDlist2.get(tag).getPCID();
                    if (PCIDlist2.get(tag).getPCID() != null) {
                        PCID.setText(PCIDlist2.get(tag).getPCID() + "");
                        mPcid = PCID.getText().toString();
                    }
                    mName = s;
                    mYUSERID = PCIDlist2.get(tag).getID();
                    mmUerId = mYUSERID;
                    patid = PCIDlist2.get(tag).getPATID();
                    mmPatid = patid;
                    Log.e("------mYUSERID------", "onClick: " + mYUSERID);
                    Log.e("------patid------", "onClick: " + patid);

                    // For the first entry mPhone keeps its previous value, because only the other
                    // entries copy the shown phone into it.
                    if (tag == 0) {
                        phone.setText(configureBean.myPCID);
                    } else {
                        phone.setText(PCIDlist2.get(tag).getPPHONE());

                        mPhone = phone.getText().toString();
                    }

                }
            });
        }

        // Settles the initial selection. A default entry selects itself, any other entry selects
        // entry 0, and the last iteration decides. Because defaults are sorted first, B(default),
        // A, C ends on B, and A, C with no default ends on A. When all entries are default the
        // last one is chosen and every button is highlighted. An empty list skips this and leaves
        // the fields blank.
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
                t[i].setTextColor(Color.WHITE);//设置按钮文字字体颜色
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
                t[0].setTextColor(Color.WHITE);//设置按钮文字字体颜色
                t[0].setBackgroundResource(R.drawable.framily_doctor_sign_textview);
            }

        }

        TextView queding = (TextView) view.findViewById(R.id.queding_TextView);
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming copies only the shown name to the main screen. The other selection
                // fields were already updated by the taps above; closing without it restores them.
                NameTextView.setText("  " + Textviewname.getText() + "  ");
                confirmed[0] = true;
                window.dismiss();
            }
        });
        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Asks the server to sign an Alipay order for orderid and the current patient. The response's
     * data holds sign and OrderCode, and OrderCode goes to myordercode for initPay.
     */
    private void initdatalpay() {
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("ID", orderid);
        map_login2.put("YUSERID", mmUerId);
        map_login2.put("PCID", mPcid);
        map_login2.put("PNAME", mName);
        map_login2.put("SYSTEM", "ANDORID");
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_PAY_ALIPAY_SIGN");
        ha.put("syssource", 2);
        ha.put("data", map_login2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_PAY_ALIPAY_SIGN", new SimpleCallback(this) {
            // Stays null when parsing fails, and that stops the payment below.
            private String sign;

            @Override
            public void success(JSONObject json) {
                Log.e("----获取支付宝签名----", "success: " + json.toString());
                if (json.toString() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json.toString());
                        //解析data对象
                        JSONObject json_data = jsonObject.getJSONObject("data");
                        sign = json_data.getString("sign");
                        myordercode = json_data.getString("OrderCode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (sign != null) {
                    //支付宝签名
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(Video_inteerogationActivity.this);
                            Map<String, String> result = alipay.payV2(sign, true);//第一个值是支付宝的签名
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            uiHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * Created while the activity is constructed on the main thread with that thread's looper, so
     * both message codes are handled on the main thread and may touch views.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResult();//同步返回需要验证的信息
                    // Only status 9000 leads to the server check in initPay; any other status does
                    // nothing.
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {//顾名思义成功状态的是（9000）
                        initPay();
                    }
                    break;
                }
                case 2: {
                    CostTextview.setText("实付款:¥" + dataBean.getVIDEO_PRICE());
                }
                default:
                    break;
            }
        }
    };


    /**
     * This confirms the payment with the server, with JSTYPE "1". It opens the success screen only
     * when the top-level "code" is "0". A missing JSFLAG or ORDERNO is read as an empty string,
     * so the check still runs.
     */
    private void initPay() {
        // The progress indicator is hidden again in both the success and the fail callback.
        progress(this);
        Map<String, Object> map_login2 = new HashMap<>();
        //支付检验
        map_login2.put("ID", orderid);
        map_login2.put("ORDERCODE", myordercode);
        map_login2.put("JSTYPE", "1");

        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_PAY_RESULT");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_PAY_RESULT", new SimpleCallback(this) {
            private String jsflag;
            private String orderno;

            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("——获取服务器支付成功的返回结果———", "success: " + json.toString());

                try {
                    JSONObject jsonObject = new JSONObject(json.toString());
                    // bizcode and data are required. If either is missing, the JSONException is
                    // caught, and neither the success screen nor the failure message appears.
                    bizcode = jsonObject.getInt("bizcode");
                    JSONObject data = jsonObject.getJSONObject("data");
                    jsflag = data.optString("JSFLAG");
                    orderno = data.optString("ORDERNO");
                    if (jsonObject != null) {
                        if (jsonObject.getString("code").equals("0")) {
                            Intent intent = new Intent(Video_inteerogationActivity.this, YuyuechenggongActivity.class);
                            intent.putExtra("WX_VOIDE_one", "-1");
                            intent.putExtra("WX_VOIDE_orderid", orderid);
                            intent.putExtra("WX_VOIDE_orderno", orderno);
                            // The price passed on is the video price, as on the pay sheet.
                            intent.putExtra("WX_VOIDE_price", dataBean.getVIDEO_PRICE());
                            intent.putExtra("WX_VOIDE_VOIDE", "WX_VOIDE_VOIDE");
                            intent.putExtra("WX_VOIDE", "WX_VOIDE");
                            startActivity(intent);
                            // Closes the pay popup once the success screen has been started.
                            window.dismiss();
                        } else {
                            Toast.makeText(getApplication(), "支付失败", Toast.LENGTH_LONG).show();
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
    /**
     * WeChat API handle and pay request from the most recent initdataWechat call.
     */
    private IWXAPI api;
    PayReq req;


    /**
     * Asks the server for WeChat Pay parameters for orderid and the current patient, with the same
     * payload as the Alipay sign call, then sends them to the WeChat app through the SDK.
     */
    private void initdataWechat() {
        Map<String, Object> map_login2 = new HashMap<>();
        Log.e("------orderid---", "initdataWechat: " + orderid);
        map_login2.put("ID", orderid);
        map_login2.put("YUSERID", mmUerId);
        map_login2.put("PCID", mPcid);
        map_login2.put("PNAME", mName);
        map_login2.put("SYSTEM", "ANDORID");
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_PAY_WECATPAY_SIGN");
        ha.put("syssource", 2);
        ha.put("data", map_login2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_PAY_WECATPAY_SIGN", new SimpleCallback(this) {
            // Shadows the activity's doctor dataBean, so inside this callback the name refers to
            // the WeChat response.
            private WechatBean.DataBean dataBean;

            @Override
            public void success(JSONObject json) {

                Log.e("----获取微信签名----", "success: " + json.toString());

                try {
                    JSONObject jsonObject = new JSONObject(json.toString());
                    //解析data对象
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data != null) {
                        Gson gson = new Gson();
                        WechatBean responseBean = gson.fromJson(json.toString(), WechatBean.class);
                        JsonParser parser = new JsonParser();
                        JsonObject json1 = parser.parse(json.toString()).getAsJsonObject();
                        JsonObject data1 = json1.getAsJsonObject("data");
                        dataBean = gson.fromJson(data1.toString(), WechatBean.DataBean.class);
                        // wxlist is cleared before each add, and get(0) is read below, so each
                        // WeChat attempt uses its own response's parameters.
                        wxlist.clear();
                        wxlist.add(dataBean);

                    }
                    // The order code, orderid and a fixed WX_GHLB of 1 go into configureBean's
                    // static fields; this activity does not read them back.
                    configureBean.WX_ORDERCODE = wxlist.get(0).getOrderCode();
                    configureBean.WX_ID = orderid;
                    configureBean.WX_GHLB = 1;
                    //获取到APPid
                    api = WXAPIFactory.createWXAPI(Video_inteerogationActivity.this, configureBean.WX_APPID, false);
                    //注册APPid
                    api.registerApp(configureBean.WX_APPID);
                    // packageValue is the fixed Sign=WXPay string of WeChat's app payment request.
                    // The other fields come from the server's signed response, and timeStamp is
                    // converted to text.
                    req = new PayReq();
                    req.appId = configureBean.WX_APPID;
                    req.partnerId = wxlist.get(0).getPartnerId();
                    req.prepayId = wxlist.get(0).getPrepayId();
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = wxlist.get(0).getNonceStr();
                    req.timeStamp = wxlist.get(0).getTimeStamp() + "";
                    req.sign = wxlist.get(0).getSign();
                    api.sendReq(req);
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
