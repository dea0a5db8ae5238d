/*
 * Shows one doctor's profile and an eight-day schedule, then lets the user pick a contact, a day
 * and either a half-day (today) or a numbered slot (later days) before opening a confirmation
 * screen. Loading is a strict chain of callbacks: PCIDData fetches contacts, initpaixu orders
 * them, InitObtailfamilyMember fetches them again, InitObtaindoctorDetails fills the profile, and
 * initdatadatetils loads schedule rows into list5, which setState turns into enabled or disabled
 * day cells. A cell click goes to initguahao for today, or to initriyuyue or initriyuyue2, which
 * call inityuyuehaoyuan for numbered slots. The choice is held in activity fields that onClick
 * copies into intent extras. Static configureBean flags let onResume rerun the chain after the
 * contacts screen.
 */
package com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.example.wangning.ylianw.adpter.shouye.DepartmentsAdpter;
import com.example.wangning.ylianw.adpter.shouye.YuyueAutolistviewAdpter;
import com.example.wangning.ylianw.bean.AdministrativeofficeBean;
import com.example.wangning.ylianw.bean.AdministrativeofficelistViewBean;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.my.APP_Y_PHONE_USER_FRIEND_GETBean;
import com.example.wangning.ylianw.bean.shouye.Keshifragment3;
import com.example.wangning.ylianw.bean.shouye.PaibaMassge;
import com.example.wangning.ylianw.bean.shouye.Paibangbianhuao;
import com.example.wangning.ylianw.bean.shouye.YYMaessge;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.fragmnet.wode.JiatingchengyaunActivity;
import com.example.wangning.ylianw.myview.AutoBreakViewGroup;
import com.example.wangning.ylianw.myview.AutoBreakViewGroup1;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.example.wangning.ylianw.myview.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nostra13.universalimageloader.core.ImageLoader;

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
 * Cells linearLayout1 to linearLayout8 stand for day offsets 0 to 7 from today, but the Day, Week
 * and YYnumber views use another numbering: offsets 0 to 7 map to view numbers 4, 5, 6, 7, 1, 2,
 * 3, 8. For example, cell linearLayout2 (offset 1) shows Day5, Week5 and YYnumber5, and cell
 * linearLayout5 (offset 4) shows Day1, Week1 and YYnumber1.
 */
public class YishengguahaoxiangqingActivity extends BaseActivity implements View.OnClickListener {

    private ImageView CollectionImagview, imageViewDoctor, FMIMageview;
    private LinearLayout bcak;
    private ArrayList<String> grade = new ArrayList<>();
    Utils utils = new Utils();
    private AutoBreakViewGroup1 autoBreakViewGroup;
    private ListView autoListView;

    /**
     * Filled from Calendar.HOUR on a cell-1 click, so it is a 12-hour value from 0 to 11; it is
     * only written to the log.
     */
    private int mhour;
    private LinearLayout goodat_LinearLayout;
    /**
     * rd comes from the "RD" extra and is sent as DR in the profile, schedule and follow requests.
     * When it is null, the chain stops before the profile and schedule requests, so no day cell
     * gets a listener.
     */
    private String rd, mRD;
    private RelativeLayout TIJHrelativeLayout;
    private boolean dian = true;
    private TextView yuyue_year_textview, monthtextview, Yuyue_day_textview, YuyueWeekTextview;
    private Calendar c;
    private TextView Name, EMPTYPENM, HOSPNM, DEPTNM, Doctoraddress_textview;

    private TextView SHtextview;
    private ScrollView scrollView;
    private String s;

