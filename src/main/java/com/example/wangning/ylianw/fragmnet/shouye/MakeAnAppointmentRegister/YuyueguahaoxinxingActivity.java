/*
 * Shows a confirmation screen for an appointment booking and submits it to the server. onCreate
 * copies the booking details from the launching Intent into fields, then initView binds the views
 * and picks the doctor image, and initData writes the details into those views. The extras must
 * therefore be read first and the views bound before initData runs. Tapping the submit text makes
 * initdata1 build a request map and post it. A bizcode of "6100" opens the success screen with the
 * returned order id, and any other code shows the server's msg in a popup through showPopwindow2,
 * which reads the shared msg field.
 */
package com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.shouye.DepartmentsAdpter;
import com.example.wangning.ylianw.bean.AdministrativeofficeBean;
import com.example.wangning.ylianw.bean.DoctorBean;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.Keshifragment3;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.myview.AutoBreakViewGroup1;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约挂号 信息确定
 */
public class
YuyueguahaoxinxingActivity extends BaseActivity implements View.OnClickListener {

    private String name;
    /**
     * Registration type code from the "regtype2" extra. initView parses it with Integer.parseInt,
     * so it must hold an integer, and initdata1 sends it unchanged as REGTYPE.
     */
    private String regtype2;
    private LinearLayout linearLayout;
    private TextView textview1;
    private TextView typeTextview;
    private TextView Week;
    private String fee;
    private TextView querentijiaotextview;
    private String deptid;
    private String deptnm;
    private TextView NumberTextview;
    private String pcid;
    private String dr;
    private View view;
    private String ampm;
    private String hospid;
    private String hospnm;
    private String mYUSERID;
    private RelativeLayout relativeLayoutqueren;

    private FlowLayout mFlowLayout;
    private AutoBreakViewGroup1 autoBreakViewGroup;
    private TextView add, delete;
    private ImageView imageView;
    /**
     * Value of the "schel_dt" extra, sent as SCHELID in the save request.
     */
    private String schel_dt1;
    private String schel_dt;
    private String yuyueaddContactpeopple;
    private TextView Nametextview;
    private float jiage;
    private String ragno;
    private String pcid1;
    private String sex;
    private View View22;
    private TextView Suretextview;
    private View viewById;
    /**
     * Value of the "bhID" extra, sent as SCHELLISTID in the save request.
     */
    private String id;
    private View viewById1;
    private TextView Yeartextview;
    private TextView DataTextview;
    private TextView Price;
    private TextView Addresstextview;
    private String yuyueWeekTextview;
    private String yuyuetype;
    private String bhid;
    private String sHtextview;
    private String yuyue_day_textview;
    /**
     * The same extra is shown in Yeartextview and sent as the AMDT date, so it serves both as
     * display text and as the request date.
     */
    private String yuyue_year_textview1;
    LayoutInflater mInflater;
    /**
     * Current year and month in GMT+8 as strings, set by inityear, with the month 1-based.
     */
    private String mYear;
    private String mMonth;
    private String patid;
    ArrayList<String> list;
    private int slotCount = 9;
    private String substring;
    private TextView Deparmenttextview;
    private String phone2;
    private String photo;
    private LinearLayout back;
    /**
     * Price text from the "Cost" extra, shown as is and passed on to the success screen. initdata1
     * splits it on ¥ to get the FEE amount.
     */
    private String cost;
    /**
     * Message from the last save reply, written in success before showPopwindow2 reads it, so the
     * popup shows the message of the reply that triggered it.
     */
    String msg;
    private ArrayList<String> listString = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuyueguahaoxinxing);
        // Registers the activity with ExitApplication, and onDestroy removes it again, so the two
        // calls stay paired.
        ExitApplication.getInstance().addActivity(this);

        inityear();

        // Every extra is read before initView, which depends on regtype2, photo and sex, and
        // before initData, which displays the rest.
        sex = getIntent().getStringExtra("SEX");
        name = getIntent().getStringExtra("Name");
        Log.e("-----name------", "onCreate: " + name);
        hospnm = getIntent().getStringExtra("HOSPNM");
        deptnm = getIntent().getStringExtra("DEPTNM");
        yuyueWeekTextview = getIntent().getStringExtra("YuyueWeekTextview");
        sHtextview = getIntent().getStringExtra("SHtextview");
        yuyueaddContactpeopple = getIntent().getStringExtra("YuyueaddContactpeopple");
        hospid = getIntent().getStringExtra("HOSPID");
        deptid = getIntent().getStringExtra("DEPTID");
        dr = getIntent().getStringExtra("DR");
        //挂号类型
        yuyuetype = getIntent().getStringExtra("regtype");
        Log.e("yuyuetype", "onCreate: " + yuyuetype);
        yuyue_day_textview = getIntent().getStringExtra("Yuyue_day_textview");
        yuyue_year_textview1 = getIntent().getStringExtra("yuyue_year_textview");
        ampm = getIntent().getStringExtra("AMPM");
        regtype2 = getIntent().getStringExtra("regtype2");
        fee = getIntent().getStringExtra("fee");
        cost = getIntent().getStringExtra("Cost");
        mYUSERID = getIntent().getStringExtra("mYUSERID");
        ragno = getIntent().getStringExtra("ragno");
        phone2 = getIntent().getStringExtra("phone2");
        Log.e("---phone2----", "onCreate: " + phone2);
        id = getIntent().getStringExtra("bhID");
        schel_dt1 = getIntent().getStringExtra("schel_dt");
        photo = getIntent().getStringExtra("PHOTO");
        patid = getIntent().getStringExtra("patid");
        Log.e("patid", "onCreate: " + patid);
        pcid1 = getIntent().getStringExtra("PCID");

        // initView must run before initData because initData writes into the TextViews that
        // initView looks up.
        initView();
        initData();
    }

    /**
     * Sets mYear and mMonth from the current date. For example, a date in March gives
     * Calendar.MONTH 2, so mMonth becomes "3".
     */
    private void inityear() {
        //初始化日历对象
        Calendar c = Calendar.getInstance();
        // The zone is set before the fields are read, so year and month follow GMT+8 rather than
        // the device zone. Near midnight at a month end the two zones can differ.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        for (int i = 0; i < 7; i++) {
            mYear = String.valueOf(c.get(Calendar.YEAR));
            Log.e("-----------", "inityear: " + mYear);
            mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);  // 因为月的取值范围是从０开始的
        }
    }

    /**
     * Copies the stored extras into the bound views. A missing extra leaves a null field, which
     * TextView.setText shows as empty text.
     */
    private void initData() {
        Nametextview.setText(name);
        Yeartextview.setText(yuyue_year_textview1);
        DataTextview.setText(yuyue_day_textview);
        NumberTextview.setText(sHtextview);
        Addresstextview.setText(hospnm);
        typeTextview.setText(yuyuetype);
        Week.setText(yuyueWeekTextview);
        Deparmenttextview.setText(deptnm);
        // Price shows cost exactly as received, including the ¥ sign that initdata1 strips off.
        Price.setText(cost);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    /**
     * Looks up the views, makes this activity the click listener for the back area and the submit
     * text, and loads the doctor image.
     */
    private void initView() {
        //医生名字
        Nametextview = (TextView) findViewById(R.id.doctor_name);
        //年
        Yeartextview = (TextView) findViewById(R.id.yuyue_year);
        //日期
        DataTextview = (TextView) findViewById(R.id.yuyue_data);
        //挂号单号
        NumberTextview = (TextView) findViewById(R.id.shouye_number);
        //医院
        Addresstextview = (TextView) findViewById(R.id.doctor_address);
        //科室
        Deparmenttextview = (TextView) findViewById(R.id.department);
        //预约挂号类型
        typeTextview = (TextView) findViewById(R.id.type);
        //星期
        Week = (TextView) findViewById(R.id.yuyue_week_textview);
        view = findViewById(R.id.view);
        //返回键
        back = (LinearLayout) findViewById(R.id.LinearLayout);
        back.setOnClickListener(this);
        //总共要交的钱
        Price = (TextView) findViewById(R.id.price);
        //确认提交
        querentijiaotextview = (TextView) findViewById(R.id.querentijiao);
        querentijiaotextview.setOnClickListener(this);
        //确认提交的板块
        relativeLayoutqueren = (RelativeLayout) findViewById(R.id.shouye_guahaoxingzi_qurrentijiao);
        //医生头像
        imageView = (ImageView) findViewById(R.id.doctor_img);
        //有照片显示照片，没有照片按性别显示默认头像
        if (Integer.parseInt(regtype2) == 0) {
            ImageLoader.getInstance().displayImage("drawable://2130903202", imageView, Optionscircular());
        } else {
            if (!TextUtils.isEmpty(photo)){
                ImageLoader.getInstance().displayImage(configureBean.stringIP + photo, imageView, Optionscircular());
            }else if (!TextUtils.isEmpty(sex)) {
                if (sex.equals("F")){
                    ImageLoader.getInstance().displayImage("drawable://2130903080", imageView, Optionscircular());
                }else {
                    ImageLoader.getInstance().displayImage("drawable://2130903081", imageView, Optionscircular());
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: the back area closes the screen, and the submit text sends the
        // booking.
        switch (v.getId()) {
            case R.id.LinearLayout:
                finish();
                break;

            case R.id.querentijiao:
                initdata1();
                break;

        }
    }

    /**
     * Builds the APP_Y_PHONE_APPOINTMENT_SAVE request from the fields set in onCreate and posts it
     * to configureBean.YLWIP. The reply arrives in the SimpleCallback below.
     */
    private void initdata1() {
        // cost must contain a ¥ followed by the amount. For example, "¥25.00" splits into ["",
        // "25.00"], so strs[1] is "25.00". Without a ¥ the array has one element and strs[1]
        // throws.
        String[] strs = cost.split("¥");

        Map<String, Object> map_login2 = new HashMap<>();
        // '操作员
        map_login2.put("USERID", configureBean.useid);
        // '所挂专家ID（挂专家时填写)
        map_login2.put("DR", dr);
        // '挂号类型,详见CONFIG.XML中的TYPE
        //'专家号和专科号使用此值与排班进行验证限制
        map_login2.put("REGTYPE", regtype2);
        //'挂号科室代码
        map_login2.put("DEPTID", deptid);
        //'所就诊院区代码
        map_login2.put("HOSPID", hospid);
        // '预约挂号特有字段,具体预约日期,格式:yyyy-MM-DD
        map_login2.put("AMDT", yuyue_year_textview1);
        //        AMPM 0 上午
        //        1下午
        //        2夜间
        //        3未知/ 4 全天
        map_login2.put("AMPM", ampm);
        //        预约挂号特有字段
        map_login2.put("SCHELID", schel_dt1);
        //        患者门诊卡号
        map_login2.put("REGNO", ragno);
        map_login2.put("REMARK", "");
        // PATID, YUSERID, YPHONE and SCHELLISTID come straight from the extras patid, mYUSERID,
        // phone2 and bhID.
        map_login2.put("PATID", patid);
        map_login2.put("YUSERID", mYUSERID);
        map_login2.put("YPHONE", phone2);
        map_login2.put("SCHELLISTID", id);

        //        金额去掉前面的¥符号后提交
        map_login2.put("FEE", strs[1]);

        map_login2.put("YPCID", pcid1);

        // The outer envelope wraps the data map with the method name, the two source flags,
        // configureBean.jkid as timestamp and the user id. The method name is also passed
        // separately to post1.
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_Y_PHONE_APPOINTMENT_SAVE");
        ha.put("syssource", 2);
        ha.put("data", map_login2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        Log.e("--------", "initdata1: " + ha.toString());
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_Y_PHONE_APPOINTMENT_SAVE", new SimpleCallback(this) {
            private String[] strings;
            private DepartmentsAdpter departmentsAdpter;
            private Keshifragment3 keshifragment3;
            private AdministrativeofficeBean administrativeofficeBean;


            @Override
            public void fail() {

            }

            @Override
            public void success(JSONObject json) {

                Log.e("--------提交预约信息-------", "success: " + json.toString());

                if (json.toString() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json.toString());
                        String bizcode = jsonObject.getString("bizcode");
                        // msg is stored before the branch so that showPopwindow2 can read it when
                        // the booking fails.
                        msg = jsonObject.getString("msg");
                        //判断是否成功预约
                        if (bizcode.equals("6100")) {
                            // On success, ORDERID under data is required. If it is absent,
                            // getString throws and the exception is caught below.
                            String orderid = jsonObject.getJSONObject("data").getString("ORDERID");
                            DoctorBean doctorBean = new DoctorBean();
                            doctorBean.setDrsreing(dr);
                            // EventBus keeps a sticky event, so a subscriber that registers after
                            // this post still receives the DoctorBean carrying dr.
                            EventBus.getDefault().postSticky(doctorBean);
                            // The success screen gets the order id, a "yuyue" marker and the cost
                            // text with its ¥ sign. This activity is not finished here.
                            Intent intent = new Intent(YuyueguahaoxinxingActivity.this, YuyuechenggongActivity.class);
                            intent.putExtra("YYORDERID", orderid);
                            intent.putExtra("yuyue", "yuyue");
                            intent.putExtra("cost", cost);
                            startActivity(intent);
                        } else {
                            // Any other bizcode shows msg in a popup, using the submit text as the
                            // anchor.
                            showPopwindow2(querentijiaotextview);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    //弹出pop
    private void showPopwindow2(View v) {
        // Each call inflates a new copy of the dialog layout and reassigns the view fields, so
        // those fields hold only the latest popup's views.
        View view = getLayoutInflater().inflate(R.layout.mysetpass_papa, null);
        viewById = view.findViewById(R.id.linearlaout);
        viewById1 = view.findViewById(R.id.cancel_TextView);
        Suretextview = (TextView) view.findViewById(R.id.queding_TextView);
        // The confirm button and the view beside it are hidden, leaving only the message and the
        // cancel button.
        Suretextview.setVisibility(View.GONE);
        View22 = view.findViewById(R.id.view);
        View22.setVisibility(View.GONE);
        textview1 = (TextView) view.findViewById(R.id.textview1);
        textview1.setText(msg.toString());
        // The popup fills the screen and is focusable, so it takes input until cancel dismisses
        // it.
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        viewById1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();

            }
        });
        // With Gravity.BOTTOM and zero offsets the popup is placed in the window that v belongs
        // to; v only supplies that window.
        window.showAtLocation(v, Gravity.BOTTOM,
                0, 0);
    }

}
