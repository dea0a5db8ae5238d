/*
 * Shows a confirmation screen for a hospital registration passed in through Intent extras, saves
 * it on the server, and, when online payment is chosen, takes the user through Alipay or WeChat
 * payment. onCreate reads the extras and fills the views. It then asks the server which hospitals
 * take online payment; the answer for this hospital decides whether the online/offline toggle
 * appears, and the toggle sets setstate and mISPAY. The confirm button posts APP_Y_ORARE_SAVE, and
 * a saved order's ORDERID goes into orderid; the screen then opens the success screen (offline) or
 * a payment popup (online). Alipay runs a signing request, PayTask on a worker thread, the
 * handler, and a final APP_PAY_RESULT check before the success screen; WeChat runs a signing
 * request and hands a PayReq to the WeChat app.
 */
package com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.wangning.ylianw.bean.shouye.GuahaoSuccessAPTID;
import com.example.wangning.ylianw.bean.shouye.ShouyeGHQueryBean;
import com.example.wangning.ylianw.bean.shouye.YYMaessge;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.fragmnet.shouye.alipay.PayResult;
import com.example.wangning.ylianw.guide.Hspaynoyes;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.example.wangning.ylianw.myview.viewios.ToggleButton;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TimeZone;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 挂号信息  挂号信息
 */