    private LinearLayout back;
    private TextView NullLayoutCancel;
    private TextView Yuyuetype;
    private TextView NullLayoutEnsure;
    private int as;
    /**
     * The initial 18 is overwritten in initView with today's day of the month.
     */
    private int day = 18;
    private AutoBreakViewGroup tag;
    private RelativeLayout Zguahaoxinxi;
    private TextView textView, Textviewname, phone;
    private View addcontacttsTextview;
    private String PMPMString;
    private TextView ShangwuTextview, XiawuTextview, feiyongTextview;
    private String DataString, DatatimeYY;
    private TextView GoodAtTextview;
    private int id;
    private RelativeLayout shangwuRelativelaout, xiawuRelativelayout, queding, queding2;
    private String patid;
    private TextView Wenzhengliang, PCID;
    private TextView TijiaoguahaoName;
    private TextView Yuyueliang;
    private TextView GHAMprice, GHPMprice, YuyueaddContactpeopple;
    private TextView YYnumber1, YYnumber2, YYnumber3, YYnumber4, YYnumber5, YYnumber6, YYnumber7, YYnumber8;
    private TextView YYtotal1, YYtotal2, YYtotal3, YYtotal4, YYtotal5, YYtotal6, YYtotal7, YYtotal8;
    private LinearLayout guahao, yuyue;
    /**
     * Rebuilt by InitObtailfamilyMember from the second contact request; it is cleared only when
     * that reply has rows.
     */
    private ArrayList<YYMaessge.DataBean> listbean = new ArrayList<>();
    private List<String> listyaer = new ArrayList<>();
    private String fee;
    private TextView YMDtextview;
    private String RDsrting;
    /**
     * PCIDlisterdodic holds contacts in server order. PCIDlist (built in PCIDData) and PCIDlist2
     * (built in initpaixu) hold the same entries, with DEFAULTFLAG 1 entries first. The picker
     * draws labels from PCIDlist2, but its click handler looks up PCIDlist by index, which matches
     * only because both lists use the same ordering.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlist = new ArrayList<>();
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlisterdodic = new ArrayList<>();
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlisterdodic2 = new ArrayList<>();
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlist2 = new ArrayList<>();
    private String phone1, phone2, regtype;
    private String CollectionImagviewString;
    private TextView Week1, Week2, Week3, Week4, Week5, Week6, Week7, Week8, TJYUtextview, Readtextview;
    private RelativeLayout readtielativitylout;
    private int dat;
    /**
     * ID of the schedule row last chosen by initriyuyue or initriyuyue2; both submit intents send
     * it as SCHELID.
     */
    private int SCHELIDYY;
    private TextView deta1_textview;
    /**
     * setState fills week from utils.get7week2(). Entries 1 to 6 are compared as strings with
     * SCHEL_DT to fill cells 2 to 7, and a click on cell k+1 passes week entry k to initriyuyue.
     */
    private List<String> week, sevendate = Utils.getSevendate();
    /**
     * Two-digit day-of-month strings for offsets 0 to 7, filled by the loop in initView and
     * written to the Day labels by initWeek.
     */
    private List<String> l = new ArrayList<>();
    private LinearLayout linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8;
    private TextView Day1, Day2, Day3, Day4, Day5, Day6, Day7, Day8;
    private List<String> Weektady = new ArrayList<>();
    /**
     * Per-cell flags written by setState. A setStatNumberK of 1 means cell K has slots and gets
     * the normal background when another cell is picked. A setStatK of 2 means cell K has no slots
     * and gets the grey background when it is clicked. Cells with no matching schedule row keep 0
     * in both.
     */
    private int setStatNumber1 = 0, setStatNumber2 = 0, setStatNumber3 = 0, setStatNumber4 = 0, setStatNumber5 = 0, setStatNumber6 = 0, setStatNumber7 = 0, setStatNumber8 = 0, setStat1 = 0, setStat2 = 0, setStat3 = 0, setStat4 = 0, setStat5 = 0, setStat6 = 0, setStat7 = 0, setStat8 = 0;
    private String day_m;
    /**
     * mWay is Calendar.DAY_OF_WEEK as text (Sunday 1 to Saturday 7), and mWay3 is that value minus
     * one (Sunday 0), both set in setState. They are static, so every instance of this activity
     * shares them.
     */
    private static String mWay, mWay3;
    /**
     * 1 when the doctor is followed and 0 when not; set from ISFOLLOW in the profile reply and
     * flipped by the follow button.
     */
    private int mstate;
    /**
     * checkbox2 marks the morning and checkBox3 the afternoon; the half-day row clicks set one and
     * clear the other, and the half-day confirm needs one of them checked.
     */
    private CheckBox checkbox2, checkBox3;
    /**
     * mName, mPcid, mPhone and mmUerId describe the chosen contact, and both submit buttons need
     * all four to be non-null. mAMPM holds "AM" or "PM" after a half-day row is tapped.
     */
    private String mPhone, mName, mPcid, mYUSERID, mmPatid, mmUerId, mAMPM, mAM, mPM, yishixiangqingActivityregtype, GHregtypenm, regtype2;
    /**
     * haoshu, schel_dt, ragno and bhID are written only by the slot-pick callback in
     * inityuyuehaoyuan and are sent with both submit intents.
     */
    private String haoshu;
    private String schel_dt, schel_dt1;
    private String bhID;
    private int PBBHid;
    private YuyueAutolistviewAdpter yuyueAutolistviewAdpter;
    /**
     * Doctor profile rows. The submit handlers read index 0 for HOSPID, DEPTID, PHOTO and SEX, so
     * the profile reply must have arrived before either submit button is pressed.
     */
    private ArrayList<Keshifragment3.DataBean> list3 = new ArrayList();
    /**
     * Schedule rows from APP_N_DR_SCHEL_GET. ISNOW 1 marks today's row for cell 1; ISNOW 0 rows
     * are matched to the other cells by SCHEL_DT.
     */
    private ArrayList<Paibangbianhuao.DataBean> list5 = new ArrayList();
    /**
     * Numbered slots for the chosen day. Each slot carries a selected flag, and the list click
     * sets it on exactly one row.
     */
    private ArrayList<AdministrativeofficelistViewBean.DataBean> Numbersourcelist = new ArrayList<>();
    private String ragno;
    private String sREMARK = null;
    /**
     * GHschel_dt2 is set by the cell-1 click and sent with the same-day registration intent.
     */
    private String GHschel_dt2, Cost;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yishengguahaoxiangqing);
        ExitApplication.getInstance().addActivity(this);
        // RD supplies the doctor key for all requests; mRD only ends up in RDsrting.
        rd = getIntent().getStringExtra("RD");
        mRD = getIntent().getStringExtra("mRD");
        yishixiangqingActivityregtype = getIntent().getStringExtra("YishixiangqingActivityregtype");
        Log.e("yishixiegtype", "onCreate: " + yishixiangqingActivityregtype);
        // RDsrting is assigned twice in a row, so it ends up holding mRD.
        RDsrting = rd;
        RDsrting = mRD;
        // DataString gets the current year and month followed by a dash, from the "yyyy-MM-"
        // pattern.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-");
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        DataString = str;
        // initView must run before PCIDData. It binds the views and fills l and listyaer, which
        // the day labels and the cell clicks read once the network chain has finished.
        initView();
        PCIDData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both flags must hold their marker values. Opening the contacts screen from either popup
        // sets TOUpdate to 1000, so coming back can rerun the whole contact, profile and schedule
        // chain. Both flags are reset first so the next onResume doesn't repeat the refetch.
        if (configureBean.TOUpdate == 1000&&configureBean.SCTOUpdate==2000) {
            configureBean.TOUpdate = 0;
            configureBean.SCTOUpdate=0;
            PCIDData();

        }
    }


    //--------------------获取医生详情
    private void InitObtaindoctorDetails() {
        // Requests the doctor profile for this doctor, hospital, department and registration type.
        // The reply fills the header views and the follow state, and then starts the schedule
        // request.
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("DR", rd);
        map_login2.put("HOSPID", configureBean.Hospid);
        map_login2.put("DEPTID", configureBean.PATIA);
        map_login2.put("REGTYPE", yishixiangqingActivityregtype);
        // This outer map is the request envelope every call in this class builds: method name,
        // syssource 2, the data map, configureBean.jkid as timestamp, the user id and appsource
        // "1".
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_N_DOCTOR_DETAILl_GET");
        ha.put("syssource", 2);
        ha.put("data", map_login2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_N_DOCTOR_DETAILl_GET", new SimpleCallback(this) {
            private AdministrativeofficeBean administrativeofficeBean;
            private Keshifragment3 keshifragment3;
            private DepartmentsAdpter departmentsAdpter;
            private String strings[];

            @Override
            public void success(JSONObject json) {
                Log.e("--------获取医生详情-------", "success: " + json.toString());
                // Closes the progress indicator that PCIDData opened; neither contact reply
                // earlier in the chain closes it.
                progressCancel();

                try {
                    if (json != null) {

                        JSONObject jsonObject1 = new JSONObject(json.toString());
                        String code = jsonObject1.getString("code");
                        // Only code "0" goes on to fill the profile and request the schedule; any
                        // other code leaves the header as initView set it, and no day cell gets a
                        // listener.
                        if (code.equals("0")) {
                            JSONArray data5 = jsonObject1.getJSONArray("data");
                            int length = data5.length();
                            if (length > 0) {
                                Gson gson = new Gson();
                                keshifragment3 = gson.fromJson(json.toString(), Keshifragment3.class);
                                JsonParser parser = new JsonParser();
                                JsonObject obj = parser.parse(json.toString()).getAsJsonObject();
                                JsonArray jsonArray = obj.getAsJsonArray("data");
                                // list3 is cleared before refilling so that a chain rerun from
                                // onResume doesn't append a second copy of the doctor.
                                list3.clear();
                                int size = jsonArray.size();
                                if (size > 0) {
                                    for (int i = 0; i < size; i++) {
                                        JsonElement el = jsonArray.get(i);
                                        Keshifragment3.DataBean dataBean = gson.fromJson(el, Keshifragment3.DataBean.class);
                                        list3.add(dataBean);

                                    }
                                }
                                // A non-null ISFOLLOW in the first row counts as followed. mstate
                                // records it so the follow button knows which request to send.
                                Object isfollow = list3.get(0).getISFOLLOW();
                                if (isfollow != null) {
                                    CollectionImagview.setBackgroundResource(R.mipmap.enter_familydoctorcollection);
                                    mstate = 1;
                                } else {
                                    CollectionImagview.setBackgroundResource(R.mipmap.familydoctorcollection);
                                    mstate = 0;
                                }

                                int size1 = list3.size();

                                if (size1 > 0) {
                                    Yuyueliang.setText("预约量:  " + list3.get(0).getAPPOINTNUM());
                                    Name.setText(list3.get(0).getNAME());
                                    EMPTYPENM.setText(list3.get(0).getTITLETYPENM());
                                    HOSPNM.setText(list3.get(0).getHOSPNM());
                                    DEPTNM.setText(list3.get(0).getDEPTNM());
                                    Doctoraddress_textview.setText(list3.get(0).getHOSPNM());
                                    // The profile's DEPTID is kept for the DRDEPTID field of the
                                    // follow and unfollow requests.
                                    CollectionImagviewString = list3.get(0).getDEPTID();
                                    // SEX "F" picks the female badge and placeholder, and any
                                    // other non-empty value picks the male ones. An empty SEX
                                    // leaves both images untouched. A non-empty PHOTO is loaded by
                                    // ImageLoader from configureBean.stringIP followed by the
                                    // path.
                                    if (!TextUtils.isEmpty(list3.get(0).getSEX())) {
                                        if (list3.get(0).getSEX().equals("F")) {
                                            FMIMageview.setBackgroundResource(R.mipmap.familydoctorwoman);
                                            if (!TextUtils.isEmpty(list3.get(0).getPHOTO())) {
                                                ImageLoader.getInstance().displayImage(configureBean.stringIP + list3.get(0).getPHOTO(), imageViewDoctor, Optionscircular());
                                            } else {
                                                imageViewDoctor.setBackgroundResource(R.mipmap.doctorfnull);
                                            }

                                        } else {
                                            FMIMageview.setBackgroundResource(R.mipmap.familydoctorman);
                                            if (!TextUtils.isEmpty(list3.get(0).getPHOTO())) {
                                                ImageLoader.getInstance().displayImage(configureBean.stringIP + list3.get(0).getPHOTO(), imageViewDoctor, Optionscircular());
                                            } else {
                                                imageViewDoctor.setBackgroundResource(R.mipmap.doctorwnull);
                                            }

                                        }
                                    }
                                    Log.e("hahhahahhahah", "success: " + list3.get(0).getREMARK());
                                    // An empty REMARK hides the whole speciality section instead
                                    // of showing an empty text.
                                    if (!TextUtils.isEmpty(list3.get(0).getREMARK())) {
                                        deta1_textview.setText(list3.get(0).getREMARK());
                                    }else{
                                        goodat_LinearLayout.setVisibility(View.GONE);
                                    }

                                }
                            }
                            // The schedule request runs whenever the code is "0", even if the data
                            // array was empty and list3 kept its earlier contents.
                            if (rd != null) {
                                initdatadatetils();
                            }

                        }
                    }
                } catch (JSONException e) {
                    // A reply that fails to parse ends the chain here, so no schedule is
                    // requested.
                    e.printStackTrace();
                }

            }

            @Override
            public void fail() {

            }
        });
    }

    //-----------------------网络获取排版编号
    private void initdatadatetils() {
        // Requests this doctor's schedule rows with the same keys as the profile call plus userid.
        // Unlike the profile call, the reply code isn't checked; only a non-empty data array
        // matters.
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("DR", rd);
        map_login2.put("HOSPID", configureBean.Hospid);
        map_login2.put("userid", configureBean.useid);
        map_login2.put("REGTYPE", yishixiangqingActivityregtype);
        map_login2.put("DEPTID", configureBean.PATIA);
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_N_DR_SCHEL_GET");
        ha.put("syssource", 2);
        ha.put("data", map_login2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_N_DR_SCHEL_GET", new SimpleCallback(this) {
            private PaibaMassge paibaMassge;
            private String regtype;

            @Override
            public void success(JSONObject json) {
                Log.e("---的iD获取排版编号----", "success: " + json.toString());
                try {
                    if (json != null) {

                        JSONObject jsonObject = new JSONObject(json.toString());

                        JSONArray data5 = jsonObject.getJSONArray("data");
                        int length = data5.length();
                        if (length > 0) {
                            Gson gson = new Gson();
                            gson.fromJson(json.toString(), Paibangbianhuao.class);
                            JsonParser parser = new JsonParser();
                            JsonObject obj = parser.parse(json.toString()).getAsJsonObject();
                            JsonArray jsonArray = obj.getAsJsonArray("data");
                            // list5 is rebuilt in server order. The cell handlers and initguahao
                            // scan it, and inityuyuehaoyuan indexes it by position.
                            list5.clear();

                            int size = jsonArray.size();

                                if (size > 0) {
                                    for (int i = 0; i < size; i++) {
                                        JsonElement el = jsonArray.get(i);
                                        Paibangbianhuao.DataBean dataBean = gson.fromJson(el, Paibangbianhuao.DataBean.class);
                                        list5.add(dataBean);

                                    }

                            }

                            // setState runs only when rows arrived. With no rows, every cell keeps
                            // its layout background and gets no click listener from this code.
                            setState();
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

    private void setState() {
        // yishixiangqingActivityregtype must be integer text, because parseInt throws
        // NumberFormatException on null or any other text.
        if(Integer.parseInt(yishixiangqingActivityregtype)==0){


        }
        // The first row's REGTYPE and REGTYPENM are used for the same-day registration intent,
        // whichever day that row belongs to.
        regtype2 = list5.get(0).getREGTYPE();
        GHregtypenm = list5.get(0).getREGTYPENM();
        Log.e("------list4---aaaaa-", "success: " + list5.size());
        // setState reads entries 1 to 6 of this list and compares them with SCHEL_DT below;
        // initWeek uses a separate list for the labels.
        week = utils.get7week2();

        Calendar cal = Calendar.getInstance();
        mWay = String.valueOf(cal.get(Calendar.DAY_OF_WEEK));// 获取现在是这个星期的第几天；
        Log.e("-----NewweekString-----", "success: " + mWay);
        // mWay2 turns the 1-based Calendar day into a 0-based one. Wednesday gives 4, so mWay2 is
        // 3 and mWay3 is "3"; Sunday gives 1, so mWay2 is 0.
        int a = Integer.parseInt(mWay);
        int mWay2 = a - 1;
        mWay3=mWay2+"";
        // A value of 0 picks the first clinic label, 1 the second, and any other number the third.
        if (Integer.parseInt(yishixiangqingActivityregtype) == 0) {
            Yuyuetype.setText("普通门诊");
        } else if (Integer.parseInt(yishixiangqingActivityregtype) == 1) {
            Yuyuetype.setText("专家门诊");
        } else {
            Yuyuetype.setText("特需门诊");
        }

        // Each check below is a separate if, so one row can fill more than one cell.
        // feiyongTextview ends with the fee of the last row that matched any check. Every SCHEL_DT
        // and ISNOW must be integer text, because parseInt throws otherwise.
        for (int i = 0; i < list5.size(); i++) {
            // A row not for today (ISNOW 0) whose SCHEL_DT equals today's 0-based weekday fills
            // cell 8, which is the same weekday one week ahead.
            if (Integer.parseInt(list5.get(i).getISNOW()) == 0) {
                if (Integer.parseInt(list5.get(i).getSCHEL_DT()) == mWay2) {
                    int poppeopleam = list5.get(i).getAMPMCOUNT();
                    YYnumber8.setText(poppeopleam + "");
                    // The count is read back from the text just written. A count of zero or less
                    // removes the listener and greys the cell; otherwise this activity becomes the
                    // cell's listener and the cell is marked as having slots.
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
            }
            // The ISNOW 1 row fills cell 1 for today. A missing LIMTSEL becomes the text "null",
            // which shows the remaining-count label. A LIMTSEL of 0 shows the unlimited label, and
            // any other number also shows the remaining count.
            if (Integer.parseInt(list5.get(i).getISNOW()) == 1) {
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
                // The listener is attached first and then removed below when no slots remain, so
                // cell 1 ends up clickable only for a positive count.
                linearLayout1.setOnClickListener(this);
                linearLayout1.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                // Both half-day price views get the same fee from today's row. That is why the
                // cell-1 click can copy either one into feiyongTextview.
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
            // Cells 2 to 7 match week entries 1 to 6. Each cell shows its count in the YYnumber
            // view numbered for its offset; here cell 2 (offset 1) uses YYnumber5.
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
            // Cell 3 matches week entry 2 and shows its count in YYnumber6.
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

            }if (week.get(3).equals(list5.get(i).getSCHEL_DT())) {
                // Cell 4 matches week entry 3 and shows its count in YYnumber7.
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
            // Cell 5 matches week entry 4 and shows its count in YYnumber1.
            if (week.get(4).equals(list5.get(i).getSCHEL_DT())) {

                int poppeopleam = list5.get(i).getAMPMCOUNT();
                YYnumber1.setText(poppeopleam + "");
                feiyongTextview.setText("¥"+list5.get(i).getFEE());
                if (Integer.parseInt(YYnumber1.getText().toString()) <= 0) {
                    linearLayout5.setOnClickListener(null);
                    linearLayout5.setBackgroundResource(R.drawable.familydoctor_xuanzehaoyuanhull);
                    setStat5 = 2;
                } else {
                    linearLayout5.setOnClickListener(this);
                    linearLayout5.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    setStatNumber5 = 1;
                }

            }   if (week.get(5).equals(list5.get(i).getSCHEL_DT())) {

                // Cell 6 matches week entry 5 and shows its count in YYnumber2.
                int poppeopleam = list5.get(i).getAMPMCOUNT();
                YYnumber2.setText(poppeopleam + "");
                feiyongTextview.setText("¥"+list5.get(i).getFEE());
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

            // Cell 7 matches week entry 6 and shows its count in YYnumber3.
            if (week.get(6).equals(list5.get(i).getSCHEL_DT())) {

                int poppeopleam = list5.get(i).getAMPMCOUNT();
                YYnumber3.setText(poppeopleam + "");
                feiyongTextview.setText("¥"+list5.get(i).getFEE());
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

    //---------------------网络获取号源
    private void inityuyuehaoyuan(int ID, String EMPID, String showday, String SCHELID) {
        // Requests the numbered slots for one schedule row. ID is the row's position in list5,
        // showday is the date text from yuyue_year_textview (a yyyy-MM-dd date plus two spaces),
        // and SCHELID is the same row's ID as text.
        progress(this);
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("SCHELID", list5.get(ID).getID());
        map_login2.put("HOSPID", configureBean.Hospid);
        map_login2.put("EMPID", EMPID);
        map_login2.put("showday", showday);
        // This put replaces the integer SCHELID put earlier, because a HashMap keeps one value per
        // key, so the string form is what gets sent.
        map_login2.put("SCHELID", SCHELID);
        map_login2.put("DEPTID", configureBean.PATIA);
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_N_DR_SCHEL_NUMBER_GET");
        ha.put("syssource", 2);
        ha.put("data", map_login2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_N_DR_SCHEL_NUMBER_GET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                Log.e("获取号源.....", "success: " + json.toString());
                progressCancel();

                if (json != null) {
                    progressCancel();
                    try {
                        JSONObject jsonObject = new JSONObject(json.toString());

                        JSONArray data5 = jsonObject.getJSONArray("data");
                        int length = data5.length();
                        if (length > 0) {
                            Gson gson = new Gson();
                            AdministrativeofficelistViewBean shouyeFamilyMember = gson.fromJson(json.toString(), AdministrativeofficelistViewBean.class);
                            JsonParser parser = new JsonParser();
                            JsonObject obj = parser.parse(json.toString()).getAsJsonObject();
                            JsonArray jsonArray = obj.getAsJsonArray("data");
                            // The list is cleared and refilled in place. The adapter built below
                            // wraps this same list, so the item click and the reset in onClick act
                            // on what the adapter shows.
                            Numbersourcelist.clear();

                            for(int i=0 ;i<jsonArray.size();i++){
                                JsonElement el = jsonArray.get(i);
                                AdministrativeofficelistViewBean.DataBean dataBean = gson.fromJson(el, AdministrativeofficelistViewBean.DataBean.class);
                                // Every slot starts unselected; the item click later marks exactly
                                // one.
                                dataBean.setaBoolean(false);
                                Numbersourcelist.add(dataBean);

                            }
                            // The adapter calls getPosition when a slot is chosen. It stores the
                            // slot fields sent by the appointment intent and writes the number and
                            // department into SHtextview, whose non-empty text the slot confirm
                            // button requires.
                            YuyueAutolistviewAdpter.IDialogControl iDialogControl = new YuyueAutolistviewAdpter.IDialogControl() {
                                @Override
                                public void getPosition(String name, String department, String Haoshu, String schel_dt, int ragno, String ShengYu_ID) {
                                    Log.e("------", "getPosition: " + name + "哈哈" + department);
                                    haoshu = Haoshu;
                                    YishengguahaoxiangqingActivity.this.schel_dt = schel_dt;
                                    YishengguahaoxiangqingActivity.this.ragno = ragno + "";
                                    YishengguahaoxiangqingActivity.this.bhID = ShengYu_ID;
                                    SHtextview.setText(name + "号   " + department);

                                }
                            };

                            Log.e("wwwwww-----", "success: " + Numbersourcelist.size());
                            // At this point the list still holds the adapter from an earlier day,
                            // or none; with none the method returns at once. The fixed-height
                            // overload called after the if sets the final size.
                            setListViewHeightBasedOnChildren(autoListView);
                             yuyueAutolistviewAdpter = new YuyueAutolistviewAdpter(YishengguahaoxiangqingActivity.this, iDialogControl, Numbersourcelist);
                            autoListView.setAdapter(yuyueAutolistviewAdpter);
                            yuyueAutolistviewAdpter.notifyDataSetChanged();
                            autoListView.setDivider(null);
                            autoListView.setFocusable(true);
                            // While a finger is down, the parent ScrollView is told not to
                            // intercept, so the nested list can scroll. ACTION_UP hands scrolling
                            // back to the parent. Returning false lets the list process the event
                            // as well.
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

                                    // Single selection: every flag is cleared, then the tapped row
                                    // is set, and the list is redrawn.
                                    for (AdministrativeofficelistViewBean.DataBean yuyuelistivewBean : Numbersourcelist) {
                                        yuyuelistivewBean.setaBoolean(false);
                                    }
                                    Numbersourcelist.get(position).setaBoolean(true);

                                    yuyueAutolistviewAdpter.notifyDataSetChanged();
                                }
                            });
                            queding.setFocusable(true);
                            // Posting delays the scroll until after layout, so the newly filled
                            // list has its size before the view scrolls to the bottom.
                            scrollView.post(new Runnable() {
                                public void run() {
                                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs on every reply, including empty or unparsable ones, and gives the list a
                // fixed height once any adapter is set.
                setListViewHeightBasedOnChildren(autoListView,yuyueAutolistviewAdpter);
            }

            @Override
            public void fail() {
                // A failure only clears the progress indicator; the slot list keeps whatever it
                // showed before.
                progressCancel();
            }
        });
    }

    //---------------更改ListView高度
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // Adds up the measured height of every row plus the dividers between rows. The adapter
        // must be a YuyueAutolistviewAdpter, or the cast throws. Example: 3 rows of 120 px with 2
        // px dividers give 360 + 2 × 2 = 364 px.
        YuyueAutolistviewAdpter shouyeAdpter = (YuyueAutolistviewAdpter) listView.getAdapter();
        if (shouyeAdpter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < shouyeAdpter.getCount(); i++) {
            View listItem = shouyeAdpter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs for both sides, so each row reports its own
            // preferred size.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (shouyeAdpter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符的高度
        // params.height设置ListView完全显示需要的高度
        listView.setLayoutParams(params);

    }

    /**
     * Sets up same-day registration for the ISNOW 1 row whose SCHEL_DT equals s (today's 0-based
     * weekday). It shows the morning and afternoon rows that are still open, writes the summary,
     * and hides the slot list and both submit panels. If no row matches, the screen is left
     * unchanged.
     */
    private void initguahao(String s) {
        if (list5.size() > 0) {
            for (int i = 0; i < list5.size(); i++) {
                if (Integer.parseInt(list5.get(i).getISNOW()) == 1) {
                    if (list5.get(i).getSCHEL_DT().equals(s)) {
                        xiawuRelativelayout.setVisibility(View.VISIBLE);
                        shangwuRelativelaout.setVisibility(View.VISIBLE);
                        feiyongTextview.setText("¥" + list5.get(i).getFEE() + "");
                        // A checked checkbox2 means morning was picked earlier, so the summary
                        // gets the date text, today's weekday and the morning label; otherwise it
                        // gets the afternoon label.
                        if (checkbox2.isChecked()) {

                            YuyueWeekTextview.setText(YMDtextview.getText() + "    " + Week4.getText() + "     ");
                            SHtextview.setText(ShangwuTextview.getText().toString());

                        } else {
                            YuyueWeekTextview.setText(YMDtextview.getText() + "    " + Week4.getText() + "     ");
                            SHtextview.setText(XiawuTextview.getText().toString());

                        }
                        // Times are compared as HHmm integers. At 10:45 the current value is 1045,
                        // and an AMEND of "12:00" gives 1200, so the morning row stays visible;
                        // from 12:00 on, it is hidden.
                        SimpleDateFormat sDateFormat = new SimpleDateFormat("HH:mm");
                        String date = sDateFormat.format(new java.util.Date());
                        String[] datestrs = date.split(":");

                        // ACTIVEAM and ACTIVEPM must be integer text, and AMEND and PMEND must
                        // contain a colon. Otherwise parseInt or the array index throws.
                        String activeam = list5.get(i).getACTIVEAM();
                        String activepm = list5.get(i).getACTIVEPM();
                        String amend = list5.get(i).getAMEND();
                        String[] strsamend = amend.split(":");
                        String pmend = list5.get(i).getPMEND();
                        String[] strspmend = pmend.split(":");
                        list5.get(i).getAMCOUNT();
                        list5.get(i).getPMCOUNT();
                        list5.get(i).getAMALLNO();
                        list5.get(i).getPMALLNO();
                        // An ACTIVEAM of 0 hides the morning row at any time of day; the afternoon
                        // check below works the same way.
                        if (Integer.parseInt(activeam) != 0) {
                            String datastring = datestrs[0] + datestrs[1];
                            String strstring = strsamend[0] + strsamend[1];
                            int datainteger = Integer.parseInt(datastring);
                            int strsinteger = Integer.parseInt(strstring);
                            if (datainteger < strsinteger) {
                                shangwuRelativelaout.setVisibility(View.VISIBLE);
                                // The half-day confirm button is shown only when a half-day is
                                // still open. If both are closed, it keeps its earlier visibility.
                                queding2.setVisibility(View.VISIBLE);

                            } else {
                                shangwuRelativelaout.setVisibility(View.GONE);
                            }
                        } else {
                            shangwuRelativelaout.setVisibility(View.GONE);
                        }
                        if (Integer.parseInt(activepm) != 0) {
                            String datastring = datestrs[0] + datestrs[1];
                            String strstring = strspmend[0] + strspmend[1];
                            int datainteger = Integer.parseInt(datastring);
                            int strsinteger = Integer.parseInt(strstring);
                            if (datainteger < strsinteger) {
                                xiawuRelativelayout.setVisibility(View.VISIBLE);
                                queding2.setVisibility(View.VISIBLE);
                            } else {
                                xiawuRelativelayout.setVisibility(View.GONE);
                            }
                        } else {
                            xiawuRelativelayout.setVisibility(View.GONE);
                        }
                        // The slot list and both submit panels are hidden, so only the half-day
                        // choice and its confirm button remain for same-day registration.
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
     * Handles cells 2 to 7. For each list5 row whose SCHEL_DT equals s as an integer, it stores
     * the row's ID, REGTYPE, FEE and SCHEL_DT, requests that row's slots for the date in data, and
     * switches the screen to the slot list and its confirm button. If several rows match, each one
     * starts a request and the fields of the last one remain.
     */
    private void initriyuyue(String s, String data) {
        // Clearing SHtextview means the slot confirm rejects until a new slot is picked for this
        // day.
        SHtextview.setText(null);
        if (list5.size() > 0) {

            for (int i = 0; i < list5.size(); i++) {

                // Both sides are parsed as integers, so s and every SCHEL_DT must be integer text.
                if (Integer.parseInt(list5.get(i).getSCHEL_DT()) == Integer.parseInt(s)) {
                    int mWay2 = Integer.parseInt(i + "");
                    Log.e("--mWay2--", "initriyuyue: " + mWay2);
                    // configureBean.Stringprcie carries the fee in shared static state; every cell
                    // click resets it before choosing again.
                    configureBean.Stringprcie = list5.get(i).getFEE().toString();
                    feiyongTextview.setText("¥" + list5.get(i).getFEE());
                    SCHELIDYY = list5.get(i).getID();
                    inityuyuehaoyuan(mWay2, list5.get(i).getEMPID() + "", data, list5.get(i).getID() + "");
                    regtype = list5.get(i).getREGTYPE();
                    fee = list5.get(i).getFEE();
                    schel_dt1 = list5.get(i).getSCHEL_DT();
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
     * Like initriyuyue, but numbers are requested only for an ISNOW 0 row on today's weekday,
     * which is the week-ahead day in cell 8. The other fields are copied only from that row.
     */
    private void initriyuyue2(String s, String data) {
        SHtextview.setText(null);
        if (list5.size() > 0) {

            for (int i = 0; i < list5.size(); i++) {

                if (Integer.parseInt(list5.get(i).getSCHEL_DT()) == Integer.parseInt(s)) {
                    int mWay2 = Integer.parseInt(i + "");
                    Log.e("--mWay2--", "initriyuyue: " + mWay2);
                    // mcc is mWay3 worked out again from mWay. Cell 8 passes mWay3 as s, so a row
                    // has to match s and also have ISNOW 0.
                    int mcc = Integer.parseInt(mWay)-1;
                    if(Integer.parseInt(list5.get(i).getISNOW())==0){
                        if(Integer.parseInt(list5.get(i).getSCHEL_DT())==mcc){
                            configureBean.Stringprcie = list5.get(i).getFEE().toString();
                            SCHELIDYY = list5.get(i).getID();
                            inityuyuehaoyuan(mWay2, list5.get(i).getEMPID() + "", data, list5.get(i).getID() + "");
                            regtype = list5.get(i).getREGTYPE();
                            fee = list5.get(i).getFEE();
                            schel_dt1 = list5.get(i).getSCHEL_DT();
                        }
                    }
                    // The screen switches to the slot list even if no row passed the ISNOW test.
                    // In that case no request was sent, and the list keeps its earlier contents.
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




    //------------------------------------获取家庭成员
    private void InitObtailfamilyMember() {
        // Fetches the user's contacts again into listbean. Then, when rd is set, it starts the
        // doctor profile request; that step runs even if this reply could not be parsed.
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("USERID", configureBean.useid);
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_Y_PHONE_USER_FRIEND_GET");
        ha.put("syssource", 2);
        ha.put("data", map_login2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_Y_PHONE_USER_FRIEND_GET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                Log.e("----获取家庭联系人---", "success: " + json.toString());
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json.toString());

                        JSONArray data5 = jsonObject.getJSONArray("data");
                        int length = data5.length();
                        if (length > 0) {
                            Gson gson = new Gson();
                            YYMaessge shouyeFamilyMember = gson.fromJson(json.toString(), YYMaessge.class);
                            JsonParser parser = new JsonParser();
                            JsonObject obj = parser.parse(json.toString()).getAsJsonObject();
                            JsonArray jsonArray = obj.getAsJsonArray("data");
                            listbean.clear();
                            int size = jsonArray.size();
                            for (int i = 0; i < size; i++) {
                                JsonElement el = jsonArray.get(i);
                                YYMaessge.DataBean dataBean = gson.fromJson(el, YYMaessge.DataBean.class);
                                listbean.add(dataBean);

                            }
                            Log.e("------------", "success: " + listbean.size());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (rd != null) {
                    InitObtaindoctorDetails();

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
        // Pairs with the addActivity call in onCreate, so the ExitApplication list drops this
        // screen when it is destroyed.
        ExitApplication.getInstance().removeActivity(this);


    }

    @Override
    public void onClick(View v) {
        // Handles every view registered on this screen. The eight day cells follow one pattern:
        // reset Stringprcie, remember the day label, restyle the cells, show the notice, write the
        // weekday and date into the summary, and then load slots if a contact exists or ask the
        // user to add one.
        switch (v.getId()) {
            case R.id.familydoctor_jiatingdizhi_xiayibu:
                // Opens the appointment screen without extras and empties the slot list.
                // yuyueAutolistviewAdpter must already exist, because it is told to redraw.
                Intent intent = new Intent(this, YuyueguahaoxinxingActivity.class);
                startActivity(intent);
                Numbersourcelist.clear();
                yuyueAutolistviewAdpter.notifyDataSetChanged();
                break;
            case R.id.familydoctor_jiatingdizhi_queding:
                // SHtextview is filled by the slot-pick callback, by initguahao or by the half-day
                // rows, and initriyuyue clears it, so empty text means nothing was chosen and a
                // toast asks for a slot.
                if (SHtextview.getText().length() > 0) {
                    xiawuRelativelayout.setVisibility(View.GONE);
                    shangwuRelativelaout.setVisibility(View.GONE);
                    queding2.setVisibility(View.GONE);
                    guahao.setVisibility(View.GONE);
                    // Confirming a numbered slot shows the appointment panel and its submit button
                    // (Zguahaoxinxi); the same-day submit stays hidden.
                    yuyue.setVisibility(View.VISIBLE);
                    TIJHrelativeLayout.setVisibility(View.GONE);
                    Zguahaoxinxi.setVisibility(View.VISIBLE);
                    queding.setVisibility(View.GONE);
                    autoListView.setVisibility(View.GONE);
                    linearLayout3.setFocusable(true);
                    queding2.setFocusable(true);
                    scrollView.post(new Runnable() {
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });

                } else {
                    Toast.makeText(getApplication(), "请选择号源", Toast.LENGTH_SHORT).show();
                }


                break;

            case R.id.familydoctor_jiatingdizhi_queding2:

                // The half-day confirm needs one of the two checkboxes, which the morning and
                // afternoon rows set. It shows the registration submit (TIJHrelativeLayout).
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
                    queding2.setFocusable(true);
                    scrollView.post(new Runnable() {
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                } else {
                    Toast.makeText(getApplication(), "请选择上午或者下午", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.familydoctor_jiatingdizhi_guhao:
                // The four contact fields come from the default contact set in PCIDData or from
                // the picker. list3 must be loaded, because its first row supplies hospital,
                // department, photo and sex.
                if (mName != null && mPcid != null && mPhone != null && mmUerId != null) {
                    Intent intent1 = new Intent(this, GuahaoxinxingActivity.class);
                    intent1.putExtra("Name", Name.getText());
                    intent1.putExtra("patid", mmPatid);
                    intent1.putExtra("HOSPNM", HOSPNM.getText());
                    intent1.putExtra("DEPTNM", DEPTNM.getText());
                    intent1.putExtra("HOSPID", list3.get(0).getHOSPID());
                    intent1.putExtra("DEPTID", list3.get(0).getDEPTID());
                   // Here regtype is the first schedule row's REGTYPE, while the appointment
                   // intent below sends the visible clinic label under the same key.
                   intent1.putExtra("regtype",regtype2);
                    intent1.putExtra("SCHELID",SCHELIDYY);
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
                    // GHschel_dt2 is the schedule ID recorded by the last cell-1 click.
                    intent1.putExtra("GHschel_dt2", GHschel_dt2);
                    intent1.putExtra("Yuyuetype", Yuyuetype.getText());
                    intent1.putExtra("PCID",mPcid);
                    intent1.putExtra("YUSERID",mmUerId);
                    // mAMPM is "AM" or "PM" as set by the half-day rows.
                    intent1.putExtra("mAMPM",mAMPM);
                    intent1.putExtra("PHOTO",list3.get(0).getPHOTO());
                    intent1.putExtra("regtype2",regtype2);
                    intent1.putExtra("GHregtypenm",GHregtypenm);
                    intent1.putExtra("SEX",list3.get(0).getSEX());
                    startActivity(intent1);
                } else {
                    Toast.makeText(getApplication(), "信息填写不完整", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.familydoctor_jiatingdizhi_xiayibu2:
                if (mPhone != null && mName != null && mPcid != null && mmUerId != null) {
                    Intent intent1 = new Intent(this, YuyueguahaoxinxingActivity.class);
                    intent1.putExtra("Name", Name.getText());
                    intent1.putExtra("HOSPNM", HOSPNM.getText());
                    intent1.putExtra("DEPTNM", DEPTNM.getText());
                    intent1.putExtra("HOSPID", list3.get(0).getHOSPID());
                    intent1.putExtra("DEPTID", list3.get(0).getDEPTID());
                    // Under regtype this intent sends the visible clinic label, and under regtype2
                    // the REGTYPE of the row chosen in initriyuyue.
                    intent1.putExtra("regtype", Yuyuetype.getText().toString());
                    intent1.putExtra("SCHELID", SCHELIDYY);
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
                    intent1.putExtra("mYUSERID", mmUerId);
                    intent1.putExtra("Cost", feiyongTextview.getText());
                    intent1.putExtra("regtype2", regtype);
                    // fee is the raw FEE of the chosen row, while Cost is the displayed text with
                    // the currency sign in front.
                    intent1.putExtra("fee", fee);
                    intent1.putExtra("PHOTO", list3.get(0).getPHOTO());
                    intent1.putExtra("patid", mmPatid);
                    intent1.putExtra("PCID", mPcid);
                    intent1.putExtra("SEX", list3.get(0).getSEX());
                    startActivity(intent1);
                } else {
                    Toast.makeText(getApplication(), "请选择号源、姓名或电话信息", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.LinearLayout1_back:
                mmUerId=null;
                finish();
                break;
            case R.id.tijiaoguahao_name:

                // The name label and the add-contact label both open the same picker, anchored on
                // TijiaoguahaoName.
                showPopwindow(TijiaoguahaoName);
                break;
            case R.id.yuyue_queding_add_lianxiren:
                showPopwindow(TijiaoguahaoName);
                break;

            case R.id.LinearLayout5:

                // Cell 5 is offset 4, so it reads Day1, Week1, listyaer[4] and week entry 4.
                configureBean.Stringprcie = "";
                String ST1 = Day1.getText().toString();
                Log.e("打他、", "onClick: " + ST1);
                DatatimeYY = ST1;

                // A cell marked 2 by setState only gets the grey background. Otherwise every cell
                // with slots gets the normal background and this one the selected background,
                // which removes the highlight from any earlier choice.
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
                // The scroll is posted so that it runs after the slot list appears and brings it
                // into view.
                queding.setFocusable(true);
                scrollView.post(new Runnable() {
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                Readtextview.setVisibility(View.VISIBLE);
                readtielativitylout.setVisibility(View.VISIBLE);
                YuyueWeekTextview.setText(Week1.getText());
                // The date is stored with two trailing spaces, and that same text is what
                // initriyuyue sends as showday and what the submit intents send.
                yuyue_year_textview.setText(listyaer.get(4) + "  ");
                Log.e("yuyue_year_textview", "onClick: " + yuyue_year_textview.getText().toString());
                // Slots are requested only when contacts exist. With none, the add-contact prompt
                // opens instead; the view passed in only supplies the window token, since the
                // popup fills the screen.
                if (PCIDlist.size() > 0) {
                    if (week != null && !week.isEmpty() && week.get(4) != null) {
                        String s = week.get(4);
                        initriyuyue(s, yuyue_year_textview.getText().toString());

                    }
                } else {
                    showPopwindow2(linearLayout2);
                }

                break;
            case R.id.LinearLayout6:
                // Cell 6 is offset 5, so it reads Day2, Week2, listyaer[5] and week entry 5.
                configureBean.Stringprcie = "";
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
                queding.setFocusable(true);
                scrollView.post(new Runnable() {
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                Readtextview.setVisibility(View.VISIBLE);
                readtielativitylout.setVisibility(View.VISIBLE);
                YuyueWeekTextview.setText(Week2.getText());
                yuyue_year_textview.setText(listyaer.get(5) + "  ");
                Log.e("yuyue_year_textview", "onClick: " + yuyue_year_textview.getText().toString());
                if (PCIDlist.size() > 0) {
                    if (week != null && !week.isEmpty() && week.get(5) != null) {
                        String s = week.get(5);
                        initriyuyue(s, yuyue_year_textview.getText().toString());
                    }
                } else {
                    showPopwindow2(linearLayout2);
                }
                break;
            case R.id.LinearLayout7:
                // Cell 7 is offset 6, so it reads Day3, Week3, listyaer[6] and week entry 6.
                configureBean.Stringprcie = "";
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
                queding.setFocusable(true);
                scrollView.post(new Runnable() {
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                Readtextview.setVisibility(View.VISIBLE);
                readtielativitylout.setVisibility(View.VISIBLE);
                YuyueWeekTextview.setText(Week3.getText());
                yuyue_year_textview.setText(listyaer.get(6) + "  ");
                Log.e("yuyue_year_textview", "onClick: " + yuyue_year_textview.getText().toString());
                if (PCIDlist.size() > 0) {
                    if (week != null && !week.isEmpty() && week.get(6) != null) {
                        String s = week.get(6);
                        initriyuyue(s, yuyue_year_textview.getText().toString());
                    }
                } else {
                    showPopwindow2(linearLayout2);
                }

                break;
            case R.id.LinearLayout8:
                // Cell 8 is offset 7, the same weekday as today one week later. It reads Day8,
                // Week8 and listyaer[7] and passes mWay3 to initriyuyue2 instead of a week entry.
                configureBean.Stringprcie = "";
                String ST8 = Day8.getText().toString();
                Log.e("打他、", "onClick: " + ST8);
                DatatimeYY = ST8;
                if (setStat8 == 2) {
                    linearLayout8.setBackgroundResource(R.drawable.shouye_qianyueguahaohui);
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
                        linearLayout7.setBackgroundResource(R.drawable.shouye_qianyueguahao);
                    }
                    if (setStatNumber8 == 1) {
                        linearLayout8.setBackgroundResource(R.drawable.shouye_qianyueguahaoshen);
                    }
                }
                queding.setFocusable(true);
                scrollView.post(new Runnable() {
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                Readtextview.setVisibility(View.VISIBLE);
                readtielativitylout.setVisibility(View.VISIBLE);
                YuyueWeekTextview.setText(Week8.getText());
                yuyue_year_textview.setText(listyaer.get(7) + "  ");
                if (PCIDlist.size() > 0) {
                    initriyuyue2(mWay3, yuyue_year_textview.getText().toString());
                } else {
                    showPopwindow2(linearLayout2);
                }


                break;
            case R.id.LinearLayout4:
                // Cell 4 is offset 3, so it reads Day7, Week7, listyaer[3] and week entry 3.
                configureBean.Stringprcie = "";
                String ST7 = Day7.getText().toString();
                Log.e("打他、", "onClick: " + ST7);
                DatatimeYY = ST7;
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
                queding.setFocusable(true);
                scrollView.post(new Runnable() {
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                Readtextview.setVisibility(View.VISIBLE);
                readtielativitylout.setVisibility(View.VISIBLE);
                YuyueWeekTextview.setText(Week7.getText());
                yuyue_year_textview.setText(listyaer.get(3) + "  ");
                Log.e("yuyue_year_textview", "onClick: " + yuyue_year_textview.getText().toString());
                if (PCIDlist.size() > 0) {
                    if (week != null && !week.isEmpty() && week.get(3) != null) {
                        String s = week.get(3);
                        initriyuyue(s, yuyue_year_textview.getText().toString());
                    }
                } else {
                    showPopwindow2(linearLayout2);
                }
                break;
            case R.id.LinearLayout1:
                // Cell 1 is today. No day label or week label is written, the notice is hidden,
                // and the half-day flow in initguahao is used instead of numbered slots.
                configureBean.Stringprcie = "";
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
                Calendar c = Calendar.getInstance();
                // Calendar.HOUR is the 12-hour field, from 0 to 11; the value only goes to the
                // log.
                mhour = c.get(Calendar.HOUR);
                Log.e("----mhour---", "onClick: " + mhour);
                // The date text is cleared, so a date left over from an earlier cell isn't sent
                // with the same-day registration.
                yuyue_year_textview.setText(null);
                if (PCIDlist.size() > 0) {
                    for (int i = 0; i < list5.size(); i++) {
                        // The fee text is copied from GHPMprice, which already starts with "¥".
                        feiyongTextview.setText(GHPMprice.getText().toString());
                        configureBean.Stringprcie = feiyongTextview.getText().toString();
                        // GHschel_dt2 is overwritten on every pass, so it ends with the ID of the
                        // last row in list5.
                        GHschel_dt2=list5.get(i).getID()+"";
                        if (Integer.parseInt(list5.get(i).getISNOW()) == 1) {
                            // initguahao runs once for each ISNOW 1 row, and each call scans all
                            // of list5 for today's weekday again.
                            initguahao(mWay3);
                        }
                    }

                } else {
                    showPopwindow2(linearLayout1);
                }

                break;
            case R.id.LinearLayout2:
                // Cell 2 is offset 1, so it reads Day5, Week5, listyaer[1] and week entry 1. Here
                // the week check wraps the contact check, so with no week entry neither the
                // request nor the prompt happens, and no scroll is posted.
                configureBean.Stringprcie = "";
                String s1 = Day5.getText().toString();
                DatatimeYY = s1;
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
                readtielativitylout.setVisibility(View.VISIBLE);
                YuyueWeekTextview.setText(Week5.getText());
                yuyue_year_textview.setText(listyaer.get(1) + "  ");
                Log.e("年月日", "onClick: " + yuyue_year_textview.getText().toString());
                if (week != null && !week.isEmpty() && week.get(1) != null) {
                    String s = week.get(1);
                    if (PCIDlist.size() > 0) {
                        initriyuyue(s, yuyue_year_textview.getText().toString());
                    } else {
                        showPopwindow2(linearLayout2);
                    }
                }
                break;


            // Cell 3 is today+2. Like the other cells, having no contact here shows the
            // add-contact prompt.
            case R.id.LinearLayout3:
                configureBean.Stringprcie = "";
                // Reads Day6, Week6, listyaer[2] and week entry 2, following the pattern of the
                // other cells.
                String s = Day6.getText().toString();
                Log.e("打他、", "onClick: " + s);
                DatatimeYY = s;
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
                queding.setFocusable(true);
                scrollView.post(new Runnable() {
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                readtielativitylout.setVisibility(View.VISIBLE);
                Readtextview.setVisibility(View.VISIBLE);
                if (SHtextview.toString() != null) {
                    YuyueWeekTextview.setText(Week6.getText());
                    yuyue_year_textview.setText(listyaer.get(2) + "  ");
                    Log.e("年月日", "onClick: " + yuyue_year_textview.getText().toString());
                    if (PCIDlist.size() > 0) {
                        if (week != null && !week.isEmpty() && week.get(2) != null) {
                            String s2 = week.get(2);
                            initriyuyue(s2, yuyue_year_textview.getText().toString());
                        }
                    } else {
                        showPopwindow2(linearLayout2);
                    }

                } else {

                    showPopwindow2(linearLayout2);
                }
                break;


            case R.id.familydoctorcollection:
                // The icon and mstate flip at once, before the server answers. The callbacks set
                // the icon again only when the reply message equals the success text.
                if (mstate == 1) {
                    collectionData2();
                    CollectionImagview.setBackgroundResource(R.mipmap.familydoctorcollection);
                    mstate = 0;
                } else {
                    collectionData();
                    CollectionImagview.setBackgroundResource(R.mipmap.enter_familydoctorcollection);
                    mstate = 1;
                }
                break;
            case R.id.shangwu_RelativeLayout:
                // Picking the morning row. GHPMprice is bound to the morning price view
                // (yuyue_shangwu_textview_price), so that view is the one turned blue together
                // with the morning label.
                ShangwuTextview.setText("上午");
                ShangwuTextview.setTextColor(Color.argb(255, 84, 145, 255));
                XiawuTextview.setTextColor(Color.rgb(153, 153, 153));
                GHPMprice.setTextColor(Color.argb(255, 84, 145, 255));
                GHAMprice.setTextColor(Color.rgb(153, 153, 153));
                PMPMString = ShangwuTextview.getText().toString();
                YuyueWeekTextview.setText(YMDtextview.getText() + "    " + Week4.getText() + "     ");
                SHtextview.setText(ShangwuTextview.getText().toString());
                // mAMPM and the two checkboxes record the half-day for the half-day confirm and
                // for the registration intent.
                mAMPM = null;
                mAMPM = "AM";
                checkbox2.setChecked(true);
                checkBox3.setChecked(false);
                break;
            case R.id.xiawu_RelativeLayout:
                // The afternoon version of the morning case; GHAMprice is bound to the afternoon
                // price view (yuyue_xiawu_textview_price).
                XiawuTextview.setText("下午");
                ShangwuTextview.setTextColor(Color.rgb(153, 153, 153));
                XiawuTextview.setTextColor(Color.argb(255, 84, 145, 255));
                GHAMprice.setTextColor(Color.argb(255, 84, 145, 255));
                GHPMprice.setTextColor(Color.rgb(153, 153, 153));
                PMPMString = XiawuTextview.getText().toString();
                checkbox2.setChecked(false);
                checkBox3.setChecked(true);
                mAMPM = null;
                YuyueWeekTextview.setText(YMDtextview.getText() + "    " + Week4.getText() + "     ");
                SHtextview.setText(XiawuTextview.getText().toString());
                mAMPM = "PM";

                break;
        }
    }

    /**
     * Builds a full-screen contact picker with one label for each PCIDlist2 entry, preselects a
     * contact, and writes the chosen one into mName, mPhone, mPcid, mmUerId and mmPatid. v only
     * supplies the window token for showing the popup.
     */
    private void showPopwindow(View v) {
        View view = getLayoutInflater().inflate(R.layout.shouye_guahaoxinxi_ren_papa, null);
        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) view.findViewById(R.id.xuanzelianxiren_HorizontalScrollView);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.familyhealth_off_hand_LinearLayout);
        Textviewname = (TextView) view.findViewById(R.id.xuanzeliaxiRen_name);
        phone = (TextView) view.findViewById(R.id.family_doctor_quanbupingjia_EditText_phone);
        PCID = (TextView) view.findViewById(R.id.PCID);
        addcontacttsTextview = (View) view.findViewById(R.id.add_contacts_tetxview);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Adding a contact sets TOUpdate to 1000, so onResume can refetch the contacts when the
        // user comes back.
        addcontacttsTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent4 = new Intent(YishengguahaoxiangqingActivity.this, JiatingchengyaunActivity.class);
                startActivity(intent4);
                configureBean.TOUpdate = 1000;
                window.dismiss();

            }
        });
        // A focusable popup takes key and touch input, which the phone field needs for typing.
        window.setFocusable(true);
        final TextView[] t = new TextView[PCIDlist2.size()];
        for (int i = 0; i < PCIDlist2.size(); i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView = new TextView(this);
            // DEFAULTFLAG 1 draws a filled label with white text, and other entries an outlined
            // blue one. DEFAULTFLAG must be integer text.
            if (Integer.parseInt(PCIDlist2.get(i).getDEFAULTFLAG()) == 1) {
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.drawable.framily_doctor_sign_textview);

            } else {
                textView.setTextColor(Color.rgb(84, 145, 255));
                textView.setBackgroundResource(R.drawable.framily_doctor_sign_button);
            }
            textView.setText(PCIDlist2.get(i).getPNAME() + "");
            // These assignments run for every label, so afterwards the fields hold the last entry;
            // the preselection loop below sets them again.
            this.mName = textView.getText().toString();
            patid = PCIDlist2.get(i).getPATID();
            mmPatid = patid;
            PCID.setText(PCIDlist2.get(i).getPCID() + "");


            mYUSERID = PCIDlist2.get(i).getID();
            mmUerId = mYUSERID;
            mPcid = PCID.getText().toString();
            // Entry 0 shows configureBean.myPCID in the phone field, and the other entries their
            // PPHONE; after the loop the field holds the last entry's value.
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
            // The index is stored as the tag so one listener can find its label; the cast back to
            // int unboxes it.
            t[i].setTag(i);
            t[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < t.length; i++) {
                        t[i].setTextColor(Color.rgb(84, 145, 255));
                        t[i].setBackgroundResource(R.drawable.framily_doctor_sign_button);
                    }
                    int tag = (int) v.getTag();
                    t[tag].setTextColor(Color.WHITE);
                    t[tag].setBackgroundResource(R.drawable.framily_doctor_sign_textview);
                    String stringText = t[tag].getText().toString();
                    s = stringText;
                    Textviewname.setText(s);
                    if (tag == 0) {
                        phone.setText(configureBean.myPCID);
                    } else {
                        // The index is looked up in PCIDlist, not PCIDlist2. Both are built
                        // default-first from PCIDlisterdodic, so the same index names the same
                        // contact as long as both come from the same fetch.
                        phone.setText(PCIDlist.get(tag).getPPHONE() + "");
                    }
                    mPhone = phone.getText().toString();
                    mPcid = PCIDlist.get(tag).getPCID();
                    // The PCID text is refreshed only when the PCIDlist2 entry has a PCID; mPcid
                    // was already taken from PCIDlist just before.
                    if (PCIDlist2.get(tag).getPCID() != null) {
                        PCID.setText(PCIDlist.get(tag).getPCID() + "");
                        mPcid = PCID.getText().toString();
                    }
                    mYUSERID = PCIDlist.get(tag).getID();
                    mmUerId = mYUSERID;
                    patid = PCIDlist.get(tag).getPATID();
                    mmPatid = patid;

                }
            });
        }
        // Chooses the preselected contact. A DEFAULTFLAG 1 entry sets the fields to itself, and
        // any other entry sets them to entry 0. The last pass wins, and since defaults come first
        // the result is entry 0 unless the last entry is also a default. Example: A default, then
        // B and C, gives A, A, A.
        for (int q = 0; q < PCIDlist2.size(); q++) {

            if (Integer.parseInt(PCIDlist2.get(q).getDEFAULTFLAG()) == 1) {
                Textviewname.setText(PCIDlist2.get(q).getPNAME());
                phone.setText(configureBean.myPCID);
                PCID.setText(PCIDlist2.get(q).getPCID());
                mName = Textviewname.getText().toString();
                YuyueaddContactpeopple.setText("  " + Textviewname.getText() + "  ");
                patid = PCIDlist2.get(q).getPATID();
                mmPatid = patid;
                Log.e("---mYUSERID--", "showPopwindow: " + mYUSERID);
                mYUSERID = PCIDlist2.get(q).getID();
                mmUerId = mYUSERID;
                mPcid = PCIDlist2.get(q).getPCID();
                mPhone = configureBean.myPCID;
                t[q].setTextColor(Color.WHITE);
                t[q].setBackgroundResource(R.drawable.framily_doctor_sign_textview);
            } else {
                phone.setText(configureBean.myPCID);
                Textviewname.setText(PCIDlist2.get(0).getPNAME());
                PCID.setText(PCIDlist2.get(0).getPCID());
                mName = Textviewname.getText().toString();
                YuyueaddContactpeopple.setText("  " + Textviewname.getText() + "  ");
                patid = PCIDlist2.get(0).getPATID();
                mmPatid = patid;
                Log.e("---mYUSERID--", "showPopwindow: " + mYUSERID);
                mYUSERID = PCIDlist2.get(0).getID();
                mmUerId = mYUSERID;
                mPcid = PCIDlist2.get(0).getPCID();
                mPhone = configureBean.myPCID;
                t[0].setTextColor(Color.WHITE);
                t[0].setBackgroundResource(R.drawable.framily_doctor_sign_textview);
            }
        }

        TextView queding = (TextView) view.findViewById(R.id.queding_TextView);
        // Any non-empty edit to the phone field becomes mPhone at once, so typing a number changes
        // the submitted phone even without pressing confirm.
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
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirm copies the shown name into the summary label and the trimmed phone into
                // mPhone before closing the popup.
                YuyueaddContactpeopple.setText("  " + Textviewname.getText() + "  ");
                phone1 = phone.getText().toString().trim();
                mPhone = phone1;
                window.dismiss();

            }
        });
        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Asks the user to add a contact when none exist. Confirming opens the contacts screen and
     * sets TOUpdate to 1000 for the refetch in onResume; cancelling only closes the popup.
     */
    private void showPopwindow2(View v) {
        View view = getLayoutInflater().inflate(R.layout.yuyueguhao_nullcontacts_papa, null);
        NullLayoutCancel = (TextView) view.findViewById(R.id.cancel_TextView);
        NullLayoutEnsure = (TextView) view.findViewById(R.id.queding_TextView);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        NullLayoutEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent4 = new Intent(YishengguahaoxiangqingActivity.this, JiatingchengyaunActivity.class);
                startActivity(intent4);
                configureBean.TOUpdate = 1000;
                window.dismiss();
            }
        });
        NullLayoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Binds every view, registers the click listeners that don't depend on data, and fills the
     * eight day and weekday labels; setState attaches the day-cell listeners once the schedule
     * arrives.
     */
    private void initView() {
        goodat_LinearLayout = (LinearLayout) findViewById(R.id.goodat_LinearLayout);
        deta1_textview = (TextView) findViewById(R.id.deta1_textview);
        // GHAMprice binds the xiawu (afternoon) price view and GHPMprice the shangwu (morning)
        // one; the half-day click handlers colour them according to this pairing.
        GHAMprice = (TextView) findViewById(R.id.yuyue_xiawu_textview_price);
        GHPMprice = (TextView) findViewById(R.id.yuyue_shangwu_textview_price);
        Readtextview = (TextView) findViewById(R.id.coatshouqu);
        readtielativitylout = (RelativeLayout) findViewById(R.id.tishi_relativelaout);
        Yuyueliang = (TextView) findViewById(R.id.qianyueliang);
        FMIMageview = (ImageView) findViewById(R.id.FM_iamgeview);
        YMDtextview = (TextView) findViewById(R.id.year_moth_datay_textview);
        // utils.StringData() supplies the text that initguahao and the half-day rows put in front
        // of the weekday in the summary.
        String s = utils.StringData();
        YMDtextview.setText("" + s.toString());
        imageViewDoctor = (ImageView) findViewById(R.id.Name_ImageView);
        TIJHrelativeLayout = (RelativeLayout) findViewById(R.id.familydoctor_jiatingdizhi_guhao);
        TIJHrelativeLayout.setOnClickListener(this);
        feiyongTextview = (TextView) findViewById(R.id.price2);
        bcak = (LinearLayout) findViewById(R.id.LinearLayout1_back);
        CollectionImagview = (ImageView) findViewById(R.id.familydoctorcollection);
        CollectionImagview.setOnClickListener(this);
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
        DEPTNM = (TextView) findViewById(R.id.familydoctor_sign_keshi);
        ShangwuTextview = (TextView) findViewById(R.id.yuyue_shangwu_textview);
        XiawuTextview = (TextView) findViewById(R.id.yuyue_xiawu_textview3);

        checkbox2 = (CheckBox) findViewById(R.id.checkBox2);
        checkBox3 = (CheckBox) findViewById(R.id.checkBox3);

        c = Calendar.getInstance();
        day = c.get(Calendar.DATE);

        shangwuRelativelaout = (RelativeLayout) findViewById(R.id.shangwu_RelativeLayout);
        xiawuRelativelayout = (RelativeLayout) findViewById(R.id.xiawu_RelativeLayout);
        autoListView = (ListView) findViewById(R.id.yishengxiangqing_AutoListView);
        scrollView = (ScrollView) findViewById(R.id.ScrollView);
        queding = (RelativeLayout) findViewById(R.id.familydoctor_jiatingdizhi_queding);
        queding2 = (RelativeLayout) findViewById(R.id.familydoctor_jiatingdizhi_queding2);
        SHtextview = (TextView) findViewById(R.id.yuyue_shijian_haoshu_textview);
        // SHtextview starts empty, so the slot confirm rejects until a slot or half-day is picked.
        SHtextview.setText(null);

        yuyue = (LinearLayout) findViewById(R.id.zhengzhuangliebiao_LinearLayout1);
        guahao = (LinearLayout) findViewById(R.id.zhengzhuangliebiao_LinearLayout2);
        TijiaoguahaoName = (TextView) findViewById(R.id.tijiaoguahao_name);
        YuyueaddContactpeopple = (TextView) findViewById(R.id.yuyue_queding_add_lianxiren);
        Zguahaoxinxi = (RelativeLayout) findViewById(R.id.familydoctor_jiatingdizhi_xiayibu2);
        back = (LinearLayout) findViewById(R.id.LinearLayout1_back);
        Zguahaoxinxi.setOnClickListener(this);
        TJYUtextview = (TextView) findViewById(R.id.tijiaoyuyue_tetxview);
        linearLayout1 = (LinearLayout) findViewById(R.id.LinearLayout1);
        linearLayout2 = (LinearLayout) findViewById(R.id.LinearLayout2);
        linearLayout3 = (LinearLayout) findViewById(R.id.LinearLayout3);
        linearLayout4 = (LinearLayout) findViewById(R.id.LinearLayout4);
        linearLayout5 = (LinearLayout) findViewById(R.id.LinearLayout5);
        linearLayout6 = (LinearLayout) findViewById(R.id.LinearLayout6);
        linearLayout7 = (LinearLayout) findViewById(R.id.LinearLayout7);
        linearLayout8 = (LinearLayout) findViewById(R.id.LinearLayout8);
        TijiaoguahaoName.setOnClickListener(this);
        YuyueaddContactpeopple.setOnClickListener(this);
        GoodAtTextview = (TextView) findViewById(R.id.deta1_textview);
        Week4 = (TextView) findViewById(R.id.day_4);
        Week5 = (TextView) findViewById(R.id.day_5);
        Week6 = (TextView) findViewById(R.id.day_6);
        Week7 = (TextView) findViewById(R.id.day_7);
        Week1 = (TextView) findViewById(R.id.day_1);
        Week2 = (TextView) findViewById(R.id.day_2);
        Week3 = (TextView) findViewById(R.id.day_3);
        Week8 = (TextView) findViewById(R.id.day_8);
        Day4 = (TextView) findViewById(R.id.day_tiem_4);
        Day5 = (TextView) findViewById(R.id.day_tiem_5);
        Day6 = (TextView) findViewById(R.id.day_tiem_6);
        Day7 = (TextView) findViewById(R.id.day_tiem_7);
        Day1 = (TextView) findViewById(R.id.day_tiem_1);
        Day2 = (TextView) findViewById(R.id.day_tiem_2);
        Day3 = (TextView) findViewById(R.id.day_tiem_3);
        Day8 = (TextView) findViewById(R.id.day_tiem_8);

        guahao.setOnClickListener(this);
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });


        // Covers offsets 0 to 7 days. 86400000 ms is one day, and the int product reaches at most
        // 604800000 for i = 7, which fits in an int before it is added to the long timestamp. l
        // receives the two-digit day of month for each offset.
        for (int i = 0; i < 8; i++) {
            try {
                as = DateUtil.dayForWeek(System.currentTimeMillis() + 86400000 * i);
                Log.e("----as--", "initView: "+ as);
            } catch (Exception e) {
                e.printStackTrace();
            }
            day_m = DateUtil.longToDateString(System.currentTimeMillis() + 86400000 * i);
            String ass = DateUtil.longToDateString(System.currentTimeMillis() + 86400000 * i, "dd");
            Log.e("ass", "initView: " + ass);
            l.add(ass);

            Log.e("nihao", day_m + "星期");
        }
        // initWeek reads all eight entries of l, so it has to run after the loop above.
        inityeardata();
        initWeek();

    }

    /**
     * Fills listyaer with yyyy-MM-dd strings for offsets 0 to 7. The day cells index it by their
     * offset, so cell 5 uses listyaer[4]. It is called once, from initView, and the list isn't
     * cleared first.
     */
    private void inityeardata() {
        for (int i = 0; i < 8; i++) {
            try {
                as = DateUtil.dayForWeek(System.currentTimeMillis() + 86400000 * i);
            } catch (Exception e) {
                e.printStackTrace();
            }
            day_m = DateUtil.longToDateString(System.currentTimeMillis() + 86400000 * i);
            String ass = DateUtil.longToDateString(System.currentTimeMillis() + 86400000 * i, "yyyy-MM-dd");
            Log.e("----ass---", "inityeardata: " + ass);
            listyaer.add(ass);
            Log.e("nihao", day_m + "星期");


        }

    }

    /**
     * Writes the day-of-month and weekday labels. Offset 0 shows the today label instead of a
     * number. Offsets 0 and 7 both take week88[0] because they fall on the same weekday. The local
     * week list from get7week() is separate from the week field that setState fills from
     * get7week2().
     */
    private void initWeek() {
        for (int i = 0; i < l.size(); i++) {
            Day4.setText("(今天)");
            Log.e("--------", "initWeek: " + l.get(0).toString());
            Day5.setText("" + l.get(1));
            Day6.setText("" + l.get(2));
            Day7.setText("" + l.get(3));
            Day1.setText("" + l.get(4));
            Day2.setText("" + l.get(5));
            Day3.setText("" + l.get(6));
            Day8.setText("" + l.get(7));
            Log.e("--------", "initWeek: " + l.get(6).toString());
        }

        List<String> week = utils.get7week();
        for (int i = 0; i < week.size(); i++) {
            List<String> week88 = utils.get8week();
            Week4.setText("" + week88.get(0));
            Log.e("---week4---", "initWeek: " + Week4.getText());
            Week5.setText("" + week.get(1));
            Week6.setText("" + week.get(2));
            Week7.setText("" + week.get(3));
            Week1.setText("" + week.get(4));
            Week2.setText("" + week.get(5));
            Week3.setText("" + week.get(6));
            Week8.setText("" + week88.get(0));
        }
    }


    /**
     * Gives the list a fixed height of 300 px and 10 px margins once it has an adapter. The list's
     * layout params must be MarginLayoutParams, or the cast throws. mlp and params are the same
     * object, so one setLayoutParams call applies both changes.
     */
    public void setListViewHeightBasedOnChildren(ListView listView, Adapter listAdapter) {

        Adapter adapter = listView.getAdapter();

        if (adapter != null) {
            int totalHeight = 300;


            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) listView.getLayoutParams();

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight;
            mlp.setMargins(10, 10, 10, 10);


            listView.setLayoutParams(params);
        }
    }


    //------------------以下是全部获取我的联系人

    private void PCIDData() {
        // Starts the load chain with the user's contacts. The progress indicator opened here is
        // closed by the doctor-profile reply further down the chain.
        progress(this);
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
                Log.e("----获取家庭联系人-----", "success: " + json.toString());
                try {
                    JSONObject jsonObject = new JSONObject(json.toString());

                    JSONArray data2 = jsonObject.getJSONArray("data");
                    int length = data2.length();
                    if (length > 0) {
                        if (json != null) {
                            if (json.length() > 0) {
                                Gson gson = new Gson();


                                gson.fromJson(json.toString(), APP_Y_PHONE_USER_FRIEND_GETBean.class);
                                JsonParser parser = new JsonParser();
                                JsonObject obj = parser.parse(json.toString()).getAsJsonObject();
                                JsonArray jsonArray = obj.getAsJsonArray("data");
                                PCIDlisterdodic.clear();
                                int size = jsonArray.size();
                                if (size > 0) {

                                    for (int i = 0; i < size; i++) {
                                        JsonElement el = jsonArray.get(i);
                                        APP_Y_PHONE_USER_FRIEND_GETBean.DataBean dataBean = gson.fromJson(el, APP_Y_PHONE_USER_FRIEND_GETBean.DataBean.class);
                                        PCIDlisterdodic.add(dataBean);
                                    }
                                }

                                // Two passes put DEFAULTFLAG 1 entries first and keep server order
                                // within each group. Flags 0, 1, 0 for A, B, C give B, A, C.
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

                                // Each default entry becomes the current choice, so with several
                                // defaults the last one wins. mPhone takes configureBean.myPCID
                                // rather than the entry's own phone.
                                for (int j = 0; j < PCIDlist.size(); j++) {
                                    Log.e("-----------", "success: " + PCIDlist.get(j).getPCID());
                                    if (Integer.parseInt(PCIDlist.get(j).getDEFAULTFLAG()) == 1) {
                                        YuyueaddContactpeopple.setText(" " + PCIDlist.get(j).getPNAME() + " ");
                                        mName = PCIDlist.get(j).getPNAME();
                                        mPcid = PCIDlist.get(j).getPCID();
                                        mPhone = configureBean.myPCID;
                                        mmUerId = PCIDlist.get(j).getID();
                                        if (PCIDlist.get(j).getPATID() != null) {
                                            mmPatid = PCIDlist.get(j).getPATID() + "";
                                            Log.e("<<<mPcid", "success: " + mmPatid);
                                        }
                                    }

                                }


                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // These calls come after the try block, so the chain continues even when the reply
                // had no rows or failed to parse.
                initpaixu();
                InitObtailfamilyMember();
            }

            @Override
            public void fail() {

            }
        });


    }

    /**
     * Follows the doctor by sending SetName FOLLOWNUM, TJTYPE "3" and the profile's DEPTID as
     * DRDEPTID. Success is recognised only when the reply message matches the success text
     * exactly, and then the followed icon is set again.
     */
    private void collectionData() {
        progress(this);
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("SetName", "FOLLOWNUM");
        map_login2.put("DR", rd);
        map_login2.put("REGTYPE",yishixiangqingActivityregtype );
        map_login2.put("USERID",configureBean.useid);
        map_login2.put("TJTYPE","3");
        map_login2.put("DRDEPTID",CollectionImagviewString);
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_Y_FOLLOW_NMBER_SET");
        ha.put("syssource", 2);
        ha.put("data", map_login2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_Y_FOLLOW_NMBER_SET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("---设置收藏------", "success: " + json.toString());
                if(json!=null){
                    try {
                        JSONObject jsonObject = new JSONObject(json.toString());
                        String msg = jsonObject.getString("msg");
                        if(msg.equals("执行接口成功！")){
                            Toast.makeText(getApplication(),"收藏成功",Toast.LENGTH_SHORT).show();
                            CollectionImagview.setBackgroundResource(R.mipmap.enter_familydoctorcollection);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail() {
                progressCancel();
            }
        });

    }
    /**
     * Unfollows with the same data map but the method APP_CANCELFOCUS_SET. When the reply message
     * is the success text, it shows a toast and sets the plain icon again.
     */
    private void collectionData2() {
        progress(this);
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("SetName", "FOLLOWNUM");
        map_login2.put("DR", rd);
        map_login2.put("REGTYPE",yishixiangqingActivityregtype );
        map_login2.put("USERID",configureBean.useid);
        map_login2.put("TJTYPE","3");
        map_login2.put("DRDEPTID",CollectionImagviewString);
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_CANCELFOCUS_SET");
        ha.put("syssource", 2);
        ha.put("data", map_login2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_CANCELFOCUS_SET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                progressCancel();
                if(json!=null){
                    try {
                        JSONObject jsonObject = new JSONObject(json.toString());
                        String msg = jsonObject.getString("msg");
                        if(msg.equals("执行接口成功！")){
                            Toast.makeText(getApplication(),"取消收藏",Toast.LENGTH_SHORT).show();
                            CollectionImagview.setBackgroundResource(R.mipmap.familydoctorcollection);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail() {
                progressCancel();
            }

        });


    }


    /**
     * Builds PCIDlist2 from PCIDlisterdodic in the same default-first order that PCIDData uses for
     * PCIDlist, which the picker's index lookups depend on. With no contacts it stays empty, so
     * the picker shows no names.
     */
    private void initpaixu() {
        PCIDlist2.clear();
        if (PCIDlisterdodic.size() > 0) {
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
}
