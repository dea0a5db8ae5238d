/*
 * Shows the details of one registration or appointment order and lets the user cancel an
 * appointment. onCreate picks the mode from the intent. A non-null "guahao" extra loads the
 * "orderid" order with ORDERTYPE "3"; otherwise the "ODERID" order loads with ORDERTYPE "2".
 * initdata1 posts a detail request, keeps the last entry of the response's data array in dataBean
 * and fills the views from it. The cancel link opens a confirmation popup whose confirm button
 * passes dataBean's ID to initcancel, and a confirmed cancel loads the detail again so the status
 * and link text update.
 */
package com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.GHYYSuccessdetaileBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YuguahaochenggongdingdangxiiaingqingActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout back;
    private TextView hospitalName;//医院
    private TextView Keshi;//科室
    private TextView doctorName;//医生
    private TextView TiemTextview;
    private TextView Name;//姓名
    private TextView Numberorder;//号次
    private TextView Pcidtetextview;//身份证号
    private TextView Phonetetxview;//手机号
    private TextView Canceltextview;//取消预约
    private TextView CosttextView;//费用
    private TextView OrdertextView;//订单号
    private TextView DataTime;//日期时间
    private TextView PayType;//支付类型
    private TextView titletextview;
    private TextView week;
    private TextView CJtime;
    private TextView Paytextview;
    private TextView Yyuyuezhuangtai;

    private TextView mesage;
    /**
     * Set only by a successful detail response, so it is null until the first load finishes; the
     * popup's confirm button checks this before calling initcancel, which reads HOSPID from it.
     */
    private GHYYSuccessdetaileBean.DataBean dataBean;
    private TextView Outpatienttype;
    /**
     * Non-null means the page was opened for a direct registration; it is read again inside the
     * detail callback to choose which status rules and fields apply.
     */
    private String guahao;
    private String orderid;
    private String gHxianfning;

    //弹框
    private PopupWindow window;
    private TextView Textview;
    private String two;
    /**
     * Order ID for appointment mode, also used to reload the detail after a successful cancel.
     */
    private String YYoderid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuguahaochenggongdingdangxiiaingqing);
        ButterKnife.bind(this);
        ExitApplication.getInstance().addActivity(this);
        Intent intent = getIntent();
        guahao = intent.getStringExtra("guahao");
        orderid = intent.getStringExtra("orderid");
        gHxianfning = intent.getStringExtra("GHxianfning");
        two = intent.getStringExtra("two");
        YYoderid = intent.getStringExtra("ODERID");

        // Binding the views first means every TextView the request callbacks write to is already
        // found before any request is sent.
        initView();
        back = (RelativeLayout) findViewById(R.id.RelativeLayout);
        back.setOnClickListener(this);
        // The mode decides both the ID source and the ORDERTYPE sent: "3" with orderid for direct
        // registrations, "2" with ODERID for appointments.
        if (guahao != null) {//直接挂号跳过来的订单
            initdata1(orderid, "3");
            titletextview.setText("挂号详情");
            mesage.setText("挂号详情");
            // Direct registrations cannot be cancelled here, so the cancel text is blanked and disabled.
            Canceltextview.setText("");
            Canceltextview.setEnabled(false);

        } else {//预约挂号跳过来的订单
            initdata1(YYoderid, "2");
            titletextview.setText("预约详情");
        }

    }

    //弹出popwindow(取消预约)
    private void showPopwindow(View view) {
        // The layout and a new PopupWindow are created on every tap, and the window field is
        // replaced each time, so the dismiss calls in initcancel act on the most recent popup.
        final View view1 = LayoutInflater.from(YuguahaochenggongdingdangxiiaingqingActivity.this).inflate(R.layout.family_doctor_qupianyue, null);
        Textview = (TextView) view1.findViewById(R.id.yujioakuang);
        Textview.setText("您确定取消预约吗？");
        // The popup fills the screen; setFocusable below lets it take input so its two buttons can
        // be pressed.
        window = new PopupWindow(view1, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        //必须设置
        window.setFocusable(true);

        //取消按钮
        TextView quxiao = (TextView) view1.findViewById(R.id.familydoctor_JiaTingXingXi_cancel);
        //确定按钮
        TextView queding = (TextView) view1.findViewById(R.id.familydoctor_JiaTingXingXi_ensure);
        //确定按了
        queding.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Guards against a tap before the detail has loaded, when there is no order ID or
                // hospital ID to cancel with.
                if (dataBean != null) {
                    initcancel(dataBean.getID());
                }

            }
        });
        //取消按钮点击
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        // The clicked view is used only for its window; the popup sits at the bottom with no
        // offset.
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);

    }
    /**
     * Sends the cancel request for the given order ID. dataBean must be non-null because HOSPID is
     * taken from it, and ORDERTYPE is fixed at "2", the same type used to load appointments.
     */
    private void initcancel(String id) {
        progress(YuguahaochenggongdingdangxiiaingqingActivity.this);
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("ID", id);
        map_login2.put("HOSPID",dataBean.getHOSPID());
        map_login2.put("ORDERTYPE","2");
        HashMap<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_Y_APPOINTMENT_CANCEL");
        // Same request envelope as the detail request: method name, syssource 2, timestamp from
        // configureBean.jkid, user ID, appsource "1", and the payload under "data".
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);
        String url = configureBean.YLWIP;
        HttpUtils.post1(url, ha, "APP_Y_APPOINTMENT_CANCEL", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                // The progress dialog opened at the start of the request is closed here on
                // success and in fail().
                progressCancel();
                Log.e("取消预约", "success: " + json.toString());
                // bizcode 6100 means the cancel went through: the page reloads the appointment
                // detail and closes the popup. 6106 means it was already cancelled, and the popup
                // closes too.
                if (json.toString() != null) {
                    try {
                        JSONObject jsonObject=new JSONObject(json.toString());
                        String bizcode=jsonObject.optString("bizcode");
                        if (bizcode.equals("6100")){
                            Toast.makeText(YuguahaochenggongdingdangxiiaingqingActivity.this, "您的预约已经取消成功", Toast.LENGTH_LONG).show();
                            Canceltextview.setText("");
                            // Reloading with YYoderid and type "2" keeps the page in appointment
                            // mode, so the refreshed status decides the cancel link text again.
                            initdata1(YYoderid, "2");
                            window.dismiss();
                        }else if (bizcode.equals("6106")){
                            Toast.makeText(YuguahaochenggongdingdangxiiaingqingActivity.this, "您的预约已经取消成功，请勿重复取消预约", Toast.LENGTH_LONG).show();
                            window.dismiss();
                        }else {
                            Toast.makeText(YuguahaochenggongdingdangxiiaingqingActivity.this, "取消预约失败", Toast.LENGTH_LONG).show();
                            window.dismiss();
                        }
                    } catch (Exception e) {
                        // A parse error is only printed; the popup stays open, and the progress
                        // indicator was already closed above.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail() {
                // On failure only the progress indicator is closed; the popup stays open so the
                // user can try again or close it.
                progressCancel();
            }
        });
    }

    /**
     * Binds every TextView filled by the detail response; the cancel view also gets this activity
     * as its click listener.
     */
    private void initView() {
        Canceltextview = (TextView) findViewById(R.id.cancel_textview);

        Canceltextview.setOnClickListener(this);
        mesage = (TextView) findViewById(R.id.message);
        titletextview = (TextView) findViewById(R.id.titile_textview);
        hospitalName = (TextView) findViewById(R.id.hospital_name);
        Keshi = (TextView) findViewById(R.id.keishi);
        doctorName = (TextView) findViewById(R.id.doctor_name);
        DataTime = (TextView) findViewById(R.id.data_time);
        Numberorder = (TextView) findViewById(R.id.haoci);
        TiemTextview = (TextView) findViewById(R.id.time_textview);
        Outpatienttype = (TextView) findViewById(R.id.mienzhengleixing);
        Name = (TextView) findViewById(R.id.name);
        Pcidtetextview = (TextView) findViewById(R.id.pcid_textview);
        Phonetetxview = (TextView) findViewById(R.id.phone);
        CosttextView = (TextView) findViewById(R.id.cost);
        OrdertextView = (TextView) findViewById(R.id.oorderid);
        PayType = (TextView) findViewById(R.id.zhifufangshi);
        week = (TextView) findViewById(R.id.week_textview);
        CJtime = (TextView) findViewById(R.id.chaungjian_textview);
        Paytextview = (TextView) findViewById(R.id.pay_textview);
        Yyuyuezhuangtai = (TextView) findViewById(R.id.yuyuezhuangtai);


    }

    @Override
    public void onClick(View v) {
        // Two clickable views share this listener: the back area closes the page and the cancel
        // view opens the confirmation popup.
        switch (v.getId()) {
            case R.id.RelativeLayout:
                finish();

                break;
            case R.id.cancel_textview:
                // The cancel view is disabled in direct-registration mode, so clicks here normally
                // come from appointment mode.
                showPopwindow(Canceltextview);

                break;

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the addActivity call in onCreate so the app-wide activity list does not keep a
        // destroyed page.
        ExitApplication.getInstance().removeActivity(this);
    }

    /**
     * m is the order ID and m2 the ORDERTYPE ("3" direct registration, "2" appointment). It shows
     * progress, posts the detail request, then fills the page or only closes the progress
     * indicator on failure.
     */
    private void initdata1(String m, String m2) {
        progress(YuguahaochenggongdingdangxiiaingqingActivity.this);
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("ID", m);
        map_login2.put("ORDERTYPE", m2);

        HashMap<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_Y_APPOINTMENT_DETAIL_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);
        String url = configureBean.YLWIP;
        HttpUtils.post1(url, ha, "APP_Y_APPOINTMENT_DETAIL_GET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("预约列表详情", "success: " + json.toString());
                try {
                    JSONObject jsonObject1 = new JSONObject(json.toString());
                    // getJSONArray throws JSONException when "data" is missing or not an array;
                    // the catch below then leaves every view unchanged. An empty array also leaves
                    // the page as it was.
                    JSONArray jsonArray = jsonObject1.getJSONArray("data");
                    if (jsonArray.length() > 0) {
                        if (json != null) {
                            Gson gson = new Gson();
                            GHYYSuccessdetaileBean bean = gson.fromJson(json.toString(), GHYYSuccessdetaileBean.class);
                            JsonParser parser = new JsonParser();  //创建JSON解析器
                            JsonObject object = parser.parse(json.toString()).getAsJsonObject();  //创建JsonObject对象
                            JsonArray array = object.getAsJsonArray("data");
                            if (array.size() > 0) {
                                // Each entry overwrites dataBean, so with two entries the page
                                // shows the second.
                                for (int i = 0; i < array.size(); i++) {
                                    JsonElement guaHao = array.get(i);
                                    dataBean=gson.fromJson(guaHao, GHYYSuccessdetaileBean.DataBean.class);
                                }
                            }

                            String str = dataBean.getAMDT();
                            // AMDT is split on "T"; for a value shaped like date T time, strs[0]
                            // is the date part, and SCHEL_DT, when present, is appended after a
                            // space.
                            String[] strs = str.split("T");
                            if (dataBean.getSCHEL_DT() != null) {
                                DataTime.setText(strs[0] + " " + dataBean.getSCHEL_DT());
                            } else {
                                DataTime.setText(strs[0]);
                            }

                            hospitalName.setText(dataBean.getHOSPNM() + "");
                            Keshi.setText(dataBean.getDEPTNM() + "");
                            String empnm = dataBean.getEMPNM();
                            // Appending "" turns a null doctor name into the text "null", which
                            // this check catches so the field is shown empty instead.
                            String Stringempnm = empnm + "";
                            if (Stringempnm.equals("null")) {
                                doctorName.setText("");
                            } else {
                                doctorName.setText(dataBean.getEMPNM() + "");
                            }

                            // An empty REGNO is shown as is; any other value gets the 号 suffix, so
                            // "12" becomes "12号".
                            if (dataBean.getREGNO().equals("")) {
                                Numberorder.setText(dataBean.getREGNO());
                            } else {
                                Numberorder.setText(dataBean.getREGNO() + "号");
                            }
                            String ypcid = dataBean.getYPCID();
                            String show_id;
                            // Keeps the first 4 and everything from index 11 with 7 stars between,
                            // so an 18-character ID stays 18 characters long: 4 + 7 + 7. YPCID
                            // needs at least 11 characters for substring(11).
                            show_id = ypcid.substring(0, 4) + "*******" + ypcid.substring(11);
                            Pcidtetextview.setText(show_id);
                            if (!TextUtils.isEmpty(dataBean.getYPHONE())) {//隐藏手机号中间四位

                                // Only an 11-character phone is masked, as 3 digits + **** + the
                                // last 4 (indices 7 to 10); any other length leaves the phone view
                                // untouched.
                                if (dataBean.getYPHONE().length() == 11) {
                                    String maskNumber = dataBean.getYPHONE().toString().substring(0, 3) + "****" + dataBean.getYPHONE().toString().substring(7, dataBean.getYPHONE().toString().length());
                                    Phonetetxview.setText(maskNumber + "");
                                }
                            }

                            Log.e("Phonetetxview", "initView: " + dataBean.getYPHONE());


                            // FEE is shown as returned with a ¥ prefix; a null fee shows as
                            // "¥null".
                            CosttextView.setText("¥" + dataBean.getFEE());
                            OrdertextView.setText(dataBean.getID() + "");


                            // Direct-registration mode: the payment time and the status from
                            // USEFLAG and JSFLAG are shown only here.
                            if (guahao != null) {//直接挂号跳过来的订单

                                String empnm1 = dataBean.getEMPNM();
                                String Stringempnm1 = empnm1 + "";
                                if (Stringempnm1.equals("null")) {
                                    doctorName.setText("");
                                } else {
                                    doctorName.setText(dataBean.getEMPNM() + "");
                                }
                                String str2 = dataBean.getJSDATE();
                                // A null JSDATE becomes an empty array, and a value without "T"
                                // gives one element, so the payment time view is set only when
                                // both date and time parts exist.
                                String[] pay = str2 == null ? new String[0] : str2.split("T");
                                if (pay.length > 1) {
                                    Paytextview.setText(pay[0] + " " + pay[1]);
                                }

                                String str1 = dataBean.getINDATE();
                                // INDATE is expected to contain "T"; index 1 is its time part,
                                // joined to the date with a space.
                                String[] Cjtextview = str1.split("T");
                                CJtime.setText(Cjtextview[0] + " " + Cjtextview[1]);
                                String jsdate = dataBean.getAMDT();
                                Log.e("--jsdate--", "getView: " + jsdate);
                                String substring = jsdate.substring(8, 10);
                                Log.e("substring", "getView: " + substring);
                                SimpleDateFormat formatter = new SimpleDateFormat("dd");
                                Date curDate = new Date(System.currentTimeMillis());

                                String str22 = formatter.format(curDate);
                                Log.e("s----", "getView: " + str22);


                                // Direct-registration status: 0 cancelled, 1 with JSFLAG 0 unpaid
                                // or 1 registered, 3 expired, 4 visited. Any other value, or 1
                                // with another JSFLAG, leaves the status text unchanged.
                                if (Integer.parseInt(dataBean.getUSEFLAG()) == 0) {//已取消
                                    Yyuyuezhuangtai.setText("订单状态:已取消");

                                } else if (Integer.parseInt(dataBean.getUSEFLAG()) == 1) {

                                    if (Integer.parseInt(dataBean.getJSFLAG()) == 0) {//未支付
                                        Yyuyuezhuangtai.setText("订单状态:未支付");
                                    }
                                    if (Integer.parseInt(dataBean.getJSFLAG()) == 1) {//订单已经支付
                                        Yyuyuezhuangtai.setText("订单状态:已挂号");

                                    }
                                } else if (Integer.parseInt(dataBean.getUSEFLAG()) == 3) {//已过期
                                    Yyuyuezhuangtai.setText("订单状态:已过期");
                                } else if (Integer.parseInt(dataBean.getUSEFLAG()) == 4) {//已就诊
                                    Yyuyuezhuangtai.setText("订单状态:已就诊");

                                }


                                // YNAME is preferred and NAME is the fallback when YNAME is null.
                                if (dataBean.getYNAME() != null) {
                                    Name.setText(dataBean.getYNAME() + "");
                                } else {
                                    Name.setText(dataBean.getNAME() + "");
                                }


                            } else {
                                String str1 = dataBean.getINDATE();
                                String[] Cjtextview = str1.split("T");
                                CJtime.setText(Cjtextview[0] + " " + Cjtextview[1]);
                                if (dataBean.getYNAME() != null) {
                                    Name.setText(dataBean.getYNAME() + "");
                                } else {
                                    Name.setText(dataBean.getNAME() + "");
                                }

                                // Appointment status also controls the cancel link: only USEFLAG 1
                                // (booked) shows "取消预约", while 0, 2 and 3 blank it. A null USEFLAG
                                // leaves both views as they were.
                                if (dataBean.getUSEFLAG() != null) {
                                    if (Integer.parseInt(dataBean.getUSEFLAG()) == 0) {//已取消
                                        Yyuyuezhuangtai.setText("订单状态:已取消");
                                        Canceltextview.setText("");
                                    } else if (Integer.parseInt(dataBean.getUSEFLAG()) == 1) {
                                        Yyuyuezhuangtai.setText("订单状态:已预约");
                                        Canceltextview.setText("取消预约");
                                    } else if (Integer.parseInt(dataBean.getUSEFLAG()) == 2) {
                                        Yyuyuezhuangtai.setText("订单状态:已取号");
                                        Canceltextview.setText("");
                                    } else if (Integer.parseInt(dataBean.getUSEFLAG()) == 3) {
                                        Yyuyuezhuangtai.setText("订单状态:已过期");
                                        Canceltextview.setText("");
                                    }


                                }

                            }

                            String AMPM = dataBean.getAMPM();
                            Log.e("-------", "success: " + AMPM);
                            // Any value other than exactly "AM" is shown as afternoon.
                            if (AMPM.equals("AM")) {
                                week.setText("上午");
                            } else {
                                week.setText("下午");

                            }


                            // JSTYPE 1 also changes the title to 挂号详情, 2 and 3 only set the
                            // payment type, and any other non-null value shows UnionPay; a null
                            // JSTYPE leaves the payment view unchanged.
                            if (dataBean.getJSTYPE() != null) {
                                if (dataBean.getJSTYPE().equals("1")) {
                                    PayType.setText("支付宝支付");
                                    titletextview.setText("挂号详情");

                                } else if (dataBean.getJSTYPE().equals("2")) {
                                    PayType.setText("微信支付");

                                } else if (dataBean.getJSTYPE().equals("3")) {
                                    PayType.setText("到院支付");
                                } else {
                                    PayType.setText("银联支付");
                                }
                            }

                            // REGTYPE is trimmed before parsing; 0 is a regular clinic, 1 an
                            // expert clinic, and every other number a special-needs clinic.
                            int regtype = Integer.parseInt(dataBean.getREGTYPE().toString().trim());
                            if (regtype == 0) {
                                Outpatienttype.setText("普通门诊");
                            } else if (regtype == 1) {
                                Outpatienttype.setText("专家门诊");
                            } else {
                                Outpatienttype.setText("特需门诊");
                            }
                        }
                    }

                } catch (JSONException e) {
                    // Only JSONException is caught here; the views filled before the error keep
                    // their new values.
                    e.printStackTrace();
                }

            }

            @Override
            public void fail() {
                // On failure only the progress indicator closes; the page keeps whatever it showed
                // before.
                progressCancel();
            }
        });
    }

}
