/*
 * Runs the booking form for a paid video, picture-and-text or phone consultation with one doctor,
 * then takes payment through Alipay or WeChat Pay. The doctor arrives as a sticky EventBus event
 * before the layout is filled, and the patient defaults to the family contact flagged as default
 * by the server. Submitting validates the text fields, encodes the picked images as Base64 and
 * saves the order. The returned order id gates the payment buttons, and a successful Alipay run is
 * confirmed with the server before the success screen opens. The selected patient fields (mName,
 * mPcid, mPhone, mmUerId, mmPatid) and orderid are shared by the popups, the save call and both
 * signing calls.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Huanxin;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.example.wangning.ylianw.coom.BitmapUtils;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.coom.bitmapToBase64;
import com.example.wangning.ylianw.fragmnet.shouye.HealthSeek.PictureActivity;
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

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Phone_InteerogationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Consultation type from the launching intent; initData parses it, with 1 meaning video, 2
     * picture-and-text and anything else phone, which also decides the price and whether the phone
     * and time rows show.
     */
    private String tab;
    /**
     * Fee picked in initData from the doctor bean for the chosen type, then sent as FEE and shown
     * in both price labels.
     */
    private double price;
    private TextView title_tv;
    private LinearLayout back;
    private RelativeLayout phone_RelativeLayout, time_RelativeLayout;
    private TextView Name, CostTextview;
    private TextView attendDoctor;
    private TextView HospitalName;
    private TextView Department;
    private ImageView SexImage, imgeview;
    private LinearLayout LL_name;
    private TextView NameTextView, Sure;
    private EditText disease, disease_textview;
    private GridView MyHealth_gridview;
    private TextView zongprice;
    private EditText time;
    private EditText phoen;
    private GridView gridview;
    private View addcontacttsTextview;
    private TextView textView;
    TextView PCID;
    private static final String APP_SD_ROOT_DIR = "/huoyifk";
    private TextView phone, Textviewname;
    private static final int TAKE_PHOTO = 4;
    private static final int PICK_IMAGE = 3;
    private static final int PERMISSIONS_ALBUM = 0;
    private static final int PERMISSIONS_CAMERA = 1;
    /**
     * Target URI of the photo being taken; getOutputMediaFileUri sets it and the TAKE_PHOTO result
     * inserts it into listURL.
     */
    private Uri imageUri;
    private String cameraPath;
    private String fileCache;
    private File mediaFile;
    private String timeStamp;
    PopupWindow window;
    private pictureAdpter adpter;
    /**
     * Server CODE from the save call; the payment click handlers do nothing while it is null, and
     * both signing calls send it as ID.
     */
    private String orderid;
    private String datapotion;
    private String datapotion1;
    /**
     * Name of the selected patient; PCIDData sets it to the default contact and the contact popup
     * overwrites it, restoring it on dismiss without confirm.
     */
    private String mName;
    private String mPhone;
    private String mPcid;
    private String mYUSERID;
    private String patid;
    private String mmUerId;
    private String mmPatid;
    private LinearLayout paycancel;

    /**
     * Base64 strings of the picked images, rebuilt on each submit in listURL order.
     */
    private ArrayList<String> bplist = new ArrayList<String>();
    /**
     * One map per image with key VALUE, built from bplist in initnet and sent under IMAGES.
     */
    private List<Object> list = new ArrayList<Object>();
    //已选图片，最后一项是“添加”按钮的占位
    private List<Uri> listURL = new ArrayList<Uri>();

    /**
     * Every family contact parsed from the server, in response order.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlisterdodic = new ArrayList<>();
    /**
     * The same contacts reordered with default-flagged entries first; its indexes match the tags
     * of the name views in the contact popup.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlist2 = new ArrayList<>();
    private RelativeLayout alpayment;
    private RelativeLayout backpayment;
    private RelativeLayout wachatpayment;
    /**
     * Holds at most one parsed WeChat signing result, since each response clears it before adding.
     */
    private List<WechatBean.DataBean> wxlist = new ArrayList<WechatBean.DataBean>();
    PayReq req;
    private IWXAPI api;
    /**
     * Doctor delivered by the sticky event; onCreate closes the screen when it is still null.
     */
    private OnlininterrogtionBean.DataBean dataBean;
    /**
     * what value for Alipay results; value 2 is used for the price label.
     */
    private static final int SDK_PAY_FLAG = 1;
    private int bizcode;
    /**
     * OrderCode from the Alipay signing response, sent back as ORDERCODE when querying the payment
     * result.
     */
    private String myordercode;
    private String s;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan rather than resize so the keyboard does not squeeze the form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_phone__inteerogation);
        // Registering first matters: EventBus hands a sticky event to the subscriber during
        // register, which is what fills dataBean before the null check below.
        EventBus.getDefault().register(this);
        tab = getIntent().getStringExtra("tab");
        if (dataBean == null) {
            finish();
            return;
        }
        initView();
        PCIDData();
    }

    private void initView() {
        phone_RelativeLayout = (RelativeLayout) findViewById(R.id.phone_RelativeLayout);
        time_RelativeLayout = (RelativeLayout) findViewById(R.id.time_RelativeLayout);
        title_tv = (TextView) findViewById(R.id.title_tv);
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
        NameTextView = (TextView) this.findViewById(R.id.name);
        disease = (EditText) this.findViewById(R.id.disease);
        disease_textview = (EditText) this.findViewById(R.id.disease_textview);
        MyHealth_gridview = (GridView) this.findViewById(R.id.MyHealth_gridview);
        zongprice = (TextView) this.findViewById(R.id.zongprice);
        Sure = (TextView) findViewById(R.id.querentijiao);
        Sure.setOnClickListener(this);
        phoen = (EditText) this.findViewById(R.id.phoen);
        time = (EditText) this.findViewById(R.id.time);
        // Folder for camera photos on external storage; getOutputMediaFileUri creates it when
        // needed.
        fileCache = Environment.getExternalStorageDirectory() + APP_SD_ROOT_DIR + File.separator + "Cache";
        gridview = (GridView) findViewById(R.id.MyHealth_gridview);
        // An empty Uri is kept as the last item so the adapter can show the add button; every
        // insert goes just before it.
        listURL.clear();
        listURL.add(new Uri.Builder().build());
        Log.e("--URl--", "initeView: " + String.valueOf(listURL.get(0)));
        // The first callback opens the camera/album chooser; the second opens a preview and passes
        // the tapped position, which returns later under request code 10.
        adpter = new pictureAdpter(Phone_InteerogationActivity.this, listURL, new pictureAdpter.Callback1() {
            @Override
            public void click1(View v) {
                showPopwindow2(v);
            }
        }, new pictureAdpter.
                Callback2() {

            @Override
            public void click1(View v, final Uri bitmap, int p) {
                // Position and URI travel as strings; the preview's reply is handled in
                // onActivityResult case 10.
                Intent intent = new Intent(Phone_InteerogationActivity.this, PictureActivity.class);
                intent.putExtra("potion", "" + p);
                intent.putExtra("bitmap", bitmap.toString());
                startActivityForResult(intent, 10);
            }
        });
        gridview.setAdapter(adpter);
        adpter.notifyDataSetChanged();
        initData();
    }

    /**
     * Sticky so an event posted before this activity existed is still delivered on register.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.PostThread)
    public void onEventinteerogation(final OnlininterrogtionBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    /**
     * Fills the doctor card and picks title, visible rows and price from tab; for example tab "2"
     * hides phone and time rows and shows PICTURE_PRICE.
     */
    private void initData() {
        // The photo is loaded once here regardless of sex, and again below when a photo exists.
        ImageLoader.getInstance().displayImage(configureBean.stringIP + dataBean.getPHOTO(), imgeview, Optionscircular());
        Name.setText(dataBean.getDRNAME());
        if (!TextUtils.isEmpty(dataBean.getSEX())) {
            if (dataBean.getSEX().equals("F")) {
                SexImage.setBackgroundResource(R.mipmap.familydoctorwoman);
                if (!TextUtils.isEmpty(dataBean.getPHOTO())){
                    ImageLoader.getInstance().displayImage(configureBean.stringIP + dataBean.getPHOTO(), imgeview, Optionscircular());
                }else {
                    imgeview.setBackgroundResource(R.mipmap.doctorfnull);
                }
            } else {
                SexImage.setBackgroundResource(R.mipmap.familydoctorman);
                if (!TextUtils.isEmpty(dataBean.getPHOTO())){
                    ImageLoader.getInstance().displayImage(configureBean.stringIP + dataBean.getPHOTO(), imgeview, Optionscircular());
                }else {
                    imgeview.setBackgroundResource(R.mipmap.doctorwnull);
                }
            }
        }
        attendDoctor.setText(dataBean.getSTAFFTYPENAME());
        HospitalName.setText(dataBean.getHOSPNAME());
        Department.setText(dataBean.getDEPTNAME());
        Log.e("---zongprice----", "initData: " + zongprice);
        // Integer.parseInt throws on a tab value that is not a number.
        if (Integer.parseInt(tab) == 1) {
            title_tv.setText("视频问诊");
            phone_RelativeLayout.setVisibility(View.GONE);
            time_RelativeLayout.setVisibility(View.GONE);
            price = dataBean.getVIDEO_PRICE();
            zongprice.setText("¥" + price);
        } else if (Integer.parseInt(tab) == 2) {
            title_tv.setText("图文问诊");
            phone_RelativeLayout.setVisibility(View.GONE);
            time_RelativeLayout.setVisibility(View.GONE);
            price = dataBean.getPICTURE_PRICE();
            zongprice.setText("¥" + price);
        } else {
            title_tv.setText("电话问诊");
            phone_RelativeLayout.setVisibility(View.VISIBLE);
            time_RelativeLayout.setVisibility(View.VISIBLE);
            price = dataBean.getPHONE_PRICE();
            zongprice.setText("¥" + price);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Submitting runs validation first; no request goes out when a check fails.
            case R.id.querentijiao:
                APP_ASK_SAVE_APP(Sure);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.LL_name:
                showPopwindow(LL_name);
                break;
            // These two ids live in the payment popup layout, whose views register this activity
            // as their listener in payshowPopwindow.
            case R.id.zhifubao_RelativeLayout:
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

    //支付宝支付
    private Handler uiHandler = new Handler() {
        // Runs on the main thread, so results from the Alipay thread and the price update can
        // touch views here.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        initPay();
                    }
                    break;
                // Posted from the thread started in payshowPopwindow; CostTextview is assigned
                // before that thread starts, so it is set by the time this runs.
                case 2:
                    CostTextview.setText( "实付款:¥" + price);
                    break;
                default:
                    break;
            }
        }

        ;
    };

    /**
     * Balances the register in onCreate so the bus holds no reference to a finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Checks run in this order: a patient must be chosen, the title non-empty and at most 15
     * chars, the description non-empty and at least 10 chars; the first failure shows its own
     * toast.
     */
    private void APP_ASK_SAVE_APP(final View view) {
            if (!TextUtils.isEmpty(mName)) {
                if (!TextUtils.isEmpty(disease.getText().toString())) {
                    if (disease.getText().toString().length() <= 15) {
                    if (!TextUtils.isEmpty(disease_textview.getText().toString())) {
                        if (disease_textview.getText().toString().length() >= 10) {
                            bplist.clear();
                            // Stops one short to skip the add-button placeholder; with two picked
                            // images listURL has 3 items and indexes 0 and 1 are encoded.
                            for (int i = 0; i <  listURL.size()-1; i++) {
                                Log.e("----listimage----", "onClick: " + listURL.get(i).toString());
                                try {
                                    InputStream in = getContentResolver().openInputStream(listURL.get(i));
                                    // Each image is decoded from its content URI and scaled to 300
                                    // by 300 before encoding to keep the request small; an image
                                    // that fails to open is left out and the rest still go.
                                    Bitmap bit = BitmapUtils.scaleWithWH(BitmapFactory.decodeStream(in), 300, 300);
                                    in.close();
                                    String s = bitmapToBase64.bitmapToBase_64(bit);
                                    bplist.add(s);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            // Sends the order even when bplist is empty, since images are
                            // optional.
                            initnet(Sure);
                        } else {
                            Toast.makeText(getApplicationContext(), "症状描述不少于10字", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "症状描述不能为空", Toast.LENGTH_SHORT).show();
                    }
                }else {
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
     * Builds the APP_ASK_SAVE_APP request from the form, the selected patient and the doctor, and
     * branches on the CODE the server returns.
     */
    private void initnet(final View view) {
        // Cleared so a second submit does not send the images twice.
        list.clear();
        for (int i = 0; i < bplist.size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("VALUE", bplist.get(i));
            list.add(map);
        }
        final Map<String, Object> IMAGEShashMap = new HashMap<>();
        IMAGEShashMap.put("SICKNAME", disease.getText().toString());
        IMAGEShashMap.put("SICKDETAIL", disease_textview.getText().toString());
        IMAGEShashMap.put("USERID", configureBean.useid);
        // The image list is nested inside IMAGES, which goes in the order data below.
        IMAGEShashMap.put("VALUE", list);
        final Map<String, Object> map = new HashMap<>();
        map.put("ASKDATE", time.getText().toString());
        map.put("ASKID", dataBean.getID());
        map.put("ASKNAME",mName);
        map.put("ASKPCID",mPcid);
        map.put("ASKPHONE", phoen.getText().toString());
        // The raw tab string is sent as the consultation type.
        map.put("ASKTYPE", tab);

        map.put("ASKUSERID", mmUerId);
        map.put("DEPTID", dataBean.getDEPTID());
        map.put("DR", dataBean.getDR());
        // Sent as a double, the value chosen in initData.
        map.put("FEE", price);
        map.put("HOSPID", dataBean.getHOSPID());
        map.put("IMAGES", IMAGEShashMap);
        // Same envelope shape as the other calls here: method name, sources, timestamp and user id
        // around the data map.
        final Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_ASK_SAVE_APP");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);
        // The view passed in anchors whichever popup the response leads to.
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_ASK_SAVE_APP", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                Log.e("保存问诊订单", "success: " + json.toString());
                try {
                    JSONObject jsonObject = new JSONObject(json.toString());
                    JSONObject data = jsonObject.getJSONObject("data");
                    // Stored in the field before the checks, so the payment handlers can use it
                    // later.
                    orderid = data.getString("CODE");
                    if (!TextUtils.isEmpty(orderid)) {
                        // Per the messages shown, 0 means an active order with this doctor already
                        // exists and 1 means the doctor stopped taking patients; parseInt throws
                        // on a non-numeric code.
                        if (Integer.parseInt(orderid)==0){
                            showPopwindowNULL_prompt(view, "你已经有该医生的有效问诊订单。");
                            NullLayoutEnsure_prompt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent11 = new Intent(Phone_InteerogationActivity.this, interrogationrecordActivity.class);
                                    intent11.putExtra("WX_PHONE", "WX_PHONE");
                                    startActivity(intent11);
                                    ABwindow_prompt.dismiss();
                                }
                            });
                        }else if (Integer.parseInt(orderid)==1){
                            Toast.makeText(getApplicationContext(),"医生已停止接诊",Toast.LENGTH_SHORT).show();
                        }else {
                            // Any other code is taken as the new order id and the payment choices
                            // open.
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
     * Shows the payment methods as a full-screen popup; only the Alipay and WeChat rows get click
     * handling.
     */
    private void payshowPopwindow(View v) {
        View view = getLayoutInflater().inflate(R.layout.guahao_pay, null);
        alpayment = (RelativeLayout) view.findViewById(R.id.zhifubao_RelativeLayout);
        wachatpayment = (RelativeLayout) view.findViewById(R.id.weixin_RelativeLayout);
        backpayment = (RelativeLayout) view.findViewById(R.id.yinlian_RelativeLayout);
        paycancel = (LinearLayout) view.findViewById(R.id.familydoctor_Pay_quxiao_textView);
        CostTextview = (TextView) view.findViewById(R.id.cost_textview);

        // The price label is written through the handler as message 2 rather than directly.
        new Thread() {
            public void run() {
                Message msg = new Message();
                msg.what = 2;
                uiHandler.sendMessage(msg);
            }

            ;
        }.start();

        // Stored in the shared window field, which initPay later dismisses after a paid order.
        window = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        // Routed to onClick, which checks orderid before starting the payment.
        alpayment.setOnClickListener(this);
        wachatpayment.setOnClickListener(this);
        paycancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // Shown at the bottom of the anchor's window.
        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Loads the user's family contacts, puts default-flagged ones first and preselects the default
     * as the patient.
     */
    private void PCIDData() {

        final Map<String, String> map = new HashMap<>();
        map.put("USERID", configureBean.useid);
        final Map<String, Object> ha = new HashMap<>();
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
                    JSONObject jsonObject = new JSONObject(json.toString());
                    JSONArray data2 = jsonObject.getJSONArray("data");
                    // An empty array leaves both lists and the patient fields untouched.
                    if (data2.length() > 0) {
                        //判断是否为空
                        if (json != null && json.length() > 0) {
                            //获取Gson
                            Gson gson = new Gson();
                            // Result of this full parse is discarded; the items are parsed one by
                            // one below.
                            gson.fromJson(json.toString(), APP_Y_PHONE_USER_FRIEND_GETBean.class);
                            JsonParser parser = new JsonParser();
                            JsonObject object = parser.parse(json.toString()).getAsJsonObject();
                            JsonArray jsonArray = object.getAsJsonArray("data");
                            // Cleared just before filling so a repeat call does not duplicate
                            // contacts.
                            PCIDlisterdodic.clear();
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    //获取单个元素
                                    JsonElement el = jsonArray.get(i);
                                    APP_Y_PHONE_USER_FRIEND_GETBean.DataBean data = gson.fromJson(el, APP_Y_PHONE_USER_FRIEND_GETBean.DataBean.class);
                                    PCIDlisterdodic.add(data);
                                }
                            }
                            // Two passes build a stable reorder: with flags 0,1,0 for A,B,C the
                            // result is B,A,C.
                            PCIDlist2.clear();
                            for (int i = 0; i < PCIDlisterdodic.size(); i++) {
                                if (Integer.parseInt(PCIDlisterdodic.get(i).getDEFAULTFLAG()) == 1) {
                                    PCIDlist2.add(PCIDlisterdodic.get(i));
                                }
                            }
                            // parseInt throws if DEFAULTFLAG is null or not a number, which would
                            // stop the rest of this method.
                            for (int i = 0; i < PCIDlisterdodic.size(); i++) {
                                if (Integer.parseInt(PCIDlisterdodic.get(i).getDEFAULTFLAG()) != 1) {
                                    PCIDlist2.add(PCIDlisterdodic.get(i));
                                }
                            }
                            // With several defaults the last one found wins.
                            for (int i = 0; i < PCIDlist2.size(); i++) {
                                if (Integer.parseInt(PCIDlist2.get(i).getDEFAULTFLAG()) == 1) {
                                    NameTextView.setText(" "+PCIDlist2.get(i).getPNAME()+" ");
                                    mName=PCIDlist2.get(i).getPNAME();
                                    mPcid=PCIDlist2.get(i).getPCID();
                                    mPhone=PCIDlist2.get(i).getPPHONE();
                                    mmUerId=PCIDlist2.get(i).getID();
                                    // Patient id is copied only when present; otherwise mmPatid
                                    // keeps its earlier value.
                                    if (PCIDlist2.get(i).getPATID()!=null){
                                        mmPatid=PCIDlist2.get(i).getPATID()+"";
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

            @Override
            public void fail() {
            }
        });
    }

    /**
     * Offers camera or album for a new image; each choice dismisses the popup after starting its
     * permission check.
     */
    private void showPopwindow2(View v) {
        View view = getLayoutInflater().inflate(R.layout.shoyeselectpicture, null);
        LinearLayout phone = (LinearLayout) view.findViewById(R.id.linearlaoutphone);
        LinearLayout picture = (LinearLayout) view.findViewById(R.id.linearlaoutpicture);
        TextView cancel = (TextView) view.findViewById(R.id.cancel_textview);
        // Reuses the window field that the payment popup also uses.
        window = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseCamera();
                window.dismiss();
            }
        });
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAlbum();

                window.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Contact picker: one tappable name per entry in PCIDlist2, with name, phone and PCID shown
     * for the highlighted one.
     */
    private void showPopwindow(View v) {

        View view = getLayoutInflater().inflate(R.layout.shouye_guahaoxinxi_ren_papa, null);
        HorizontalScrollView view1 = (HorizontalScrollView) view.findViewById(R.id.xuanzelianxiren_HorizontalScrollView);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.familyhealth_off_hand_LinearLayout);
        TextView add_contacts_tetxview = (TextView) view.findViewById(R.id.add_contacts_tetxview);
        // Adding contacts from this popup is hidden, so the listener set below has no visible view
        // to click.
        add_contacts_tetxview.setVisibility(View.GONE);
        Textviewname = (TextView) view.findViewById(R.id.xuanzeliaxiRen_name);
        phone = (TextView) view.findViewById(R.id.family_doctor_quanbupingjia_EditText_phone);
        PCID = (TextView) view.findViewById(R.id.PCID);
        addcontacttsTextview = (View) view.findViewById(R.id.add_contacts_tetxview);



        // Local window, so dismissing it does not touch the shared window field.
        final PopupWindow window = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Snapshot of the patient fields; the building loops below overwrite them, and the dismiss
        // listener puts these back unless confirm was tapped.
        final String[] saved = {mName, mmPatid, mmUerId, mPcid, mPhone};
        final boolean[] confirmed = {false};
        // Runs on every dismiss, including a tap outside, so only the confirm button keeps a new
        // choice.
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
                Intent intent = new Intent(Phone_InteerogationActivity.this, JiatingchengyaunActivity.class);
                startActivity(intent);
                window.dismiss();
            }
        });

        window.setFocusable(true);
        // Holds the name views by index so a tap can recolour them all and find its entry in
        // PCIDlist2.
        final TextView[] t = new TextView[PCIDlist2.size()];
        for (int i = 0; i < PCIDlist2.size(); i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            //创建对象初始化，代表页面上的Tettview
            textView = new TextView(this);
            if (Integer.parseInt(PCIDlist2.get(i).getDEFAULTFLAG()) == 1) {
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.drawable.framily_doctor_sign_textview);
            } else {
                textView.setTextColor(Color.rgb(84, 145, 255));
                textView.setBackgroundResource(R.drawable.framily_doctor_sign_button);
            }
            textView.setText(PCIDlist2.get(i).getPNAME() + "");

            // These writes happen for every row, so after the loop the fields hold the last
            // contact; the initial pass below replaces them.
            mName=textView.getText().toString();
            patid = PCIDlist2.get(i).getPATID();
            mmPatid=patid;

            PCID.setText(PCIDlist2.get(i).getPCID() + "");
            mYUSERID=PCIDlist2.get(i).getID();
            mmUerId=mYUSERID;
            mPcid=PCID.getText().toString();
            // Entry 0 shows configureBean.myPCID in the phone view, other entries show their own
            // phone.
            if (i==0) {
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
        // Each view's tag is its index, which matches its position in PCIDlist2.
        for (int i = 0; i < t.length; i++) {
            t[i].setTag(i);
            t[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < t.length; i++) {
                        t[i].setTextColor(Color.rgb(84, 145, 255));
                        t[i].setBackgroundResource(R.drawable.framily_doctor_sign_button);
                    }
                    // Clears every highlight first, then marks the tapped one and copies its
                    // details into the patient fields.
                    int tag = (int) v.getTag();
                    t[tag].setTextColor(Color.WHITE);
                    t[tag].setBackgroundResource(R.drawable.framily_doctor_sign_textview);
                    s = t[tag].getText().toString();
                    mName = s;
                    Textviewname.setText(s);
                    mPcid = PCIDlist2.get(tag).getPCID();
                    if (PCIDlist2.get(tag).getPCID() != null) {
                        PCID.setText(PCIDlist2.get(tag).getPCID() + "");
                        mPcid=PCID.getText().toString();
                    }
                    mYUSERID=PCIDlist2.get(tag).getID();
                    mmUerId=mYUSERID;
                    patid = PCIDlist2.get(tag).getPATID();
                    mmPatid=patid;
                    Log.e("------mYUSERID------", "onClick: "+mYUSERID );
                    Log.e("------patid------", "onClick: "+patid );
                    // For entry 0 mPhone is not updated here, so it keeps whatever the earlier
                    // passes set.
                    if (tag == 0) {
                        phone.setText(configureBean.myPCID);
                    } else {
                        phone.setText(PCIDlist2.get(tag).getPPHONE());
                        mPhone =phone.getText().toString();
                    }

                }
            });

        }
        //初始化
        for (int i = 0; i < PCIDlist2.size(); i++) {
            // With one default, sorted to index 0, each pass ends on entry 0: a default row
            // selects itself and every other row selects entry 0 again.
            if (Integer.parseInt(PCIDlist2.get(i).getDEFAULTFLAG()) == 1) {
                Textviewname.setText(PCIDlist2.get(i).getPNAME());
                phone.setText(configureBean.myPCID);
                PCID.setText(PCIDlist2.get(i).getPCID());
                mName=Textviewname.getText().toString();
                patid = PCIDlist2.get(i).getPATID();
                mmPatid=patid;
                Log.e("---mYUSERID--", "showPopwindow: "+mYUSERID );
                mYUSERID=(PCIDlist2.get(i).getID());
                mmUerId=mYUSERID;
                mPcid=(PCIDlist2.get(i).getPCID());
                mPhone=(PCIDlist2.get(i).getPPHONE());
                t[i].setTextColor(Color.WHITE);
                t[i].setBackgroundResource(R.drawable.framily_doctor_sign_textview);
            } else {
                // With no default at all, entry 0 is highlighted and selected; an empty list skips
                // the loop entirely.
                Textviewname.setText(PCIDlist2.get(0).getPNAME());
                phone.setText(configureBean.myPCID);
                PCID.setText(PCIDlist2.get(0).getPCID());
                mName=Textviewname.getText().toString();
                patid = PCIDlist2.get(0).getPATID();
                mmPatid=patid;
                Log.e("---mYUSERID--", "showPopwindow: "+mYUSERID );
                mYUSERID=PCIDlist2.get(0).getID();
                mmUerId=mYUSERID;
                mPcid=PCIDlist2.get(0).getPCID();
                mPhone=PCIDlist2.get(0).getPPHONE();
                t[0].setTextColor(Color.WHITE);
                t[0].setBackgroundResource(R.drawable.framily_doctor_sign_textview);
            }
        }

        TextView queding = (TextView) view.findViewById(R.id.queding_TextView);

        // Confirm copies the shown name to the form and marks the choice confirmed before
        // dismissing, so the dismiss listener keeps it.
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the form label is updated here; the patient fields were already set by the
                // taps.
                NameTextView.setText("  " + Textviewname.getText() + "  ");
                confirmed[0] = true;
                window.dismiss();


            }
        });

        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);

    }

    //支付宝支付
    private void initdatalpay() {

        // Signing request for Alipay; the order id plus the selected patient are sent.
        final Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("ID", orderid);
        map_login2.put("YUSERID", mmUerId);
        map_login2.put("PCID",mPcid);
        map_login2.put("PNAME",mName);
        // SYSTEM value is sent exactly as written.
        map_login2.put("SYSTEM", "ANDORID");
        final Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_PAY_ALIPAY_SIGN");
        ha.put("syssource", 2);
        ha.put("data", map_login2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");

        // The server returns the signed order string, which goes straight to the SDK.
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_PAY_ALIPAY_SIGN", new SimpleCallback(Phone_InteerogationActivity.this) {
            private String sign;

            @Override
            public void success(JSONObject json) {
                Log.e("----获取支付宝签名----", "success: " + json.toString());
                if (json.toString() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json.toString());
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        sign = jsonObject1.getString("sign");
                        // Kept in a field for initPay's ORDERCODE after the SDK reports success.
                        myordercode = jsonObject1.getString("OrderCode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                // Nothing starts if sign is missing or parsing failed before it was read.
                if (sign != null) {
                    final Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(Phone_InteerogationActivity.this);
                            // Blocks until the Alipay flow ends; the result map goes back to the
                            // main thread as SDK_PAY_FLAG.
                            Map<String, String> result = alipay.payV2(sign, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            uiHandler.sendMessage(msg);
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

    //查询服务器的支付结果
    private void initPay() {
        // Progress is cancelled in both success and fail callbacks.
        progress(Phone_InteerogationActivity.this);
        final Map<String, Object> map_login2 = new HashMap<>();
        // JSTYPE 1 is sent as a fixed string on this path.
        map_login2.put("ID", orderid);
        map_login2.put("ORDERCODE", myordercode);
        map_login2.put("JSTYPE","1");
        final Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_PAY_RESULT");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_PAY_RESULT", new SimpleCallback(Phone_InteerogationActivity.this) {
            private String jsflag;
            private String orderno;

            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("—获取服务器支付成功的返回结果———", "success: " + json.toString());
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(json.toString());
                    // getInt and getJSONObject throw when bizcode or data are absent, which skips
                    // the branch below.
                    bizcode = jsonObject.getInt("bizcode");
                    JSONObject data = jsonObject.getJSONObject("data");
                    jsflag = data.optString("JSFLAG");
                    orderno = data.optString("ORDERNO");
                    if (jsonObject != null) {
                        // Code 0 opens the success screen with the order id, number and price; the
                        // WX_PHONE extras are fixed strings.
                        if (jsonObject.getString("code").equals("0")) {
                            Intent intent = new Intent(Phone_InteerogationActivity.this, YuyuechenggongActivity.class);
                            intent.putExtra("WX_PHONE_one", "-1");
                            intent.putExtra("WX_PHONE_orderid", orderid);
                            intent.putExtra("WX_PHONE_orderno", orderno);
                            intent.putExtra("WX_PHONE_price", price);
                            intent.putExtra("WX_PHONE_PHONE", "WX_PHONE_PHONE");
                            intent.putExtra("WX_PHONE", "WX_PHONE");
                            startActivity(intent);
                            // Closes the payment popup, which is the last one stored in the window
                            // field.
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

    //微信支付
    private void initdataWechat() {

        // Signing request for WeChat Pay with the same fields as the Alipay call.
        final Map<String, Object> map_login2 = new HashMap<>();
        Log.e("------orderid---", "initdataWechat: "+orderid );
        map_login2.put("ID", orderid);
        map_login2.put("YUSERID", mmUerId);
        map_login2.put("PCID", mPcid);
        map_login2.put("PNAME", mName);
        map_login2.put("SYSTEM", "ANDORID");
        final Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_PAY_WECATPAY_SIGN");
        ha.put("syssource", 2);
        ha.put("data", map_login2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_PAY_WECATPAY_SIGN", new SimpleCallback(Phone_InteerogationActivity.this) {
            private WechatBean.DataBean dataBean;

            @Override
            public void success(JSONObject json) {
                Log.e("----获取微信签名----", "success: " + json.toString());
                try {
                    JSONObject jsonObject = new JSONObject(json.toString());
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    // getJSONObject throws rather than returning null, so the JSONException catch
                    // handles a missing data object.
                    if (jsonObject1 != null) {
                        //获取Gson
                        Gson gson = new Gson();
                        gson.fromJson(json.toString(), WechatBean.class);
                        JsonParser parser = new JsonParser();
                        JsonObject object = parser.parse(json.toString()).getAsJsonObject();
                        JsonObject data = object.getAsJsonObject("data");
                        dataBean = gson.fromJson(data.toString(), WechatBean.DataBean.class);
                        wxlist.clear();
                        wxlist.add(dataBean);
                    }
                    // Stored in static configureBean fields so they outlive this activity; WX_GHLB
                    // is set to 1 on this path.
                    configureBean.WX_ORDERCODE = wxlist.get(0).getOrderCode();
                    configureBean.WX_ID = orderid;
                    configureBean.WX_GHLB = 1;
                    // The API object is created and registered with the app id before sending the
                    // request.
                    api = WXAPIFactory.createWXAPI(Phone_InteerogationActivity.this, configureBean.WX_APPID, false);
                    api.registerApp(configureBean.WX_APPID);
                    req = new PayReq();
                    req.appId = configureBean.WX_APPID;
                    req.partnerId = wxlist.get(0).getPartnerId();
                    req.prepayId = wxlist.get(0).getPrepayId();
                    // Fixed package value required by the WeChat Pay request.
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = wxlist.get(0).getNonceStr();
                    // Converted to a string because PayReq.timeStamp is a String.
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

    /**
     * 创建一个以当前时间为名称的文件
     */
    protected Uri getOutputMediaFileUri(String fileCache) {
        // Returns null when the folder is missing and cannot be created; otherwise fills
        // cameraPath, mediaFile and imageUri for the pending photo.
        Uri outputmediafileuri;

        File file = new File(fileCache);
        // mkdirs creates every missing parent folder in the path.
        if (!file.exists() && !file.mkdirs()) {
            outputmediafileuri = null;
        } else {
            //创建一个以当前时间为名称的文件
            timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            // Names have one-second resolution, so two photos in the same second get the same file
            // name.
            mediaFile = new File(fileCache + File.separator + timeStamp + ".jpg");
            cameraPath = mediaFile.getAbsolutePath();

            if (Build.VERSION.SDK_INT >= 24) {
                imageUri = FileProvider.getUriForFile(this, "com.example.wangning.ylianw.fileprovider", mediaFile);
            } else {
                imageUri = Uri.fromFile(mediaFile);
            }
            outputmediafileuri = imageUri;
        }
        return outputmediafileuri;
    }


    /**
     * 调取摄像头拍照，获取照片
     */
    public void takePhoto() {
        // The camera app writes the full image to EXTRA_OUTPUT instead of returning a thumbnail.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 23) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // Also sets the imageUri field, which the TAKE_PHOTO result reads.
        Uri imageUri = getOutputMediaFileUri(fileCache);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }


    /**
     * 从相册中获取照片
     */
    public void chooseAlbum() {
        // When storage permission is missing it requests it and shows a toast instead of opening
        // the picker.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_ALBUM);
            Toast.makeText(getApplicationContext(), "请打开文件存储权限", Toast.LENGTH_SHORT).show();
        } else {
            choosePhoto();
        }


    }

    /**
     * 选取相机
     */
    private void chooseCamera() {
        // All three permissions must already be granted to open the camera; otherwise all three
        // are requested.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_CAMERA);
            Toast.makeText(getApplicationContext(), "请打开相机权限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 从相册中获取照片
     */
    public void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }


    /**
     * Inserts new images before the add-button placeholder and removes images the preview screen
     * reports.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case PICK_IMAGE:
                /*
                 * 相册
                 * */
                if (resultCode == RESULT_OK) {
                    try {
                        Uri uri = data.getData();
                        // Inserting at size-1 keeps the placeholder last: with [A, +] a new B
                        // gives [A, B, +].
                        listURL.add(listURL
                                .size() - 1 ,uri);
                        Log.e("---相册--uri---", "onActivityResult: " + uri.toString());
                        adpter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i("huhu", e.getMessage());
                        Toast.makeText(this, "程序崩溃", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.i("PICK_IMAGE", "失败");
                }
                break;

            case TAKE_PHOTO://摄像头拍照

                if (resultCode == RESULT_OK) {
                    try {
                        // Uses the imageUri field set when the camera was launched.
                        listURL.add(listURL
                                .size() - 1 ,imageUri);
                        adpter.notifyDataSetChanged();
                    } catch (Exception e) {
                        Toast.makeText(this, "程序崩溃", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.i("TAKE_PHOTO", "失败");
                }
                break;

            /*
             * 图片预览返回，删除对应的图片
             * */
            case 10:
                // data is read without a result check, so a preview closed with no result intent
                // makes getStringExtra throw; any value other than "10000" is parsed as an index
                // into listURL and removed.
                datapotion1 = data.getStringExtra("datapotion");
                if (!datapotion1.equals("10000")) {
                    datapotion = data.getStringExtra("datapotion");
                    listURL.remove(Integer.parseInt(datapotion));
                    adpter.notifyDataSetChanged();
                }
                break;

            default:
                break;
        }
    }
}
