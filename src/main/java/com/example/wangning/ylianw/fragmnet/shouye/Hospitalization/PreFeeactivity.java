/*
 * Lets a user prepay inpatient fees at the hospital named by the HOSPID extra for one of their
 * family contacts, and lists that contact's earlier prepayment orders. On create it loads the
 * contacts and selects the default one into the m* fields, then asks for the balance. Each
 * successful balance answer goes through mmHandler, which shows the amount and reloads page 1 of
 * the order list through getinitPay; getinitPay fills list page by page. Saving an amount in
 * initPay, or tapping pay on a listed order, sets orderid and cost and opens the payment-choice
 * popup, whose Alipay and WeChat rows route through onClick to initdatalpay or initdataWechat. An
 * Alipay result comes back from a worker thread to handler, which on success calls initPay2 to
 * confirm with the server and refresh; the window field holds the last payment or cancel popup
 * opened, and both payment paths need orderid to be set first.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Hospitalization;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.shouye.CostqureryAdpter;
import com.example.wangning.ylianw.adpter.shouye.zhuyuanyujiaoAdpter;
import com.example.wangning.ylianw.bean.FristPageHospital;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.coom.WechatBean;
import com.example.wangning.ylianw.bean.my.APP_Y_PHONE_USER_FRIEND_GETBean;
import com.example.wangning.ylianw.bean.shouye.ContectpeopleBean3;
import com.example.wangning.ylianw.bean.shouye.zhuyuanyujiaoBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.coom.NetworkUtils;
import com.example.wangning.ylianw.fragmnet.shouye.alipay.PayResult;
import com.example.wangning.ylianw.fragmnet.wode.JiatingchengyaunActivity;
import com.example.wangning.ylianw.myview.CustomListView;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.example.wangning.ylianw.myview.PullToRefreshView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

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
 * 用来为住院病人预交费的
 */


