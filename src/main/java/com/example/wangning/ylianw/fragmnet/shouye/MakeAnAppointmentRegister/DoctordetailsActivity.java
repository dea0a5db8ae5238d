/*
 * Shows one doctor's details from the server, with two tabs for the doctor's own text and the
 * hospital text, a follow toggle and a link to the registration screen. The doctor ID,
 * registration type and department ID arrive as intent extras in onCreate and are sent with the
 * details request, which runs from onCreate and again from every onStart. Its callback refills
 * list3, and later steps read only the first entry: the header views, the follow icon and mstate,
 * and the department ID kept for the follow requests. onClick redraws the chosen tab from list3
 * and flips the follow state, and each follow request puts the icon and mstate back if no answer
 * arrives.
 */
package com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.Keshifragment3;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.myview.AutoBreakViewGroup1;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 医生详情的Acyivity页面
 *
 * */
public class DoctordetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Back row; a tap on it finishes the activity.
     */
    private LinearLayout LinearLayout1_back;
    /**
     * The same view is also held in SCImagview, since both are found by the familydoctorcollection
     * id.
     */
    private ImageView CollectionImagview;//医生收藏按钮
    private RelativeLayout doctor_view;//医生模块
    private RelativeLayout hospital_view;//医院模块
    private TextView costdepartent;//个人信息
    private TextView departmentview;//开通个人信息下方的线
    private TextView Costhospital;//特家信息
    private TextView hospitalview;//开通特家信息下方的线
    /**
     * Registration row; a tap opens YishengguahaoxiangqingActivity with rd and regtype.
     */
    private RelativeLayout YGRelativity;
    private AutoBreakViewGroup1 autoBreakViewGroup;//自动换行的控件
    private TextView Name;//医生的名字
    /**
     * Read from the "RD" extra, sent as DR in all three requests and passed on to the registration
     * screen.
     */
    private String rd;//医生ID条件
    private LinearLayout nulllinearlayout;//无数据的布局
    private LinearLayout nulllinearlayout2;//请医院加号的布局.
    private TextView EMPTYPENM;//职称
    private TextView HOSPNM;//医院名字
    private TextView DEPTNM;//科室名字
    private TextView QYLtextview;//签约量
    private TextView JJtextview;//简介内容
    private TextView SCtextview;//特家内容

    /**
     * Cleared and refilled on each details answer that has a non-empty data array; only index 0 is
     * ever read, and while it is empty follow taps are ignored.
     */
    private ArrayList<Keshifragment3.DataBean> list3 = new ArrayList<>();//存储医生详情接口的数据
    private String sREMARK = null;
    /**
     * Read from the "regtype" extra, sent as REGTYPE in every request and passed on to the
     * registration screen under another key.
     */
    private String regtype;//挂号类型条件
    private ImageView imageViewDoctor;//医生照片
    private ImageView FMIMageview; //男女的图标
    private TextView Doctoraddress_textview;
    /**
     * Sent as DEPTID only in the details request; the follow requests send
     * CollectionImagviewString instead.
     */
    private String deptid;//科室ID条件
    /**
     * Set from ISFOLLOW on each details answer, flipped at once on a follow tap, and set back by
     * the fail callbacks.
     */
    private int mstate;//0代表未收藏，1代表已收藏
    /**
     * DEPTID of the first details entry as the server returns it, sent as DRDEPTID by both follow
     * requests; it stays null until details arrive.
     */
    private String CollectionImagviewString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctordetails);
        // Registers with ExitApplication; onDestroy removes the activity again.
        ExitApplication.getInstance().addActivity(this);

        nulllinearlayout2 = findViewById(R.id.nulllinearlayout2);
        nulllinearlayout = findViewById(R.id.nulllinearlayout);

        doctor_view = findViewById(R.id.doctor_view);
        hospital_view = findViewById(R.id.hospital_view);
        costdepartent = findViewById(R.id.doctor_text);
        departmentview = findViewById(R.id.unpay_line);
        Costhospital = findViewById(R.id.hospital_text);
        hospitalview = findViewById(R.id.unpay_line_1);
        // getStringExtra returns null for a missing extra, and such nulls go into the request maps
        // as they are.
        rd = getIntent().getStringExtra("RD");//接受传过来的医生数据
        regtype = getIntent().getStringExtra("regtype");//接受传过来的医生数据
        deptid = getIntent().getStringExtra("deptid");
        doctor_view.setOnClickListener(this);
        hospital_view.setOnClickListener(this);
        CollectionImagview = findViewById(R.id.familydoctorcollection);
        CollectionImagview.setOnClickListener(this);
        Name = findViewById(R.id.familydoctor_sign_name);
        EMPTYPENM = findViewById(R.id.familydoctor_sign_zhuzhiyishi);
        HOSPNM = findViewById(R.id.familydoctor_sign_yiyuanname);
        DEPTNM = findViewById(R.id.familydoctor_sign_keshi);
        imageViewDoctor = findViewById(R.id.Name_ImageView);
        FMIMageview = findViewById(R.id.FM_iamgeview);
        QYLtextview = findViewById(R.id.qianyueliang);
        LinearLayout1_back = findViewById(R.id.LinearLayout1_back);
        LinearLayout1_back.setOnClickListener(this);
        JJtextview = findViewById(R.id.textview);
        SCtextview = findViewById(R.id.textview2);
        // SCImagview is the same view as CollectionImagview, so this second registration sets the
        // same listener again and a tap still runs onClick once.
        SCImagview = findViewById(R.id.familydoctorcollection);
        SCImagview.setOnClickListener(this);
        YGRelativity = findViewById(R.id.familydoctor_jiatingdizhi_guhao);
        YGRelativity.setOnClickListener(this);
        // First details fetch; onStart fetches again each time the activity starts.
        InitObtaindoctorDetails();//获取医生详情的方法
    }

    /***
     * 获取医生详情的方法
     */
    private void InitObtaindoctorDetails() {
        // Request body: doctor ID, the hospital ID from configureBean, department ID and
        // registration type.
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("DR", rd);
        map_login2.put("HOSPID", configureBean.Hospid);
        map_login2.put("DEPTID", deptid);
        map_login2.put("REGTYPE", regtype);
        // Envelope shared by all three requests here: method name, syssource as the int 2, the
        // body, timestamp from configureBean.jkid, the user ID and appsource as the string "1".
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_N_DOCTOR_DETAILl_GET");
        ha.put("syssource", 2);
        ha.put("data", map_login2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_N_DOCTOR_DETAILl_GET", new SimpleCallback(this) {
            private Keshifragment3 keshifragment3;

            @Override
            public void success(JSONObject json) {
                Log.e("--------获取医生详情-------", "success: " + json.toString());
                // The progress is cancelled before any parsing, so it also ends when code is not
                // "0" or data is empty.
                DoctordetailsActivity.this.progressCancel();
                try {
                    if (json != null) {
                        // getString and getJSONArray throw JSONException when a key is missing;
                        // the catch below only logs it, and list3 and the views keep their earlier
                        // content.
                        JSONObject jsonObject = new JSONObject(json.toString());
                        if (jsonObject.getString("code").equals("0")) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            // An empty data array leaves list3 and every view as the previous load
                            // left them.
                            if (data.length() > 0) {
                                Gson gson = new Gson();
                                //解析json串到自己封装的Json串中
                                keshifragment3 = gson.fromJson(json.toString(), Keshifragment3.class);
                                //解析Json串到Json数组中
                                JsonParser parser = new JsonParser();
                                // The data array is parsed a second time, and each element is
                                // turned into one DataBean.
                                JsonArray jsonArray = parser.parse(json.toString()).getAsJsonObject().getAsJsonArray("data");
                                // Clearing first keeps repeated onStart loads from stacking
                                // duplicate entries.
                                list3.clear();
                                if (jsonArray.size() > 0) {
                                    for (int i = 0; i < jsonArray.size(); i++) {
                                        JsonElement el = jsonArray.get(i);
                                        Keshifragment3.DataBean dataBean = gson.fromJson(el, Keshifragment3.DataBean.class);
                                        list3.add(dataBean);
                                    }
                                }
                                // Only null counts as not followed; any other value, even an empty
                                // string, shows the followed icon and sets mstate to 1.
                                if (list3.get(0).getISFOLLOW() != null) {
                                    CollectionImagview.setBackgroundResource(R.mipmap.enter_familydoctorcollection);
                                    mstate = 1;
                                } else {
                                    CollectionImagview.setBackgroundResource(R.mipmap.familydoctorcollection);
                                    mstate = 0;
                                }
                                // Appending "" turns a null field into the text "null" rather than
                                // an empty label; TITLETYPENM on the next line is set without it.
                                Name.setText(list3.get(0).getNAME() + "");//医生名字
                                EMPTYPENM.setText(list3.get(0).getTITLETYPENM());//医生的职称
                                HOSPNM.setText(list3.get(0).getHOSPNM() + "");//医生的医院名字
                                DEPTNM.setText(list3.get(0).getDEPTNM() + "");//医生的科室名字
                                // Kept for collectionData and collectionData2, which send it as
                                // DRDEPTID.
                                CollectionImagviewString = list3.get(0).getDEPTID(); //收藏医生使用的科室id
                                QYLtextview.setText(list3.get(0).getAPPOINTNUM() + "");//医生签约量

                                //判断隐藏和显示男女图标和加载医生图像
                                if (!TextUtils.isEmpty(list3.get(0).getSEX())) {
                                    // Only an exact "F" takes the woman branch; any other
                                    // non-empty value, such as "M" or "f", takes the man branch.
                                    if (list3.get(0).getSEX().equals("F")) {
                                        FMIMageview.setBackgroundResource(R.mipmap.familydoctorwoman);
                                        if (!TextUtils.isEmpty(list3.get(0).getPHOTO())) {
                                            // The image URL is configureBean.stringIP with PHOTO
                                            // appended as is, so PHOTO is expected to be a path
                                            // relative to that base.
                                            ImageLoader.getInstance().displayImage(configureBean.stringIP + list3.get(0).getPHOTO(), imageViewDoctor,
                                                    Optionscircular());
                                        } else {
                                            // No photo: a placeholder image for this branch is set
                                            // as the background instead.
                                            imageViewDoctor.setBackgroundResource(R.mipmap.doctorfnull);
                                        }
                                    } else {
                                        FMIMageview.setBackgroundResource(R.mipmap.familydoctorman);
                                        if (!TextUtils.isEmpty(list3.get(0).getPHOTO())) {
                                            ImageLoader.getInstance().displayImage(configureBean.stringIP + list3.get(0).getPHOTO(), imageViewDoctor,
                                                    Optionscircular());
                                        } else {
                                            imageViewDoctor.setBackgroundResource(R.mipmap.doctorwnull);
                                        }
                                    }
                                }
                                // On the personal-info tab the summary fills JJtextview; on the
                                // hospital tab that tab is redrawn. nulllinearlayout is the empty view for a missing
                                // summary and nulllinearlayout2 is the one for a missing REMARK;
                                // at most one of them is visible.
                                if (hospitalview.getVisibility() == View.VISIBLE) {
                                    // Calling onClick directly redraws the hospital tab from the
                                    // freshly loaded REMARK without a user tap.
                                    onClick(hospital_view);
                                } else if (!TextUtils.isEmpty(list3.get(0).getSUMMARY())) {
                                    //简介的内容
                                    JJtextview.setText("    " + list3.get(0).getSUMMARY());
                                    nulllinearlayout2.setVisibility(View.GONE);
                                    nulllinearlayout.setVisibility(View.GONE);
                                } else {
                                    nulllinearlayout.setVisibility(View.VISIBLE);
                                    nulllinearlayout2.setVisibility(View.GONE);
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

    private ImageView SCImagview;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onClick(View v) {
        // The two tab cases write the same pair of empty views in mirror order, so exactly one
        // tab's texts decide what is shown.
        switch (v.getId()) {
            case R.id.hospital_view://医院（特家）
                // The chosen tab label gets RGB 68,141,227 and its underline is shown; the other
                // label gets 57,57,57 and loses its underline.
                costdepartent.setTextColor(Color.argb(255, 57, 57, 57));
                departmentview.setVisibility(View.GONE);
                Costhospital.setTextColor(Color.argb(255, 68, 141, 227));
                hospitalview.setVisibility(View.VISIBLE);
                JJtextview.setVisibility(View.VISIBLE);
                // On this tab SCtextview is shown too, while REMARK goes into JJtextview;
                // SCtextview's text is not set anywhere here.
                SCtextview.setVisibility(View.VISIBLE);
                // Cleared first so the other tab's text does not stay when REMARK is empty.
                JJtextview.setText(null);
                if (list3.size() > 0) {
                    if (!TextUtils.isEmpty(list3.get(0).getREMARK())) {

                        Log.e("getREMARK", "onClick: " + list3.get(0).getREMARK());
                        JJtextview.setText("    " + list3.get(0).getREMARK());
                        nulllinearlayout2.setVisibility(View.GONE);
                        nulllinearlayout.setVisibility(View.GONE);
                    } else {
                        nulllinearlayout.setVisibility(View.GONE);
                        nulllinearlayout2.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Before any details have loaded, this tab shows the REMARK empty view.
                    nulllinearlayout.setVisibility(View.GONE);
                    nulllinearlayout2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.doctor_view://个人信息
                costdepartent.setTextColor(Color.argb(255, 68, 141, 227));
                departmentview.setVisibility(View.VISIBLE);
                Costhospital.setTextColor(Color.argb(255, 57, 57, 57));
                hospitalview.setVisibility(View.GONE);
                JJtextview.setVisibility(View.VISIBLE);
                // The doctor tab hides SCtextview, so only JJtextview carries SUMMARY.
                SCtextview.setVisibility(View.GONE);
                JJtextview.setText(null);
                if (list3.size() > 0) {
                    if (!TextUtils.isEmpty(list3.get(0).getSUMMARY())) {
                        JJtextview.setText("    " + list3.get(0).getSUMMARY());
                        nulllinearlayout2.setVisibility(View.GONE);
                        nulllinearlayout.setVisibility(View.GONE);
                    } else {
                        nulllinearlayout.setVisibility(View.VISIBLE);
                        nulllinearlayout2.setVisibility(View.GONE);
                    }
                } else {
                    // Before any details have loaded, this tab shows the summary empty view.
                    nulllinearlayout.setVisibility(View.VISIBLE);
                    nulllinearlayout2.setVisibility(View.GONE);
                }
                break;
            case R.id.LinearLayout1_back://返回回去
                finish();
                break;

            case R.id.familydoctor_jiatingdizhi_guhao://点击跳转到医生挂号的Acyivity界面
                // The regtype goes out under the key "YishixiangqingActivityregtype", not the
                // "regtype" key this activity reads.
                Intent intent = new Intent(this, YishengguahaoxiangqingActivity.class);
                intent.putExtra("RD", rd);//传医生ID过去
                intent.putExtra("YishixiangqingActivityregtype", regtype);//传医生regtype过去
                startActivity(intent);//启动跳转到挂号的Acyivity页面
                break;
            case R.id.familydoctorcollection:
                // The icon and mstate flip at once, before the server answers. The success
                // callbacks set the same icon again when msg matches exactly; a refused request
                // keeps the toggled icon, and a request that gets no answer puts the previous
                // icon and state back.
                if (list3.isEmpty()) {
                    // Until the details arrive there is no department ID to send, so the tap does
                    // nothing.
                    break;
                }
                if (mstate == 1) {
                    // Followed now: send the cancel request; the other branch sends the follow
                    // request.
                    collectionData2();
                    CollectionImagview.setBackgroundResource(R.mipmap.familydoctorcollection);
                    mstate = 0;
                } else {
                    collectionData();
                    CollectionImagview.setBackgroundResource(R.mipmap.enter_familydoctorcollection);
                    mstate = 1;
                }
                break;
        }
    }

    /**
     * 取消收藏
     */
    private void collectionData2() {
        // Paired with progressCancel in the success callback below.
        progress(this);
        // Same body as collectionData; only the method name in the envelope differs.
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("SetName", "FOLLOWNUM");
        map_login2.put("DR", rd);
        map_login2.put("USERID", configureBean.useid);
        map_login2.put("TJTYPE", "3");
        map_login2.put("DRDEPTID", CollectionImagviewString);//科室id
        map_login2.put("REGTYPE", regtype);
        Map<String, Object> ha = new HashMap<>();
        // The method name is given twice, in the envelope and as the third post1 argument.
        ha.put("method", "APP_CANCELFOCUS_SET");
        ha.put("syssource", 2);
        ha.put("data", map_login2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_CANCELFOCUS_SET", new SimpleCallback(this) {
            // fail also runs after a parsed answer, which success has already handled.
            private boolean answered;

            @Override
            public void success(JSONObject json) {
                // Set first, so the fail callback can tell a parsed answer from no answer.
                answered = true;
                DoctordetailsActivity.this.progressCancel();
                if (json != null) {
                    try {
                        JSONObject m = new JSONObject(json.toString());
                        // Only an exact match of this msg string counts as done; a missing msg
                        // throws JSONException, which is only logged, and no toast appears.
                        if (m.getString("msg").equals("执行接口成功！")) {
                            Toast.makeText(getApplication(), "取消收藏", Toast.LENGTH_SHORT).show();
                            CollectionImagview.setBackgroundResource(R.mipmap.familydoctorcollection);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail() {
                // No answer arrived, so the followed icon and mstate 1 from before the tap are put
                // back.
                if (!answered) {
                    CollectionImagview.setBackgroundResource(R.mipmap.enter_familydoctorcollection);
                    mstate = 1;
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetches again on every start, so returning from another screen shows the current follow
        // state and texts.
        InitObtaindoctorDetails();
    }

    /**
     * 设置收藏
     */
    private void collectionData() {
        // Paired with progressCancel in the success callback below.
        progress(this);
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("SetName", "FOLLOWNUM");
        map_login2.put("DR", rd);
        map_login2.put("USERID", configureBean.useid);
        map_login2.put("TJTYPE", "3");
        map_login2.put("DRDEPTID", CollectionImagviewString);//科室id
        map_login2.put("REGTYPE", regtype);
        Map<String, Object> ha = new HashMap<>();
        // Same body as collectionData2 with the follow method name instead of the cancel one.
        ha.put("method", "APP_Y_FOLLOW_NMBER_SET");
        ha.put("syssource", 2);
        ha.put("data", map_login2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_Y_FOLLOW_NMBER_SET", new SimpleCallback(this) {
            // fail also runs after a parsed answer, which success has already handled.
            private boolean answered;

            @Override
            public void success(JSONObject json) {
                answered = true;
                DoctordetailsActivity.this.progressCancel();
                Log.e("---设置收藏------", "success: " + json.toString());
                if (json != null) {
                    try {
                        JSONObject m = new JSONObject(json.toString());
                        // Same exact-string check as the cancel request; on a match the toast
                        // confirms and the followed icon is set again.
                        if (m.getString("msg").equals("执行接口成功！")) {
                            Toast.makeText(getApplication(), "收藏成功", Toast.LENGTH_SHORT).show();
                            CollectionImagview.setBackgroundResource(R.mipmap.enter_familydoctorcollection);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void fail() {
                // No answer arrived, so the unfollowed icon and mstate 0 from before the tap are
                // put back.
                if (!answered) {
                    CollectionImagview.setBackgroundResource(R.mipmap.familydoctorcollection);
                    mstate = 0;
                }
            }
        });
    }
}
