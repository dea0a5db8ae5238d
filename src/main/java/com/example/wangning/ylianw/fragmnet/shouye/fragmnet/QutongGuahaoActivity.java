/*
 * Shows one doctor's booking grid for today and the next seven days, and leads the user through
 * booking either today's morning or afternoon session or a numbered slot on a later day. onCreate
 * fills the date labels and calls PCIDData. PCIDData loads the family members and chains to
 * InitObtailfamilyMember, and then to initdatadatetils when the launch intent carries
 * YishixiangqingActivityregtype. The schedule rows it stores in list5 let initstate enable and
 * color each day cell. In onClick, today's cell goes through initguahao to GuahaoxinxingActivity,
 * and later cells go through the numbered-slot list to YuyueguahaoxinxingActivity.
 */
package com.example.wangning.ylianw.fragmnet.shouye.fragmnet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.DateUtil;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.shouye.YuyueAutolistviewAdpter;
import com.example.wangning.ylianw.bean.AdministrativeofficelistViewBean;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.my.APP_Y_PHONE_USER_FRIEND_GETBean;
import com.example.wangning.ylianw.bean.shouye.Keshifragment3;
import com.example.wangning.ylianw.bean.shouye.PaibaMassge;
import com.example.wangning.ylianw.bean.shouye.Paibangbianhuao;
import com.example.wangning.ylianw.bean.shouye.YYMaessge;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.GuahaoxinxingActivity;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.YuyueguahaoxinxingActivity;
import com.example.wangning.ylianw.fragmnet.wode.JiatingchengyaunActivity;
import com.example.wangning.ylianw.myview.AutoBreakViewGroup;
import com.example.wangning.ylianw.myview.AutoBreakViewGroup1;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.example.wangning.ylianw.myview.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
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
 * Acts as the click handler for every view registered with setOnClickListener(this), and onClick
 * tells those views apart by view ID.
 */