public class GuahaoxinxingActivity extends BaseActivity  implements View.OnClickListener {
    private LinearLayout back;
    private TextView textview1;
    private View viewById;
    private View viewById1;
    private TextView Suretextview;
    private TextView Nametextview;
    private TextView Yeartextview;
    private TextView DataTextview;
    private TextView NumberTextview;
    private TextView Addresstextview;
    private TextView Deparmenttextview;
    private TextView typeTextview;
    private TextView Week;
    private View view;
    private TextView priceTextview;
    private String yuyue_year_textview;
    private String yuyue_day_textview;
    private String yuyue_year_textview1;
    private String yuyueWeekTextview;
    private String yuyuetype;
    private String sHtextview;
    private String yuyueaddContactpeopple;
    private String pcid1;
    private String hospnm;
    private String deptnm;
    private TextView querentijiaotextview;
    private TextView add;
    private TextView delete;
    private int a = 9;
    private ArrayList<String> listString = new ArrayList<>();
    private String hospid;
    private String deptid;
    private String dr;
    private String ampm;
    private String ragno;
    private String phone2;
    private String name;
    private TextView Paysate;
    private ToggleButton ToggleButton;
    /**
     * Tag for the message the Alipay worker thread sends to handler; handleMessage switches on it.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Receives the Alipay result on the main thread, since the worker thread in initdatalpay must
     * not touch views. msg.obj is the Map returned by payV2.
     */
    private Handler handler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only status "9000" leads on to initPay, which asks the server to confirm the
                    // payment; any other status, such as a cancel, ends here with no message to
                    // the user.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        initPay();
                    }
                    break;
                }

            }
        }
    };

    private String regtype2;
    private String pcid;
    /**
     * True when the user switched the toggle to online payment; after a successful save it decides
     * whether the payment popup or the success screen comes next. It starts false, so a hospital
     * whose toggle is hidden takes the offline path.
     */
    private Boolean setstate = false;
    /**
     * Sent as ISPAY in the save request: "1" for online, "0" for offline, set together with
     * setstate by the toggle listener.
     */
    private String mISPAY = "0";
    private String photo;
    private ImageView ImageViewphoto;
    private String sex;
    /**
     * The payment popup from the latest showPopwindow call; initPay dismisses it after a confirmed
     * payment. showPopwindow2 uses its own local popup and leaves this one alone.
     */
    PopupWindow window;
    private RelativeLayout alpayment;
    private RelativeLayout wachatpayment,relativeLayoutqueren;
    private RelativeLayout backpayment;
    /**
     * Server order id, sent as ID by both signing requests and by initPay.
     */
    private String orderid;
    /**
     * OrderCode from the Alipay signing answer, sent back as ORDERCODE by initPay to confirm that
     * order.
     */
    private String myordercode;
    /**
     * Server text from the last save answer, shown by showPopwindow2.
     */
    private String msg1;
    /**
     * Business code from the last APP_PAY_RESULT answer. Being a field, it keeps its earlier value
     * when a later answer cannot be read, and the 6108 and 6116 checks in initPay then see that
     * value.
     */
    private int bizcode;
    private LinearLayout linearLayout;
    private LinearLayout paycancel;
    private TextView CostTextview;
    /**
     * Sets the cost line of the payment popup on the handler's thread; showPopwindow assigns
     * CostTextview before it starts the thread that sends message 1 here.
     */
    private Handler uiHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    CostTextview.setText("实付款:"+cost);
            }
        };
    };
    private String mMonth;
    private String mYear;
    private String gHregtypenm;
    private String bhid;
    /**
     * Price text from the extras, shown unchanged and parsed in initdata1, which expects a "¥"
     * before the amount.
     */
    private String cost;
    /**
     * Hospitals returned by APP_N_HOSPT_LIST_ISPAY with their ISPAY flag; it is filled from a
     * single request, since that request runs only from onCreate.
     */
    private List<Hspaynoyes.DataBean> listHS_Pay = new ArrayList<>();
    private String pcid2;
    private String patid;
    private String id;
    private String pmpmSrting;
    private String mYUSERID;
    private String yuserid;
    private String yuyuetype1;
    private float jiage;
    private String substring;
    private TextView Zongcost;
    private IWXAPI api;
    private ArrayList<YYMaessge.DataBean> listbean = new ArrayList<>();
    private String schel_dt;
    private String schel_dt1;
    private String mAMPM;
    private View View22;
    SortedMap<Object, Object> parameters = new TreeMap<>();

    /**
     * Reads every value the screen needs from the Intent extras, then builds the views. initView
     * must run before initData and before APP_N_HOSPT_LIST_ISPAY, because both write into views
     * that initView looks up. Both pcid1 and pcid2 come from the same PCID extra.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guahaoxinxing);
        // Registers with ExitApplication; onDestroy removes it again.
        ExitApplication.getInstance().addActivity(this);
        inityear();
        sex = getIntent().getStringExtra("SEX");
        name = getIntent().getStringExtra("Name");
        hospnm = getIntent().getStringExtra("HOSPNM");
        deptnm = getIntent().getStringExtra("DEPTNM");
        yuyueWeekTextview = getIntent().getStringExtra("YuyueWeekTextview");

        sHtextview = getIntent().getStringExtra("SHtextview");
        yuyueaddContactpeopple = getIntent().getStringExtra("YuyueaddContactpeopple");
        hospid = getIntent().getStringExtra("HOSPID");
        Log.e("hospid", "onCreate: "+hospid );
        deptid = getIntent().getStringExtra("DEPTID");
        dr = getIntent().getStringExtra("DR");
        // regtype is the numeric clinic type shown by initData; regtype2 below is what the save
        // request sends as REGTYPE and what initView uses to pick the picture.
        yuyuetype = getIntent().getStringExtra("regtype");
        Log.e("yuyuetype", "onCreate: "+yuyuetype );
        yuyue_day_textview = getIntent().getStringExtra("Yuyue_day_textview");

        Log.e("---------", "initData: "+yuyue_day_textview );
        yuyue_year_textview1 = getIntent().getStringExtra("yuyue_year_textview");
        ampm = getIntent().getStringExtra("AMPM");
        ragno = getIntent().getStringExtra("ragno");
        phone2 = getIntent().getStringExtra("phone2");
        id = getIntent().getStringExtra("bhID");
        // Sent as SHELID in the save request.
        schel_dt1 = getIntent().getStringExtra("GHschel_dt2");
        pmpmSrting = getIntent().getStringExtra("PMPMSrting");
        cost = getIntent().getStringExtra("Cost");
        patid = getIntent().getStringExtra("patid");
        yuyuetype1 = getIntent().getStringExtra("Yuyuetype");
        pcid1 = getIntent().getStringExtra("PCID");
        mYUSERID = getIntent().getStringExtra("YUSERID");
        // The save request sends mAMPM, not ampm, as AMPM.
        mAMPM = getIntent().getStringExtra("mAMPM");
        photo = getIntent().getStringExtra("PHOTO");
        regtype2= getIntent().getStringExtra("regtype2");
        Log.e("regtype2", "onCreate: "+regtype2);
        gHregtypenm = getIntent().getStringExtra("GHregtypenm");
        pcid2 = getIntent().getStringExtra("PCID");
        initView();

        initData();
        APP_N_HOSPT_LIST_ISPAY();
    }
    /**
     * 获取当前时间
     */
    private void inityear() {
        // Sets mYear and mMonth from the current time in the GMT+8 zone. Calendar.MONTH counts
        // from 0, so 1 is added: January gives "1".
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        for(int i = 0; i<7 ; i++) {
            mYear = String.valueOf(c.get(Calendar.YEAR));
            Log.e("-----------", "inityear: "+mYear );
            mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);
        }
    }
    /**
     * 弹出 支付宝 微信 popwindow
     */
    private void showPopwindow(View v) {
        // Builds the payment popup over the whole screen. Each call makes a new popup and replaces
        // window and the row fields, so the latest popup is the one initPay dismisses.
        View view = getLayoutInflater().inflate(R.layout.guahao_pay, null);
        alpayment = (RelativeLayout) view.findViewById(R.id.zhifubao_RelativeLayout);
        wachatpayment = (RelativeLayout) view.findViewById(R.id.weixin_RelativeLayout);
        backpayment = (RelativeLayout) view.findViewById(R.id.yinlian_RelativeLayout);
        paycancel = (LinearLayout) view.findViewById(R.id.familydoctor_Pay_quxiao_textView);
        CostTextview = (TextView) view.findViewById(R.id.cost_textview);
        // The message sets the cost text through uiHandler; CostTextview is assigned above, before
        // this thread starts.
        new Thread(){
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                uiHandler.sendMessage(msg);
            }
        }.start();
        window = new PopupWindow(view,  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        // Both payment rows go to onClick, which acts on them only once orderid is set.
        alpayment.setOnClickListener(this);
        wachatpayment.setOnClickListener(this);
        paycancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // Shown at the bottom of the window that holds v; with MATCH_PARENT size it covers the
        // screen.
        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Copies extras into the labels.
     */
    private void initData() {
        Nametextview.setText(name);
        Yeartextview.setText(yuyue_year_textview1);
        DataTextview.setText(yuyue_day_textview);
        NumberTextview.setText(sHtextview);
        Addresstextview.setText(hospnm);
        // yuyuetype must be numeric text: Integer.parseInt throws NumberFormatException for null
        // or non-numeric input. It maps 0, 1 and 3 to the three clinic type labels; any other
        // number leaves typeTextview as the layout set it.
        if(Integer.parseInt(yuyuetype)==0){
            typeTextview.setText("普通门诊");
        }else  if(Integer.parseInt(yuyuetype)==1){
            typeTextview.setText("专家门诊");
        }else  if(Integer.parseInt(yuyuetype)==3){
            typeTextview.setText("特需门诊");
        }
        Week.setText(yuyueWeekTextview);
        Deparmenttextview.setText(deptnm);

    }

    /**
     * Undoes the addActivity call made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    /**
     * Looks up the views and wires the back and confirm listeners; price and total both show the
     * cost extra unchanged.
     */
    private void initView() {
        Paysate = (TextView) findViewById(R.id.chatting_content);
        ToggleButton = (ToggleButton) findViewById(R.id.mToggleButton01);
        Zongcost = (TextView) findViewById(R.id.zongprice);
        priceTextview = (TextView) findViewById(R.id.price);
        Nametextview = (TextView) findViewById(R.id.doctor_name);
        Yeartextview = (TextView) findViewById(R.id.yuyue_year);
        DataTextview = (TextView) findViewById(R.id.yuyue_data);
        NumberTextview = (TextView) findViewById(R.id.shouye_number);
        Addresstextview = (TextView) findViewById(R.id.doctor_address);
        Deparmenttextview = (TextView) findViewById(R.id.department);
        typeTextview = (TextView) findViewById(R.id.type);
        Week = (TextView) findViewById(R.id.yuyue_week_textview);
        view = findViewById(R.id.view);
        back = (LinearLayout) findViewById(R.id.LinearLayout);
        querentijiaotextview = (TextView) findViewById(R.id.querentijiao);
        querentijiaotextview.setOnClickListener(this);
        priceTextview.setText(cost);
        Zongcost.setText(cost);
        back.setOnClickListener(this);
        Log.e("------", "initView: "+regtype2);
        relativeLayoutqueren = (RelativeLayout) findViewById(R.id.shouye_guahaoxingzi_qurrentijiao);
        ImageViewphoto = (ImageView) findViewById(R.id.doctor_img);
        // regtype2 must parse as an integer. Type 0 gets a fixed bundled picture; other types use
        // the doctor photo at configureBean.stringIP plus photo, else a picture chosen by sex, "F"
        // or anything else. With no photo and no sex, no picture is set.
        if(Integer.parseInt(regtype2)==0) {
            ImageLoader.getInstance().displayImage("drawable://2130903202", ImageViewphoto, Optionscircular());
        }else {
            if (!TextUtils.isEmpty(photo)) {
                ImageLoader.getInstance().displayImage(configureBean.stringIP + photo, ImageViewphoto, Optionscircular());
            } else {
                if (!TextUtils.isEmpty(sex)) {
                    if (sex.equals("F")) {
                        ImageLoader.getInstance().displayImage("drawable://2130903080", ImageViewphoto, Optionscircular());
                    } else {
                        ImageLoader.getInstance().displayImage("drawable://2130903081", ImageViewphoto, Optionscircular());
                    }
                }
            }
        }

    }

    /**
     * Dispatches by view id: back closes the screen, confirm starts the save, and the two payment
     * rows start a signing request.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.LinearLayout:
                finish();
                break;
            case R.id.querentijiao:
                // Without a PCID extra the confirm tap does nothing.
                if(pcid1 != null) {
                    initdata1();
                }
                break;
            case R.id.zhifubao_RelativeLayout:
                // orderid is set only by a successful save (bizcode 6100) or an answer naming the
                // unpaid order (6115). Until then both payment buttons ignore taps.
                if(orderid != null) {
                    initdatalpay();
                }
                break;
            case R.id.weixin_RelativeLayout:
                Log.e("-----------", "onClick: "+orderid );
                if(orderid != null) {
                    Log.e("-----------", "onClick: "+orderid );
                    initdataWechat();
                }
                break;
        }
    }

    /**
     * Asks which hospitals take online payment and sets up the payment toggle for this screen's
     * hospital. The request carries empty timestamp, userid and data, unlike the other requests
     * here.
     */
    private void APP_N_HOSPT_LIST_ISPAY() {

        Map<String,Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_N_HOSPT_LIST_ISPAY");
        ha.put("syssource", 2);
        ha.put("timestamp","");
        ha.put("userid", "");
        ha.put("appsource", "1");
        ha.put("data","");
        HttpUtils.post1(configureBean.YLWIP,ha, "APP_N_HOSPT_LIST_ISPAY",new SimpleCallback(this) {

            @Override
            public void success(JSONObject json) {
                Log.e("获取所有显示医院", "success: "+json.toString() );
                JSONArray data = null;
                try {
                    data = json.getJSONArray("data");
                    // An empty data array leaves the toggle and label as the layout sets them.
                    if(data.length()>0){
                        Gson gson =  new Gson();
                        ShouyeGHQueryBean finalQueryBean = (ShouyeGHQueryBean) gson.fromJson(
                                json.toString(), ShouyeGHQueryBean.class);
                        JsonParser parser = new JsonParser();  //创建JSON解析器
                        JsonObject object = (JsonObject) parser.parse(json.toString());
                        JsonArray array = object.getAsJsonObject().getAsJsonArray("data");
                        if(array.size()>0){
                            for (int i = 0; i < array.size(); i++) {
                                JsonElement hzmessge = array.get(i);
                                Hspaynoyes.DataBean hzmessge1 = gson.fromJson(hzmessge,
                                        Hspaynoyes.DataBean.class);
                                // Entries are appended; listHS_Pay starts empty and this request
                                // runs once.
                                listHS_Pay.add(hzmessge1);
                            }
                        }
                        // Each entry whose HOSPID equals hospid sets the label, and its ISPAY must
                        // parse as an integer. ISPAY 0 hides the toggle and shows offline payment,
                        // so setstate stays false; any other value shows the toggle and installs
                        // the listener below.
                        for(int i = 0; i<listHS_Pay.size();i++){
                            if(listHS_Pay.get(i).getHOSPID().equals(hospid)){
                                Log.e("---------", "initView: "+hospid );
                                Log.e("---------", "initView: "+listHS_Pay.get(i).getHOSPID() );
                                if(Integer.parseInt((listHS_Pay.get(i).getISPAY()))==0){
                                    ToggleButton.setVisibility(View.GONE);
                                    Paysate.setText("线下支付");
                                }else{
                                    ToggleButton.setVisibility(View.VISIBLE);
                                    Paysate.setText("线上支付");
                                    ToggleButton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                                        @Override
                                        public void onToggle(boolean on) {
                                            //ToggleButton关闭或打开时执行
                                            if (on == true) {
                                                // setstate and mISPAY are set together here, so the
                                                // ISPAY sent with the save matches the path taken
                                                // after it.
                                                setstate = true;
                                                mISPAY = "1";
                                            } else {
                                                setstate = false;
                                                mISPAY = "0";
                                            }
                                        }
                                    });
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
            }
        });
    }

    /**
     * Saves the registration with APP_Y_ORARE_SAVE. The data map carries patient, hospital,
     * department, doctor (EMPID), schedule and half-day ids, REGTYPE and the ISPAY choice, with a
     * nested ORDER map holding fee and user id.
     */
    private void initdata1() {

        String s="";
        // Joins listString with commas: ["a","b"] gives "a,b", and an empty list leaves s as "".
        // The s=="" test compares references and is true only while s is still the starting
        // literal.
        for(int i=0;i<listString.size();i++){
            if (s==""){
                s=listString.get(i);
            }else {
                s=s+","+listString.get(i);
            }
        }
        Map<String,String> map=new HashMap<>();
        // The fee is the text after "¥": cost "¥5.00" splits into "" and "5.00", giving "5.00".
        // Cost without "¥" gives a one-element array, and indexing [1] throws
        // ArrayIndexOutOfBoundsException.
        map.put("FEE", cost.split("¥")[1]);
        map.put("USERID", configureBean.useid);
        Map<String, Object> map_login2 = new HashMap<String, Object>();
        map_login2.put("PATID", patid);
        map_login2.put("YUSERID", mYUSERID);
        map_login2.put("YPHONE", phone2);
        map_login2.put("YICARD", pcid1);
        map_login2.put("HOSPTID",hospid);
        map_login2.put("DEPTID", deptid);
        map_login2.put("EMPID", dr);
        map_login2.put("SHELID", schel_dt1);
        map_login2.put("AMPM", mAMPM);
        map_login2.put("PATIENTTYPE", "1");
        map_login2.put("STAY", "O");
        map_login2.put("ORDER",map);
        map_login2.put("REGTYPE", regtype2);//挂号类别代码
        // Comes from the toggle; "0" unless the user turned online payment on.
        map_login2.put("ISPAY", mISPAY);
        final Map<String,Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_Y_ORARE_SAVE");
        ha.put("syssource", 2);
        ha.put("data", map_login2);
        // configureBean.jkid is sent as the timestamp field, as in the signing and result
        // requests.
        ha.put("timestamp",configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        Log.e("-----ha----", "initdata1: "+ha.toString() );
        HttpUtils.post1(configureBean.YLWIP,ha, "APP_Y_ORARE_SAVE",new SimpleCallback(this) {
            private String msg;

            @Override
            public void success(JSONObject json) {
                Log.e("微信支付宝单号", "success: "+json.toString() );
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json.toString());
                    String msg = jsonObject.getString("bizcode");
                    // msg1 is stored before the code check so showPopwindow2 can show it.
                    msg1 = jsonObject.getString("msg");
                    // Only bizcode "6100" means the order was saved and carries an ORDERID. Every
                    // other code falls through to the message popup, which offers "continue
                    // payment" only for 6115, whose data names the unpaid order.
                    if(msg.equals("6100")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        orderid = data.getString("ORDERID");
                        // Online: open the payment popup and post the patient id as a sticky
                        // event, which EventBus keeps for subscribers that register later.
                        if(setstate) {
                            showPopwindow(querentijiaotextview);
                            GuahaoSuccessAPTID guahaoSuccessAPTID = new GuahaoSuccessAPTID();
                            Log.e("-----patid----", "success: "+patid );
                            guahaoSuccessAPTID.setAptaid(patid);
                            EventBus.getDefault().postSticky(guahaoSuccessAPTID);

                        }else{
                            // Offline: go straight to the success screen with "one" set to "0";
                            // initPay passes "-1" after a paid order.
                            Intent intent = new Intent(GuahaoxinxingActivity.this, YuyuechenggongActivity.class);
                            intent.putExtra("one", "0");
                            intent.putExtra("price", cost);
                            intent.putExtra("guahao", "guahao");
                            intent.putExtra("orderid", orderid);
                            intent.putExtra("GHSCJFTAGE", "GHSCJFTAGE");
                            startActivity(intent);
                        }
                    }else{
                        if(msg.equals("6115")){
                            // optJSONObject and optString keep the earlier orderid when the 6115
                            // answer lacks data or ORDERID.
                            JSONObject data = jsonObject.optJSONObject("data");
                            if (data != null) {
                                orderid = data.optString("ORDERID", orderid);
                            }
                            showPopwindow2(querentijiaotextview,msg);
                        }else{
                            showPopwindow2(querentijiaotextview,msg);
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
    private List<WechatBean.DataBean> wxlist = new ArrayList<>();
    /**
     * Asks the server to sign a WeChat payment for orderid and hands the signed request to the
     * WeChat app. The body matches the Alipay signing request apart from the method name.
     */
    private void initdataWechat() {
        Map<String, Object> map_login2 = new HashMap<String, Object>();
        Log.e("------orderid---", "initdataWechat: "+orderid );
        map_login2.put("ID", orderid);
        map_login2.put("YUSERID", mYUSERID);
        map_login2.put("PCID", pcid1);
        map_login2.put("PNAME", yuyueaddContactpeopple);
        map_login2.put("SYSTEM", "ANDORID");
        Map<String,Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_PAY_WECATPAY_SIGN");
        ha.put("syssource", 2);
        ha.put("data", map_login2);
        ha.put("timestamp",configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        HttpUtils.post1(configureBean.YLWIP,ha, "APP_PAY_WECATPAY_SIGN",new SimpleCallback(this) {
            private WechatBean.DataBean dataBean;

            @Override
            public void success(JSONObject json) {
                Log.e("----获取微信签名----", "success: "+json.toString() );
                JSONObject jsonObject1;
                try {
                    jsonObject1 = new JSONObject(json.toString());
                    // getJSONObject throws JSONException when data is missing; the catch below is
                    // then reached and nothing is sent to WeChat.
                    JSONObject data = jsonObject1.getJSONObject("data");
                    if (data != null) {
                        Gson gson =  new Gson();
                        WechatBean weatherweek5dayBean = (WechatBean) gson.fromJson(
                                json.toString(), WechatBean.class);
                        JsonParser parser = new JsonParser();  //创建JSON解析器
                        JsonObject object = (JsonObject) parser.parse(json.toString());
                        JsonObject array = object.getAsJsonObject().getAsJsonObject("data");

                        dataBean = (WechatBean.DataBean)gson.fromJson(array.toString(),
                                WechatBean.DataBean.class);
                        wxlist.clear();
                        wxlist.add(dataBean);
                    }
                    // wxlist is cleared before each add, so it holds only the latest signing
                    // response, and the request is built from index 0.
                    configureBean.WX_ORDERCODE=wxlist.get(0).getOrderCode();
                    configureBean.WX_ID=orderid;
                    configureBean.WX_GHLB=1;
                    // The API object is created and registered with configureBean.WX_APPID on each
                    // tap; the same app id goes into the request.
                    api = WXAPIFactory.createWXAPI(GuahaoxinxingActivity.this, configureBean.WX_APPID, false);
                    api.registerApp(configureBean.WX_APPID);
                    req = new PayReq();
                    req.appId = configureBean.WX_APPID;
                    req.partnerId = wxlist.get(0).getPartnerId();
                    req.prepayId = wxlist.get(0).getPrepayId();
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = wxlist.get(0).getNonceStr();
                    // PayReq takes the timestamp as text, so the number is turned into a string by
                    // concatenation.
                    req.timeStamp = wxlist.get(0).getTimeStamp()+"";
                    req.sign = wxlist.get(0).getSign();
                    // sendReq hands the request to the WeChat app; this activity neither waits for
                    // nor reads the payment result.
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

    PayReq req;
    /**
     * Asks the server to sign an Alipay order for orderid. The answer's sign string is passed as
     * the order info to PayTask.payV2, and its OrderCode is kept in myordercode for initPay.
     */
    private void initdatalpay() {
        Map<String, Object> map_login2 = new HashMap<String, Object>();
        map_login2.put("ID", orderid);
        map_login2.put("YUSERID", mYUSERID);
        map_login2.put("PCID", pcid1);
        map_login2.put("PNAME", yuyueaddContactpeopple);
        map_login2.put("SYSTEM", "ANDORID");
        Map<String,Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_PAY_ALIPAY_SIGN");
        ha.put("syssource", 2);
        ha.put("data", map_login2);
        ha.put("timestamp",configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        HttpUtils.post1(configureBean.YLWIP,ha, "APP_PAY_ALIPAY_SIGN",new SimpleCallback(this) {
            private String sign;

            @Override
            public void success(JSONObject json) {
                Log.e("----获取支付宝签名----", "success: "+json.toString() );
                 if( json.toString() != null) {
                     JSONObject jsonObject = null;
                     try {
                         jsonObject = new JSONObject(json.toString());
                         JSONObject data = jsonObject.getJSONObject("data");
                         // Each request makes a new callback object, so sign starts null here; if
                         // data or sign is missing, the catch shows a failure toast and the null
                         // check below skips payment.
                         sign = data.getString("sign");
                         myordercode = data.getString("OrderCode");// 订单信息
                     } catch (JSONException e) {
                         e.printStackTrace();
                         Toast.makeText(GuahaoxinxingActivity.this.getApplication(), "支付失败", Toast.LENGTH_LONG).show();
                     }
                 }
                if( sign != null) {
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its
                    // result map goes to handler for the main thread.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(GuahaoxinxingActivity.this);
                            // 调用支付接口，获取支付结果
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
     * Asks the server, with APP_PAY_RESULT, to confirm the Alipay order given by orderid and
     * myordercode after the SDK reported status 9000. A progress dialog stays up until success or
     * fail cancels it.
     */
    private void initPay() {
        progress(GuahaoxinxingActivity.this);
        Map<String, Object> map_login2 = new HashMap<String, Object>();
        map_login2.put("ID", orderid);
        map_login2.put("ORDERCODE", myordercode);
        map_login2.put("JSTYPE", "1");
        Map<String,Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_PAY_RESULT");
        ha.put("syssource", 2);
        ha.put("timestamp",configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);
        HttpUtils.post1(configureBean.YLWIP,ha, "APP_PAY_RESULT",new SimpleCallback(this) {

            private String jsflag;
            private String orderno;

            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("—获取服务器支付成功的返回结果———", "success: "+json.toString() );
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json.toString());
                    // getInt and getJSONObject throw when bizcode or data is missing; the catch
                    // then shows the failure toast, and the bizcode checks below still run on the
                    // stored value.
                    bizcode =jsonObject.getInt("bizcode");
                    JSONObject data = jsonObject.getJSONObject("data");
                    jsflag = data.optString("JSFLAG");
                    // optString gives "" when JSFLAG or ORDERNO is absent.
                    orderno = data.optString("ORDERNO");
                        if(jsonObject!=null) {
                            // Code "0" means the payment is confirmed: open the success screen
                            // with "one" set to "-1" and the server ORDERNO, then close the
                            // payment popup. Any other code shows a failure toast.
                            if (jsonObject.getString("code").equals("0")) {
                                Intent intent = new Intent(GuahaoxinxingActivity.this, YuyuechenggongActivity.class);
                                intent.putExtra("one", "-1");
                                intent.putExtra("orderid", orderid);
                                intent.putExtra("orderno", orderno);
                                intent.putExtra("price", cost);
                                intent.putExtra("guahao", "guahao");
                                intent.putExtra("GHSCJFTAGE", "GHSCJFTAGE");
                                startActivity(intent);
                                window.dismiss();
                            } else {
                                Toast.makeText(GuahaoxinxingActivity.this.getApplication(), "支付失败", Toast.LENGTH_LONG).show();
                            }
                        }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(GuahaoxinxingActivity.this.getApplication(), "支付失败", Toast.LENGTH_LONG).show();
                }
                // Runs after the code check, whatever its outcome: 6108 adds a repeat-registration
                // toast and 6116 a schedule-full toast.
                if(bizcode==6108) {
                    Toast.makeText(GuahaoxinxingActivity.this, "重复挂号", Toast.LENGTH_SHORT).show();
                }else if(bizcode==6116){
                    Toast.makeText(GuahaoxinxingActivity.this, "挂号满", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void fail() {
                // On failure only the progress dialog is closed; the user gets no message.
                progressCancel();
            }
        });

    }

    /**
     * Shows the server message in a full-screen popup with a cancel button. The popup is a local
     * variable, so the window field and the payment popup are untouched.
     */
    private void showPopwindow2(View v,String s) {
        View view = getLayoutInflater().inflate(R.layout.mysetpass_papa, null);
        viewById = view.findViewById(R.id.linearlaout);
        viewById1 = view.findViewById(R.id.cancel_TextView);
        Suretextview = (TextView) view.findViewById(R.id.queding_TextView);
        // The confirm button and the divider start hidden.
        Suretextview.setVisibility(View.GONE);
        Suretextview.setText("继续支付");
        View22 = view.findViewById(R.id.view);
        View22.setVisibility(View.GONE);
        // For 6115 the divider and the "继续支付" button are shown. The button reopens the payment
        // popup for the unpaid order whose id the 6115 answer gave.
        if(s.equals(6115+"")){
            View22.setVisibility(View.VISIBLE);
            Suretextview.setVisibility(View.VISIBLE);
        }
        textview1= (TextView) view.findViewById(R.id.textview1);
        // msg1 must already be set; initdata1 stores it before calling here.
        textview1.setText(msg1.toString());
        final PopupWindow window = new PopupWindow(view,  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        viewById1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        Suretextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does the same as the online branch of a 6100 save: closes this popup, opens the
                // payment popup and posts the patient id as a sticky event.
                window.dismiss();
                showPopwindow(querentijiaotextview);
                GuahaoSuccessAPTID guahaoSuccessAPTID = new GuahaoSuccessAPTID();
                Log.e("-----patid----", "success: "+patid );
                guahaoSuccessAPTID.setAptaid(patid);
                EventBus.getDefault().postSticky(guahaoSuccessAPTID);
            }
        });
        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }
}
