/*
 * Lists a patient's outpatient fee orders as cards and pays one group of them through Alipay or
 * WeChat. On creation the patient list is fetched and the default patient is picked. initData1
 * then loads that patient's fee groups, and each card's pay button asks the server for a
 * pre-settlement whose ID and FEE fill orderid and mfee and open the payment popup. Those fields,
 * with mPcid and mmUerId, are shared state read by the later signing and result requests, so the
 * pay buttons do nothing until a pre-settlement has succeeded. The Alipay path ends in initPay,
 * which opens YuyuechenggongActivity when the server returns code 0; the WeChat path hands a
 * PayReq to the WeChat SDK.
 */
package com.example.wangning.ylianw.fragmnet.shouye.menzhenjiaofei;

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
import android.widget.HorizontalScrollView;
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
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.YuyuechenggongActivity;
import com.example.wangning.ylianw.fragmnet.shouye.alipay.PayResult;
import com.example.wangning.ylianw.fragmnet.wode.JiatingchengyaunActivity;
import com.example.wangning.ylianw.myview.ContenView3;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.example.wangning.ylianw.myview.MZJFView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every server call builds the same envelope (method, syssource 2, timestamp, userid, appsource
 * "1", data) and posts it through HttpUtils.post1. Results arrive in SimpleCallback success or
 * fail.
 */