public class QutongGuahaoActivity extends BaseActivity implements View.OnClickListener {
    private ImageView FMIMageview;
    private TextView Yuyuetype;
    /**
     * Week1..Week8, Day1..Day8 and YYnumber1..YYnumber8 are not numbered in date order. Suffix 4
     * is today, 5, 6 and 7 are the next three days, 1, 2 and 3 are the three days after those, and
     * 8 is seven days ahead. initWeek and initstate assign them this way.
     */
    private TextView Week1;
    private TextView Week2;
    private TextView Week3;
    private TextView Week4;
    private TextView Week5;
    private TextView Week6;
    private TextView Week7;
    private TextView Week8;
    private TextView Day1;
    private TextView Day2;
    private TextView Day3;
    private TextView Day4;
    private TextView Day5;
    private TextView Day6;
    private TextView Day7;
    private TextView Day8;
    private TextView YYtotal1;
    private TextView YYnumber1;
    private TextView YYtotal2;
    private TextView YYnumber2;
    private TextView YYtotal3;
    private TextView YYnumber3;
    private TextView YYtotal4;
    private TextView YYnumber4;
    private TextView YYtotal5;
    private TextView YYnumber5;
    private TextView YYtotal6;
    private TextView YYnumber6;
    private TextView YYtotal7;
    private TextView YYnumber7;
    private TextView YYtotal8;
    private TextView YYnumber8;
    private TextView YMDtextview;//年 月 日;
    /**
     * Panel bound to familydoctor_jiatingdizhi_xiayibu2, which submits an advance booking. The
     * queding step makes it visible, and onClick handles its taps.
     */
    private RelativeLayout Zguahaoxinxi;
    private RelativeLayout shangwuRelativelaout;
    private RelativeLayout xiawuRelativelayout;
    //图标V;
    private ImageView imageViewDoctor;
    //医生姓名
    private TextView Name;
    //医院
    private TextView HOSPNM;
    //科室 DEPTNM
    private TextView DEPTNM;
    //职务
    private TextView EMPTYPENM;
    //价格;
    private TextView feiyongTextview;
    //医生地址
    private TextView Doctoraddress_textview;
    //年     
    private TextView yuyue_year_textview;
    //月
    private TextView monthtextview;
    //日 
    private TextView Yuyue_day_textview;
    //周几
    private TextView YuyueWeekTextview;
    private TextView ShangwuTextview;
    private TextView XiawuTextview;
    private CheckBox checkbox2;
    private CheckBox checkBox3;
    private ListView autoListView;
    private RelativeLayout queding;
    private RelativeLayout queding2;
    private ScrollView scrollView;
    private TextView SHtextview;/**时间   /号数**/
    private LinearLayout yuyue;
    private LinearLayout guahao;
    private TextView TijiaoguahaoName;/**提交的连线人**/
    private TextView YuyueaddContactpeopple;
    private RelativeLayout TIJHrelativeLayout;
    private TextView TJYUtextview;
    /**
     * linearLayout1 to linearLayout8 are the eight day cells in date order, with 1 being today and
     * 8 being seven days ahead. setStatN and setStatNumberN hold the state of cell N.
     */
    private LinearLayout linearLayout1;
    private LinearLayout linearLayout2;
    private LinearLayout linearLayout3;
    private LinearLayout linearLayout4;
    private LinearLayout linearLayout5;
    private LinearLayout linearLayout6;
    private LinearLayout linearLayout7;
    private LinearLayout linearLayout8;
    private TextView Readtextview;
    /**
     * GHAMprice is bound to yuyue_xiawu_textview_price (the afternoon price) and GHPMprice to
     * yuyue_shangwu_textview_price (the morning price). This is why choosing the morning in
     * onClick highlights GHPMprice.
     */
    private TextView GHAMprice;
    private TextView GHPMprice;
    private TextView Yuyueliang;
    private TextView Wenzhengliang;
    private ImageView CollectionImagview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qutong_guahao);
        // Paired with removeActivity in onDestroy.
        ExitApplication.getInstance().addActivity(this);
        // Non-null only when the caller passed this extra. InitObtailfamilyMember loads the
        // schedule only in that case.
        yishixiangqingActivityregtype = getIntent().getStringExtra("YishixiangqingActivityregtype");
        RDsrting = rd;
        RDsrting = mRD;
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so mWay2 below runs from
        // 0 for Sunday to 6 for Saturday. On a Wednesday mWay is "4" and mWay2 is 3. mWay2 is sent
        // as DAYOFWEEK and later compared with each row's SCHEL_DT.
        mWay = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));/**周几*/
        Log.e("-----NewweekString-----", "success: " + mWay);
        mWay2 = Integer.parseInt(mWay) - 1;
        // initView must run before PCIDData, because the network callbacks write into the views
        // that initView binds.
        initView();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        // DataString keeps only the year and month of the current date, followed by a trailing
        // dash.
        DataString = formatter.format(curDate);
        // Starts the load chain: family members first, then, through InitObtailfamilyMember, the
        // doctor's schedule.
        PCIDData();
    }
    @Override
    protected void onResume() {
        super.onResume();
        /**账号有改变**/
        if (configureBean.TOUpdate==1000&&configureBean.SCTOUpdate==2000){
            configureBean.TOUpdate=0;
            configureBean.SCTOUpdate=0;
            PCIDData();
        }
    }

    /**
     * Handles the cell seven days ahead (linearLayout8). onClick passes mWay3 as s and the date
     * from listyaer.get(7) as data. Among rows whose SCHEL_DT equals s, numbers are requested only
     * for rows that are not today's own (ISNOW 0).
     */
    private void initriyuyue2(String s, String data) {
        SHtextview.setText(null);
        if (list5.size() > 0) {
            for (int i1 = 0; i1 < list5.size(); i1++) {
                // Integer.parseInt throws on a null or non-numeric SCHEL_DT, so every row is
                // expected to carry a numeric weekday.
                if (Integer.parseInt(list5.get(i1).getSCHEL_DT()) == Integer.parseInt(s)) {
                    // This local mWay2 shadows the field. It holds the row's index in list5, which
                    // inityuyuehaoyuan uses to read the row again.
                    int mWay2 = Integer.parseInt(i1 + "");
                    Log.e("--mWay2--", "initriyuyue: " + mWay2);
                    // mcc equals mWay3 numerically, because mWay3 is mWay2 as text and mWay2 is
                    // mWay minus 1. When s is mWay3, as onClick passes it, the weekday test below
                    // repeats the outer one, so only ISNOW decides.
                    int mcc = Integer.parseInt(mWay) - 1;
                    /**加号**/
                    if (Integer.parseInt(list5.get(i1).getISNOW()) == 0 && Integer.parseInt(list5.get(i1).getSCHEL_DT()) == mcc) {
                        // SCHELIDYY is the schedule ID that both submit buttons later send as
                        // SCHELID.
                        SCHELIDYY = list5.get(i1).getID();
                        configureBean.Stringprcie= list5.get(i1).getFEE();
                        Log.e("SCHELIDYY", "initriyuyue2: " + SCHELIDYY);
                        // The reply refills Numbersourcelist and the list adapter. If several rows
                        // match, each one sends a request, and each reply clears the list, so the
                        // reply processed last is the one shown.
                        inityuyuehaoyuan(mWay2, list5.get(i1).getEMPID() + "", data, list5.get(i1).getID() + "", list5.get(i1).getDEPTID());
                        regtype=list5.get(i1).getREGTYPE();
                        fee = list5.get(i1).getFEE();
                        schel_dt1 = list5.get(i1).getSCHEL_DT();
                    }
                    // The visibility changes below run for every row whose SCHEL_DT matches,
                    // whether or not the request above was sent.
                    queding.setVisibility(View.VISIBLE);
                    autoListView.setVisibility(View.VISIBLE);
                    xiawuRelativelayout.setVisibility(View.GONE);
                    shangwuRelativelaout.setVisibility(View.GONE);
                    queding2.setVisibility(View.GONE);
                    guahao.setVisibility(View.GONE);
                    yuyue.setVisibility(View.GONE);
                    TIJHrelativeLayout.setVisibility(View.GONE);
                    Zguahaoxinxi.setVisibility(View.GONE);
                }
            }
        }

    }

    private Calendar c;
    /**
     * Placeholder; initView overwrites it with today's day of month.
     */
    private int day = 18;
    /**
     * Weekday numbers from Utils.get7week2, set only when a schedule reply arrives. Entry n is
     * compared with SCHEL_DT for the cell n days ahead. The field is null until then, which the
     * later-day click cases check for.
     */
    private List<String> week;
    private List<String> sevendate = Utils.getSevendate();
    /**
     * Two-digit day of month ("dd") for today and the next seven days, filled in initView and read
     * by initWeek.
     */
    private List<String> dayNumbers = new ArrayList<>();
    private List<String> Weektady = new ArrayList<>();
    private String day_m;
    private int dayOfWeek;
    private String mmPatid;
    private String regtype2;

    /**
     * Recomputes the eight day cells from list5, testing each row against every cell's condition
     * independently. For a matching cell it sets the remaining-count text, then either registers
     * this activity as the click listener with the normal background (setStatNumberN = 1), or
     * removes the listener and shows the full background (setStatN = 2). Neither flag is set back
     * to 0 here, so a value from an earlier call stays.
     */
    private void initstate() {
        for (int i = 0; i < list5.size(); i++) {
            /****后几天加号****/
            if (Integer.parseInt(list5.get(i).getISNOW()) == 0 && Integer.parseInt(list5.get(i).getSCHEL_DT()) == mWay2) {
                int poppeopleam = list5.get(i).getAMPMCOUNT();
                YYnumber8.setText(poppeopleam + "");
                // The count is read back from the TextView that was just written, so the test is
                // really on AMPMCOUNT. Zero or below counts as full.
                if (Integer.parseInt(YYnumber8.getText().toString()) <= 0) {
                    linearLayout8.setOnClickListener(null);
                    linearLayout8.setBackgroundResource(R.drawable.familydoctor_xuanzehaoyuanhull);
                    setStat8 = 2;
                } else {
                    linearLayout8.setOnClickListener(this);
                    linearLayout8.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    setStatNumber8 = 1;
                }
            }
            /*****当天号****/
            if (Integer.parseInt(list5.get(i).getISNOW()) == 1) {
                // Concatenating a null LIMTSEL with "" gives the text "null", which is why it is
                // compared with that string. A LIMTSEL of 0 shows the unlimited label, and any
                // other number shows the remaining count. A non-numeric value other than "null"
                // makes parseInt throw.
                String limtsel = list5.get(i).getLIMTSEL() + "";
                int poppeopleam = list5.get(i).getAMPMCOUNT();
                Log.e("limtsel", "setState: " + limtsel);
                if (limtsel.equals("null")) {
                    YYnumber4.setText("剩余" + poppeopleam);
                } else if (Integer.parseInt(limtsel) == 0) {
                    YYnumber4.setText("不限号");
                } else {
                    YYnumber4.setText("剩余" + poppeopleam);

                }
                feiyongTextview.setText("¥" + list5.get(i).getFEE());
                // Today's cell gets the listener before its count is checked. With zero or fewer
                // remaining, the listener is removed again just below.
                linearLayout1.setOnClickListener(this);
                linearLayout1.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                GHAMprice.setText("¥" + list5.get(i).getFEE());
                GHPMprice.setText("¥" + list5.get(i).getFEE());
                if (poppeopleam <= 0) {
                    linearLayout1.setOnClickListener(null);
                    linearLayout1.setBackgroundResource(R.drawable.familydoctor_xuanzehaoyuanhull);
                    setStat1 = 2;
                } else {
                    setStatNumber1 = 1;
                }
            }
            // week.get(1) to week.get(6) hold the weekday numbers of the next six days, and a
            // matching SCHEL_DT puts the row into that cell. feiyongTextview is written by every
            // match, so it ends with the fee of the last row in list5 that matched any cell.
            if (week.get(1).equals(list5.get(i).getSCHEL_DT())) {
                int poppeopleam = list5.get(i).getAMPMCOUNT();
                YYnumber5.setText(poppeopleam + "");
                feiyongTextview.setText("¥" + list5.get(i).getFEE());
                if (Integer.parseInt(YYnumber5.getText().toString()) <= 0) {
                    linearLayout2.setOnClickListener(null);
                    linearLayout2.setBackgroundResource(R.drawable.familydoctor_xuanzehaoyuanhull);
                    setStat2 = 2;
                } else {
                    linearLayout2.setOnClickListener(this);
                    linearLayout2.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    setStatNumber2 = 1;
                }
            }
            if (week.get(2).equals(list5.get(i).getSCHEL_DT())) {
                int poppeopleam = list5.get(i).getAMPMCOUNT();
                YYnumber6.setText(poppeopleam + "");
                feiyongTextview.setText("¥" + list5.get(i).getFEE());
                if (Integer.parseInt(YYnumber6.getText().toString()) <= 0) {
                    linearLayout3.setOnClickListener(null);
                    linearLayout3.setBackgroundResource(R.drawable.familydoctor_xuanzehaoyuanhull);
                    setStat3 = 2;
                } else {
                    linearLayout3.setOnClickListener(this);
                    linearLayout3.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    setStatNumber3 = 1;
                }
            }
            if (week.get(3).equals(list5.get(i).getSCHEL_DT())) {
                int poppeopleam = list5.get(i).getAMPMCOUNT();
                YYnumber7.setText(poppeopleam + "");
                feiyongTextview.setText("¥" + list5.get(i).getFEE());
                if (Integer.parseInt(YYnumber7.getText().toString()) <= 0) {
                    linearLayout4.setOnClickListener(null);
                    linearLayout4.setBackgroundResource(R.drawable.familydoctor_xuanzehaoyuanhull);
                    setStat4 = 2;
                } else {
                    linearLayout4.setOnClickListener(this);
                    linearLayout4.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    setStatNumber4 = 1;
                }
            }
            // Index 4 maps to linearLayout5 and YYnumber1, following the label numbering set up in
            // initWeek.
            if (week.get(4).equals(list5.get(i).getSCHEL_DT())) {
                int poppeopleam = list5.get(i).getAMPMCOUNT();
                YYnumber1.setText(poppeopleam + "");
                feiyongTextview.setText("¥" + list5.get(i).getFEE());
                if (Integer.parseInt(YYnumber1.getText().toString()) <= 0) {
                    linearLayout5.setOnClickListener(null);
                    linearLayout5.setBackgroundResource(R.drawable.familydoctor_xuanzehaoyuanhull);
                    setStat5 = 2;
                } else {
                    linearLayout5.setOnClickListener(this);
                    linearLayout5.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    setStatNumber5 = 1;
                }
            }
            if (week.get(5).equals(list5.get(i).getSCHEL_DT())) {
                int poppeopleam = list5.get(i).getAMPMCOUNT();
                YYnumber2.setText(poppeopleam + "");
                feiyongTextview.setText("¥" + list5.get(i).getFEE());
                if (Integer.parseInt(YYnumber2.getText().toString()) <= 0) {
                    linearLayout6.setOnClickListener(null);
                    linearLayout6.setBackgroundResource(R.drawable.familydoctor_xuanzehaoyuanhull);
                    setStat6 = 2;
                } else {
                    linearLayout6.setOnClickListener(this);
                    linearLayout6.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    setStatNumber6 = 1;
                }
            }
            if (week.get(6).equals(list5.get(i).getSCHEL_DT())) {
                int poppeopleam = list5.get(i).getAMPMCOUNT();
                YYnumber3.setText(poppeopleam + "");
                feiyongTextview.setText("¥" + list5.get(i).getFEE());
                if (Integer.parseInt(YYnumber3.getText().toString()) <= 0) {
                    linearLayout7.setOnClickListener(null);
                    linearLayout7.setBackgroundResource(R.drawable.familydoctor_xuanzehaoyuanhull);
                    setStat7 = 2;
                } else {
                    linearLayout7.setOnClickListener(this);
                    linearLayout7.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    setStatNumber7 = 1;
                }
            }
        }
    }

    /**
     * This loads the doctor's schedule for the department. A non-empty reply's rows replace those
     * in list5, and then week, mWay3 and the cell states are set from them.
     */
    private void initdatadatetils() {
        // DAYOFWEEK is today's weekday as 0 to 6. The hospital and department IDs are taken from
        // configureBean.
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("DAYOFWEEK", mWay2);
        map_login2.put("userid", configureBean.useid);
        map_login2.put("HOSPID", configureBean.Hospid);
        map_login2.put("DEPTID", configureBean.PATIA);
        Map<String, Object> request = new HashMap<>();
        request.put("method", "APP_N_DR_SCHEL_GET");
        request.put("syssource", 2);
        request.put("data", map_login2);
        request.put("timestamp", configureBean.jkid);//时间戳标识
        request.put("userid", configureBean.useid);//账号id
        request.put("appsource", "1");//系统来源
        HttpUtils.post1(configureBean.YLWIP,request,"APP_N_DR_SCHEL_GET",new SimpleCallback(this){
            private PaibaMassge paibaMassge;
            private String regtype;

            @Override
            public void success(JSONObject json) {
                // The progress indicator is dismissed before parsing, so it also closes when the
                // reply is empty or cannot be parsed.
                QutongGuahaoActivity.this.progressCancel();
                Log.e("-------------", "success: "+json.toString());
                if (json!=null){
                    try {
                        // getJSONArray throws JSONException when data is missing or is not an
                        // array. The catch below then skips the whole update.
                        JSONArray data5 = new JSONObject(json.toString()).getJSONArray("data");
                        if (data5.length() > 0) {
                            Gson gson = new Gson();
                            gson.fromJson(json.toString(), Paibangbianhuao.class);
                            JsonParser parser = new JsonParser();
                            JsonArray result = parser.parse(json.toString()).getAsJsonObject().getAsJsonArray("data");
                            list5.clear();
                            if (result.size()>0){
                                for (int i = 0; i < result.size(); i++) {
                                    JsonElement el = result.get(i);
                                    Paibangbianhuao.DataBean school = gson.fromJson(el, Paibangbianhuao.DataBean.class);
                                    // list5 is cleared just above, so each successful call
                                    // leaves only its own rows.
                                    list5.add(school);
                                }
                            }
                            // list5.get(0) cannot fail here, because result has the same entries
                            // as data5, which was checked to be non-empty. The first row's REGTYPE
                            // and REGTYPENM are what a same-day submission sends.
                            Doctoraddress_textview.setText(configureBean.HOPITName2);
                            regtype2= list5.get(0).getREGTYPE();
                            GHregtypenm= list5.get(0).getREGTYPENM();
                            Log.e("------list4---aaaaa-", "success: "+list5.size());
                            // This field is separate from the local list of the same name in
                            // initWeek. It holds weekday numbers used to match SCHEL_DT, not
                            // display labels.
                            week = Utils.get7week2();
                            // mWay3 is static, so its value outlives this instance. It is set
                            // before initstate first registers linearLayout8's listener, which
                            // initriyuyue2 relies on when it parses the value.
                            mWay3 = mWay2 + "";
                            initstate();
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void fail() {

            }
        });
    }


    private ArrayList<String> grade = new ArrayList<>();
    Utils utils = new Utils();
    private boolean dian = true;
    private YuyueAutolistviewAdpter yuyueAutolistviewAdpter;
    private ArrayList<Keshifragment3.DataBean> list3 = new ArrayList<>();
    /**
     * Schedule rows from APP_N_DR_SCHEL_GET. Each row carries SCHEL_DT (a weekday number as text),
     * ISNOW, slot counts, fee and session times. The list is cleared and refilled on each
     * non-empty reply.
     */
    private ArrayList<Paibangbianhuao.DataBean> list5 = new ArrayList<>();
    /**
     * Numbered slots for the chosen day. Each entry's aBoolean marks the single selected row in
     * the list.
     */
    private ArrayList<AdministrativeofficelistViewBean.DataBean> Numbersourcelist = new ArrayList<>();
    private String sREMARK = null;
    //排班接口编号
    private String bhID;
    private String regtype;
    private String DatatimeYY;
    private String Cost;
    private String phone2;
    private Boolean collectionboolean = true;/**收藏的开关**/
    private String CollectionImagviewString;/**记录到底是那个**/

    /**
     * Fetches the numbered slots for one schedule row and shows them in autoListView. ID is the
     * row's index in list5, showday is the date text, and SCHELID is the row ID as text.
     */
    private void inityuyuehaoyuan(int ID, String EMPID, String showday, String SCHELID, String DEPID) {
        progress(this);
        Map<String, Object> map_login2 = new HashMap<>();
        // The SCHELID key is put twice, and HashMap keeps only the later value. So the request
        // carries the SCHELID argument as a String, not the value read from list5 here.
        map_login2.put("SCHELID", list5.get(ID).getID());
        map_login2.put("HOSPID", configureBean.Hospid);
        map_login2.put("EMPID", EMPID);
        map_login2.put("showday", showday);
        map_login2.put("SCHELID", SCHELID);//排班ID
        map_login2.put("DEPTID", configureBean.PATIA);//科室ID
        Map<String, Object> request = new HashMap<>();
        request.put("method", "APP_N_DR_SCHEL_NUMBER_GET");
        request.put("syssource", 2);
        request.put("data", map_login2);
        request.put("timestamp", configureBean.jkid);//时间戳标识
        request.put("userid", configureBean.useid);//账号id
        request.put("appsource", "1");//系统来源
        HttpUtils.post1(configureBean.YLWIP, request, "APP_N_DR_SCHEL_NUMBER_GET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                QutongGuahaoActivity.this.progressCancel();
                Log.e("获取号源.....", "success: " + json.toString());
                if (json != null) {
                    try {
                        JSONArray data5 = new JSONObject(json.toString()).getJSONArray("data");
                        // An empty data array leaves the previous list and adapter as they were.
                        if (data5.length() > 0) {
                            Gson gson = new Gson();
                            gson.fromJson(json.toString(), AdministrativeofficelistViewBean.class);
                            JsonParser parser = new JsonParser();
                            JsonArray result = parser.parse(json.toString()).getAsJsonObject().getAsJsonArray("data");
                            // Cleared before refilling, so the list shows only this reply's
                            // numbers, and every entry starts unselected.
                            Numbersourcelist.clear();
                            for (int i = 0; i < result.size(); i++) {
                                JsonElement el = result.get(i);
                                AdministrativeofficelistViewBean.DataBean dataBean = gson.fromJson(el, AdministrativeofficelistViewBean.DataBean.class);
                                dataBean.setaBoolean(false);
                                Numbersourcelist.add(dataBean);
                            }
                            //第一个按钮点击确定弹出
                            YuyueAutolistviewAdpter.IDialogControl iDialogControl = new YuyueAutolistviewAdpter.IDialogControl() {
                                @Override
                                public void getPosition(String day, String Weektiem, String haoshu2, String SCHEL_DTstring, int ragno2, String bhID2) {
                                    Log.e("------", "getPosition: " + day + "哈哈" + Weektiem);
                                    haoshu = haoshu2;
                                    schel_dt = SCHEL_DTstring;
                                    QutongGuahaoActivity.this.ragno = ragno2 + "";
                                    bhID = bhID2;
                                    SHtextview.setText(null);
                                    SHtextview.setText(day + "号   " + Weektiem);
                                }
                            };
                            Log.e("wwwwww-----", "success: " + Numbersourcelist.size());
                            //第一个按钮
                            setListViewHeightBasedOnChildren(autoListView);
                            // A new adapter is created for every reply and wired to the
                            // getPosition callback above.
                            yuyueAutolistviewAdpter = new YuyueAutolistviewAdpter(QutongGuahaoActivity.this, iDialogControl, Numbersourcelist);
                            autoListView.setAdapter(yuyueAutolistviewAdpter);
                            yuyueAutolistviewAdpter.notifyDataSetChanged();
                            // listview内部点击事件
                            autoListView.setDivider(null);
                            autoListView.setFocusable(true);
                            // While a finger is down or moving on the list, the outer ScrollView
                            // is told not to intercept, so the list scrolls itself. On ACTION_UP
                            // the ScrollView takes touches again. Returning false lets the list
                            // handle the event as usual.
                            autoListView.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    if (event.getAction() == MotionEvent.ACTION_UP) {
                                        scrollView.requestDisallowInterceptTouchEvent(false);
                                    } else {
                                        scrollView.requestDisallowInterceptTouchEvent(true);
                                    }
                                    return false;
                                }
                            });
                            autoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Log.e("hhhhh", "onItemClick: " + position);
                                    // Single selection: every entry is cleared, then only the
                                    // tapped one is marked, and the adapter redraws.
                                    for (AdministrativeofficelistViewBean.DataBean yuyuelistivewBean : Numbersourcelist) {
                                        yuyuelistivewBean.setaBoolean(false);
                                    }
                                    Numbersourcelist.get(position).setaBoolean(true);
                                    yuyueAutolistviewAdpter.notifyDataSetChanged();
                                }
                            });
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
                // Runs on every reply, including an empty or unparsable one. Once an adapter
                // exists it gives the list a fixed 400-pixel height and 10-pixel margins.
                setListViewHeightBasedOnChildren(autoListView, yuyueAutolistviewAdpter);
            }

            @Override
            public void fail() {
                progressCancel();
            }
        });
    }

    /**
     * 动态设置ListView的高度
     *
     * @param listView
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // The adapter must be a YuyueAutolistviewAdpter, or the cast throws. The height is the sum
        // of the measured rows plus one divider between each pair of rows. For example, three rows
        // of 120 px with a 2 px divider give 360 + 2 × 2 = 364 px.
        YuyueAutolistviewAdpter shouyeAdpter = (YuyueAutolistviewAdpter) listView.getAdapter();
        if (shouyeAdpter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = shouyeAdpter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = shouyeAdpter.getView(i, null, listView);
            // A measure spec of 0 is UNSPECIFIED mode, so each row reports its natural height
            // whatever the list's width.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (shouyeAdpter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    private int SCHELIDYY;//第几个布局的schelid
    /**
     * Prepares today's morning and afternoon choice. It finds today's row (ISNOW 1) whose SCHEL_DT
     * equals s and shows its fee. It then keeps each half-day panel only if that session is active
     * and its end time has not yet passed.
     */
    private void initguahao(String s) {
        if (list5.size() > 0) {
            for (int i1 = 0; i1 < list5.size(); i1++) {
                if (Integer.parseInt(list5.get(i1).getISNOW()) == 1) {
                    if (list5.get(i1).getSCHEL_DT().equals(s)) {
                        xiawuRelativelayout.setVisibility(View.VISIBLE);
                        shangwuRelativelaout.setVisibility(View.VISIBLE);
                        feiyongTextview.setText("¥" + list5.get(i1).getFEE() + "");
                        // The summary repeats today's date and weekday label. The time text
                        // follows whichever checkbox is ticked: the morning label when checkbox2
                        // is checked, otherwise the afternoon label.
                        if (checkbox2.isChecked()) {
                            YuyueWeekTextview.setText(YMDtextview.getText() + "    " + Week4.getText() + "     ");
                            SHtextview.setText(ShangwuTextview.getText().toString());
                        } else {
                            YuyueWeekTextview.setText(YMDtextview.getText() + "    " + Week4.getText() + "     ");
                            SHtextview.setText(XiawuTextview.getText().toString());
                        }
                        // HH:mm is 24-hour, so removing the colon gives a number that orders like
                        // the time. For example, 10:35 becomes 1035, and against an AMEND of
                        // "12:00" (1200) the morning is still open. AMEND and PMEND must contain a
                        // colon, or the index [1] below throws.
                        SimpleDateFormat sDateFormat = new SimpleDateFormat("HH:mm");
                        String date = sDateFormat.format(new java.util.Date());
                        String[] datestrs = date.split(":");
                        //上午下午接口
                        String activeam = list5.get(i1).getACTIVEAM();
                        String activepm = list5.get(i1).getACTIVEPM();
                        String amend = list5.get(i1).getAMEND();
                        String[] strsamend = amend.split(":");
                        String pmend = list5.get(i1).getPMEND();
                        String[] strspmend = pmend.split(":");
                        list5.get(i1).getAMCOUNT();
                        list5.get(i1).getPMCOUNT();
                        list5.get(i1).getAMALLNO();
                        list5.get(i1).getPMALLNO();
                        /***上午*****/
                        if (Integer.parseInt(activeam) != 0) {
                            String datastring = datestrs[0] + datestrs[1];
                            String strstring = strsamend[0] + strsamend[1];
                            if (Integer.parseInt(datastring) < Integer.parseInt(strstring)) {
                                shangwuRelativelaout.setVisibility(View.VISIBLE);
                                queding2.setVisibility(View.VISIBLE);
                            } else {
                                shangwuRelativelaout.setVisibility(View.GONE);
                            }
                        } else {
                            shangwuRelativelaout.setVisibility(View.GONE);
                        }
                        /****下午****/
                        if (Integer.parseInt(activepm) != 0) {
                            String datastring = datestrs[0] + datestrs[1];
                            String strstring = strspmend[0] + strspmend[1];
                            Log.e("datastring", "initguahao: " + datastring);
                            Log.e("strstring", "initguahao: " + strstring);
                            if (Integer.parseInt(datastring) < Integer.parseInt(strstring)) {
                                queding2.setVisibility(View.VISIBLE);
                            } else {
                                xiawuRelativelayout.setVisibility(View.GONE);
                            }
                        } else {
                            xiawuRelativelayout.setVisibility(View.GONE);
                        }
                        // Hides the advance-booking parts, leaving only the half-day choice and
                        // its confirm button.
                        guahao.setVisibility(View.GONE);
                        yuyue.setVisibility(View.GONE);
                        TIJHrelativeLayout.setVisibility(View.GONE);
                        Zguahaoxinxi.setVisibility(View.GONE);
                        queding.setVisibility(View.GONE);
                        autoListView.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    /**
     * Handles the cells one to six days ahead, where s is that cell's weekday number from week.
     * Each row whose SCHEL_DT equals s sets the fee and schedule fields and requests that row's
     * numbered slots. The layout then switches to the number list and its confirm button. If no
     * row matches, the only change is that SHtextview is cleared.
     */
    private void initriyuyue(String s, String data) {
        SHtextview.setText(null);
        if (list5.size() > 0) {
            for (int i1 = 0; i1 < list5.size(); i1++) {
                if (Integer.parseInt(list5.get(i1).getSCHEL_DT()) == Integer.parseInt(s)) {
                    // Unlike the string concatenations below, toString() here needs a non-null
                    // fee.
                    configureBean.Stringprcie= list5.get(i1).getFEE().toString();
                    feiyongTextview.setText("¥" + list5.get(i1).getFEE() + "");
                    SCHELIDYY = list5.get(i1).getID();
                    int mWay2 = Integer.parseInt(i1 + "");
                    inityuyuehaoyuan(mWay2, list5.get(i1).getEMPID() + "", data, list5.get(i1).getID() + "", list5.get(i1).getDEPTID());
                    regtype=list5.get(i1).getREGTYPE();
                    fee = list5.get(i1).getFEE();
                    schel_dt1 = list5.get(i1).getSCHEL_DT();
                    queding.setVisibility(View.VISIBLE);
                    autoListView.setVisibility(View.VISIBLE);
                    xiawuRelativelayout.setVisibility(View.GONE);
                    shangwuRelativelaout.setVisibility(View.GONE);
                    queding2.setVisibility(View.GONE);
                    guahao.setVisibility(View.GONE);
                    yuyue.setVisibility(View.GONE);
                    TIJHrelativeLayout.setVisibility(View.GONE);
                    Zguahaoxinxi.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Family members from InitObtailfamilyMember. The list is not cleared before adding, so each
     * call appends to the rows from earlier calls.
     */
    private ArrayList<YYMaessge.DataBean> listbean = new ArrayList<>();
    /**
     * Full dates (yyyy-MM-dd) for today and the next seven days. onClick puts entry n into the
     * date label for the cell n days ahead.
     */
    private List<String> listyaer = new ArrayList<>();

    /**
     * 获取家庭成员列表
     */
    private void InitObtailfamilyMember() {
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("USERID", configureBean.useid);
        map_login2.put("HOSPID", configureBean.Hospid);
        Map<String, Object> request = new HashMap<>();
        request.put("method", "APP_Y_PHONE_USER_FRIEND_GET");
        request.put("syssource", 2);
        request.put("data", map_login2);
        request.put("timestamp", configureBean.jkid);//时间戳标识
        request.put("userid", configureBean.useid);//账号id
        request.put("appsource", "1");//系统来源
        // Uses the same method name as PCIDData, but with HOSPID added. The reply goes to
        // listbean, not to the contact lists that the booking checks use.
        HttpUtils.post1(configureBean.YLWIP, request, "APP_Y_PHONE_USER_FRIEND_GET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                Log.e("----获取家庭联系人---", "success: " + json.toString());
                if (json != null) {
                    try {
                        JSONArray data5 = new JSONObject(json.toString()).getJSONArray("data");
                        if (data5.length() > 0) {
                            Gson gson = new Gson();
                            gson.fromJson(json.toString(), YYMaessge.class);
                            JsonParser parser = new JsonParser();
                            JsonArray result = parser.parse(json.toString()).getAsJsonObject().getAsJsonArray("data");
                            for (int i = 0; i < result.size(); i++) {
                                JsonElement el = result.get(i);
                                YYMaessge.DataBean dataBean = gson.fromJson(el, YYMaessge.DataBean.class);
                                listbean.add(dataBean);
                            }
                            Log.e("------------", "success: " + listbean.size());
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
                // Placed outside the try, so the schedule load follows even when the reply is
                // empty or cannot be parsed. It runs only when the launch intent carried
                // YishixiangqingActivityregtype.
                if (yishixiangqingActivityregtype != null) {
                    initdatadatetils();
                }
            }

            @Override
            public void fail() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry that onCreate added.
        ExitApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onClick(View v) {
        // Two booking paths meet here. Today's cell leads to the half-day choice, queding2 and the
        // same-day submit button. Later cells lead to the number list, queding and the advance
        // submit button. Each day-cell case repaints the grid before loading its data.
        switch (v.getId()) {
            case R.id.familydoctor_jiatingdizhi_queding://确定
                // In the shown code SHtextview is filled by the number-list callback or by the
                // half-day choice. Empty text therefore means nothing has been picked yet.
                if (SHtextview.getText().length() > 0) {
                    xiawuRelativelayout.setVisibility(View.GONE);
                    shangwuRelativelaout.setVisibility(View.GONE);
                    queding2.setVisibility(View.GONE);
                    guahao.setVisibility(View.GONE);
                    // Moves to the contact step: yuyue shows the contact row, and Zguahaoxinxi
                    // shows the advance submit button.
                    yuyue.setVisibility(View.VISIBLE);
                    TIJHrelativeLayout.setVisibility(View.GONE);
                    Zguahaoxinxi.setVisibility(View.VISIBLE);
                    queding.setVisibility(View.GONE);
                    autoListView.setVisibility(View.GONE);
                    linearLayout3.setFocusable(true);
                } else {
                    Toast.makeText(getApplication(), "请选择号源", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.LinearLayout1_back:
                mmUerId=null;
                finish();
                break;
            case R.id.familydoctor_jiatingdizhi_guhao://提交挂号
                // PCIDData and showPopwindow set these four contact values. If any one is missing,
                // the same-day submission is blocked.
                if (mName == null || mPcid == null || mPhone == null||mmUerId==null) {
                    Toast.makeText(getApplication(), "信息填写不完整", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent1 = new Intent(this, GuahaoxinxingActivity.class);
                    intent1.putExtra("Name", configureBean.HOPITName);
                    intent1.putExtra("patid", mmPatid);
                    intent1.putExtra("HOSPNM", configureBean.HOPITName2);
                    intent1.putExtra("DEPTNM", configureBean.HOPITName);
                    intent1.putExtra("HOSPID", configureBean.Hospid);
                    // Reads the department from the first schedule row, so list5 must not be empty
                    // when this runs.
                    intent1.putExtra("DEPTID", list5.get(0).getDEPTID());
                    // regtype2 and GHregtypenm come from the first schedule row. AMPM carries
                    // haoshu from the number list, while mAMPM carries the "AM" or "PM" chosen for
                    // today.
                    intent1.putExtra("regtype", regtype2);
                    intent1.putExtra("SCHELID", SCHELIDYY + "");
                    intent1.putExtra("YuyueWeekTextview", YuyueWeekTextview.getText());
                    intent1.putExtra("yuyue_year_textview", yuyue_year_textview.getText());
                    intent1.putExtra("Yuyue_day_textview", Yuyue_day_textview.getText());
                    intent1.putExtra("SHtextview", SHtextview.getText());
                    intent1.putExtra("YuyueaddContactpeopple", mName);
                    intent1.putExtra("DR", rd);
                    intent1.putExtra("AMPM", haoshu);
                    intent1.putExtra("schel_dt", schel_dt);
                    intent1.putExtra("ragno", ragno);
                    intent1.putExtra("PMPMSrting", SHtextview.getText().toString());
                    intent1.putExtra("Cost", feiyongTextview.getText());
                    intent1.putExtra("phone2", mPhone);
                    intent1.putExtra("bhID", bhID);
                    intent1.putExtra("GHschel_dt2", GHschel_dt2);
                    intent1.putExtra("Yuyuetype",Yuyuetype.getText());
                    intent1.putExtra("PCID",mPcid);
                    intent1.putExtra("YUSERID",mmUerId);
                    /***上午下午接口***/
                    intent1.putExtra("mAMPM",mAMPM);
                    intent1.putExtra("regtype2",regtype2);
                    intent1.putExtra("GHregtypenm",GHregtypenm);
                    // HOSPID was already put above with the same value; putExtra replaces it.
                    intent1.putExtra("HOSPID", configureBean.Hospid);
                    startActivity(intent1);
                }
                break;
            case R.id.familydoctorcollection:
                // collectionboolean becomes false only in collectionData's success callback. The
                // else branch sets it back to true and changes the icon before the cancel request
                // is sent, without waiting for the reply.
                if (collectionboolean.equals(true)){
                    if (CollectionImagviewString!=null&&rd!=null){
                        collectionData();
                    }
                }else {
                    collectionboolean=true;
                    CollectionImagview.setBackgroundResource(R.mipmap.familydoctorcollection);
                    collectionData2();
                }
                break;
            // Cell two days ahead. Like the other later-day cells, it clears the stored price,
            // records its day number in DatatimeYY and repaints the grid. It then loads numbers
            // for week.get(2), using the date from listyaer.get(2).
            case R.id.LinearLayout3:
                configureBean.Stringprcie= null;
                String ST6 = Day6.getText().toString();
                Log.e("打他、", "onClick: " + ST6);
                DatatimeYY = ST6;
                // A cell marked full (setStat 2) gets the grey background. Otherwise every cell
                // that had slots is redrawn normally, and this cell gets the highlighted "shen"
                // background.
                if (setStat3 == 2) {
                    linearLayout3.setBackgroundResource(R.drawable.shouye_qianyueguahaohui);
                } else {
                    if (setStatNumber1 == 1) {
                        linearLayout1.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber2 == 1) {
                        linearLayout2.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber3 == 1) {
                        linearLayout3.setBackgroundResource(R.drawable.shouye_qianyueguahaoshen);
                    }
                    if (setStatNumber4 == 1) {
                        linearLayout4.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber5 == 1) {
                        linearLayout5.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber6 == 1) {
                        linearLayout6.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber7 == 1) {
                        linearLayout7.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber8 == 1) {
                        linearLayout8.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                }
                Readtextview.setVisibility(View.VISIBLE);
                if (SHtextview.toString() != null) {
                    YuyueWeekTextview.setText(Week6.getText());
                    yuyue_year_textview.setText(listyaer.get(2) + "  ");
                    // week stays null until a schedule reply has arrived, so the number load is
                    // skipped until then.
                    if (week != null && !week.isEmpty() && week.get(2) != null) {
                        String s = week.get(2);
                        initriyuyue(s, yuyue_year_textview.getText().toString());
                    }
                } else {
                    Toast.makeText(getApplication(), "您好，医生没有排班信息", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.LinearLayout8:
                configureBean.Stringprcie=null;
                String ST8= Day8.getText().toString();
                Log.e("打他、", "onClick: " + ST8);
                DatatimeYY=ST8;
                // initstate runs again first, so all cells are recomputed from list5 before this
                // one is highlighted.
                initstate();
                if (setStat8==2){
                    linearLayout8.setBackgroundResource(R.drawable.shouye_qianyueguahaohui);
                }else {
                    if (setStatNumber1 == 1) {
                        linearLayout1.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber2 == 1) {
                        linearLayout2.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber3 == 1) {
                        linearLayout3.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber4== 1) {
                        linearLayout4.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber5== 1) {
                        linearLayout5.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber6== 1) {
                        linearLayout6.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber7== 1) {
                        linearLayout7.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber8 == 1) {
                        linearLayout8.setBackgroundResource(R.drawable.shouye_qianyueguahaoshen);
                    }
                }
                Readtextview.setVisibility(View.VISIBLE);
                YuyueWeekTextview.setText(Week8.getText());
                yuyue_year_textview.setText(listyaer.get(7)+"  ");
                // mWay3 is today's weekday number. initriyuyue2 uses it to find next week's row
                // for the same weekday.
                initriyuyue2(mWay3,yuyue_year_textview.getText().toString());
                break;

            case R.id.LinearLayout1:
                configureBean.Stringprcie= null;
                // Today's cell uses the same painting rule as the other cells, but it hides
                // Readtextview and takes the half-day path instead of the number list.
                if (setStat1 == 2) {
                    linearLayout1.setBackgroundResource(R.drawable.shouye_qianyueguahaohui);
                } else {
                    if (setStatNumber1 == 1) {
                        linearLayout1.setBackgroundResource(R.drawable.shouye_qianyueguahaoshen);
                    }
                    if (setStatNumber2 == 1) {
                        linearLayout2.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber3 == 1) {
                        linearLayout3.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber4 == 1) {
                        linearLayout4.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber5 == 1) {
                        linearLayout5.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber6 == 1) {
                        linearLayout6.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber7 == 1) {
                        linearLayout7.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber8 == 1) {
                        linearLayout8.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                }
                Readtextview.setVisibility(View.GONE);
                /*****获取当前时间**/
                Calendar c = Calendar.getInstance();
                // Calendar.HOUR is the 12-hour field, running from 0 to 11.
                mhour = c.get(Calendar.HOUR);

                Log.e("----mhour---", "onClick: " + mhour);
                yuyue_year_textview.setText(null);
                // An empty PCIDlist means the account has no family member yet. In that case a
                // prompt to add one replaces the booking flow.
                if (PCIDlist.size() > 0) {
                    // Every row rewrites the type, fee, Stringprcie and GHschel_dt2, so they end
                    // with the last row's values. initguahao is called once per today row, and
                    // each call scans list5 itself.
                    for (int i = 0; i < list5.size(); i++) {
                        Yuyuetype.setText("普通门诊");
                        feiyongTextview.setText(list5.get(i).getFEE());
                        configureBean.Stringprcie=feiyongTextview.getText().toString();
                        GHschel_dt2 = list5.get(i).getID() + "";
                        if (Integer.parseInt(list5.get(i).getISNOW()) == 1) {
                            /****获取今天的***/
                            initguahao(mWay3);
                        }
                    }
                } else {
                    showPopwindow2(linearLayout1);
                }
                break;
            case R.id.familydoctor_jiatingdizhi_xiayibu://下一步
                // Clearing Numbersourcelist after starting the next screen empties the number
                // list. yuyueAutolistviewAdpter must already exist, which requires that a number
                // reply has arrived.
                Intent intent = new Intent(this, YuyueguahaoxinxingActivity.class);
                startActivity(intent);
                Numbersourcelist.clear();
                yuyueAutolistviewAdpter.notifyDataSetChanged();
                break;
            case R.id.LinearLayout2:
                String ST5 = Day5.getText().toString();
                DatatimeYY = ST5;
                if (setStat2 == 2) {
                    linearLayout2.setBackgroundResource(R.drawable.shouye_qianyueguahaohui);
                } else {
                    if (setStatNumber1 == 1) {
                        linearLayout1.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber2 == 1) {
                        linearLayout2.setBackgroundResource(R.drawable.shouye_qianyueguahaoshen);
                    }
                    if (setStatNumber3 == 1) {
                        linearLayout3.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber4 == 1) {
                        linearLayout4.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber5 == 1) {
                        linearLayout5.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber6 == 1) {
                        linearLayout6.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber7 == 1) {
                        linearLayout7.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber8 == 1) {
                        linearLayout8.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                }
                Readtextview.setVisibility(View.VISIBLE);
                YuyueWeekTextview.setText(Week5.getText());
                yuyue_year_textview.setText(listyaer.get(1) + "  ");
                if (week != null && !week.isEmpty() && week.get(1) != null) {
                    String s = week.get(1);
                    // Unlike the other later-day cells, this one also checks for family members
                    // and shows the add-member prompt when there are none.
                    if (PCIDlist.size() > 0) {
                        configureBean.Stringprcie=null;
                        initriyuyue(s, yuyue_year_textview.getText().toString());
                    } else {
                        showPopwindow2(linearLayout2);
                    }
                }
                break;
            case R.id.LinearLayout4:
                configureBean.Stringprcie= null;
                String ST7= Day7.getText().toString();
                Log.e("打他、", "onClick: " + ST7);
                DatatimeYY=ST7;
                if (setStat4 == 2) {
                    linearLayout4.setBackgroundResource(R.drawable.shouye_qianyueguahaohui);
                } else {
                    if (setStatNumber1 == 1) {
                        linearLayout1.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber2 == 1) {
                        linearLayout2.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber3 == 1) {
                        linearLayout3.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber4 == 1) {
                        linearLayout4.setBackgroundResource(R.drawable.shouye_qianyueguahaoshen);
                    }
                    if (setStatNumber5 == 1) {
                        linearLayout5.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber6 == 1) {
                        linearLayout6.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber7 == 1) {
                        linearLayout7.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber8 == 1) {
                        linearLayout8.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                }
                Readtextview.setVisibility(View.VISIBLE);
                YuyueWeekTextview.setText(Week7.getText());
                yuyue_year_textview.setText(listyaer.get(3)+"  ");
                if (week != null && !week.isEmpty() && week.get(3) != null) {
                    String s = week.get(3);
                    initriyuyue(s, yuyue_year_textview.getText().toString());
                }
                break;
            case R.id.LinearLayout5:
                configureBean.Stringprcie= null;
                String ST1 = Day1.getText().toString();
                Log.e("打他、", "onClick: " + ST1);
                DatatimeYY = ST1;
                // As for linearLayout8, the cells are recomputed from list5 before repainting.
                initstate();
                if (setStat5 == 2) {
                    linearLayout5.setBackgroundResource(R.drawable.shouye_qianyueguahaohui);
                } else {
                    if (setStatNumber1 == 1) {
                        linearLayout1.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber2 == 1) {
                        linearLayout2.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber3 == 1) {
                        linearLayout3.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber4 == 1) {
                        linearLayout4.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber5 == 1) {
                        linearLayout5.setBackgroundResource(R.drawable.shouye_qianyueguahaoshen);
                    }
                    if (setStatNumber6 == 1) {
                        linearLayout6.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber7 == 1) {
                        linearLayout7.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber8 == 1) {
                        linearLayout8.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                }
                Readtextview.setVisibility(View.VISIBLE);
                YuyueWeekTextview.setText(Week1.getText());
                yuyue_year_textview.setText(listyaer.get(4)+"  ");
                if (week != null && !week.isEmpty() && week.get(4) != null) {
                    String s = week.get(4);
                    initriyuyue(s, yuyue_year_textview.getText().toString());
                }
                break;
            case R.id.LinearLayout6:
                configureBean.Stringprcie= null;
                String ST2 = Day2.getText().toString();
                Log.e("打他、", "onClick: " + ST2);
                DatatimeYY = ST2;
                if (setStat6 == 2) {
                    linearLayout6.setBackgroundResource(R.drawable.shouye_qianyueguahaohui);
                } else {
                    if (setStatNumber1 == 1) {
                        linearLayout1.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber2 == 1) {
                        linearLayout2.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber3 == 1) {
                        linearLayout3.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber4 == 1) {
                        linearLayout4.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber5 == 1) {
                        linearLayout5.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber6 == 1) {
                        linearLayout6.setBackgroundResource(R.drawable.shouye_qianyueguahaoshen);
                    }
                    if (setStatNumber7 == 1) {
                        linearLayout7.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber8 == 1) {
                        linearLayout8.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                }
                Readtextview.setVisibility(View.VISIBLE);
                YuyueWeekTextview.setText(Week2.getText());
                yuyue_year_textview.setText(listyaer.get(5)+"  ");
                // Clears the focusability that the queding case sets on linearLayout3.
                linearLayout3.setFocusable(false);
                if (week != null && !week.isEmpty() && week.get(5) != null) {
                    String s = week.get(5);
                    initriyuyue(s, yuyue_year_textview.getText().toString());
                }
                break;
            case R.id.LinearLayout7:
                configureBean.Stringprcie= null;
                String ST3 = Day3.getText().toString();
                Log.e("打他、", "onClick: " + ST3);
                DatatimeYY = ST3;
                if (setStat7 == 2) {
                    linearLayout7.setBackgroundResource(R.drawable.shouye_qianyueguahaohui);
                } else {
                    if (setStatNumber1 == 1) {
                        linearLayout1.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber2 == 1) {
                        linearLayout2.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber3 == 1) {
                        linearLayout3.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber4 == 1) {
                        linearLayout4.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber5 == 1) {
                        linearLayout5.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber6 == 1) {
                        linearLayout6.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber7 == 1) {
                        linearLayout7.setBackgroundResource(R.drawable.shouye_qianyueguahaoshen);
                    }
                    if (setStatNumber8 == 1) {
                        linearLayout8.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                }
                Readtextview.setVisibility(View.VISIBLE);
                YuyueWeekTextview.setText(Week3.getText());
                yuyue_year_textview.setText(listyaer.get(6)+"  ");
                if (week != null && !week.isEmpty() && week.get(6) != null) {
                    String s = week.get(6);
                    initriyuyue(s, yuyue_year_textview.getText().toString());
                }
                break;
            // Morning choice: ticks checkbox2 and sets mAMPM to "AM", which the same-day submit
            // sends. queding2 accepts the choice once either checkbox is ticked.
            case R.id.shangwu_RelativeLayout:
                ShangwuTextview.setText("上午");
                ShangwuTextview.setTextColor(Color.argb(255, 84, 145, 255));
                XiawuTextview.setTextColor(Color.rgb(153, 153, 153));
                GHPMprice.setTextColor(Color.argb(255, 84, 145, 255));
                GHAMprice.setTextColor(Color.rgb(153, 153, 153));
                PMPMString=ShangwuTextview.getText().toString();
                YuyueWeekTextview.setText(YMDtextview.getText() + "    " + Week4.getText() + "     ");
                SHtextview.setText(ShangwuTextview.getText().toString());
                mAMPM=null;
                mAMPM="AM";
                checkbox2.setChecked(true);
                checkBox3.setChecked(false);
                break;
            // Mirror of the morning case. It highlights GHAMprice, which is bound to the afternoon
            // price view, and sets mAMPM to "PM".
            case R.id.xiawu_RelativeLayout:
                XiawuTextview.setText("下午");
                ShangwuTextview.setTextColor(Color.rgb(153, 153, 153));
                XiawuTextview.setTextColor(Color.argb(255, 84, 145, 255));
                GHAMprice.setTextColor(Color.argb(255, 84, 145, 255));
                GHPMprice.setTextColor(Color.rgb(153, 153, 153));
                PMPMString=XiawuTextview.getText().toString();
                checkbox2.setChecked(false);
                checkBox3.setChecked(true);
                mAMPM=null;
                YuyueWeekTextview.setText(YMDtextview.getText() + "    " + Week4.getText() + "     ");
                SHtextview.setText(XiawuTextview.getText().toString());
                mAMPM="PM";
                break;
            case R.id.familydoctor_jiatingdizhi_queding2://第二种方法的确定
                // Either half-day checkbox being ticked is enough. This step shows the contact row
                // and the same-day submit button.
                if (checkBox3.isChecked() || checkbox2.isChecked()) {
                    xiawuRelativelayout.setVisibility(View.GONE);
                    shangwuRelativelaout.setVisibility(View.GONE);
                    queding2.setVisibility(View.GONE);
                    guahao.setVisibility(View.GONE);
                    yuyue.setVisibility(View.VISIBLE);
                    TIJHrelativeLayout.setVisibility(View.VISIBLE);
                    Zguahaoxinxi.setVisibility(View.GONE);
                    queding.setVisibility(View.GONE);
                    autoListView.setVisibility(View.GONE);
                } else {
                    Toast.makeText(getApplication(), "请选择上午或者下午", Toast.LENGTH_SHORT).show();
                }
                break;
            // Both the contact label and the name field open the same chooser, anchored to
            // TijiaoguahaoName.
            case R.id.yuyue_queding_add_lianxiren:
                showPopwindow(TijiaoguahaoName);
                break;
            case R.id.familydoctor_jiatingdizhi_xiayibu2:
                // Needs the same four contact values as the same-day submit.
                if (mPhone != null&&mName!=null&&mPcid!=null&&mmUerId!=null) {
                    Intent intent1 = new Intent(this, YuyueguahaoxinxingActivity.class);
                    intent1.putExtra("Name", configureBean.HOPITName);
                    intent1.putExtra("HOSPNM", configureBean.HOPITName2);
                    intent1.putExtra("DEPTNM", configureBean.HOPITName);
                    intent1.putExtra("HOSPID", configureBean.Hospid);
                    intent1.putExtra("DEPTID", list5.get(0).getDEPTID());
                    // Here regtype carries the displayed type label. regtype2 and fee come from
                    // the row chosen in initriyuyue or initriyuyue2.
                    intent1.putExtra("regtype", Yuyuetype.getText().toString());
                    intent1.putExtra("SCHELID", SCHELIDYY + "");
                    intent1.putExtra("YuyueWeekTextview", YuyueWeekTextview.getText());
                    intent1.putExtra("yuyue_year_textview", yuyue_year_textview.getText());
                    intent1.putExtra("Yuyue_day_textview", Yuyue_day_textview.getText());
                    intent1.putExtra("SHtextview", SHtextview.getText());
                    intent1.putExtra("YuyueaddContactpeopple", mName);
                    intent1.putExtra("DR", rd);
                    intent1.putExtra("AMPM", haoshu);
                    intent1.putExtra("schel_dt", schel_dt);
                    intent1.putExtra("ragno", ragno);
                    intent1.putExtra("phone2", mPhone);
                    intent1.putExtra("bhID", bhID);
                    intent1.putExtra("mYUSERID",mmUerId);
                    intent1.putExtra("Cost", feiyongTextview.getText());
                    //排班类型，排班费用，patid,
                    intent1.putExtra("regtype2",regtype);
                    intent1.putExtra("fee",fee);
                    intent1.putExtra("patid",mmPatid);
                    intent1.putExtra("PCID",mPcid);
                    intent1.putExtra("HOSPID", configureBean.Hospid);
                    startActivity(intent1);
                } else {
                    Toast.makeText(getApplication(), "请选择号源、姓名或电话信息", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tijiaoguahao_name:
                showPopwindow(TijiaoguahaoName);
                break;
            default:
                break;
        }
    }

    private String GHschel_dt2;//第一个咨询布局的schel_dt
    private TextView Textviewname;
    private TextView phone;
    private TextView PCID;
    private TextView NullLayoutEnsure;
    private TextView NullLayoutCancel;
    private View addcontacttsTextview;
    /**
     * ID of the chosen family member. A null value blocks both submit buttons, and the back button
     * clears it.
     */
    private String mmUerId;
    /**
     * Family members with default entries first, built in PCIDData. Used for the booking checks,
     * and indexed by the tags of the chooser's name buttons.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlist = new ArrayList<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean>();
    /**
     * Raw member list in reply order, and the source for both ordered lists.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlisterdodic = new ArrayList<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean>();
    /**
     * Same ordering as PCIDlist, rebuilt by initpaixu. The chooser builds its buttons from this
     * list.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlist2=new ArrayList<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean>();
    /**
     * Shows a full-screen contact chooser with one button per member in PCIDlist2, and fills the
     * contact fields that the submit buttons check. Buttons are built from PCIDlist2, but taps
     * read PCIDlist at the same index. Both are ordered default-first from the same
     * PCIDlisterdodic, so the indexes line up.
     */
    private void showPopwindow(View v) {
        final View view = getLayoutInflater().inflate(R.layout.shouye_guahaoxinxi_ren_papa, null);
        HorizontalScrollView view1 = (HorizontalScrollView) view.findViewById(R.id.xuanzelianxiren_HorizontalScrollView);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.familyhealth_off_hand_LinearLayout);
        Textviewname = (TextView) view.findViewById(R.id.xuanzeliaxiRen_name);
        phone = (TextView) view.findViewById(R.id.family_doctor_quanbupingjia_EditText_phone);
        PCID = (TextView) view.findViewById(R.id.PCID);
        addcontacttsTextview = view.findViewById(R.id.add_contacts_tetxview);
        //内容，高度，宽度
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Leaving to add a member sets TOUpdate, so onResume can reload the contacts once
        // SCTOUpdate is also set.
        addcontacttsTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent4 = new Intent(QutongGuahaoActivity.this, JiatingchengyaunActivity.class);
                startActivity(intent4);
                configureBean.TOUpdate=1000;
                window.dismiss();
            }
        });
        window.setFocusable(true);
        int gz = PCIDlist2.size();
        // t keeps the created buttons so the tap handler can reset all of them. Its length equals
        // the size of PCIDlist2.
        final TextView[] t = new TextView[gz];
        // Each pass writes the contact fields, so after the loop they hold the last member's
        // values until the default-selection loop below overwrites them.
        for (int i = 0; i < PCIDlist2.size(); i++) {
            final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView = new TextView(this);
            if (Integer.parseInt(PCIDlist2.get(i).getDEFAULTFLAG()) == 1) {
                textView.setTextColor(Color.WHITE);//字体颜色
                textView.setBackgroundResource(R.drawable.framily_doctor_sign_textview);
            } else {
                textView.setTextColor(Color.rgb(84, 145, 255));//字体颜色
                textView.setBackgroundResource(R.drawable.framily_doctor_sign_button);
            }
            textView.setText(PCIDlist2.get(i).getPNAME() + "");
            mName = textView.getText().toString();
            //patid
            patid= PCIDlist2.get(i).getPATID();
            mmPatid=patid;
            PCID.setText(PCIDlist2.get(i).getPCID() + "");
            //PCID
            mYUSERID=PCIDlist2.get(i).getID();
            mmUerId=mYUSERID;
            mPcid = PCID.getText().toString();
            // The first member's phone comes from configureBean.myPCID rather than from the member
            // record; the tap handler does the same for tag 0.
            if (i == 0) {
                phone.setText(configureBean.myPCID);
            } else {
                phone.setText(PCIDlist2.get(i).getPPHONE());
            }
            textView.setTextSize(14);//设置字体大小
            lp.leftMargin = 18;
            lp.rightMargin = 18;
            lp.topMargin = 12;
            textView.setPadding(25, 10, 25, 10);//设置文本内容距离边框的距离
            //将属性设置给TextView
            textView.setLayoutParams(lp);
            //动态添加出来
            layout.addView(textView);
            //记住创建完布局，赶紧进行记录
            t[i] = textView;
        }
        //设置单机事件
        for (int i = 0; i < t.length; i++) {
            // The tag is the index used to read PCIDlist when this button is tapped.
            t[i].setTag(i);
            t[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //先全部清空，然后选择哪个，哪个就激活
                    for (int i = 0; i < t.length; i++) {
                        t[i].setTextColor(Color.rgb(84, 145, 255));//字体颜色
                        t[i].setBackgroundResource(R.drawable.framily_doctor_sign_button);
                    }
                    //得到点击组件的index
                    int tag = (int) v.getTag();
                    //设置选中该标签
                    t[tag].setTextColor(Color.WHITE);//字体颜色
                    t[tag].setBackgroundResource(R.drawable.framily_doctor_sign_textview);
                    //得到字符串 ，用于显示
                    s = t[tag].getText().toString();
                    Textviewname.setText(s);
                    if (tag == 0) {
                        phone.setText(configureBean.myPCID);
                    } else {
                        phone.setText(PCIDlist.get(tag).getPPHONE() + "");
                    }
                    mPhone = phone.getText().toString();
                    mPcid = PCIDlist.get(tag).getPCID();
                    // Checks PCIDlist2 but reads PCIDlist; the two lists hold the same entry at
                    // each index.
                    if (PCIDlist2.get(tag).getPCID()!=null){
                        PCID.setText(PCIDlist.get(tag).getPCID() + "");
                        mPcid = PCID.getText().toString();
                    }
                    mYUSERID = PCIDlist.get(tag).getID();
                    mmUerId=mYUSERID;
                    patid= PCIDlist.get(tag).getPATID();
                    mmPatid=patid;
                }

            });
        }
        // Chooses the initial member. For example, with PCIDlist2 = [A (default), B, C], index 0
        // selects A, and B and C each select index 0 again, so A stays chosen. With no default
        // member, index 0 is chosen. If every member is default, each is highlighted and the last
        // one's fields remain.
        for (int i = 0; i < PCIDlist2.size(); i++) {
            if (Integer.parseInt(PCIDlist2.get(i).getDEFAULTFLAG()) == 1) {
                Textviewname.setText(PCIDlist2.get(i).getPNAME());
                phone.setText(configureBean.myPCID);
                PCID.setText(PCIDlist2.get(i).getPCID());
                mName=Textviewname.getText().toString();
                YuyueaddContactpeopple.setText("  "+Textviewname.getText() + "  ");
                patid= PCIDlist2.get(i).getPATID();
                mmPatid=patid;
                Log.e("---mYUSERID--", "showPopwindow: " +mYUSERID);
                mYUSERID=PCIDlist2.get(i).getID();
                mmUerId=mYUSERID;
                mPcid= PCIDlist2.get(i).getPCID();
                mPhone=configureBean.myPCID;
                t[i].setTextColor(Color.WHITE);//字体颜色
                t[i].setBackgroundResource(R.drawable.framily_doctor_sign_textview);
            }else {
                phone.setText(configureBean.myPCID);
                Textviewname.setText(PCIDlist2.get(0).getPNAME());
                PCID.setText(PCIDlist2.get(0).getPCID());
                mName=Textviewname.getText().toString();
                YuyueaddContactpeopple.setText("  "+Textviewname.getText() + "  ");
                patid= PCIDlist2.get(0).getPATID();
                mmPatid=patid;
                Log.e("---mYUSERID--", "showPopwindow: " +mYUSERID);
                mYUSERID=PCIDlist2.get(0).getID();
                mmUerId=mYUSERID;
                mPcid= PCIDlist2.get(0).getPCID();
                mPhone=configureBean.myPCID;
                t[0].setTextColor(Color.WHITE);//字体颜色
                t[0].setBackgroundResource(R.drawable.framily_doctor_sign_textview);
            }

        }
        TextView queding = (TextView) view.findViewById(R.id.queding_TextView);

        // Typing a phone number updates mPhone. Clearing the field leaves the previous mPhone
        // unchanged.
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    phone1 = phone.getText().toString().trim();
                    mPhone = phone1;
                }
            }
        });
        // Confirm copies the chosen name into the contact label and the phone text into mPhone.
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YuyueaddContactpeopple.setText("  "+Textviewname.getText() + "  ");
                phone1 = phone.getText().toString().trim();
                mPhone = phone1;
                window.dismiss();
            }
        });
        //在底部显示
        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }
    private String s;
    private AutoBreakViewGroup tag;
    private LinearLayout bcak;
    private String yishixiangqingActivityregtype;
    private String phone1;
    private TextView textView;
    private LinearLayout back;
    private AutoBreakViewGroup1 autoBreakViewGroup;

    /**
     * Prompt shown when the account has no family member. Confirm opens JiatingchengyaunActivity
     * and sets TOUpdate, like the chooser's add link; cancel only closes the prompt.
     */
    private void showPopwindow2(View v) {
        final View view = getLayoutInflater().inflate(R.layout.yuyueguhao_nullcontacts_papa, null);
        NullLayoutCancel = (TextView) view.findViewById(R.id.cancel_TextView);
        NullLayoutEnsure = (TextView) view.findViewById(R.id.queding_TextView);
        //内容，高度，宽度
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        NullLayoutEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent4 = new Intent(QutongGuahaoActivity.this, JiatingchengyaunActivity.class);
                startActivity(intent4);
                configureBean.TOUpdate=1000;
                window.dismiss();
            }
        });
        NullLayoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        //在底部显示
        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Binds the views and fills the date labels. onCreate calls it once, before any network
     * request.
     */
    private void initView() {
        GHAMprice = (TextView) findViewById(R.id.yuyue_xiawu_textview_price);
        GHPMprice = (TextView) findViewById(R.id.yuyue_shangwu_textview_price);
        Readtextview = (TextView) findViewById(R.id.coatshouqu);
        Yuyueliang = (TextView) findViewById(R.id.qianyueliang);
        FMIMageview = (ImageView) findViewById(R.id.FM_iamgeview);
        YMDtextview = (TextView) findViewById(R.id.year_moth_datay_textview);
        String s = Utils.StringData();
        YMDtextview.setText("" + s.toString());
        imageViewDoctor = (ImageView) findViewById(R.id.Name_ImageView);
        TIJHrelativeLayout = (RelativeLayout) findViewById(R.id.familydoctor_jiatingdizhi_guhao);
        TIJHrelativeLayout.setOnClickListener(this);
        feiyongTextview = (TextView) findViewById(R.id.price2);
        bcak = (LinearLayout) findViewById(R.id.LinearLayout1_back);
        YYnumber5 = (TextView) findViewById(R.id.day_5_textview_numberpeople);
        YYnumber6 = (TextView) findViewById(R.id.day_6_textview_numberpeople);
        YYnumber7 = (TextView) findViewById(R.id.day_7_textview_numberpeople);
        YYnumber1 = (TextView) findViewById(R.id.day_1_textview_numberpeople);
        YYnumber2 = (TextView) findViewById(R.id.day_2_textview_numberpeople);
        YYnumber3 = (TextView) findViewById(R.id.day_3_textview_numberpeople);
        YYnumber4 = (TextView) findViewById(R.id.day_4_textview_numberpeople);
        YYnumber8 = (TextView) findViewById(R.id.day_8_textview_numberpeople);
        YYtotal5 = (TextView) findViewById(R.id.day_5_textview_numbertotal);
        YYtotal6 = (TextView) findViewById(R.id.day_6_textview_numbertotal);
        YYtotal7 = (TextView) findViewById(R.id.day_7_textview_numbertotal);
        YYtotal1 = (TextView) findViewById(R.id.day_1_textview_numbertotal);
        YYtotal2 = (TextView) findViewById(R.id.day_2_textview_numbertotal);
        YYtotal3 = (TextView) findViewById(R.id.day_3_textview_numbertotal);
        YYtotal4 = (TextView) findViewById(R.id.day_4_textview_numbertotal);
        YYtotal8 = (TextView) findViewById(R.id.day_8_textview_numbertotal);
        Doctoraddress_textview = (TextView) findViewById(R.id.doctor_dizhi);
        Yuyuetype = (TextView) findViewById(R.id.type2);
        yuyue_year_textview = (TextView) findViewById(R.id.yuyue_year_textview);
        monthtextview = (TextView) findViewById(R.id.yuyue_yue_textview);
        Yuyue_day_textview = (TextView) findViewById(R.id.yuyue_day_textview);
        YuyueWeekTextview = (TextView) findViewById(R.id.yuyue_week_textview);
        Name = (TextView) findViewById(R.id.familydoctor_sign_name);
        EMPTYPENM = (TextView) findViewById(R.id.familydoctor_sign_zhuzhiyishi);
        HOSPNM = (TextView) findViewById(R.id.familydoctor_sign_yiyuanname);
        HOSPNM.setText(configureBean.HOPITName);
        DEPTNM = (TextView) findViewById(R.id.familydoctor_sign_keshi);
        ShangwuTextview = (TextView) findViewById(R.id.yuyue_shangwu_textview);
        XiawuTextview = (TextView) findViewById(R.id.yuyue_xiawu_textview3);
        checkbox2 = (CheckBox) findViewById(R.id.checkBox2);
        checkBox3 = (CheckBox) findViewById(R.id.checkBox3);
        c = Calendar.getInstance();
        // Replaces the placeholder value of day with today's day of month.
        day = c.get(Calendar.DATE);//日期
        shangwuRelativelaout = (RelativeLayout) findViewById(R.id.shangwu_RelativeLayout);
        xiawuRelativelayout = (RelativeLayout) findViewById(R.id.xiawu_RelativeLayout);
        autoListView = (ListView) findViewById(R.id.yishengxiangqing_AutoListView);
        scrollView = (ScrollView) findViewById(R.id.ScrollView);
        queding = (RelativeLayout) findViewById(R.id.familydoctor_jiatingdizhi_queding);
        queding2 = (RelativeLayout) findViewById(R.id.familydoctor_jiatingdizhi_queding2);
        SHtextview = (TextView) findViewById(R.id.yuyue_shijian_haoshu_textview);
        SHtextview.setText(null);
        yuyue = (LinearLayout) findViewById(R.id.zhengzhuangliebiao_LinearLayout1);
        guahao = (LinearLayout) findViewById(R.id.zhengzhuangliebiao_LinearLayout2);
        TijiaoguahaoName = (TextView) findViewById(R.id.tijiaoguahao_name);
        YuyueaddContactpeopple = (TextView) findViewById(R.id.yuyue_queding_add_lianxiren);
        Zguahaoxinxi = (RelativeLayout) findViewById(R.id.familydoctor_jiatingdizhi_xiayibu2);
        back = (LinearLayout) findViewById(R.id.LinearLayout1_back);
        Zguahaoxinxi.setOnClickListener(this);
        TJYUtextview = (TextView) findViewById(R.id.tijiaoyuyue_tetxview);
        // No click listener is set on the day cells here. initstate registers one for each cell
        // that has slots left.
        linearLayout1 = (LinearLayout) findViewById(R.id.LinearLayout1);
        linearLayout2 = (LinearLayout) findViewById(R.id.LinearLayout2);
        linearLayout3 = (LinearLayout) findViewById(R.id.LinearLayout3);
        linearLayout4 = (LinearLayout) findViewById(R.id.LinearLayout4);
        linearLayout5 = (LinearLayout) findViewById(R.id.LinearLayout5);
        linearLayout6 = (LinearLayout) findViewById(R.id.LinearLayout6);
        linearLayout7 = (LinearLayout) findViewById(R.id.LinearLayout7);
        linearLayout8= (LinearLayout) findViewById(R.id.LinearLayout8);
        TijiaoguahaoName.setOnClickListener(this);
        YuyueaddContactpeopple.setOnClickListener(this);
        Week4 = (TextView) findViewById(R.id.day_4);
        Week5 = (TextView) findViewById(R.id.day_5);
        Week6 = (TextView) findViewById(R.id.day_6);
        Week7 = (TextView) findViewById(R.id.day_7);
        Week1 = (TextView) findViewById(R.id.day_1);
        Week2 = (TextView) findViewById(R.id.day_2);
        Week3 = (TextView) findViewById(R.id.day_3);
        Week8=(TextView) findViewById(R.id.day_8);
        Day4 = (TextView) findViewById(R.id.day_tiem_4);
        Day5 = (TextView) findViewById(R.id.day_tiem_5);
        Day6 = (TextView) findViewById(R.id.day_tiem_6);
        Day7 = (TextView) findViewById(R.id.day_tiem_7);
        Day1 = (TextView) findViewById(R.id.day_tiem_1);
        Day2 = (TextView) findViewById(R.id.day_tiem_2);
        Day3 = (TextView) findViewById(R.id.day_tiem_3);
        Day8 = (TextView) findViewById(R.id.day_tiem_8);
        guahao.setOnClickListener(this);
        // Eight entries: today plus seven days. i * 24 * 60 * 60 * 1000 is int arithmetic; at i =
        // 7 it is 604,800,000, below the int limit, and it is then added to the long timestamp.
        for (int i = 0; i < 8; i++) {
            try {
                // dayOfWeek and day_m are only logged here; dayNumbers receives the two-digit day.
                dayOfWeek = DateUtil.dayForWeek(System.currentTimeMillis() + i * 24 * 60 * 60 * 1000);
                Log.e("----as--", "initView: " + dayOfWeek);
            } catch (Exception e) {
                e.printStackTrace();
            }
            day_m = DateUtil.longToDateString(System.currentTimeMillis() + i * 24 * 60 * 60 * 1000);
            String ass = DateUtil.longToDateString(System.currentTimeMillis() + i * 24 * 60 * 60 * 1000, "dd");
            dayNumbers.add(ass);
            Log.e("nihao", day_m + "星期");
        }
        // inityeardata builds listyaer from the same eight offsets. initWeek needs dayNumbers to
        // hold all eight entries.
        inityeardata();
        initWeek();
    }

    /**
     * Appends the full dates for the same eight days to listyaer. Because it appends, a second
     * call would place eight more entries after the first eight, and onClick only reads the first
     * eight.
     */
    private void inityeardata() {
        for (int i = 0; i < 8; i++) {
            try {
                dayOfWeek = DateUtil.dayForWeek(System.currentTimeMillis() + i * 24 * 60 * 60 * 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            day_m = DateUtil.longToDateString(System.currentTimeMillis() + i * 24 * 60 * 60 * 1000);
            String ass = DateUtil.longToDateString(System.currentTimeMillis() + i * 24 * 60 * 60 * 1000, "yyyy-MM-dd");
            listyaer.add(ass);
            Log.e("nihao", day_m + "星期");
        }
    }

    /**
     * Writes the day-of-month and weekday labels for the eight cells. The loops assign the same
     * values on every pass, so only the lists decide the result. dayNumbers entry n goes to the
     * cell n days ahead, and Week4 and Week8 both take the first entry of Utils.get8week().
     */
    private void initWeek() {
        for (int i = 0; i < dayNumbers.size(); i++) {
            Day4.setText("(今天)");
            Log.e("--------", "initWeek: " + dayNumbers.get(0).toString());
            Day5.setText("" + dayNumbers.get(1));
            Day6.setText("" + dayNumbers.get(2));
            Day7.setText("" + dayNumbers.get(3));
            Day1.setText("" + dayNumbers.get(4));
            Day2.setText("" + dayNumbers.get(5));
            Day3.setText("" + dayNumbers.get(6));
            Day8.setText("" + dayNumbers.get(7));
            Log.e("--------", "initWeek: " + dayNumbers.get(6).toString());
        }
        //获取一周的数
        List<String> week = Utils.get7week();
        for (int i = 0; i < week.size(); i++) {
            List<String> week88 = Utils.get8week();
            Week4.setText("" + week88.get(0));
            Log.e("---week4---", "initWeek: " + Week4.getText());
            Week5.setText("" + week.get(1));
            Week6.setText("" + week.get(2));
            Week7.setText("" + week.get(3));
            Week1.setText("" + week.get(4));
            Week2.setText("" + week.get(5));
            Week3.setText("" + week.get(6));
            Week8.setText(""+week88.get(0));
        }
    }

    /**
     * Overload called after each number reply. It ignores listAdapter and, once the list has an
     * adapter, sets a fixed 400-pixel height with 10-pixel margins. The cast requires the list's
     * parent to supply MarginLayoutParams.
     */
    public void setListViewHeightBasedOnChildren(ListView listView, Adapter listAdapter) {
        if (listView.getAdapter() != null) {
            int totalHeight = 400;
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight;
            ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
            listView.setLayoutParams(params);
        }
    }

    /**
     * setStatNumberN = 1 means cell N had slots left when initstate checked it, and setStatN = 2
     * means it was full. onClick uses these flags to pick each cell's background.
     */
    private int setStatNumber1 = 0;
    private int setStatNumber2 = 0;
    private int setStatNumber3 = 0;
    private int setStatNumber4 = 0;
    private int setStatNumber5 = 0;
    private int setStatNumber6 = 0;
    private int setStatNumber7 = 0;
    private int setStatNumber8 = 0;
    private int setStat1 = 0;
    private int setStat2 = 0;
    private int setStat3 = 0;
    private int setStat4 = 0;
    private int setStat5 = 0;
    private int setStat6 = 0;
    private int setStat7 = 0;
    private int setStat8 = 0;
    /**
     * Today's weekday, from 0 for Sunday to 6 for Saturday.
     */
    private int mWay2;
    /**
     * Static fields: mWay (the Calendar weekday as text, 1 to 7) and mWay3 (mWay2 as text) are
     * shared by all instances and keep their values after this activity finishes.
     */
    private static String mWay;
    private static String mWay3;
    /**
     * schel_dt, haoshu and ragno are set by the number-list callback and sent with both kinds of
     * submission.
     */
    private String schel_dt;
    private String schel_dt1;
    private String haoshu;
    private String rd;
    private String ragno;
    private String mName;
    private String mPcid;
    private String mPhone;
    private int mhour;
    private String PMPMString;
    private String patid;
    private String DataString;
    private String RDsrting;
    private String mRD;
    private String mAM;
    private String mPM;
    /**
     * "AM" or "PM" from the half-day choice; null until one of them is tapped.
     */
    private String mAMPM;
    private String mYUSERID;
    private String fee;
    private int PBBHid;
    private int dat;
    private int id;

    /**
     * Loads the account's family members, orders them with default entries first, and preselects
     * the default member as the contact. It then calls initpaixu and InitObtailfamilyMember. The
     * progress indicator started here is not dismissed in this callback.
     */
    private void PCIDData() {
        progress(this);
        Map<String, String> map = new HashMap<>();
        map.put("USERID", configureBean.useid);
        Map<String, Object> request = new HashMap<>();
        request.put("method", "APP_Y_PHONE_USER_FRIEND_GET");
        request.put("syssource", 2);
        request.put("timestamp", configureBean.jkid);//时间戳标识
        request.put("userid", configureBean.useid);//账号id
        request.put("appsource", "1");//系统来源
        request.put("data", map);
        HttpUtils.post1(configureBean.YLWIP, request, "APP_Y_PHONE_USER_FRIEND_GET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                Log.e("----获取家庭联系人-----", "success: " + json.toString());
                try {
                    JSONArray data = new JSONObject(json.toString()).getJSONArray("data");
                    if (data.length() > 0 && json != null &&json.length()>0) {
                        Gson gson = new Gson();
                        gson.fromJson(json.toString(), APP_Y_PHONE_USER_FRIEND_GETBean.class);
                        JsonParser parser = new JsonParser();
                        JsonArray result = parser.parse(json.toString()).getAsJsonObject().getAsJsonArray("data");
                        // Cleared only when the reply has data, so an empty reply keeps the
                        // previous members.
                        PCIDlisterdodic.clear();
                        if (result.size() > 0) {
                            for (int i = 0; i < result.size(); i++) {
                                JsonElement el = result.get(i);
                                APP_Y_PHONE_USER_FRIEND_GETBean.DataBean dataBean = gson.fromJson(el, APP_Y_PHONE_USER_FRIEND_GETBean.DataBean.class);
                                PCIDlisterdodic.add(dataBean);
                            }
                        }
                        // Two passes put default members (DEFAULTFLAG 1) first and the rest after
                        // them, in reply order. For example, [B, A (default), C] becomes [A, B,
                        // C].
                        PCIDlist.clear();
                        for (int i = 0; i < PCIDlisterdodic.size(); i++) {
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
                            // The contact fields come from the default member, but the phone is
                            // configureBean.myPCID rather than the member's own number. With
                            // several default members, the last one wins.
                            if (Integer.parseInt(PCIDlist.get(i).getDEFAULTFLAG()) == 1){
                                YuyueaddContactpeopple.setText(" " + PCIDlist.get(i).getPNAME() + " ");
                                mName = PCIDlist.get(i).getPNAME();
                                mPcid = PCIDlist.get(i).getPCID();
                                mPhone = configureBean.myPCID;
                                mmUerId = PCIDlist.get(i).getID();
                                if (PCIDlist.get(i).getPATID() != null) {
                                    mmPatid="" + PCIDlist.get(i).getPATID();
                                    Log.e("<<<mPcid", "success: " + mmPatid);
                                }
                            }
                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                // Outside the try, so initpaixu and the follow-up request run even when the reply
                // is empty or cannot be parsed.
                initpaixu();
                InitObtailfamilyMember();
            }

            @Override
            public void fail() {

            }
        });
    }
    /**排序**/
    private void initpaixu() {
        // Rebuilds PCIDlist2 with the same default-first ordering as PCIDlist and from the same
        // PCIDlisterdodic, so the two lists agree index by index.
        PCIDlist2.clear();
        if (PCIDlisterdodic.size()>0){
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
        }
    }
    /**
     * REGTYPENM of the first schedule row, sent with a same-day submission.
     */
    private String GHregtypenm;

    /**
     * Marks the doctor as followed through APP_Y_FOLLOW_NMBER_SET, using rd and
     * CollectionImagviewString. Any success reply changes the icon and collectionboolean. The
     * toast appears only when msg equals the server's success text.
     */
    private void collectionData() {
        progress(this);
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("SetName", "FOLLOWNUM");
        map_login2.put("DR", rd);
        map_login2.put("USERID", configureBean.useid);
        map_login2.put("TJTYPE", "3");
        map_login2.put("DRDEPTID", CollectionImagviewString);
        Map<String, Object> request = new HashMap<>();
        request.put("method", "APP_Y_FOLLOW_NMBER_SET");
        request.put("syssource", 2);
        request.put("data", map_login2);
        request.put("timestamp", configureBean.jkid);//时间戳标识
        request.put("userid", configureBean.useid);//账号id
        request.put("appsource", "1");//系统来源
        HttpUtils.post1(configureBean.YLWIP, request, "APP_Y_FOLLOW_NMBER_SET", new SimpleCallback(QutongGuahaoActivity.this) {
            @Override
            public void success(JSONObject json) {
                QutongGuahaoActivity.this.progressCancel();
                Log.e("---设置收藏------", "success: " + json.toString());
                CollectionImagview.setBackgroundResource(R.mipmap.enter_familydoctorcollection);
                collectionboolean=false;
                if (json != null) {
                    try {
                        String msg = new JSONObject(json.toString()).getString("msg");
                        if (msg.equals("执行接口成功！")) {
                            Toast.makeText(QutongGuahaoActivity.this.getApplication(), "收藏成功", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail() {
                Toast.makeText(QutongGuahaoActivity.this.getApplication(), "收藏失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 取消收藏
     */
    private void collectionData2() {
        // Cancels the follow through APP_CANCELFOCUS_SET, with the same fields. onClick has
        // already reset the icon and the flag, so this reply only shows a toast.
        progress(this);
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("SetName", "FOLLOWNUM");
        map_login2.put("DR", rd);
        map_login2.put("USERID", configureBean.useid);
        map_login2.put("TJTYPE", "3");
        map_login2.put("DRDEPTID", CollectionImagviewString);
        Map<String, Object> request = new HashMap<>();
        request.put("method", "APP_CANCELFOCUS_SET");
        request.put("syssource", 2);
        request.put("data", map_login2);
        request.put("timestamp", configureBean.jkid);//时间戳标识
        request.put("userid", configureBean.useid);//账号id
        request.put("appsource", "1");//系统来源
        HttpUtils.post1(configureBean.YLWIP, request, "APP_CANCELFOCUS_SET", new SimpleCallback(QutongGuahaoActivity.this) {
            @Override
            public void success(JSONObject json) {
                QutongGuahaoActivity.this.progressCancel();
                if (json != null) {
                    try {
                        String msg = new JSONObject(json.toString()).getString("msg");
                        if (msg.equals("执行接口成功！")) {
                            Log.e("---取消收藏------", "success: " + json.toString());
                            Toast.makeText(QutongGuahaoActivity.this.getApplication(), "取消收藏", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail() {
                Toast.makeText(QutongGuahaoActivity.this.getApplication(), "收藏失败", Toast.LENGTH_LONG).show();
            }
        });
    }

}