public class PreFeeactivity extends BaseActivity implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    /**
     * Contacts scanned by mmHandler's message 1; the entry whose DEFAULTFLAG parses to 1 sets the
     * header name, userid, id1 and pcid.
     */
    private List<ContectpeopleBean3.DataBean> list2 = new ArrayList<>();
    private RelativeLayout Back;
    private TextView textView;
    private ScrollView mscrollView;
    private LinearLayout nulllinearlayout;
    private RelativeLayout Lianxiren;
    private TextView NameTextView;
    private RelativeLayout sure;
    private EditText Fee;
    /**
     * OrderCode returned with the Alipay signature in initdatalpay; initPay2 sends it back as
     * ORDERCODE, so a signing request must have set it before a result is confirmed.
     */
    private String myordercode;
    private TextView chongzhitextview;
    private ImageView RecordTExtview;
    private TextView Feee;
    /**
     * Balance string from the last successful initbalance answer; null until then, shown with a ¥
     * prefix by mmHandler and copied into configureBean.WX_FEE when WeChat payment starts.
     */
    String fee;
    private CustomListView listView;
    private TextView cost_textview;
    /**
     * Amount shown in the payment popup: the text typed in Fee when initPay saves an order, or the
     * fee of the list row whose pay callback fired.
     */
    private String cost;
    String id1;
    String userid;
    private String selectedName;
    private View addcontacttsTextview;
    private TextView textview;
    private LinearLayout viewById;
    private IWXAPI api;
    PayReq req;
    TextView PCID;
    private zhuyuanyujiaoAdpter zzhuyuanyujiaoAdpter;
    private PullToRefreshView mPullToRefreshView;
    /**
     * 1-based page of prepayment records last requested from getinitPay; reset to 1 on every full
     * reload, raised by footer pulls and lowered again when a later page comes back empty.
     */
    private int mpage = 1;
    private String mYUSERID;
    private String mName;
    private String mPhone;
    /**
     * Selected contact's PCID and PATID; mPcid together with hospid keys the balance and record
     * queries, and initbalance is skipped while mPcid is empty.
     */
    private String mPcid, mmPatid;
    /**
     * ID of the selected contact entry (its getID value, not the login user id); null means no
     * contact is chosen, and onClick then refuses to save an order.
     */
    private String mmUerId;
    private CostqureryAdpter mCostqureryAdpter;
    private String stringpatid;
    TextView Textviewname;
    private TextView phone;
    private String patid;
    private RelativeLayout alpayment;
    private RelativeLayout wachatpayment;
    private RelativeLayout backpayment;
    private LinearLayout paycancel;
    private String pcid;
    private String hospid;
    /**
     * What value the Alipay worker thread puts on its result message; handler's case 1 matches it,
     * so the two must stay equal.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * ID of the prepayment order to pay, set by initPay's save response or by a list row's pay
     * callback; while it is null the Alipay and WeChat rows in onClick do nothing.
     */
    private String orderid;
    /**
     * Created with the activity on the main thread, so messages posted from request callbacks run
     * their view updates on the main looper.
     */
    private Handler mmHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                //点击修改默认联系人的数据要进行
                case 1:
                    // When several entries carry the flag, the last one wins because each match
                    // overwrites the same fields; parseInt needs DEFAULTFLAG to be a decimal
                    // string.
                    for (int i = 0; i < list2.size(); i++) {
                        if (Integer.parseInt(list2.get(i).getDEFAULTFLAG()) == 1) {

                            Log.e("-----------", "success: " + list2.get(i).getPNAME());
                            configureBean.StringlianxirenName = list2.get(i).getPNAME() + "";
                            NameTextView.setText(list2.get(i).getPNAME() + "");
                            userid = list2.get(i).getUSERID();
                            id1 = list2.get(i).getID();
                            pcid = list2.get(i).getPCID();
                        }
                    }
                    break;
                case 2:
                    //住院余交的实时余额
                    Feee.setText("¥" + fee);
                    // getinitPay appends, so clearing list and resetting mpage first keeps page 1
                    // from stacking on the old rows; every balance answer therefore also reloads
                    // the record list.
                    list.clear();
                    mpage = 1;
                    //用来刷新数据的
                    getinitPay("1");
                    break;
            }
        }
    };
    PopupWindow window;
    /**
     * Receives the Alipay SDK result map from the worker thread started in initdatalpay and
     * handles it on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // The status string alone decides the outcome: only the success value named
                    // below goes on to server confirmation, and any other status ends here with no
                    // message.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        // 向服务器确认支付结果并重新获取余额
                        initPay2();
                        Toast.makeText(getApplication(), "支付宝支付成功", Toast.LENGTH_SHORT).show();
                        // window was already dismissed in onClick before signing;
                        // PopupWindow.dismiss returns without effect when the popup is not
                        // showing.
                        window.dismiss();
                    }
                    break;
                }
            }
        }
    };
    /**
     * Fills the payment popup's amount label; showPopwindow2 posts message 1 from a new thread and
     * this handler, built on the main thread, applies it there, reading cost at that moment.
     */
    private Handler uiHandler = new Handler() {
        //用来刷新支付之后的数据的

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    cost_textview.setText("实付款:¥" + cost);
                    break;
            }
        }
    };
    //微信支付
    private List<WechatBean.DataBean> wxlist = new ArrayList<>();
    /**
     * All contacts from the last PCIDData answer, in server order.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlisterdodic = new ArrayList<>();
    /**
     * The same contacts with every DEFAULTFLAG 1 entry moved ahead of the rest; a row's index in
     * the contact popup equals its index here.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlist2 = new ArrayList<>();
    /**
     * Prepayment records accumulated across pages; getinitPay appends and its callers clear the
     * list before reloading from page 1.
     */
    private List<zhuyuanyujiaoBean.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_feeactivity);
        ExitApplication.getInstance().addActivity(this);

        // A missing HOSPID leaves hospid null, which keeps both balance guards from calling
        // initbalance; initView must run before PCIDData because that request's callback writes
        // into NameTextView.
        hospid = getIntent().getStringExtra("HOSPID");
        //第一步初始化
        initView();
        //获取到家庭联系人的PCID
        PCIDData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the request until a contact with a PCID has been selected; PCIDData's callback
        // makes the first balance call itself, and later resumes, such as returning from the
        // payment app or the record screen, refresh the balance and through it the record list.
        if (!TextUtils.isEmpty(mPcid) && !TextUtils.isEmpty(hospid)) {
            //刷新住院余交的值
            initbalance();
        }
    }

    /**
     * Asks the server (APP_PAY_RESULT, JSTYPE 1) whether the order was paid; called only after the
     * Alipay SDK reports success.
     */
    private void initPay2() {
        progress(PreFeeactivity.this);

        // 将http请求参数放入集合中
        Map<String, Object> dataMap = new HashMap<>();
        // Both ids come from earlier steps: orderid from the save or a list row, myordercode from
        // initdatalpay.
        dataMap.put("ID", orderid);
        dataMap.put("ORDERCODE", myordercode);
        dataMap.put("JSTYPE", "1");

        // 添加请求头

        Map<String, Object> request = new HashMap<>();
        // As in every request in this class, timestamp carries configureBean.jkid and userid the
        // login user, with the call's parameters nested under data.
        request.put("method", "APP_PAY_RESULT");
        request.put("syssource", 2);
        request.put("timestamp", configureBean.jkid);
        request.put("userid", configureBean.useid);
        request.put("appsource", "1");
        request.put("data", dataMap);

        // 查询支付结果
        HttpUtils.post1(configureBean.YLWIP, request, "APP_PAY_RESULT", new SimpleCallback(PreFeeactivity.this) {
            private String jsflag;
            private String orderno;
            private int bizcode;

            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("—获取服务器支付成功的返回结果", "success: " + json.toString());
                // The list reload starts before JSFLAG is read, so the rows refresh even when the
                // server reports the payment as failed.
                list.clear();
                mpage = 1;
                //用来刷新数据的
                getinitPay("1");

                try {
                    JSONObject jsonObject = new JSONObject(json.toString());
                    // getInt, getJSONObject and getString throw JSONException when a key is
                    // missing, which skips the rest and lands in the catch with nothing shown to
                    // the user.
                    bizcode = jsonObject.getInt("bizcode");
                    JSONObject data = jsonObject.getJSONObject("data");
                    jsflag = data.getString("JSFLAG");
                    orderno = data.getString("ORDERNO");

                    //JS标记1-成功/0-失败
                    if (Integer.parseInt(jsflag) == 1) {

                        // A JSFLAG of 1 refreshes the balance, which reloads page 1 again through
                        // mmHandler, then clears the amount and closes the popup held in window;
                        // parseInt needs JSFLAG to be numeric.
                        initbalance();

                        Fee.setText(null);
                        window.dismiss();
                    } else {
                        // Any other JSFLAG keeps the typed amount and shows the failure toast.
                        Toast.makeText(getApplication(), "支付失败", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }


            }

            @Override
            public void fail() {
                progressCancel();
            }
        });

    }

    /**
     * 初始化控件
     */
    private void initView() {
        //控件区域

        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        NameTextView = (TextView) findViewById(R.id.fy_man_name);
        mscrollView = (ScrollView) findViewById(R.id.ScrollView);
        nulllinearlayout = (LinearLayout) findViewById(R.id.nulllinearlayout);
        //余额
        Feee = (TextView) findViewById(R.id.fee);
        // fee is still null here, so the balance label starts empty until initbalance answers.
        Feee.setText(fee);

        Back = (RelativeLayout) findViewById(R.id.RelativeLayout);
        // The back and contact rows use this activity's onClick, which dispatches by view id.
        Back.setOnClickListener(this);

        Lianxiren = (RelativeLayout) findViewById(R.id.apy_bill_list);
        Lianxiren.setOnClickListener(this);

        // Amount input; onClick parses its text with Integer.parseInt and initPay sends it,
        // trimmed, as FEE.
        Fee = (EditText) findViewById(R.id.family_doctor_quanbupingjia_EditText_phone);

        sure = (RelativeLayout) findViewById(R.id.familydoctor_jiatingdizhi_guhao);
        chongzhitextview = (TextView) findViewById(R.id.chonzhi_tetxview);
        listView = (CustomListView) findViewById(R.id.CustomListView);
        viewById = (LinearLayout) findViewById(R.id.linearlaoutnull);
        RecordTExtview = (ImageView) findViewById(R.id.TextView_record1);

        RecordTExtview.setOnClickListener(this);
        // Only restyles the confirm button, coloured with white text while anything is typed and
        // grey otherwise; whether the amount is valid is checked later in onClick.
        Fee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    sure.setBackgroundResource(R.drawable.familyhealth_off_hand_sign);
                    chongzhitextview.setTextColor(Color.argb(255, 255, 255, 255));
                    Fee.setTextColor(Color.argb(255, 51, 51, 51));
                } else {
                    sure.setBackgroundResource(R.drawable.familyhealth_off_hand_sign_hui);
                    chongzhitextview.setTextColor(Color.argb(255, 152, 153, 153));

                }
            }

        });
        // Pull refresh listeners are attached whatever the network state is when the screen is
        // built, so pulling works once a connection is available.
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        // The last-updated label is set only when a network is available while the screen is
        // built.
        if (NetworkUtils.isNetworkAvailable(this)) {
            mPullToRefreshView.setLastUpdated(new Date().toLocaleString());
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate so ExitApplication stops tracking this
        // screen.
        ExitApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.RelativeLayout:
                finish();
                break;
            case R.id.familydoctor_jiatingdizhi_guhao:
                //判断当前的页面是不是进行数据的初始化
                if (!(mmUerId == null) && !(Fee.getText().toString() == null)) {
                    String fee = Fee.getText().toString();
                    if (!TextUtils.isEmpty(fee)) {
                        // The amount must be a positive multiple of 100: "300" gives 300 % 100 = 0
                        // and goes on to initPay, while "250" leaves 50 and "0" fails the > 0
                        // test, both showing the toast.
                        if (Integer.parseInt(Fee.getText().toString()) % 100 == 0 && Integer.parseInt(Fee.getText().toString()) > 0) {

                            initPay();
                        } else {
                            Toast.makeText(getApplication(), "金额必须为100的倍数", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplication(), "请输入金额", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplication(), "请选择家庭联系人", Toast.LENGTH_SHORT).show();
                }


                break;

            case R.id.TextView_record1://点击跳转到缴费记录页面
                intent = new Intent(PreFeeactivity.this, RecordActivity.class);
                // The record screen gets the contact entry's ID as "userid", not the login user
                // id, together with the same PCID and hospital used for the balance.
                intent.putExtra("userid", mmUerId);
                intent.putExtra("pcid", mPcid);
                intent.putExtra("hospid", hospid);
                startActivity(intent);
                break;
            case R.id.apy_bill_list:
                //弹出选择家庭联系人
                showPopwindow(Lianxiren);
                break;

            // This id and the WeChat one below belong to rows of the popup from showPopwindow2;
            // both need orderid, and the popup is closed before the signing request starts.
            case R.id.zhifubao_RelativeLayout:
                //支付宝支付
                if (!(orderid == null)) {
                    window.dismiss();
                    initdatalpay();
                }


                break;
            case R.id.weixin_RelativeLayout:
                //微信支付
                Log.e("-----------", "onClick: " + orderid);
                // Same precondition as the Alipay row; WeChat signing then hands off to the WeChat
                // app.
                if (orderid != null) {
                    Log.e("-----------", "onClick: " + orderid);
                    window.dismiss();

                    initdataWechat();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 进行微信的支付
     */
    private void initdataWechat() {


        // 将http请求参数放入集合中
        Map<String, Object> dataMap = new HashMap<>();
        // Requests a WeChat signature for orderid with the selected contact's ids; PNAME is the
        // header text, including the spaces added around the name when it was set.
        Log.e("------orderid---", "initdataWechat: " + orderid);
        dataMap.put("ID", orderid);
        dataMap.put("YUSERID", mmUerId);
        dataMap.put("PCID", mPcid);
        dataMap.put("PNAME", NameTextView.getText().toString());
        dataMap.put("SYSTEM", "ANDORID");


        // 添加请求头

        Map<String, Object> request = new HashMap<>();
        request.put("method", "APP_PAY_WECATPAY_SIGN");
        request.put("syssource", 2);
        request.put("data", dataMap);
        request.put("timestamp", configureBean.jkid);
        request.put("userid", configureBean.useid);
        request.put("appsource", "1");


        // 获取微信签名
        HttpUtils.post1(configureBean.YLWIP, request, "APP_PAY_WECATPAY_SIGN", new SimpleCallback(PreFeeactivity.this) {

            // Holds the parsed data object for this one request.
            private WechatBean.DataBean dataBean;

            @Override
            public void success(JSONObject json) {
                Log.e("----获取微信签名----", "success: " + json.toString());
                //把数据转化成Json在用Gson解析里面的值
                try {
                    // getJSONObject throws when data is missing or is not an object, so parsing
                    // stops and the catch prints the trace without starting payment.
                    JSONObject data = new JSONObject(json.toString()).getJSONObject("data");
                    if (!(data == null)) {

                        Gson gson = new Gson();
                        WechatBean wechatbean = gson.fromJson(json.toString(), WechatBean.class);
                        JsonParser parser = new JsonParser();  //创建JSON解析器
                        JsonObject object = (JsonObject) parser.parse(json.toString()); //创建JsonObject对象
                        JsonObject data1 = object.getAsJsonObject("data");
                        dataBean = gson.fromJson(data1.toString(), WechatBean.DataBean.class);
                        //当把数据转化成DataBean保存在WXlist中
                        wxlist.clear();
                        wxlist.add(dataBean);
                    }
                    //获取到微信里面的值

                    configureBean.WX_ORDERCODE = wxlist.get(0).getOrderCode();
                    configureBean.WX_ID = orderid;
                    configureBean.WX_FEE = fee;
                    // PayReq fields map one to one from the signed response; packageValue is the
                    // fixed "Sign=WXPay" that the WeChat SDK expects for app payments, and
                    // timeStamp becomes a String through + "".
                    api = WXAPIFactory.createWXAPI(PreFeeactivity.this, configureBean.WX_APPID, false);
                    api.registerApp(configureBean.WX_APPID);//注册一个微信app
                    req = new PayReq();
                    //获取到实际的参数
                    req.appId = configureBean.WX_APPID;
                    req.partnerId = wxlist.get(0).getPartnerId();//微信分配的商家
                    req.prepayId = wxlist.get(0).getPrepayId();//预支付订单
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = wxlist.get(0).getNonceStr();//随机字符串
                    req.timeStamp = wxlist.get(0).getTimeStamp() + "";//时间戳
                    req.sign = wxlist.get(0).getSign();//签名
                    api.registerApp(configureBean.WX_APPID);//是将app注册到微信
                    // sendReq only launches WeChat; no result comes back to this class, and
                    // onResume refreshes the balance when the screen returns.
                    api.sendReq(req);//发送请求
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void fail() {
            }
        });
    }

    /**
     * 第一步先获取到需要进行阿里支付的值
     */
    private void initdatalpay() {

        // 将http请求参数放入集合中
        Map<String, Object> dataMap = new HashMap<>();
        // Requests an Alipay order string and order code for orderid, using the same fields as the
        // WeChat signing request.
        dataMap.put("ID", orderid);
        dataMap.put("YUSERID", mmUerId);
        dataMap.put("PCID", mPcid);
        dataMap.put("PNAME", NameTextView.getText().toString());
        dataMap.put("SYSTEM", "ANDORID");


        // 添加请求头

        Map<String, Object> request = new HashMap<>();
        request.put("method", "APP_PAY_ALIPAY_SIGN");
        request.put("syssource", 2);
        request.put("data", dataMap);
        request.put("timestamp", configureBean.jkid);
        request.put("userid", configureBean.useid);
        request.put("appsource", "1");


        // 获取支付宝签名
        HttpUtils.post1(configureBean.YLWIP, request, "APP_PAY_ALIPAY_SIGN", new SimpleCallback(PreFeeactivity.this) {
            // Starts null for each request, so a response that fails to parse before sign is read
            // leaves it null and no payment is started.
            private String sign;

            @Override
            public void success(JSONObject json) {
                Log.e("----获取支付宝签名----", "success: " + json.toString());
                if (!(json.toString() == null)) {
                    //把数据转化成Json在用Gson解析里面的值
                    try {
                        JSONObject data = new JSONObject(json.toString()).getJSONObject("data");
                        // sign is read before OrderCode; both come from the data object.
                        sign = data.getString("sign");
                        myordercode = data.getString("OrderCode");
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }

                }
                if (!(sign == null)) {
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // payV2 blocks until the user leaves the Alipay screen, so it runs on
                            // its own thread; the second argument asks the SDK to show its loading
                            // indicator.
                            PayTask alipay = new PayTask(PreFeeactivity.this);
                            Map<String, String> result = alipay.payV2(sign, true);

                            // The result map travels back to the main thread through handler,
                            // tagged SDK_PAY_FLAG.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled on key down by finishing and returning true, so the default handling
        // never sees it; other keys go to super.
        boolean flag = false;
        //对返回进行监听
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            flag = true;

        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * 获取联系人的Id
     */
    private void PCIDData() {
        // Requests every family contact of the logged-in user (configureBean.useid) and selects
        // the default one.
        Map<String, String> map = new HashMap<String, String>();

        map.put("USERID", configureBean.useid);


        // 添加请求头
        Map<String, Object> request = new HashMap<>();
        request.put("method", "APP_Y_PHONE_USER_FRIEND_GET");
        request.put("syssource", 2);
        request.put("timestamp", configureBean.jkid);
        request.put("userid", configureBean.useid);
        request.put("appsource", "1");
        request.put("data", map);

        /**
         * 获取家庭联系人
         */
        HttpUtils.post1(configureBean.YLWIP, request, "APP_Y_PHONE_USER_FRIEND_GET", new SimpleCallback(PreFeeactivity.this) {

            @Override
            public void success(JSONObject json) {
                Log.e("获取家庭联系人", "success: " + json.toString());
                //把数据转化成Json在用Gson解析里面的值
                try {
                    // getJSONArray throws unless data is an array, jumping to the catch; the
                    // balance guard after it still runs with whatever contact was selected before.
                    JSONArray data2 = new JSONObject(json.toString()).getJSONArray("data");
                    if (data2.length() > 0) {
                        if (!(json == null)) {
                            if (!(json.length() == 0)) {
                                Gson gson = new Gson();
                                APP_Y_PHONE_USER_FRIEND_GETBean familyContact = gson.fromJson(json.toString(), APP_Y_PHONE_USER_FRIEND_GETBean.class);
                                JsonParser parser = new JsonParser();  //创建JSON解析器
                                JsonObject object = (JsonObject) parser.parse(json.toString()); //创建JsonObject对象
                                JsonArray jsonArray = object.getAsJsonArray("data");
                                // Cleared before refilling so repeated answers do not duplicate
                                // contacts.
                                PCIDlisterdodic.clear();
                                if (jsonArray.size() > 0) {
                                    for (int i = 0; i < jsonArray.size(); i++) {
                                        JsonElement el = jsonArray.get(i);
                                        APP_Y_PHONE_USER_FRIEND_GETBean.DataBean data = gson.fromJson(el, APP_Y_PHONE_USER_FRIEND_GETBean.DataBean.class);
                                        PCIDlisterdodic.add(data);

                                    }
                                }
                                // Two passes build PCIDlist2 with default contacts first and the
                                // rest after, each group in server order: flags [0, 1, 0] for A,
                                // B, C give B, A, C; parseInt needs DEFAULTFLAG to be numeric, and
                                // its NumberFormatException is not caught here.
                                PCIDlist2.clear();
                                for (int i = 0; i < PCIDlisterdodic.size(); i++) {
                                    if (Integer.parseInt(PCIDlisterdodic.get(i).getDEFAULTFLAG()) == 1) {
                                        PCIDlist2.add(PCIDlisterdodic.get(i));

                                    }
                                }
                                for (int i = 0; i < PCIDlisterdodic.size(); i++) {
                                    if (!(Integer.parseInt(PCIDlisterdodic.get(i).getDEFAULTFLAG()) == 1)) {
                                        PCIDlist2.add(PCIDlisterdodic.get(i));
                                    }
                                }

                                // Every default contact overwrites the selection, so with several
                                // the last one listed wins; with none, nothing is selected and
                                // mPcid keeps its earlier value.
                                for (int i = 0; i < PCIDlist2.size(); i++) {
                                    if (Integer.parseInt(PCIDlist2.get(i).getDEFAULTFLAG()) == 1) {

                                        // The header gets a space on each side, and that text
                                        // later becomes PNAME when signing.
                                        NameTextView.setText(" " + PCIDlist2.get(i).getPNAME() + " ");//把姓名显示出来
                                        mName = PCIDlist2.get(i).getPNAME();
                                        mPcid = PCIDlist2.get(i).getPCID();
                                        mPhone = PCIDlist2.get(i).getPPHONE();
                                        // mmUerId takes the contact entry's ID; a null PATID
                                        // leaves mmPatid as it was.
                                        mmUerId = PCIDlist2.get(i).getID();
                                        if (!(PCIDlist2.get(i).getPATID() == null)) {
                                            mmPatid = PCIDlist2.get(i).getPATID() + "";
                                            Log.e("<<<mPcid", "success: " + mmPatid);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                //刷新数据一下
                if (!TextUtils.isEmpty(mPcid) && !TextUtils.isEmpty(hospid)) {
                    //刷新住院余交的值
                    initbalance();
                }


            }

            @Override
            public void fail() {

            }
        });

    }


    /**
     * 选择联系人菜单
     *
     * @param v
     */
    // 弹出联系人的方法
    private void showPopwindow(View v) {
        // Builds a full-screen chooser over PCIDlist2 in a popup kept apart from the window field,
        // since window here is a local final variable.
        View view = getLayoutInflater().inflate(R.layout.shouye_guahaoxinxi_ren_papa, null);
        HorizontalScrollView horizontal = (HorizontalScrollView) view.findViewById(R.id.xuanzelianxiren_HorizontalScrollView);
        LinearLayout linearlayout1 = (LinearLayout) view.findViewById(R.id.familyhealth_off_hand_LinearLayout);
        TextView add_contacts_tetxview = (TextView) view.findViewById(R.id.add_contacts_tetxview);
        // The add-contacts entry is hidden; addcontacttsTextview below refers to the same view.
        add_contacts_tetxview.setVisibility(View.GONE);
        Textviewname = (TextView) view.findViewById(R.id.xuanzeliaxiRen_name);
        phone = (TextView) view.findViewById(R.id.family_doctor_quanbupingjia_EditText_phone);
        PCID = (TextView) view.findViewById(R.id.PCID);
        addcontacttsTextview = (View) view.findViewById(R.id.add_contacts_tetxview);
        final PopupWindow window = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Snapshot of the selection before the chooser rewrites it: building rows and preselecting
        // the default overwrite mName, mPcid and the ids, so the dismiss listener restores them
        // unless confirmed. Example: B was chosen, the popup preselects default A, the user closes
        // it without confirming, and B is restored.
        final String[] kept = {mName, mPcid, mYUSERID, mmUerId, patid, mmPatid, mPhone};
        // An array so the inner listeners can set it; the confirm button sets it before
        // dismissing, which keeps the new selection.
        final boolean[] confirmed = {false};
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!confirmed[0]) {
                    mName = kept[0];
                    mPcid = kept[1];
                    mYUSERID = kept[2];
                    mmUerId = kept[3];
                    patid = kept[4];
                    mmPatid = kept[5];
                    mPhone = kept[6];
                }
            }
        });
        //点击添加联系人跳转到添家庭联系人的界面
        addcontacttsTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent4 = new Intent(PreFeeactivity.this, JiatingchengyaunActivity.class);
                startActivity(intent4);
                window.dismiss();
            }
        });
        window.setFocusable(true);
        // One row per contact in PCIDlist2 order, so a row's index doubles as the list index
        // through its view tag.
        TextView textviews[] = new TextView[PCIDlist2.size()];
        for (int i = 0; i < PCIDlist2.size(); i++) {
            final LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(

                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // Reuses the textView field as the loop's row variable.
            textView = new TextView(this);
            if (Integer.parseInt(PCIDlist2.get(i).getDEFAULTFLAG()) == 1) {
                textView.setTextColor(Color.WHITE);
                //默认联系人设定一个光环
                textView.setBackgroundResource(R.drawable.framily_doctor_sign_textview);

            } else {
                textView.setTextColor(Color.rgb(84, 145, 255));
                textView.setBackgroundResource(R.drawable.framily_doctor_sign_button);

            }
            textView.setText(PCIDlist2.get(i).getPNAME() + "");
            //点击联系人就吧它的值托管给它
            mName = textView.getText().toString();
            patid = PCIDlist2.get(i).getPATID();
            mmPatid = patid;
            PCID.setText(PCIDlist2.get(i).getPCID() + "");
            mYUSERID = PCIDlist2.get(i).getID();
            mmUerId = mYUSERID;
            mPcid = PCID.getText().toString();
            // The first row shows configureBean.myPCID in the phone field instead of its PPHONE;
            // the click handler and the preselection loop follow the same rule.
            if (i == 0) {

                phone.setText(configureBean.myPCID);

            } else {
                phone.setText(PCIDlist2.get(i).getPPHONE());
            }
            //设置字体的大小
            textView.setTextSize(14);
            linearParams.leftMargin = 18;
            linearParams.rightMargin = 18;
            linearParams.topMargin = 12;
            textView.setPadding(25, 10, 25, 10);
            textView.setLayoutParams(linearParams);

            linearlayout1.addView(textView);

            textviews[i] = textView;


        }
        for (int i = 0; i < textviews.length; i++) {
            //设置Tag的内容
            textviews[i].setTag(i);
            textviews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //设置是否为默认的联系人全部为无
                    for (int j = 0; j < textviews.length; j++) {
                        textviews[j].setTextColor(Color.rgb(84, 145, 255));
                        textviews[j].setBackgroundResource(R.drawable.framily_doctor_sign_button);

                    }
                    int tag = (int) v.getTag();

                    //  给这个选中的联系人加上一个光环
                    textviews[tag].setTextColor(Color.WHITE);
                    textviews[tag].setBackgroundResource(R.drawable.framily_doctor_sign_textview);


                    //将所选择者的姓名变成默认的姓名
                    selectedName = textviews[tag].getText().toString();
                    Textviewname.setText(selectedName);
                    // A contact with a null PCID leaves the PCID field as it is; the ids always
                    // follow the chosen contact.
                    mPcid = PCIDlist2.get(tag).getPCID();
                    if (!(PCIDlist2.get(tag).getPCID() == null)) {

                        PCID.setText(PCIDlist2.get(tag).getPCID() + "");
                        mPcid = PCID.getText().toString();

                    }
                    mYUSERID = PCIDlist2.get(tag).getID();
                    mmUerId = mYUSERID;
                    patid = PCIDlist2.get(tag).getPATID();
                    mmPatid = patid;
                    Log.e("------mYUSERID------", "onClick: " + mYUSERID);
                    Log.e("------patid------", "onClick: " + patid);
                    // Row 0 shows myPCID and leaves mPhone unchanged; other rows copy their PPHONE
                    // into both the field and mPhone.
                    if (tag == 0) {

                        phone.setText(configureBean.myPCID);

                    } else {
                        phone.setText(PCIDlist2.get(tag).getPPHONE());
                        mPhone = phone.getText().toString();
                    }
                }
            });
        }
        //将所对应的文本框默认变成选中者
        for (int i = 0; i < PCIDlist2.size(); i++) {


            // A default contact selects itself and any other selects index 0, so the last pass
            // decides. Example: flags [1, 0, 0] select index 0 on every pass; flags [0, 0] with no
            // default still select index 0, the first contact in server order.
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
                textviews[i].setTextColor(Color.WHITE);
                textviews[i].setBackgroundResource(R.drawable.framily_doctor_sign_textview);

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
                textviews[0].setTextColor(Color.WHITE);
                textviews[0].setBackgroundResource(R.drawable.framily_doctor_sign_textview);

            }
        }

        // Confirm copies the chosen name into the header, marks the choice as kept and asks for
        // the new contact's balance, which also reloads its records.
        TextView queding = (TextView) view.findViewById(R.id.queding_TextView);
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NameTextView.setText("  " + Textviewname.getText() + "  ");
                confirmed[0] = true;
                //刷新所选联系人的余额
                initbalance();
                window.dismiss();
            }
        });
        // Shown at the bottom of the anchor's window at full size, so it covers the screen.
        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 此接口主要是为了保存住院病人预交费信息，保存住院病人预交费信息(APP)
     */
    private void initPay() {
        //将http请求参数放入集合中
        progress(this);
        // Saves a prepayment order for the typed amount at hospid, with the login user as USERID
        // and the selected contact entry as USERID_F; the progress dialog stays up until a success
        // or failure callback.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("USERID", configureBean.useid);
        dataMap.put("FEE", Fee.getText().toString().trim());
        dataMap.put("HOSPID", hospid);
        dataMap.put("USERID_F", mmUerId);
        dataMap.put("PCID", mPcid);
        dataMap.put("SOURCE", "2");
        //添加请求头
        Map<String, Object> request = new HashMap<>();
        request.put("method", "APP_HOSPITALIZATIONFEE_SAVE_APP");
        request.put("syssource", 2);
        request.put("timestamp", configureBean.jkid);
        request.put("userid", configureBean.useid);
        request.put("appsource", "1");
        request.put("data", dataMap);
        /**
         * 保存预交款请求
         */
        HttpUtils.post1(configureBean.YLWIP, request, "APP_HOSPITALIZATIONFEE_SAVE_APP", new SimpleCallback(PreFeeactivity.this) {
            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("--保存住院预交款(APP)--", "success: " + json.toString());
                try {
                    JSONObject data = new JSONObject(json.toString()).getJSONObject("data");
                    // The returned ID becomes orderid and cost takes the typed text for the popup
                    // label; an ID of 0 shows the no-inpatient-record toast, any other value opens
                    // the payment choice anchored on the confirm button.
                    orderid = data.getString("ID");
                    cost = Fee.getText().toString();
                    if (!(Integer.parseInt(orderid) == 0)) {
                        //交费跳转到支付信息
                        showPopwindow2(sure);
                    } else {
                        Toast.makeText(getApplicationContext(), "病人住院信息不存在", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }

            @Override
            public void fail() {
                progressCancel();
            }
        });
    }

    //    住院余交款查询(APP)
    private void getinitPay(final String mPAGEINDEX) {
        //将http请求参数放入集合中
        Map<String, Object> dataMap = new HashMap<>();
        // Requests one page of 10 prepayment records for the selected contact at hospid, with JS
        // fixed to "0"; mPAGEINDEX is the page as a string.
        dataMap.put("USERID", mmUerId);
        dataMap.put("PCID", mPcid);
        dataMap.put("HOSPID", hospid);
        dataMap.put("JS", "0");
        dataMap.put("PAGEINDEX", mPAGEINDEX);
        dataMap.put("PAGESIZE", "10");
        //添加请求头
        Map<String, Object> request = new HashMap<>();
        request.put("method", "APP_HOSPITALIZATIONFEE_GET_APP");
        request.put("syssource", 2);
        request.put("timestamp", configureBean.jkid);
        request.put("userid", configureBean.useid);
        request.put("appsource", "1");
        request.put("data", dataMap);
        /**
         * 查询预交款请求
         */
        HttpUtils.post1(configureBean.YLWIP, request, "APP_HOSPITALIZATIONFEE_GET_APP", new SimpleCallback(PreFeeactivity.this) {

            @Override
            public void success(JSONObject json) {
                Log.e("--查询住院预交款(APP)----", "success: " + json.toString());
                try {
                    // getJSONArray throws unless data is an array, and then nothing on screen
                    // changes.
                    JSONArray object = new JSONObject(json.toString()).getJSONArray("data");
                    //判断是否有数据
                    if (object.length() > 0) {
                        // A non-empty page shows the list and hides the empty-state view.
                        listView.setVisibility(View.VISIBLE);
                        viewById.setVisibility(View.GONE);
                        Gson gson = new Gson();
                        FristPageHospital firstPageBean = gson.fromJson(json.toString(), FristPageHospital.class);
                        JsonParser parser = new JsonParser();  //创建JSON解析器
                        JsonObject object2 = (JsonObject) parser.parse(json.toString()); //创建JsonObject对象
                        JsonArray jsonArray1 = object2.getAsJsonArray("data");
                        if (jsonArray1.size() > 0) {
                            for (int i = 0; i < jsonArray1.size(); i++) {
                                JsonElement el = jsonArray1.get(i);
                                zhuyuanyujiaoBean.DataBean data = gson.fromJson(el, zhuyuanyujiaoBean.DataBean.class);
                                // Each record is appended, so callers must clear list before
                                // asking for page 1.
                                list.add(data);
                            }
                            //完成数据加载之后进行适配器的加载
                            zzhuyuanyujiaoAdpter = new zhuyuanyujiaoAdpter(list, getApplication());
                            listView.setAdapter(zzhuyuanyujiaoAdpter);
                            zzhuyuanyujiaoAdpter.notifyDataSetChanged();
                            zzhuyuanyujiaoAdpter.setCallback(new zhuyuanyujiaoAdpter.SendInfo() {
                                @Override
                                public void sendLocation(View viwe, String s) {
                                    // A row's cancel callback passes that order's id to the cancel
                                    // confirmation.
                                    showPopwindowcancel(viwe, s);
                                }
                            });
                            zzhuyuanyujiaoAdpter.setCallback2(new zhuyuanyujiaoAdpter.SendInfo2() {
                                @Override
                                public void sendLocation2(View viwe, String s, String fee) {
                                    // A row's pay callback makes that order the one to pay: its id
                                    // and fee replace orderid and cost before the payment popup
                                    // opens.
                                    cost = fee;
                                    orderid = s;
                                    Log.e("showPopwindow2", "sendLocation: ");
                                    showPopwindow2(viwe);
                                }
                            });
                        }
                    } else if (!mPAGEINDEX.equals("1")) {
                        // An empty later page undoes the footer's increment so the next pull asks
                        // for the same page again: page 3 empty drops mpage to 2, and the next
                        // pull requests 3.
                        mpage = mpage - 1;
                    } else if (list.isEmpty()) {
                        // An empty first page with no rows kept shows the empty-state view.
                        listView.setVisibility(View.GONE);
                        viewById.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }

            @Override
            public void fail() {
            }
        });

    }

    /**
     * 去取消订单
     */
    private void showPopwindowcancel(View view1, String mid) {
        // Asks whether to cancel order mid; this popup is stored in window, replacing any earlier
        // reference.
        View view = LayoutInflater.from(this).inflate(R.layout.family_doctor_qupianyue, null);
        textview = (TextView) view.findViewById(R.id.yujioakuang);
        textview.setText("是否取消预交款订单？");
        window = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        final TextView quxiao = (TextView) view.findViewById(R.id.familydoctor_JiaTingXingXi_cancel);
        TextView queding = (TextView) view.findViewById(R.id.familydoctor_JiaTingXingXi_ensure);
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming with a null id leaves the popup open and sends nothing.
                if (!(mid == null)) {
                    Log.e("mid", "onClick: " + mid);
                    initcancel(mid);

                    window.dismiss();
                }
            }
        });
        //取消
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                window.dismiss();
            }
        });

        window.showAtLocation(view1, Gravity.BOTTOM, 0, 0);
    }

    // 弹出支付方式选择窗口
    private void showPopwindow2(View v) {
        // Opens the payment-method chooser for orderid and cost; the Alipay and WeChat rows go to
        // onClick by view id.
        View view = getLayoutInflater().inflate(R.layout.guahao_pay, null);
        alpayment = (RelativeLayout) view.findViewById(R.id.zhifubao_RelativeLayout);
        wachatpayment = (RelativeLayout) view.findViewById(R.id.weixin_RelativeLayout);
        backpayment = (RelativeLayout) view.findViewById(R.id.yinlian_RelativeLayout);
        paycancel = (LinearLayout) view.findViewById(R.id.familydoctor_Pay_quxiao_textView);
        cost_textview = (TextView) view.findViewById(R.id.cost_textview);
        // The label is filled through uiHandler from a short thread, so it shows cost as it is
        // when the message runs on the main thread.
        new Thread() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                uiHandler.sendMessage(msg);
            }
        }.start();
        // Stored in window so onClick, handler and initPay2 can close it.
        window = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        //实现监听

        alpayment.setOnClickListener(this);
        wachatpayment.setOnClickListener(this);
        paycancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the chooser sends no request, so the order saved by initPay is left as
                // it is; the list reloads from page 1 and the amount field is cleared.
                list.clear();
                mpage = 1;
                //用来刷新数据的
                getinitPay("1");

                Fee.setText(null);
                window.dismiss();
            }
        });

        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }


    /**
     * 当我们进行一个取消订单的时候,
     */
    private void initcancel(String mid) {
        //将http请求参数放入集合中
        progress(this);
        // Marks order mid with USEFLAG "0" at hospid; the only path here is a row's cancel
        // callback, so the adapter already exists.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("ID", mid);
        dataMap.put("USEFLAG", "0");
        dataMap.put("HOSPID", hospid);
        //添加请求头
        Map<String, Object> request = new HashMap<>();
        request.put("method", "APP_HOSPITALIZATIONFEE_UPDATE_APP");
        request.put("syssource", 2);
        request.put("timestamp", configureBean.jkid);
        request.put("userid", configureBean.useid);
        request.put("appsource", "1");
        request.put("data", dataMap);

        /**
         * 取消预交款请求
         */
        HttpUtils.post1(configureBean.YLWIP, request, "APP_HOSPITALIZATIONFEE_UPDATE_APP", new SimpleCallback(PreFeeactivity.this) {

            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("取消住院预交款", "success: " + json.toString());
                try {
                    JSONObject jsonObject = new JSONObject(json.toString());
                    int code = jsonObject.getInt("code");
                    // Code 0 empties the list, lets the adapter redraw empty, then reloads from
                    // page 1; any other code changes nothing.
                    if (code == 0) {
                        list.clear();
                        zzhuyuanyujiaoAdpter.notifyDataSetChanged();
                        mpage = 1;
                        //用来刷新数据的
                        getinitPay("1");
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void fail() {
                progressCancel();
            }
        });

    }


    /**
     * 住院余交款余额
     */
    private void initbalance() {


        // 将http请求参数放入集合中
        Map<String, Object> dataMap = new HashMap<>();
        // Asks for the selected contact's prepayment balance at hospid.
        dataMap.put("PCID", mPcid);
        dataMap.put("HOSPID", hospid);
        // 添加请求头
        Map<String, Object> request = new HashMap<>();
        request.put("method", "APP_HOSPITALIZATIONFEE_BALANCE_APP");
        request.put("syssource", 2);
        request.put("timestamp", configureBean.jkid);
        request.put("userid", configureBean.useid);
        request.put("appsource", "1");
        request.put("data", dataMap);


        /**
         * 查询余额请求
         */
        HttpUtils.post1(configureBean.YLWIP, request, "APP_HOSPITALIZATIONFEE_BALANCE_APP", new SimpleCallback(PreFeeactivity.this) {
            @Override
            public void success(JSONObject json) {
                Log.e("获取住院预交款余额", "success: " + json.toString());
                try {
                    JSONObject jsonObject = new JSONObject(json.toString());
                    int code = jsonObject.getInt("code");
                    // On code 0 the FEE string goes into fee and message 2 goes to mmHandler,
                    // which shows it and reloads page 1 of the records; a missing key throws into
                    // the catch and the shown balance stays as it was.
                    if (code == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        fee = data.getString("FEE");
                        Message msg = new Message();
                        msg.what = 2;
                        mmHandler.sendMessage(msg);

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


    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // After a 3-second delay the footer spinner closes and the next page is requested, its
        // rows appended to list.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullToRefreshView.onFooterRefreshComplete();
                // mpage grows on every footer pull and steps back when that page comes back empty.
                mpage = mpage + 1;
                //用来刷新数据的
                getinitPay("" + mpage);

            }
        }, 3000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {

        // After the same delay the header closes, list is emptied and the records reload from page
        // 1.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullToRefreshView.onHeaderRefreshComplete("------" + Calendar.getInstance().getTime().toLocaleString());
                mPullToRefreshView.onHeaderRefreshComplete();
                list.clear();
                mpage = 1;
                //用来刷新数据的
                getinitPay("" + mpage);

            }
        }, 3000);
    }
}
