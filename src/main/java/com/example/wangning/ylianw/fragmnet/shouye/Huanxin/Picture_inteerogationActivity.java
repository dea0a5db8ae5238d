/*
 * Takes a doctor record posted as a sticky EventBus event and shows that doctor's header. It lets
 * the user pick one of their family contacts and enter a title and a symptom description, then
 * submits the consultation as an order and pays for it by Alipay or WeChat. onCreate reads the
 * doctor bean, fills the header and fetches the contacts, preselecting the default contact into
 * the m* fields that every later request reads. Submitting posts APP_ASK_SAVE_APP, and the
 * returned CODE becomes orderid, which gates the payment buttons and is sent with each payment
 * request. Alipay results come back through uiHandler and are confirmed with APP_PAY_RESULT.
 * WeChat builds a PayReq from a signature response and hands it to the WeChat SDK. Each server
 * call uses the same envelope: method, syssource 2, timestamp jkid, userid, appsource "1" and a
 * data map.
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

/**
 * 图文问诊界面
 */

public class Picture_inteerogationActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout back;
    private TextView Name;
    private TextView attendDoctor;
    private TextView HospitalName;
    private TextView Department;
    private ImageView SexImage;
    private ImageView imgeview;
    private LinearLayout LL_name;
    private TextView NameTextView;
    private EditText disease;
    private EditText disease_textview;
    private GridView MyHealth_gridview;
    private TextView zongprice;
    private TextView Sure;
    TextView PCID;
    TextView Textviewname;
    private View addcontacttsTextview;
    private LinearLayout paycancel;
    private RelativeLayout alpayment;
    private RelativeLayout wachatpayment;
    private RelativeLayout backpayment;
    /**
     * The payment popup built by payshowPopwindow; initPay dismisses it after the server confirms
     * an Alipay payment. The contact picker uses its own local window instead.
     */
    PopupWindow window;
    /**
     * Name of the contact last tapped in the contact picker.
     */
    private String s;
    /**
     * Holds only the last TextView created by showPopwindow's loop; the per-contact views are kept
     * in that method's local array.
     */
    private TextView textView;
    /**
     * Doctor record taken from the sticky event. onCreate finishes the activity when it is null,
     * so every later method may read it without a null check.
     */
    private OnlininterrogtionBean.DataBean dataBean;
    /**
     * Message code for an Alipay result on uiHandler; code 2 is used separately to fill in the
     * price on the payment popup.
     */
    private static final int SDK_PAY_FLAG = 1;
    private int bizcode;
    private String patid;
    /**
     * Phone of the chosen contact. The picker leaves it unchanged when the first contact is
     * tapped.
     */
    private String mPhone;
    /**
     * PCID of the chosen contact, sent as ASKPCID and as PCID in both signature requests.
     */
    private String mPcid;
    /**
     * Display name of the chosen contact. APP_ASK_SAVE_APP refuses to submit while it is empty.
     */
    private String mName;
    private String mYUSERID;
    /**
     * OrderCode returned by the Alipay signature request, sent back as ORDERCODE when initPay asks
     * for the payment result.
     */
    private String myordercode;
    /**
     * CODE from the APP_ASK_SAVE_APP response. The Alipay and WeChat rows do nothing while it is
     * null, and both signature requests and initPay send it as ID.
     */
    private String orderid;
    private IWXAPI api;
    /**
     * Contacts in the order the server returned them; rebuilt on each successful PCIDData
     * response.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlisterdodic = new ArrayList<>();
    /**
     * Same contacts with every DEFAULTFLAG 1 entry first. Popup TextView tags are indexes into
     * this list, so the two must stay in step.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlist2 = new ArrayList<>();
    /**
     * PATID of the chosen contact; it keeps its old value when a default contact arrives with a
     * null PATID.
     */
    private String mmPatid;
    /**
     * ID of the chosen contact, sent as ASKUSERID and as YUSERID in both signature requests.
     */
    private String mmUerId;
    PayReq req;
    /**
     * Holds at most one parsed WeChat signature; element 0 feeds the PayReq.
     */
    private List<WechatBean.DataBean> wxlist = new ArrayList<>();
    private TextView phone;
    private TextView CostTextview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan the window instead of resizing it when the keyboard opens, so the focused text field
        // stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_picture_inteerogation);
        // Registering hands this object the last sticky OnlininterrogtionBean.DataBean, and
        // onEventinteerogation stores it during this call because of PostThread mode. The
        // immediate unregister stops later posts from reaching the activity.
        EventBus.getDefault().register(this);
        EventBus.getDefault().unregister(this);
        // No sticky doctor event has been posted, so nothing can be shown; initData would fail on
        // a null bean.
        if (dataBean == null) {
            finish();
            return;
        }
        // initView must run before PCIDData, because the contact response writes the default
        // contact's name into NameTextView.
        initView();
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
     * Called synchronously from register() in onCreate with the last sticky doctor bean; it only
     * stores the bean.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.PostThread)
    public void onEventinteerogation(OnlininterrogtionBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    private void initData() {
        // The photo URL is the server address in configureBean.stringIP plus the relative PHOTO
        // path. The sex branch below may load it again or set a placeholder background.
        ImageLoader.getInstance().displayImage(configureBean.stringIP + dataBean.getPHOTO(), imgeview, Optionscircular());
        Name.setText(dataBean.getDRNAME());
        // With an empty SEX, neither the sex icon nor a photo placeholder is set. Any value other
        // than "F" takes the male branch.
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
        // The price is shown as sent by the server, with no formatting: a PICTURE_PRICE of "30"
        // appears as "¥30".
        zongprice.setText("¥" + dataBean.getPICTURE_PRICE());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Validate the form, then submit it; Sure is passed on as the anchor for any popup
            // shown later.
            case R.id.querentijiao:
                APP_ASK_SAVE_APP(Sure);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.LL_name:
                showPopwindow(LL_name);
                break;
            // This row and the WeChat row live in the payment popup, which registers this activity
            // as their listener. orderid is only set once a save request has succeeded.
            case R.id.zhifubao_RelativeLayout:    //支付宝
                if (orderid != null) {
                    initdatalpay();
                }
                break;
            case R.id.weixin_RelativeLayout:    //微信
                Log.e("-----------", "onClick: "+ orderid);
                if (orderid != null) {
                    Log.e("-----------", "onClick: "+ orderid);
                initdataWechat();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The checks run in order, and the first one that fails shows its message. A contact name is
     * required, a title of 1 to 15 characters, and a symptom description of at least 10
     * characters.
     */
    private void APP_ASK_SAVE_APP(View view) {
        // Lengths count Java chars. A 16-character title stops at the 15-character check; a
        // 9-character description gets the at-least-10 message.
        if (!TextUtils.isEmpty(mName)) {
            if (!TextUtils.isEmpty(disease.getText().toString())) {
                if (disease.getText().toString().length()<=15) {
                    if (!TextUtils.isEmpty(disease_textview.getText().toString())) {
                        if (disease_textview.getText().toString().length()>=10) {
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
     * Builds the consultation order from the doctor bean, the chosen contact fields and the two
     * text fields. FEE is the same PICTURE_PRICE shown on screen.
     */
    private void initnet(View view) {
        Map<String, Object> map = new HashMap<>();

        map.put("ASKDATE", "");
        map.put("ASKID", dataBean.getID());
        map.put("ASKNAME", mName);
        map.put("ASKPCID", mPcid);
        map.put("ASKPHONE", "");
        // ASKDATE and ASKPHONE are sent empty; ASKTYPE is the fixed value "2".
        map.put("ASKTYPE", "2");
        map.put("ASKUSERID", mmUerId);
        map.put("DEPTID", dataBean.getDEPTID());
        map.put("DR", dataBean.getDR());
        map.put("FEE", dataBean.getPICTURE_PRICE());
        map.put("HOSPID", dataBean.getHOSPID());
        map.put("SICKNAME", disease.getText().toString());
        map.put("SICKDETAIL", disease_textview.getText().toString());
        map.put("USERID", configureBean.useid);


        Map<String, Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_ASK_SAVE_APP");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);

        HttpUtils.post1(configureBean.YLWIP, ha, "APP_ASK_SAVE_APP",
                new SimpleCallback(this) {
                    @Override
                    public void success(JSONObject json) {
                        android.util.Log.e("保存问诊订单", "success: " + json.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(json.toString());
                            JSONObject data = jsonObject.getJSONObject("data");
                            // getString throws JSONException when data or CODE is missing. That is
                            // caught below, and nothing changes on screen.
                            orderid = data.getString("CODE");
                            if (!TextUtils.isEmpty(orderid)) {
                                // CODE is parsed as a decimal integer. 0 means an order with this
                                // doctor already exists, 1 means the doctor has stopped taking
                                // consultations, and any other value opens the payment popup. Only
                                // JSONException is caught here.
                                if (Integer.parseInt(orderid) == 0) {
                                    //已有该医生的订单，提示是否去订单详情支付
                                    showPopwindowNULL_prompt(view, "已经存在该医生的问诊订单，是否需要到订单详情里支付");
                                    // NullLayoutEnsure_prompt and ABwindow_prompt are used right
                                    // after showPopwindowNULL_prompt, so that call must set them
                                    // up. Confirming opens the interrogation record screen with
                                    // the XW_PICYURE extra.
                                    NullLayoutEnsure_prompt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent11 = new Intent(Picture_inteerogationActivity.this, interrogationrecordActivity.class);
                                            intent11.putExtra("XW_PICYURE", "XW_PICYURE");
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

                    @Override
                    public void fail() {

                    }
                });

    }

    /**
     * Builds a full-screen, focusable payment popup anchored at the bottom of v. Alipay and WeChat
     * clicks go to the activity's onClick, which reads orderid.
     */
    private void payshowPopwindow(View v) {
        View view = getLayoutInflater().inflate(R.layout.guahao_pay, null);
        // These views are stored in fields, so each call replaces the previous popup's references.
        // The window field is replaced too.
        alpayment = (RelativeLayout) view.findViewById(R.id.zhifubao_RelativeLayout);
        wachatpayment = (RelativeLayout) view.findViewById(R.id.weixin_RelativeLayout);
        backpayment = (RelativeLayout) view.findViewById(R.id.yinlian_RelativeLayout);
        paycancel = (LinearLayout) view.findViewById(R.id.familydoctor_Pay_quxiao_textView);
        CostTextview = (TextView) view.findViewById(R.id.cost_textview);
        // The worker thread only posts message 2. uiHandler then sets the price on the main
        // thread, after CostTextview has been assigned above.
        new Thread() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 2;
                uiHandler.sendMessage(msg);
            }
        }.start();

        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);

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

    /**获取家庭联系人**/
    private void PCIDData() {
        Map<String, String> map = new HashMap<>();
        map.put("USERID", configureBean.useid);

        Map<String, Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_Y_PHONE_USER_FRIEND_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);

        HttpUtils.post1(configureBean.YLWIP, ha, "APP_Y_PHONE_USER_FRIEND_GET",
                new SimpleCallback(this) {
                    @Override
                    public void success(JSONObject json) {
                        android.util.Log.e("获取家庭联系人", "success: " + json.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(json.toString());
                            // getJSONArray throws JSONException when data is missing or not an
                            // array; the catch below then leaves both lists unchanged.
                            JSONArray data2 = jsonObject.getJSONArray("data");
                            //1.先判断data2是否为空
                            if (data2.length() <= 0) {
                                return;
                            }
                            //2.在判断json返回数据是否为空
                            if (json == null || json.length() <= 0) {
                                return;
                            }
                            Gson gson = new Gson();
                            gson.fromJson(json.toString(), APP_Y_PHONE_USER_FRIEND_GETBean.class);

                            JsonParser parser = new JsonParser();
                            JsonArray jsonArray = parser.parse(json.toString()).getAsJsonObject().getAsJsonArray("data");
                            // Each element is parsed on its own into a DataBean, keeping server
                            // order.
                            PCIDlisterdodic.clear();
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JsonElement el = jsonArray.get(i);
                                    APP_Y_PHONE_USER_FRIEND_GETBean.DataBean data = gson.fromJson(el, APP_Y_PHONE_USER_FRIEND_GETBean.DataBean.class);
                                    PCIDlisterdodic.add(data);
                                }
                            }
                            // Two passes build PCIDlist2 and keep server order within each group.
                            // Flags [0,1,0] for A,B,C give B,A,C. DEFAULTFLAG must parse as an
                            // integer.
                            PCIDlist2.clear();
                            for (int i = 0; i < PCIDlisterdodic.size(); i++) {
                                if (Integer.parseInt(PCIDlisterdodic.get(i).getDEFAULTFLAG()) == 1) {
                                    PCIDlist2.add(PCIDlisterdodic.get(i));
                                }
                            }
                            //默认联系人排在前面，其余联系人随后
                            for (int i = 0; i < PCIDlisterdodic.size(); i++) {
                                if (Integer.parseInt(PCIDlisterdodic.get(i).getDEFAULTFLAG()) != 1) {
                                    PCIDlist2.add(PCIDlisterdodic.get(i));
                                }
                            }

                            // Every default contact overwrites the chosen fields, so with several
                            // defaults the last one wins. With no default, mName stays as it was,
                            // and submitting keeps showing the name-required message until the
                            // user confirms a contact.
                            for (int i = 0; i < PCIDlist2.size(); i++) {
                                if (Integer.parseInt(PCIDlist2.get(i).getDEFAULTFLAG()) == 1) {
                                    NameTextView.setText(" " + PCIDlist2.get(i).getPNAME() + " ");
                                    mName = PCIDlist2.get(i).getPNAME();
                                    mPcid = PCIDlist2.get(i).getPCID();
                                    mPhone = PCIDlist2.get(i).getPPHONE();
                                    mmUerId = PCIDlist2.get(i).getID();
                                    // mmPatid is only replaced when PATID is non-null; otherwise
                                    // it keeps its previous value.
                                    if (PCIDlist2.get(i).getPATID() != null) {
                                        mmPatid = PCIDlist2.get(i).getPATID() + "";
                                        android.util.Log.e("<<<mPcid", "success: " + mmPatid);
                                    }
                                }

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

    /**
     * 选择联系人的弹出窗口
     */
    private void showPopwindow(View v) {
        View view = getLayoutInflater().inflate(R.layout.shouye_guahaoxinxi_ren_papa, null);
        final HorizontalScrollView view1 = (HorizontalScrollView) view.findViewById(R.id.xuanzelianxiren_HorizontalScrollView);
        final LinearLayout layout = (LinearLayout) view.findViewById(R.id.familyhealth_off_hand_LinearLayout);
        final TextView xinjianzhuren = (TextView) view.findViewById(R.id.add_contacts_tetxview);
        // xinjianzhuren and addcontacttsTextview come from the same id, so both refer to one view,
        // hidden here.
        xinjianzhuren.setVisibility(View.GONE);

        Textviewname = (TextView) view.findViewById(R.id.xuanzeliaxiRen_name);
        phone = (TextView) view.findViewById(R.id.family_doctor_quanbupingjia_EditText_phone);
        PCID = (TextView) view.findViewById(R.id.PCID);
        addcontacttsTextview = (View) view.findViewById(R.id.add_contacts_tetxview);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //点击跳转到家庭联系人页面去添加联系人
        addcontacttsTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Picture_inteerogationActivity.this, JiatingchengyaunActivity.class);
                startActivity(intent);
                window.dismiss();
            }
        });


        window.setFocusable(true);
        // Snapshot of the chosen-contact fields, restored by the dismiss listener when the user
        // leaves without confirming. patid and mYUSERID are not part of it.
        final String prevName = mName, prevPcid = mPcid, prevPhone = mPhone, prevUerId = mmUerId, prevPatid = mmPatid;
        // A one-element array, because the anonymous listeners can only capture final variables
        // but must change this flag.
        final boolean[] confirmed = {false};
        //记录textview名字
        final TextView t[] = new TextView[PCIDlist2.size()];

        // Besides building one TextView per contact, each pass overwrites the chosen-contact
        // fields and the hidden PCID/phone views. After the loop they hold the last contact's
        // values, until the third loop below resets them.
        for (int i = 0; i < PCIDlist2.size(); i++) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the margins and padding below are raw
            // pixels.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
            textView = new TextView(this);
            if (Integer.parseInt(PCIDlist2.get(i).getDEFAULTFLAG()) == 1) {
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.drawable.framily_doctor_sign_textview);
            } else {
                //未选中的字体
                textView.setTextColor(Color.rgb(84, 145, 255));
                textView.setBackgroundResource(R.drawable.framily_doctor_sign_button);
            }
            textView.setText("" + PCIDlist2.get(i).getPNAME());
            mName = textView.getText().toString();
            patid = PCIDlist2.get(i).getPATID();
            mmPatid = patid;
            PCID.setText("" + PCIDlist2.get(i).getPCID());
            mYUSERID = PCIDlist2.get(i).getID();
            mmUerId = mYUSERID;
            mPcid = PCID.getText().toString();
            // Index 0 shows configureBean.myPCID in the phone view instead of that contact's
            // PPHONE; the tap handler and the third loop do the same.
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
        for (int i = 0; i < t.length; i++) {
            t[i].setTag(i);
            t[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset every contact to the unselected style, then highlight only the tapped
                    // one, so exactly one looks selected after a tap.
                    for (int i = 0; i < t.length; i++) {
                        t[i].setTextColor(Color.rgb(84, 145, 255));
                        t[i].setBackgroundResource(R.drawable.framily_doctor_sign_button);
                    }
                    int tag = (int) v.getTag();
                    t[tag].setTextColor(Color.WHITE);
                    t[tag].setBackgroundResource(R.drawable.framily_doctor_sign_textview);
                    s = t[tag].getText().toString();
                    Textviewname.setText(s);
                    // The PCID field changes only when the tapped contact has a PCID; mName and
                    // the ids always follow the chosen contact.
                    mName = s;
                    mPcid = PCIDlist2.get(tag).getPCID();
                    if (PCIDlist2.get(tag).getPCID() != null) {
                        PCID.setText(PCIDlist2.get(tag).getPCID() + "");
                        mPcid =
                                PCID.getText().toString();
                    }
                    mYUSERID = PCIDlist2.get(tag).getID();
                    mmUerId = mYUSERID;
                    patid = PCIDlist2.get(tag).getPATID();
                    mmPatid = patid;
                    android.util.Log.e("------mYUSERID------", "onClick: " + mYUSERID);
                    android.util.Log.e("------patid------", "onClick: " + patid);
                    // Tapping index 0 leaves mPhone as it was; other indexes copy the contact's
                    // phone into mPhone.
                    if (tag == 0) {
                        phone.setText(configureBean.myPCID);

                    } else {
                        phone.setText(PCIDlist2.get(tag).getPPHONE());
                        mPhone = phone.getText().toString();
                    }
                }
            });
        }
        // Sets the initial selection, and the last pass decides it. If the last contact is a
        // default, that contact is chosen. Otherwise index 0 is chosen. For [A(default), B, C]
        // every pass ends on A. If every contact is a default, all of them stay highlighted until
        // the first tap.
        for (int i = 0; i < PCIDlist2.size(); i++) {
            if (Integer.parseInt(PCIDlist2.get(i).getDEFAULTFLAG()) == 1) {
                Textviewname.setText(PCIDlist2.get(i).getPNAME());
                phone.setText(configureBean.myPCID);
                PCID.setText(PCIDlist2.get(i).getPCID());
                mName = Textviewname.getText().toString();
                patid = PCIDlist2.get(i).getPATID();
                mmPatid = patid;

                android.util.Log.e("---mYUSERID--", "showPopwindow: " + mYUSERID);
                mYUSERID = PCIDlist2.get(i).getID();
                mmUerId = mYUSERID;
                mPcid =
                        PCIDlist2.get(i).getPCID();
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
                android.util.Log.e("---mYUSERID--", "showPopwindow: " + mYUSERID);
                mYUSERID = PCIDlist2.get(0).getID();
                mmUerId = mYUSERID;
                mPcid =
                        PCIDlist2.get(0).getPCID();
                mPhone = PCIDlist2.get(0).getPPHONE();
                t[0].setTextColor(Color.WHITE);
                t[0].setBackgroundResource(R.drawable.framily_doctor_sign_textview);
            }

        }
        // Runs on every close, including the add-contact shortcut. Without a confirm it puts back
        // the five snapshot fields.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!confirmed[0]) {
                    mName = prevName;
                    mPcid = prevPcid;
                    mPhone = prevPhone;
                    mmUerId = prevUerId;
                    mmPatid = prevPatid;
                }
            }
        });
        TextView queding = (TextView) view.findViewById(R.id.queding_TextView);
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the displayed name is copied on confirm. The mName and ID fields were
                // already changed by the clicks and the setup loops; closing the window some
                // other way restores their earlier values.
                NameTextView.setText("  " + Textviewname.getText() + "  ");
                confirmed[0] = true;

                window.dismiss();
            }
        });
        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 手机支付宝支付
     */
    private void initdatalpay() {

        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("ID", orderid);
        map_login2.put("YUSERID", mmUerId);
        map_login2.put("PCID", mPcid);
        map_login2.put("PNAME", mName);
        map_login2.put("SYSTEM", "ANDORID");


        Map<String, Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_PAY_ALIPAY_SIGN");
        ha.put("syssource", 2);
        ha.put("data", map_login2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");


        HttpUtils.post1(configureBean.YLWIP, ha, "APP_PAY_ALIPAY_SIGN",
                new SimpleCallback(this) {
                    // Lives on this callback instance; it stays null if parsing fails, and then no
                    // payment is started.
                    private String sign;

                    @Override
                    public void success(JSONObject json) {
                        android.util.Log.e("----获取支付宝签名----", "success: " + json.toString());
                        if (json.toString() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(json.toString());
                                JSONObject data = jsonObject.getJSONObject("data");
                                sign = data.getString("sign");
                                // Stored for initPay, which sends it back as ORDERCODE.
                                myordercode = data.getString("OrderCode");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (sign != null) {
                            // payV2 blocks until the Alipay flow returns, so it runs on its own
                            // thread. Its result map is passed to uiHandler, which works on the
                            // main thread.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(Picture_inteerogationActivity.this);
                                    Map<String, String> result = alipay.payV2(sign, true);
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
     * Created while the activity is constructed, so it is bound to the main looper and may touch
     * views. It handles Alipay results (SDK_PAY_FLAG) and the payment-popup price (2).
     */
    private Handler uiHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // Only status "9000" goes on to ask the server for confirmation; any other
                    // status is ignored here.
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        initPay();
                    }
                    break;
                }
                case 2: {
                    // This shows PICTURE_PRICE, as the main page does and initnet sends as FEE.
                    CostTextview.setText("实付款:¥" + dataBean.getPICTURE_PRICE());
                    break;
                }
            }
        }

        ;
    };

    /**
     * 向服务器查询支付结果，成功后进入预约成功页面
     */
    private void initPay() {
        // The progress dialog is cancelled in success and in fail.
        progress(this);
        Map<String, Object> map_login2 = new HashMap<>();

        map_login2.put("ID", orderid);
        map_login2.put("ORDERCODE", myordercode);
        // JSTYPE is the fixed value "1"; ORDERCODE comes from the Alipay signature response.
        map_login2.put("JSTYPE", "1");
        Map<String, Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_PAY_RESULT");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_PAY_RESULT",
                new SimpleCallback(this) {
                    private String jsflag;
                    private String orderno;

                    @Override
                    public void success(JSONObject json) {
                        progressCancel();
                        android.util.Log.e("—获取服务器支付成功的返回结果———", "success: " + json.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(json.toString());
                            // A missing bizcode or data throws JSONException, so neither the
                            // success screen nor the failure toast is shown. The progress dialog
                            // is already cancelled at that point.
                            bizcode = jsonObject.getInt("bizcode");
                            JSONObject data = jsonObject.getJSONObject("data");
                            // optString returns an empty string for absent keys, so orderno may be
                            // passed on as "".
                            jsflag = data.optString("JSFLAG");
                            orderno = data.optString("ORDERNO");
                            if (jsonObject != null) {
                                if (jsonObject.getString("code").equals("0")) {
                                    Intent intent= new Intent(Picture_inteerogationActivity.this, YuyuechenggongActivity.class);
                                    // These extras describe a paid picture consultation order for
                                    // YuyuechenggongActivity: orderid, the server ORDERNO and the
                                    // price.
                                    intent.putExtra("XW_PICYURE_VOIDE_one","-1");
                                    intent.putExtra("XW_PICYURE_MZorderid",orderid);
                                    intent.putExtra("XW_PICYURE_orderno",orderno);
                                    intent.putExtra("XW_PICYURE_price",dataBean.getPICTURE_PRICE());
                                    intent.putExtra("XW_PICYURE_PICYURE","XW_PICYURE_PICYURE");
                                    intent.putExtra("XW_PICYURE","XW_PICYURE");
                                    startActivity(intent);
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
     * 微信支付
     */
    private void initdataWechat() {
        Map<String, Object> map_login2 = new HashMap<>();
        android.util.Log.e("------orderid---", "initdataWechat: " + orderid);
        map_login2.put("ID", orderid);
        map_login2.put("YUSERID", mmUerId);
        map_login2.put("PCID", mPcid);
        map_login2.put("PNAME", mName);
        map_login2.put("SYSTEM", "ANDORID");


        Map<String, Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_PAY_WECATPAY_SIGN");
        ha.put("syssource", 2);
        ha.put("data", map_login2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");


        HttpUtils.post1(configureBean.YLWIP, ha, "APP_PAY_WECATPAY_SIGN",
                new SimpleCallback(this) {
                    // This callback field shadows the activity's doctor bean; inside success,
                    // dataBean means the parsed WeChat signature.
                    private WechatBean.DataBean dataBean;

                    @Override
                    public void success(JSONObject json) {
                        android.util.Log.e("----获取微信签名----", "success: " + json.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(json.toString());
                            //拿到bean解析,找到data
                            JSONObject data = jsonObject.getJSONObject("data");
                            if (data != null) {
                                Gson gson = new Gson();
                                gson.fromJson(json.toString(), WechatBean.class);
                                JsonParser parser = new JsonParser();
                                JsonObject asJsonObject = parser.parse(json.toString()).getAsJsonObject();
                                JsonObject jsonObject1 = asJsonObject.getAsJsonObject("data");
                                dataBean = gson.fromJson(jsonObject1.toString(), WechatBean.DataBean.class);
                                // wxlist is cleared before each add, and the request below always
                                // uses element 0, so it holds the latest signature response.
                                wxlist.clear();
                                wxlist.add(dataBean);
                            }

                            // The order code, orderid and the value 1 are kept in static
                            // configureBean fields, so they remain readable after this activity is
                            // gone.
                            configureBean.WX_ORDERCODE = wxlist.get(0).getOrderCode();
                            configureBean.WX_ID = orderid;
                            configureBean.WX_GHLB = 1;

                            // The IWXAPI is created and registered with WX_APPID on every payment
                            // attempt, before the request is sent.
                            api = WXAPIFactory.createWXAPI(Picture_inteerogationActivity.this, configureBean.WX_APPID, false);
                            api.registerApp(configureBean.WX_APPID);
                            req = new PayReq();
                            req.appId = configureBean.WX_APPID;
                            req.partnerId = wxlist.get(0).getPartnerId();
                            req.prepayId = wxlist.get(0).getPrepayId();
                            // packageValue is the fixed string "Sign=WXPay"; the other request
                            // fields come from the server's signature response. timeStamp is
                            // turned into a string with + "".
                            req.packageValue = "Sign=WXPay";
                            req.nonceStr = wxlist.get(0).getNonceStr();
                            req.timeStamp = wxlist.get(0).getTimeStamp()+"";
                            req.sign = wxlist.get(0).getSign();
                            // 调用微信支付sdk支付方法，等待支付结果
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