public class MenzhengjiaofeiActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout ll_container;
    private RelativeLayout Back, RR_Continue;
    private MZFYAdpter mMZFYAdpter;
    private TextView TextViewname;
    /**
     * Taken from the "HOSPID" intent extra and sent unchanged with every fee request. It is null
     * if the extra is absent.
     */
    private String hospid;
    /**
     * Name label inside the patient chooser popup, which is a different view from TextViewname on
     * the page. Confirming the chooser copies this text into TextViewname.
     */
    private TextView Textviewname;
    private String s;
    private TextView textView;
    private TextView phone;
    private View addcontacttsTextview;
    private TextView PCID;
    private String mName;
    private String mPhone;
    private String mYUSERID;
    private RelativeLayout wachatpayment;//微信
    private RelativeLayout alpayment;//支付宝
    private RelativeLayout backpayment;//银联
    PopupWindow window;
    private LinearLayout paycancel;
    private TextView CostTextview;
    private int bizcode;
    /**
     * Pre-settlement ID of the group being paid. It is set only when the server returns a non-zero
     * ID, and it is not cleared after a payment, so a later click pays this ID until a new
     * pre-settlement replaces it.
     */
    private String orderid;
    /**
     * OrderCode from the Alipay signing response; initPay sends it back as ORDERCODE, so it must
     * be filled before initPay runs.
     */
    private String myordercode;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * ID of the selected patient, sent as YUSERID, USERID or USERID_F. Set by PCIDData and by the
     * chooser popup.
     */
    private String mmUerId;
    /**
     * Fee returned by the pre-settlement as text. It is shown in the popup and passed on as the
     * price extra and as WX_FEE.
     */
    private String mmPatid;
    private String mfee;
    private IWXAPI api;
    PayReq req;
    private int postion;
    private int tt;
    /**
     * PCID of the selected patient; every fee and payment request reads it at the moment the
     * request is built.
     */
    private String mPcid;
    private int aBoolean;
    private LinearLayout nulllinearlayout;
    /**
     * Created in a field initializer while the activity is built on the main thread, so it handles
     * messages on the main thread and may touch views.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // Writes the same text that showPopwindow2 has already set, using the field
                    // mfee.
                    CostTextview.setText("实付款:¥" + mfee);
                    break;
            }
        }

    };
    /**
     * 支付宝支付消息处理
     */
    private Handler handler = new Handler() {
        // Receives the Map that PayTask.payV2 returned on the background pay thread and acts on it
        // on the main thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map<String, String> from payV2 in initdatalpay. Any other
                    // object under SDK_PAY_FLAG would fail this cast.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        initPay();
                        Toast.makeText(getApplication(), "支付宝支付成功", Toast.LENGTH_SHORT).show();
                        // Closes the field window, which is the payment popup opened by
                        // showPopwindow2.
                        window.dismiss();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * The list is cleared before each signing response is added, and only index 0 is read.
     */
    private List<WechatBean.DataBean> wxlist = new ArrayList<>();
    /**
     * Cleared by initData1 but never filled by the code here.
     */
    private List<MZJFBean.DataBean> list = new ArrayList<>();
    private List<MZJFBean> slist = new ArrayList<>();
    /**
     * ORDERS array of each fee group as a JSON string, in card order. The detail request sends one
     * of these strings.
     */
    private List<String> mmlist = new ArrayList<>();
    private List<String> mmlist1 = new ArrayList<>();
    /**
     * ORDERS of each fee group as a JSONArray, in the same order as the cards. The pay button of
     * card i sends element i to the pre-settlement.
     */
    private List<Object> objectList = new ArrayList<>();
    /**
     * One list shared by every detail request. Each response clears it, refills it and passes this
     * same instance to a row's refresh2.
     */
    private List<MXDean.DataBean> mxlist = new ArrayList<>();
    /**
     * Patients with DEFAULTFLAG 1 first, then all others, each part keeping the server's order.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlist = new ArrayList<>();
    /**
     * Patients exactly as the server returned them, before reordering.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlisterdodic = new ArrayList<>();
    /**
     * Copy of PCIDlist used to build the chips of the patient chooser.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlist2 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menzhengjiaofei);
        // Registers the activity with ExitApplication; onDestroy removes it again, so the two
        // calls stay paired.
        ExitApplication.getInstance().addActivity(this);
        initView();

    }

    private void initView() {
        nulllinearlayout = findViewById(R.id.nulllinearlayout);
        hospid = getIntent().getStringExtra("HOSPID");
        Back = findViewById(R.id.RelativeLayout);
        // RR_Continue gets no click listener here, so the chooser case in onClick only runs if
        // that listener is attached somewhere else.
        Back.setOnClickListener(this);
        ll_container = findViewById(R.id.ll_container);
        TextViewname = findViewById(R.id.name);
        RR_Continue = findViewById(R.id.RR_Continue);
        // Starts the chain of requests: the patient list first, then, from its callback, the fee
        // orders for the chosen patient.
        PCIDData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onClick(View v) {
        // Also receives clicks from the two payment buttons of the popup, because showPopwindow2
        // registers this activity as their listener.
        switch (v.getId()) {
            case R.id.RelativeLayout://返回
                finish();
                break;
            case R.id.RR_Continue://选择就诊联系人
                showPopwindow(RR_Continue);
                break;
            case R.id.zhifubao_RelativeLayout:
                // orderid stays null until a pre-settlement returns a non-zero ID, so tapping
                // Alipay before that does nothing.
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

    /**
     * Requests WeChat signing fields for orderid and, if the response can be read, sends a PayReq
     * to the WeChat app. Failures are only logged.
     */
    private void initdataWechat() {
        Map<String, Object> map_login2 = new HashMap<>();
        Log.e("------orderid---", "initdataWechat: " + orderid);
        map_login2.put("ID", orderid);
        map_login2.put("YUSERID", mmUerId);
        map_login2.put("PCID", mPcid);
        // The patient name is read from the page label, including the spaces that PCIDData and the
        // confirm button put around it.
        map_login2.put("PNAME", TextViewname.getText().toString());
        map_login2.put("SYSTEM", "ANDORID");
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_PAY_WECATPAY_SIGN");
        ha.put("syssource", 2);
        ha.put("data", map_login2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_PAY_WECATPAY_SIGN", new SimpleCallback(this) {
            private WechatBean.DataBean dataBean;

            @Override
            public void success(JSONObject json) {
                Log.e("----获取微信签名----", "success: " + json.toString());
                JSONObject data = null;
                try {
                    // getJSONObject throws JSONException instead of returning null, so a missing
                    // "data" object goes to the catch block and no request is sent.
                    data = new JSONObject(json.toString()).getJSONObject("data");
                    if (data != null) {
                        Gson gson = new Gson();
                        WechatBean bean = gson.fromJson(json.toString(), WechatBean.class);
                        JsonParser parser = new JsonParser();
                        JsonObject o = parser.parse(json.toString()).getAsJsonObject();
                        JsonObject object = o.getAsJsonObject("data");
                        // Only the "data" object is parsed into DataBean; the whole-response
                        // WechatBean above is not read afterwards.
                        dataBean = gson.fromJson(object.toString(), WechatBean.DataBean.class);
                        wxlist.clear();
                        wxlist.add(dataBean);
                    }
                    // Order details are copied into static fields of configureBean before the
                    // request is sent. WX_MZpay is set to 2 for this outpatient flow.
                    configureBean.WX_ORDERCODE = (wxlist.get(0).getOrderCode());
                    configureBean.WX_ID = orderid;
                    configureBean.WX_MZpay = 2;
                    configureBean.WX_FEE = mfee;
                    configureBean.WX_MZ_uerID = mmUerId;
                    // A new IWXAPI is created and registered with the app id on each payment
                    // attempt.
                    api = WXAPIFactory.createWXAPI(MenzhengjiaofeiActivity.this, configureBean.WX_APPID, false);
                    api.registerApp(configureBean.WX_APPID);
                    req = new PayReq();
                    req.appId = configureBean.WX_APPID;//设置你的AppId
                    req.partnerId = wxlist.get(0).getPartnerId();//商家id
                    req.prepayId = wxlist.get(0).getPrepayId();//预付订单
                    // Fixed package value for a WeChat app-pay request; the other fields come
                    // straight from the server's signed data.
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = wxlist.get(0).getNonceStr();
                    // The time stamp is turned into a string by concatenation, because
                    // PayReq.timeStamp is a String.
                    req.timeStamp = "" + wxlist.get(0).getTimeStamp();
                    req.sign = wxlist.get(0).getSign();
                    //调用支付的方法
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

    /**
     * 获取门诊缴费医嘱
     */
    private void initData1() {
        // The query uses the selected patient (mmUerId, mPcid) and the hospital from the intent,
        // so it must run after those are set.
        Map<String, String> map = new HashMap<>();
        map.put("USERID", mmUerId);
        map.put("PCID", mPcid);
        map.put("HOSPID", hospid);
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_O_FEE_GET_APP");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_O_FEE_GET_APP", new SimpleCallback(this) {
            private LinearLayout mRelativelayuot;

            @Override
            public void success(JSONObject json) {
                Log.e("获取门诊缴费医嘱", "success: " + json.toString());
                // An empty data array clears the old cards but keeps the current visibility of the
                // empty view. Only a JSONException shows the empty view.
                if (json != null && json.length() > 0) {
                    JSONObject jsonObject1 = null;
                    try {
                        jsonObject1 = new JSONObject(json.toString());
                        // A "data" value that is missing or is not an array throws here, which
                        // leads to the catch block that shows the empty view.
                        JSONArray data1 = jsonObject1.getJSONArray("data");
                        // 清空上一次查询的医嘱数据
                        mmlist1.clear();
                        mmlist.clear();
                        objectList.clear();
                        ll_container.removeAllViews();
                        for (int i = 0; i < data1.length(); i++) {
                            // The empty view is hidden only when the array has at least one
                            // element, because this line sits inside the loop.
                            nulllinearlayout.setVisibility(View.GONE);
                            JSONObject jsonObject = data1.getJSONObject(i);
                            mmlist1.add(jsonObject.toString());
                            JSONArray orders = jsonObject.getJSONArray("ORDERS");
                            mmlist.add(orders.toString());
                            objectList.add(orders);
                        }
                        if (data1.length() > 0) {
                            Gson gson = new Gson();
                            MZJFBean bean = gson.fromJson(json.toString(), MZJFBean.class);
                            JsonParser parser = new JsonParser();
                            JsonObject o = parser.parse(json.toString()).getAsJsonObject();
                            // The same response is parsed again with Gson so each element can be
                            // turned into a typed DataBean for its card.
                            JsonArray jsonArray = o.getAsJsonArray("data");
                            list.clear();
                            // The container was already cleared above; clearing it again keeps the
                            // Gson pass from adding cards next to older ones.
                            ll_container.removeAllViews();
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    Log.e("---cccc--", "success: " + i);
                                    JsonElement el = jsonArray.get(i);
                                    MZJFBean.DataBean data = gson.fromJson(el, MZJFBean.DataBean.class);
                                    // Gives the bean its position; for example the third group
                                    // gets 2.
                                    data.setstateAA(i);
                                    ContenView3 contenView = new ContenView3(MenzhengjiaofeiActivity.this);
                                    // This callback field is pointed at the new card's container
                                    // each time, so the order rows below go into the card being
                                    // built.
                                    mRelativelayuot = contenView.findViewById(R.id.RelativeLayout1);
                                    TextView doctor_name = contenView.findViewById(R.id.doctor_name);
                                    TextView tiem = contenView.findViewById(R.id.tiem);
                                    TextView fee = contenView.findViewById(R.id.fee);
                                    TextView TextviewPay = contenView.findViewById(R.id.textview_pay);
                                    doctor_name.setText(data.getDRNAME());
                                    fee.setText("¥" + data.getFEE());
                                    // Only the first order's rdate is used for the card's time,
                                    // and only its first 11 characters are kept.
                                    if (!TextUtils.isEmpty(data.getORDERS().get(0).getRdate())) {
                                        String rdate = data.getORDERS().get(0).getRdate();
                                        tiem.setText(rdate.substring(0, 11));
                                    }
                                    // Copy of the index for the listener. Since objectList, mmlist
                                    // and the cards are all built in the same data order, index i
                                    // picks this card's order group.
                                    final int finalI = i;
                                    TextviewPay.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The pressed button is passed on as the anchor for
                                            // the payment popup that opens after the
                                            // pre-settlement.
                                            initmingxipay(objectList.get(finalI), v);
                                        }
                                    });
                                    for (int i1 = 0; i1 < data.getORDERS().size(); i1++) {
                                        MZJFView mzjfView = new MZJFView(MenzhengjiaofeiActivity.this);
                                        mzjfView.refresh(data.getORDERS().get(i1));
                                        // When a row asks for details, the code loads the details
                                        // of this card's own order group into the same row once.
                                        mzjfView.setISendInfo(new MZJFView.SendInfo() {
                                            @Override
                                            public void sendLocation(String num) {
                                                // The detail request is sent only if the given order
                                                // number belongs to this card; otherwise nothing
                                                // happens.
                                                for (int i2 = 0; i2 < data.getORDERS().size(); i2++) {
                                                    if (data.getORDERS().get(i2).getOrderno().equals(num)) {
                                                        // Sends the card's whole ORDERS string, not only the
                                                        // matching order, and the reply refreshes this one
                                                        // row view.
                                                        initmingxi(mmlist.get(finalI), mzjfView);
                                                        return;
                                                    }
                                                }
                                            }
                                        });
                                        mRelativelayuot.addView(mzjfView);
                                    }
                                    // Cards are added in data order, so card i matches objectList
                                    // and mmlist element i.
                                    ll_container.addView(contenView);
                                }
                            }
                        }
                    } catch (final JSONException e) {
                        e.printStackTrace();
                        // A parse failure shows the empty view and drops any cards already added
                        // during this pass.
                        nulllinearlayout.setVisibility(View.VISIBLE);
                        ll_container.removeAllViews();
                    }
                }
            }

            @Override
            public void fail() {

            }
        });
    }

    /*
    获取医嘱明细
     */
    private void initmingxi(final String s, MZJFView mzjf) {
        // The progress dialog stays open until success or fail closes it.
        progress(this);
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("USERID", mmUerId);
        map_login2.put("PCID", mPcid);
        map_login2.put("HOSPID", hospid);
        // ORDERS is sent as the JSON text of one card's order group, taken from mmlist.
        map_login2.put("ORDERS", s);
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_O_FEE_DETAIL_GET_APP");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_O_FEE_DETAIL_GET_APP", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                // The progress dialog is closed here on success and in fail().
                progressCancel();
                Log.e("获取门诊缴费医嘱明细", "success: " + json.toString());
                JSONArray data = null;
                try {
                    JSONObject jsonObject = new JSONObject(json.toString());
                    data = jsonObject.getJSONArray("data");
                    // An empty "data" array leaves the row as it was, because refresh2 is only
                    // called when there are details.
                    if (data.length() > 0 && json != null) {
                        Gson gson = new Gson();
                        // Only the element-by-element parse below fills mxlist; this
                        // whole-response bean is not read afterwards.
                        MXDean bean = gson.fromJson(json.toString(), MXDean.class);
                        JsonParser parser = new JsonParser();
                        JsonObject o = parser.parse(json.toString()).getAsJsonObject();
                        JsonArray jsonArray = o.getAsJsonArray("data");
                        mxlist.clear();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JsonElement el = jsonArray.get(i);
                            MXDean.DataBean data1 = gson.fromJson(el, MXDean.DataBean.class);
                            mxlist.add(data1);
                        }
                        // Hands the shared mxlist to the row that asked for details; a later
                        // detail response clears and refills the same list.
                        mzjf.refresh2(mxlist);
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

    /*
    门诊缴费预结算
     */
    private void initmingxipay(Object s, final View view) {
        Log.e("--s---", "initmingxipay: " + s);

        progress(this);
        Map<String, Object> map_login2 = new HashMap<>();
        // Here USERID is the account id from configureBean, while the selected patient goes in
        // USERID_F.
        map_login2.put("USERID", configureBean.useid);
        map_login2.put("PCID", mPcid);
        map_login2.put("HOSPID", hospid);
        // ORDERS is the JSONArray stored in objectList, not the string form that the detail
        // request uses.
        map_login2.put("ORDERS", s);
        map_login2.put("USERID_F", mmUerId);
        map_login2.put("SOURCE", "2");
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_O_FEE_CHARGE_APP");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_O_FEE_CHARGE_APP", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                Log.e("门诊缴费预结算", "success: " + json.toString());
                progressCancel();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(json.toString());
                    String msg = jsonObject.getString("msg");
                    JSONObject data = jsonObject.getJSONObject("data");
                    // data.toString() is never null, so a missing "data" object ends in the catch
                    // block rather than in the msg toast.
                    if (data.toString() != null) {
                        String id = data.getString("ID");
                        String hjbcje = data.getString("FEE");
                        // A non-zero ID is kept in orderid and mfee and opens the payment popup.
                        // An ID of 0 opens nothing and shows the FEE field's text as a toast.
                        if (Integer.parseInt(id) != 0) {
                            orderid = id;
                            mfee = hjbcje;
                            showPopwindow2(view, hjbcje);
                        } else {
                            Toast.makeText(getApplication(), hjbcje, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplication(), "" + msg, Toast.LENGTH_SHORT).show();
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

    /*
    支付弹框
     */
    private void showPopwindow2(View v, String mfee) {
        // The popup covers the whole screen, takes focus and is anchored at the bottom of the view
        // that was passed in.
        View view = getLayoutInflater().inflate(R.layout.guahao_pay, null);
        // The Alipay and WeChat layouts are stored in fields and get this activity as click
        // listener, which routes them to initdatalpay and initdataWechat.
        alpayment = (RelativeLayout) view.findViewById(R.id.zhifubao_RelativeLayout);//支付宝支付
        wachatpayment = (RelativeLayout) view.findViewById(R.id.weixin_RelativeLayout);//微信支付
        backpayment = view.findViewById(R.id.yinlian_RelativeLayout);//银联支付
        paycancel = (LinearLayout) view.findViewById(R.id.familydoctor_Pay_quxiao_textView);
        CostTextview = view.findViewById(R.id.cost_textview);
        // Sends SDK_PAY_FLAG to uiHandler from a short-lived thread, and the handler writes the
        // fee label again on the main thread.
        new Thread() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                uiHandler.sendMessage(msg);

            }
        }.start();
        // The parameter mfee hides the field of the same name. Both hold the same value because
        // initmingxipay sets the field before calling this method.
        CostTextview.setText("实付款:¥" + mfee);
        // The popup is stored in the field window so that the Alipay handler and initPay can close
        // it after a payment.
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

    //    获取支付宝签名

    private void initdatalpay() {
        Map<String, Object> map_login2 = new HashMap<String, Object>();
        map_login2.put("ID", orderid);
        map_login2.put("YUSERID", mmUerId);
        map_login2.put("PCID", mPcid);
        map_login2.put("PNAME", TextViewname.getText().toString());
        map_login2.put("SYSTEM", "ANDORID");
        Map<String, Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_PAY_ALIPAY_SIGN");
        ha.put("syssource", 2);
        ha.put("data", map_login2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_PAY_ALIPAY_SIGN", new SimpleCallback(this) {
            // Stays null if the response cannot be read, and then no pay thread is started.
            private String sign;

            @Override
            public void success(JSONObject json) {
                Log.e("----获取支付宝签名----", "success: " + json.toString());
                if (json.toString() != null) {
                    try {
                        JSONObject data = new JSONObject(json.toString()).getJSONObject("data");
                        sign = data.getString("sign");
                        // Stored for initPay; if the response has "sign" but no "OrderCode", the
                        // exception is thrown after sign is set, so payment still starts while
                        // myordercode keeps its old value.
                        myordercode = data.getString("OrderCode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (sign != null) {
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(MenzhengjiaofeiActivity.this);
                            // payV2 blocks until the Alipay flow ends, which is why it runs on its
                            // own thread and sends its result to handler.
                            Map<String, String> result = alipay.payV2(sign, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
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
     * Asks the server to confirm the Alipay payment of orderid and myordercode, and opens the
     * success screen when the server's code is "0".
     */
    private void initPay() {
        progress(this);
        Map<String, Object> map_login2 = new HashMap<String, Object>();
        map_login2.put("ID", orderid);
        map_login2.put("ORDERCODE", myordercode);
        map_login2.put("JSTYPE", "1");
        Map<String, Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_PAY_RESULT");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_PAY_RESULT", new SimpleCallback(this) {
            private String orderno;
            private String jsflag;

            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("——获取服务器支付成功的返回结果———", "success: " + json.toString());
                final JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(json.toString());
                    // A missing or non-numeric bizcode throws JSONException and skips the
                    // navigation below.
                    bizcode = jsonObject.getInt("bizcode");
                    JSONObject data = jsonObject.getJSONObject("data");

                    // A missing JSFLAG or ORDERNO is read as an empty string, so the code check
                    // still runs.
                    jsflag = data.optString("JSFLAG");
                    orderno = data.optString("ORDERNO");
                    if (jsonObject != null) {
                        // Only the top-level code decides the outcome; JSFLAG is read but does not
                        // affect the branch.
                        if (jsonObject.getString("code").equals("0")) {
                            Intent intent = new Intent(MenzhengjiaofeiActivity.this, YuyuechenggongActivity.class);//转到预约成功界面
                            // Extras for the success screen: order id, server order number, fee,
                            // the patient's user id and fixed markers that name the outpatient
                            // flow.
                            intent.putExtra("MZone", "-1");
                            intent.putExtra("MZorderid", orderid);
                            intent.putExtra("MZorderno", orderno);
                            intent.putExtra("MZprice", mfee);
                            intent.putExtra("mz", "mz");
                            intent.putExtra("MZJFTAGE", "MZJFTAGE");
                            intent.putExtra("MZUERID", mmUerId);
                            startActivity(intent);
                            // Closes the payment popup held in the field window, which the chooser
                            // popup does not replace because it uses its own local variable.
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

    /*
   获取就诊人信息
    */
    private void PCIDData() {
        Map<String, String> map = new HashMap<>();
        // The list is requested with the account id from configureBean, not with a patient id.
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
                Log.e("----获取家庭联系人-----", "success: " + json.toString());
                JSONArray data = null;
                try {
                    JSONObject object = new JSONObject(json.toString());
                    data = object.getJSONArray("data");
                    // An empty array leaves PCIDlist and the selected patient as they were, but
                    // initData1 still runs after the try.
                    if (data.length() > 0 && json != null && json.length() > 0) {
                        Gson gson = new Gson();
                        APP_Y_PHONE_USER_FRIEND_GETBean bean = gson.fromJson(json.toString(), APP_Y_PHONE_USER_FRIEND_GETBean.class);
                        JsonParser parser = new JsonParser();
                        JsonObject o = parser.parse(json.toString()).getAsJsonObject();
                        JsonArray jsonArray = o.getAsJsonArray("data");
                        PCIDlisterdodic.clear();
                        if (jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JsonElement el = jsonArray.get(i);
                                APP_Y_PHONE_USER_FRIEND_GETBean.DataBean data1 = gson.fromJson(el, APP_Y_PHONE_USER_FRIEND_GETBean.DataBean.class);
                                PCIDlisterdodic.add(data1);
                            }
                        }
                        PCIDlist.clear();
                        // Two passes put flagged entries first. For example, flags 0,1,0 for A,B,C
                        // give the order B,A,C.
                        for (int i = 0; i < PCIDlisterdodic.size(); i++) {
                            // DEFAULTFLAG must be numeric text; anything else throws
                            // NumberFormatException, which the JSONException catch does not
                            // handle.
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
                            // Selects the patient whose flag is 1. If several are flagged, the
                            // last one in the loop sets the fields.
                            if (Integer.parseInt(PCIDlist.get(i).getDEFAULTFLAG()) == 1) {
                                TextViewname.setText(" " + PCIDlist.get(i).getPNAME() + " ");
                                mName = PCIDlist.get(i).getPNAME();
                                mPcid = PCIDlist.get(i).getPCID();
                                mPhone = PCIDlist.get(i).getPPHONE();
                                mmUerId = PCIDlist.get(i).getID();
                                // mmPatid is only set when PATID is present, so otherwise it keeps
                                // its earlier value.
                                if (PCIDlist.get(i).getPATID() != null) {
                                    mmPatid = "" + PCIDlist.get(i).getPATID();
                                    Log.e("<<<mPcid", "success: " + mmPatid);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the try whether or not parsing succeeded, so the chooser list and the
                // fee query both use whatever PCIDlist and selection exist now.
                initpaixu();
                initData1();
            }

            @Override
            public void fail() {

            }
        });
    }
    /*
    就诊人排序
     */
    private void initpaixu() {
        PCIDlist2.clear();
        if (PCIDlist.size() > 0) {
            for (int i = 0; i < PCIDlist.size(); i++) {
                if (Integer.parseInt(PCIDlist.get(i).getDEFAULTFLAG()) == 1) {
                    PCIDlist2.add(PCIDlist.get(i));//默认联系人
                } else {
                    PCIDlist2.add(PCIDlist.get(i));//其他联系人
                }
            }
        }
    }
    /*
    选着就诊联系人弹框
     */
    private void showPopwindow(View v) {

        View view = getLayoutInflater().inflate(R.layout.shouye_guahaoxinxi_ren_papa, null);
        HorizontalScrollView view1 = view.findViewById(R.id.xuanzelianxiren_HorizontalScrollView);
        LinearLayout layout = view.findViewById(R.id.familyhealth_off_hand_LinearLayout);
        TextView add_contacts_tetxview = view.findViewById(R.id.add_contacts_tetxview);
        // The add-contact entry is hidden, so its click handler, which opens
        // JiatingchengyaunActivity, cannot be reached from this popup.
        add_contacts_tetxview.setVisibility(View.GONE);
        Textviewname = (TextView) view.findViewById(R.id.xuanzeliaxiRen_name);
        phone = (TextView) view.findViewById(R.id.family_doctor_quanbupingjia_EditText_phone);
        PCID = view.findViewById(R.id.PCID);
        addcontacttsTextview = view.findViewById(R.id.add_contacts_tetxview);
        // Snapshot of the current selection, which the dismiss listener puts back if the popup
        // closes without confirmation.
        final String oldName = mName;
        final String oldPcid = mPcid;
        final String oldPhone = mPhone;
        final String oldYUSERID = mYUSERID;
        final String oldUerId = mmUerId;
        // A one-element array, because the listeners need a final reference whose value they can
        // change.
        final boolean[] confirmed = {false};
        // This local window hides the field window, so closing the payment popup does not touch
        // this one and the reverse.
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addcontacttsTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent4 = new Intent(MenzhengjiaofeiActivity.this, JiatingchengyaunActivity.class);
                startActivity(intent4);
                window.dismiss();
            }
        });
        window.setFocusable(true);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing by back press or outside touch restores the five saved values; after
                // confirmation the new selection is kept.
                if (!confirmed[0]) {
                    mName = oldName;
                    mPcid = oldPcid;
                    mPhone = oldPhone;
                    mYUSERID = oldYUSERID;
                    mmUerId = oldUerId;
                }
            }
        });
        // Holds the chip views by position, so a chip's tag (its index) finds both the view and
        // its PCIDlist2 entry.
        final TextView t[] = new TextView[PCIDlist2.size()];
        for (int i = 0; i < PCIDlist2.size(); i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView = new TextView(this);
            if (Integer.parseInt(PCIDlist2.get(i).getDEFAULTFLAG()) == 1) {
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.drawable.framily_doctor_sign_textview);
            } else {
                textView.setTextColor(Color.rgb(84, 145, 255));
                textView.setBackgroundResource(R.drawable.framily_doctor_sign_button);
            }
            textView.setText("" + PCIDlist2.get(i).getPNAME());//就诊人姓名
            // These assignments run for every chip, so after the loop the fields hold the last
            // patient's values until the loop further down sets them again.
            mName = textView.getText().toString();
            PCID.setText("" + PCIDlist2.get(i).getPCID());
            mYUSERID = PCIDlist2.get(i).getID();
            mmUerId = mYUSERID;
            mPcid = PCID.getText().toString();
            // The first chip shows configureBean.myPCID in the phone field instead of that entry's
            // PPHONE.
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
            // The tag is the chip's index; the click handler reads it back to find the entry in
            // PCIDlist2.
            t[i].setTag(i);
            t[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every chip is first reset to the unselected style, so only the tapped chip
                    // stays highlighted.
                    for (int i = 0; i < t.length; i++) {
                        t[i].setTextColor(Color.rgb(84, 145, 255));
                        t[i].setBackgroundResource(R.drawable.framily_doctor_sign_button);
                    }
                    int tag = (int) v.getTag();
                    t[tag].setTextColor(Color.WHITE);
                    t[tag].setBackgroundResource(R.drawable.framily_doctor_sign_textview);
                    s = t[tag].getText().toString();
                    Textviewname.setText(s);
                    mPcid = PCIDlist2.get(tag).getPCID();
                    if (PCIDlist2.get(tag).getPCID() != null) {
                        PCID.setText("" + PCIDlist2.get(tag).getPCID());
                        mPcid = PCID.getText().toString();
                    }
                    mYUSERID = PCIDlist2.get(tag).getID();
                    mmUerId = mYUSERID;
                    // For the first chip mPhone keeps its previous value; other chips store their
                    // PPHONE.
                    if (tag == 0) {
                        phone.setText(configureBean.myPCID);
                    } else {
                        phone.setText(PCIDlist2.get(tag).getPPHONE());
                        mPhone = phone.getText().toString();
                    }
                }
            });
        }
        // Decides the initial selection. Each pass picks the flagged entry or entry 0, so the last
        // entry decides the result: flags 1,0 pick entry 0 twice, while 0,1 pick entry 1 and
        // highlight both chips.
        for (int i = 0; i < PCIDlist2.size(); i++) {
            if (Integer.parseInt(PCIDlist2.get(i).getDEFAULTFLAG()) == 1) {
                Textviewname.setText(PCIDlist2.get(i).getPNAME());
                phone.setText(configureBean.myPCID);
                PCID.setText(PCIDlist2.get(i).getPCID());
                mName = Textviewname.getText().toString();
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
                // Set before dismiss so the dismiss listener keeps the new selection.
                confirmed[0] = true;
                // The page label is padded with two spaces on each side, and initdataWechat and
                // initdatalpay send this padded text as PNAME.
                TextViewname.setText("  " + Textviewname.getText() + "  ");
                // Reloads the fee orders for the newly selected patient; the request reads mPcid
                // and mmUerId now, before the popup closes.
                initData1();
                window.dismiss();
            }
        });
        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

}
