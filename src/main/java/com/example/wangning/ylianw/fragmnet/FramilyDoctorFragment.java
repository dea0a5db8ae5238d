/*
 * Shows the patient's family-doctor signing state in one of four layouts: a signed-doctor card, a
 * pre-sign card, both cards as the two pages of a ViewPager, or an empty prompt to sign. Each
 * onResume hides every status area and starts a fixed chain of server calls, each started from the
 * previous one's success callback: unread messages, then the user's contacts, then the health-file
 * check, then the banner picture, then the signing record. The contacts step stores the default
 * PCID and name in configureBean and sets SateAA, and the health-file step sets mIsfile; the
 * empty-state button checks both flags. The signing record's SIGN and PRESIGN arrays pick the
 * layout, and in the pager layout the dot row and the page listener keep currentIndex matched to
 * the page while refilling the shared detail texts.
 */
package com.example.wangning.ylianw.fragmnet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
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
import android.widget.Toast;

import com.example.wangning.ylianw.BSFfragment;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.APP_PATSIGNINFO_GETBean;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.my.APP_Y_PHONE_USER_FRIEND_GETBean;
import com.example.wangning.ylianw.bean.my.ConstructionSuccessBean;
import com.example.wangning.ylianw.bean.my.SigndetailsBean;
import com.example.wangning.ylianw.bean.shouye.MessageBean;
import com.example.wangning.ylianw.bean.shouye.PictrueBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.fragmnet.familydoctor.renew.SelectDoctoryActivity;
import com.example.wangning.ylianw.fragmnet.shouye.HealthSeek.healthcounselingActivity;
import com.example.wangning.ylianw.fragmnet.shouye.Healthives.ViewPagerAdapter;
import com.example.wangning.ylianw.fragmnet.wode.XiaoxiActivity;
import com.example.wangning.ylianw.fragmnet.wode.mymessageActivity;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the page-change listener of its own ViewPager and as the click listener of the indicator
 * dots, so the two callbacks share currentIndex and the views list.
 */
public class FramilyDoctorFragment extends BSFfragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Root view inflated in onCreateView; every lookup of the fragment's own widgets goes through
     * it, so it must be set before initView and initDots run.
     */
    private View inflate;
    /**
     * Standalone page views inflated with no parent and handed to the pager adapter; inflate1
     * holds the signed-doctor card for the pager and inflate2 holds the pre-sign card.
     */
    private View inflate1;
    private View inflate2;
    private ViewPagerAdapter vpAdapter;
    /**
     * Pager pages in fixed order, index 0 being inflate1 and index 1 being inflate2;
     * onPageSelected treats position 0 as the signed record and any other position as the pre-sign
     * record, and the dot array is sized from this list.
     */
    private List<View> views;
    // 底部小点图片
    private ImageView dots[];
    // 记录当前选中位置
    private int currentIndex;
    private LinearLayout llnullDoctor;
    private TextView tv_nullDoctor_Contract;
    private List<APP_PATSIGNINFO_GETBean.DataBean> listdata = new ArrayList<>();
    private ImageView doctorPhone_iv;
    private TextView doctorname_tv;
    private ImageView sexDoctor_iv;
    private TextView doctorTitle_tv;
    private TextView hospitalName_tv;
    private TextView singDoctorState_tv;
    private TextView Contract_tv;
    private TextView SIGNNUM_tv;
    //已签约
    private LinearLayout LL_Contract;
    private ImageView doctorPhone_iv_Y;
    private TextView doctorname_tv_Y;
    private ImageView sexDoctor_iv_Y;
    private TextView doctorTitle_tv_Y;
    private TextView hospitalName_tv_Y;
    private TextView singDoctorState_tv_Y;
    private TextView Consultation_tv_Y;
    private TextView Contract_tv_Y;
    private TextView SIGNNUM_tv_Y;
    private TextView refuse_tv_Y;
    private TextView tvLine_Y;
    private View Consultation_tv_cancel_Y;
    private LinearLayout LL_Contract_Y;
    private LinearLayout LL_Doctor_detial;
    private TextView refuse_tv;
    private TextView tvLine;
    private TextView familydoctor_sign_keshi;
    private TextView tvGood;
    private TextView tvIintroduce;
    private RelativeLayout RL_ViewPager;
    private ViewPager vp;
    //续约成功
    private LinearLayout LL_Contract_1;
    private TextView doctorname_tv_1;
    private ImageView sexDoctor_iv_1;
    private TextView doctorTitle_tv_1;
    private TextView SIGNNUM_tv_1;
    private TextView hospitalName_tv_1;
    private TextView Contract_tv_1;
    private TextView singDoctorState_tv_1;
    private ImageView doctorPhone_iv_1;
    private TextView Consultation_tv_1;
    private TextView refuse_tv_1;
    private TextView tvLine_1;
    private TextView familydoctor_sign_keshi_1;
    private TextView Consultation_tv;
    /**
     * Contacts in the order the server returned them; PCIDlist2 is rebuilt from it with default
     * contacts first, and the two lists are cleared on each contacts response so repeated resumes
     * do not duplicate entries.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlisterdodic = new ArrayList<>();
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlist2 = new ArrayList<>();
    /**
     * Profile state read by the empty-state sign button: 0 until the contacts request answers, 1
     * when at least one contact has DEFAULTFLAG 1, 2 when the list is empty or no contact is
     * flagged as default.
     */
    private int SateAA = 0;
    //续约中
    private LinearLayout LL_Contract_Y_1;
    private TextView doctorname_tv_Y_1;
    private ImageView sexDoctor_iv_Y_1;
    private TextView doctorTitle_tv_Y_1;
    private TextView SIGNNUM_tv_Y_1;
    private TextView hospitalName_tv_Y_1;
    private TextView Contract_tv_Y_1;
    private TextView singDoctorState_tv_Y_1;
    private ImageView doctorPhone_iv_Y_1;
    private TextView Consultation_tv_Y_1;
    private TextView refuse_tv_Y_1;
    private TextView tvLine_Y_1;

    private LinearLayout LL_continuer;
    private LinearLayout LL_continuer_2;
    private ImageView ImageView;
    /**
     * ISFILE value from APP_SIGN_VALIPEOPLE; only the value 1 lets the empty-state button open
     * SelectDoctoryActivity, anything else shows a toast.
     */
    private int mIsfile;
    private TextView NullLayoutCancel;
    private TextView NullLayoutEnsure;
    private ImageView imageView;
    /**
     * Login name read once in initView from the "Data" preferences, defaulting to an empty string;
     * it is the LOGINNAME sent with the message request.
     */
    private String loginname;
    /**
     * Signed and pre-signed records used by onPageSelected. They are assigned only when the server
     * returns both lists non-empty, so they stay null until that case has been loaded once.
     */
    List<SigndetailsBean.DataBean.SIGNBean> sign1;
    List<SigndetailsBean.DataBean.PRESIGNBean> presign1;
    private TextView NullLayoutEnsure_1;
    private TextView NullLayoutCance_1;
    /**
     * Parsed messages from the latest message request; only the first entry's READNO is used, to
     * drive the unread badge.
     */
    private List<MessageBean.DataBean> messageBeanList = new ArrayList<>();
    private TextView message_numbe_IamgeView;//消息待处理个数
    private ImageView iv_meassge;


    /**
     * Colors the status bar, inflates the layout, then builds views and pager before the dots,
     * because initDots sizes its array from the views list filled in initView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Status bar color is opaque RGB (68, 141, 227); the third argument is the library's
        // light-status-bar flag.
        StatusBarCompat.setStatusBarColor(getActivity(), Color.argb(255, 68, 141, 227), true);
        inflate = inflater.inflate(R.layout.fragment_framily_doctor, container, false);
        // Only finds views, builds the pager and sets listeners; no data is requested here, all
        // loading starts from onResume.
        initView();
        // 初始化底部小点
        initDots();
        return inflate;
    }

    private void initView() {
        //消息
        imageView = (ImageView) inflate.findViewById(R.id.shouye_xiaoxi);
        message_numbe_IamgeView = (TextView) inflate.findViewById(R.id.message_numbe_IamgeView);
        // Read here rather than in APP_PUSH_MSG_GET, so a login name changed later is only picked
        // up when the view is recreated.
        loginname = getActivity().getSharedPreferences("Data", Context.MODE_PRIVATE).getString("LOGINNAME", "");
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent5 = new Intent(getActivity(), XiaoxiActivity.class);
                startActivity(intent5);
            }
        });

        // Single banner image; initCarousel loads every returned picture into this one view.
        ImageView = (ImageView) inflate.findViewById(R.id.ImageView);
        RL_ViewPager = (RelativeLayout) inflate.findViewById(R.id.RL_ViewPager);
        //已签约
        LL_Contract = (LinearLayout) inflate.findViewById(R.id.LL_Contract);
        singDoctorState_tv = (TextView) inflate.findViewById(R.id.singDoctorState_tv);
        doctorPhone_iv = (ImageView) inflate.findViewById(R.id.doctorPhone_iv);
        doctorname_tv = (TextView) inflate.findViewById(R.id.doctorname_tv);
        sexDoctor_iv = (ImageView) inflate.findViewById(R.id.sexDoctor_iv);
        doctorTitle_tv = (TextView) inflate.findViewById(R.id.doctorTitle_tv);
        hospitalName_tv = (TextView) inflate.findViewById(R.id.hospitalName_tv);
        Consultation_tv = (TextView) inflate.findViewById(R.id.Consultation_tv);
        Contract_tv = (TextView) inflate.findViewById(R.id.Contract_tv);
        SIGNNUM_tv = (TextView) inflate.findViewById(R.id.SIGNNUM_tv);
        tvLine = (TextView) inflate.findViewById(R.id.tvLine);
        refuse_tv = (TextView) inflate.findViewById(R.id.refuse_tv);
        familydoctor_sign_keshi = (TextView) inflate.findViewById(R.id.familydoctor_sign_keshi);
        //预签约
        LL_Contract_Y = (LinearLayout) inflate.findViewById(R.id.LL_Contract_Y);
        singDoctorState_tv_Y = (TextView) inflate.findViewById(R.id.singDoctorState_tv_Y);
        doctorPhone_iv_Y = (ImageView) inflate.findViewById(R.id.doctorPhone_iv_Y);
        doctorname_tv_Y = (TextView) inflate.findViewById(R.id.doctorname_tv_Y);
        sexDoctor_iv_Y = (ImageView) inflate.findViewById(R.id.sexDoctor_iv_Y);
        doctorTitle_tv_Y = (TextView) inflate.findViewById(R.id.doctorTitle_tv_Y);
        hospitalName_tv_Y = (TextView) inflate.findViewById(R.id.hospitalName_tv_Y);
        Consultation_tv_Y = (TextView) inflate.findViewById(R.id.Consultation_tv_Y);
        Contract_tv_Y = (TextView) inflate.findViewById(R.id.Contract_tv_Y);
        SIGNNUM_tv_Y = (TextView) inflate.findViewById(R.id.SIGNNUM_tv_Y);
        tvLine_Y = (TextView) inflate.findViewById(R.id.tvLine_Y);
        Consultation_tv_cancel_Y = inflate.findViewById(R.id.Consultation_tv_cancel_Y);
        refuse_tv_Y = (TextView) inflate.findViewById(R.id.refuse_tv_Y);
        //没有签约
        llnullDoctor = (LinearLayout) inflate.findViewById(R.id.llnullDoctor);
        tv_nullDoctor_Contract = (TextView) inflate.findViewById(R.id.tv_nullDoctor_Contract);
        tv_nullDoctor_Contract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two checks in order: without a default contact (SateAA other than 1, including 0
                // before the contacts answer arrives) a popup leads to the profile screen, and
                // with one the health-file flag decides between the doctor list and a toast.
                if(SateAA!=1){
                    PopwindowCOMM(tv_nullDoctor_Contract,"请先完善个人信息");
                }else{
                    // mIsfile is 0 until APP_SIGN_VALIPEOPLE succeeds, so a tap before that answer
                    // takes the toast path.
                    if(mIsfile == 1){
                        Intent intent = new Intent(getActivity(),SelectDoctoryActivity.class);
                        startActivity(intent);
                    }else{
                        Toast.makeText(getActivity(),"目前暂不支持无健康档案居民的签约",Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });

        //Doctor_detial
        LL_Doctor_detial = (LinearLayout) inflate.findViewById(R.id.LL_Doctor_detial);
        tvGood = (TextView) inflate.findViewById(R.id.tvGood);
        tvIintroduce = (TextView) inflate.findViewById(R.id.tvIintroduce);

        //续约成功
        inflate1 = LayoutInflater.from(getActivity()).inflate(R.layout.qq, null);
        LL_Contract_1 = (LinearLayout) inflate1.findViewById(R.id.LL_Contract_1);
        // The card is forced visible inside its page because visibility of the page as a whole is
        // controlled by RL_ViewPager instead.
        LL_Contract_1.setVisibility(View.VISIBLE);
        singDoctorState_tv_1 = (TextView) inflate1.findViewById(R.id.singDoctorState_tv_1);
        doctorPhone_iv_1 = (ImageView) inflate1.findViewById(R.id.doctorPhone_iv_1);
        doctorname_tv_1 = (TextView) inflate1.findViewById(R.id.doctorname_tv_1);
        sexDoctor_iv_1 = (ImageView) inflate1.findViewById(R.id.sexDoctor_iv_1);
        doctorTitle_tv_1 = (TextView) inflate1.findViewById(R.id.doctorTitle_tv_1);
        hospitalName_tv_1 = (TextView) inflate1.findViewById(R.id.hospitalName_tv_1);
        Consultation_tv_1 = (TextView) inflate1.findViewById(R.id.Consultation_tv_1);
        Contract_tv_1 = (TextView) inflate1.findViewById(R.id.Contract_tv_1);
        SIGNNUM_tv_1 = (TextView) inflate1.findViewById(R.id.SIGNNUM_tv_1);
        tvLine_1 = (TextView) inflate1.findViewById(R.id.tvLine_1);
        refuse_tv_1 = (TextView) inflate1.findViewById(R.id.refuse_tv_1);
        familydoctor_sign_keshi_1 = (TextView) inflate1.findViewById(R.id.familydoctor_sign_keshi_1);
        //已签约提示续约
        LL_continuer = (LinearLayout) inflate1.findViewById(R.id.LL_continuer);
        // The renewal hint row inside the page is hidden here and nothing in this class shows it
        // again.
        LL_continuer.setVisibility(View.GONE);


        //预签约
        inflate2 = LayoutInflater.from(getActivity()).inflate(R.layout.qq2, null);
        LL_Contract_Y_1 = (LinearLayout) inflate2.findViewById(R.id.LL_Contract_Y_1);
        LL_Contract_Y_1.setVisibility(View.VISIBLE);
        singDoctorState_tv_Y_1 = (TextView) inflate2.findViewById(R.id.singDoctorState_tv_Y_1);
        doctorPhone_iv_Y_1 = (ImageView) inflate2.findViewById(R.id.doctorPhone_iv_Y_1);
        doctorname_tv_Y_1 = (TextView) inflate2.findViewById(R.id.doctorname_tv_Y_1);
        sexDoctor_iv_Y_1 = (ImageView) inflate2.findViewById(R.id.sexDoctor_iv_Y_1);
        doctorTitle_tv_Y_1 = (TextView) inflate2.findViewById(R.id.doctorTitle_tv_Y_1);
        hospitalName_tv_Y_1 = (TextView) inflate2.findViewById(R.id.hospitalName_tv_Y_1);
        Consultation_tv_Y_1 = (TextView) inflate2.findViewById(R.id.Consultation_tv_Y_1);
        Contract_tv_Y_1 = (TextView) inflate2.findViewById(R.id.Contract_tv_Y_1);
        SIGNNUM_tv_Y_1 = (TextView) inflate2.findViewById(R.id.SIGNNUM_tv_Y_1);
        tvLine_Y_1 = (TextView) inflate2.findViewById(R.id.tvLine_Y_1);
        refuse_tv_Y_1 = (TextView) inflate2.findViewById(R.id.refuse_tv_Y_1);
        //已签约提示续约
        LL_continuer_2 = (LinearLayout) inflate2.findViewById(R.id.LL_continuer_2);
        LL_continuer_2.setVisibility(View.GONE);


        // 初始化页面
        views = new ArrayList<View>();
        // 底部小点的图片  //默认灰色
        dots = new ImageView[views.size()];
        // 添加view
        views.add(inflate1);
        views.add(inflate2);
        // 实例化ViewPager
        vp = (ViewPager) inflate.findViewById(R.id.viewpager);
        // 实例化pageradapter
        vpAdapter = new ViewPagerAdapter(views);
        // The adapter keeps a reference to views, so pages added to the list later would not be
        // seen until the adapter is notified.
        vp.setAdapter(vpAdapter);
        // 绑定回调
        vp.setOnPageChangeListener(this);
    }

    //初始化小圆点
    private void initDots() {
        // The dot row is expected to have at least as many ImageView children as there are pages
        // (two here); getChildAt returns null for a missing child.
        LinearLayout ll = (LinearLayout) inflate.findViewById(R.id.ll);

        // Re-created from the now filled views list, giving one slot per page.
        dots = new ImageView[views.size()];
        // 循环取得小点图片
        for (int i = 0; i < views.size(); i++) {
            // 得到一个LinearLayout下面的每一个子元素
            dots[i] = (ImageView) ll.getChildAt(i);
            // 默认都设为0--灰色
            dots[i].setEnabled(true);
            // Each dot reports its page index through its tag; onClick reads it back as an
            // Integer, so the tag must stay a boxed int.
            dots[i].setOnClickListener(this);
            dots[i].setTag(i);// 设置位置tag，方便取出与当前位置对应
        }
        // 设置为0--蓝色--选中
        currentIndex = 0;
        // Disabled means selected (blue) and enabled means unselected (grey), so dot 0 starts as
        // the selected one to match the pager's first page.
        dots[currentIndex].setEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every status area is hidden before loading so that, once the signing record arrives,
        // only the area chosen by initData1 is left visible.
        llnullDoctor.setVisibility(View.GONE);
        LL_Contract.setVisibility(View.GONE);
        LL_Doctor_detial.setVisibility(View.GONE);
        LL_Contract_Y.setVisibility(View.GONE);
        RL_ViewPager.setVisibility(View.GONE);
        // Starts the load chain; the following steps, ending with initData1, run one after another
        // from success callbacks.
        APP_PUSH_MSG_GET();

        // setFocusableInTouchMode is required for requestFocus to take effect on a touch device;
        // the message icon gets focus so no other view in the layout holds it.
        imageView.setFocusable(true);
        imageView.setFocusableInTouchMode(true);
        imageView.requestFocus();
    }

    /**
     * 设置当前view
     *
     * @param position
     */
    private void setCurView(int position) {
        // Out-of-range positions are ignored, so with two pages only 0 and 1 move the pager.
        if (position < 0 || position >= views.size()) {
            return;
        }
        vp.setCurrentItem(position);
    }

    /**
     * 设置当前指示点
     *
     * @param positon
     */
    private void setCurDot(int positon) {
        // Returns early for an invalid index or the dot already selected, which keeps currentIndex
        // and the enabled states consistent. Example: currentIndex 0 and positon 1 disables dot 1,
        // enables dot 0 and sets currentIndex to 1.
        if (positon < 0 || positon > views.size() - 1 || currentIndex == positon) {
            return;
        }
        dots[positon].setEnabled(false);
        dots[currentIndex].setEnabled(true);
        currentIndex = positon;
    }

    /**
     * 当滑动状态改变时调用
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    /**
     * 当前页面被滑动时调用
     */
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * 当新的页面被选中时调用
     */
    @Override
    public void onPageSelected(int position) {
        // 设置底部小点选中状态
        setCurDot(position);
        // Page 0 is the signed card, so its record refills the shared detail area; every other
        // position refills it from the pre-sign record.
        if (position == 0) {
            // sign1 is a field filled only by the both-lists branch of initData1; a page change
            // before that branch has run would find it null.
            if (sign1.size() > 0) {
                SigndetailsBean.DataBean.SIGNBean signBean = sign1.get(0);
                if (signBean.getREASON() == null) {
                    refuse_tv.setText("");
                } else {
                    refuse_tv.setText("" + signBean.getREASON());
                }

                // Null and empty REMARK both show the same placeholder text; the four leading
                // spaces indent the first line of the paragraph.
                if (signBean.getREMARK() != null) {
                    if (!TextUtils.isEmpty(signBean.getREMARK())) {
                        tvGood.setText("    " + signBean.getREMARK());
                    } else {
                        tvGood.setText("    暂时没有该医生擅长信息");
                    }
                } else {
                    tvGood.setText("    暂时没有该医生擅长信息");
                }
                if (signBean.getSUMMARY() != null) {
                    if (!TextUtils.isEmpty(signBean.getSUMMARY())) {
                        tvIintroduce.setText("    " + signBean.getSUMMARY());
                    } else {
                        tvIintroduce.setText("    暂时没有该医生简介信息");
                    }
                } else {
                    tvIintroduce.setText("    暂时没有该医生简介信息");
                }
            }

        } else {
            //预签约行为
            if (presign1.size() > 0) {
                // Mirrors the page 0 logic but without REASON, because the pre-sign card's reason
                // text is set once when the record loads.
                SigndetailsBean.DataBean.PRESIGNBean presignBean = presign1.get(0);
                if (presignBean.getREMARK() != null) {
                    if (!TextUtils.isEmpty(presignBean.getREMARK())) {
                        tvGood.setText("    " + presignBean.getREMARK());
                    } else {
                        tvGood.setText("    暂时没有该医生擅长信息");
                    }
                } else {
                    tvGood.setText("    暂时没有该医生擅长信息");
                }
                if (presignBean.getSUMMARY() != null) {
                    if (!TextUtils.isEmpty(presignBean.getSUMMARY())) {
                        tvIintroduce.setText("    " + presignBean.getSUMMARY());
                    } else {
                        tvIintroduce.setText("    暂时没有该医生简介信息");
                    }
                } else {
                    tvIintroduce.setText("    暂时没有该医生简介信息");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only dots are registered with this listener, so the tag is always the page index set in
        // initDots.
        int position = (Integer) v.getTag();
        Log.e("---position--", "onClick: " + position);
        // Setting the pager item also triggers onPageSelected, which already calls setCurDot; the
        // second call then returns early because currentIndex already matches.
        setCurView(position);
        setCurDot(position);
    }

    private void initData1() {
        // Request body for APP_PATSIGNINFO_GET, keyed only by the logged-in user id.
        Map<String, String> map = new HashMap<>();
        map.put("USERID", configureBean.useid);

        // Common request envelope used by every call in this class: method name, syssource 2,
        // timestamp taken from configureBean.jkid, user id, appsource "1", and the method's own
        // parameters under "data".
        Map<String, Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_PATSIGNINFO_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);
        // Last step of the load chain; the success callback decides which of the four status areas
        // is shown and fills it.
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_PATSIGNINFO_GET", new SimpleCallback(getActivity()) {
            private String remark;
            private ConstructionSuccessBean constructionSuccessBean;

            @Override
            public void success(JSONObject json) {
                // Closes the progress dialog opened in APP_SIGN_VALIPEOPLE before any parsing, so
                // a parse error does not leave it showing.
                FramilyDoctorFragment.this.progressCancel();
                Log.e("----获取患者签约信息-----", "success: " + json.toString());
                try {
                    if (json != null) {
                        // getJSONObject and getJSONArray throw JSONException when "data", "SIGN"
                        // or "PRESIGN" is missing; the catch below then leaves all areas as
                        // onResume hid them.
                        JSONObject jsonObject = new JSONObject(json.toString());
                        JSONObject data1 = jsonObject.getJSONObject("data");
                        JSONArray sign = data1.getJSONArray("SIGN");
                        JSONArray presign = data1.getJSONArray("PRESIGN");
                        // Four-way choice on the array lengths: SIGN only shows LL_Contract,
                        // PRESIGN only shows LL_Contract_Y, both show the pager, neither shows the
                        // empty prompt. Example: SIGN length 1 and PRESIGN length 0 take this
                        // first branch.
                        if (sign.length() > 0 && presign.length() == 0) {
                            llnullDoctor.setVisibility(View.GONE);
                            LL_Doctor_detial.setVisibility(View.VISIBLE);
                            LL_Contract_Y.setVisibility(View.GONE);

                            // Always true here, because the enclosing condition already requires a
                            // non-empty SIGN array.
                            if (sign.length() > 0) {
                                LL_Contract.setVisibility(View.VISIBLE);
                                RL_ViewPager.setVisibility(View.GONE);
                                llnullDoctor.setVisibility(View.GONE);
                                Gson gson = new Gson();
                                SigndetailsBean sigbean = gson.fromJson(json.toString(), SigndetailsBean.class);
                                // A local list that shadows the sign1 field, so this branch does
                                // not update the value onPageSelected reads.
                                List<SigndetailsBean.DataBean.SIGNBean> sign1 = sigbean.getData().getSIGN();//已经签约
                                if (sign1.size() > 0) {
                                    SigndetailsBean.DataBean.SIGNBean signBean = sign1.get(0);
                                    String sex = signBean.getSEX();
                                    // SEX accepts three encodings: F, 女 or 2 select the female
                                    // icon and placeholder photo, M, 男 or 1 select the male ones,
                                    // and a null SEX falls back to male.
                                    if (sex != null) {
                                        if (sex.equals("F")) {
                                            sexDoctor_iv.setBackgroundResource(R.mipmap.familydoctorwoman);
                                            doctorPhone_iv.setBackgroundResource(R.mipmap.doctorfnull);
                                        } else if (sex.equals("M")) {
                                            sexDoctor_iv.setBackgroundResource(R.mipmap.familydoctorman);
                                            doctorPhone_iv.setBackgroundResource(R.mipmap.doctorwnull);
                                        } else if (sex.equals("女")) {
                                            sexDoctor_iv.setBackgroundResource(R.mipmap.familydoctorwoman);
                                            doctorPhone_iv.setBackgroundResource(R.mipmap.doctorfnull);
                                        } else if (sex.equals("男")) {
                                            sexDoctor_iv.setBackgroundResource(R.mipmap.familydoctorman);
                                            doctorPhone_iv.setBackgroundResource(R.mipmap.doctorwnull);
                                        } else if (sex.equals("1")) {
                                            sexDoctor_iv.setBackgroundResource(R.mipmap.familydoctorman);
                                            doctorPhone_iv.setBackgroundResource(R.mipmap.doctorwnull);
                                        } else if (sex.equals("2")) {
                                            sexDoctor_iv.setBackgroundResource(R.mipmap.familydoctorwoman);
                                            doctorPhone_iv.setBackgroundResource(R.mipmap.doctorfnull);
                                        }
                                    } else {
                                        sexDoctor_iv.setBackgroundResource(R.mipmap.familydoctorman);
                                        doctorPhone_iv.setBackgroundResource(R.mipmap.doctorwnull);
                                    }
                                    //加载医生头像
                                    if (!TextUtils.isEmpty(signBean.getPHOTO())) {
                                        // The photo URL is the server base from
                                        // configureBean.getStringIP() with the relative PHOTO path
                                        // appended; the placeholder set as background above stays
                                        // behind the loaded image.
                                        ImageLoader.getInstance().displayImage(configureBean.getStringIP() + signBean.getPHOTO(), doctorPhone_iv, Optionscircular());
                                    }
                                    doctorname_tv.setText(signBean.getNAME());
                                    doctorTitle_tv.setText("" + signBean.getTITLECN());
                                    hospitalName_tv.setText("" + signBean.getHOSPCN());
                                    // Unlike the title and hospital lines this value is not
                                    // prefixed with "", so it is passed as returned by the getter.
                                    SIGNNUM_tv.setText(signBean.getSIGNNUM());
                                    // A null REASON clears the text instead of showing "null",
                                    // which the "" + concatenation would otherwise produce.
                                    if (signBean.getREASON() == null) {
                                        refuse_tv.setText("");
                                    } else {
                                        refuse_tv.setText("" + signBean.getREASON());
                                    }
                                    if (signBean.getREMARK() != null) {
                                        if (!TextUtils.isEmpty(signBean.getREMARK())) {
                                            tvGood.setText("    " + signBean.getREMARK());
                                        } else {
                                            tvGood.setText("    暂时没有该医生擅长信息");
                                        }
                                    } else {
                                        tvGood.setText("    暂时没有该医生擅长信息");
                                    }
                                    if (signBean.getSUMMARY() != null) {
                                        if (!TextUtils.isEmpty(signBean.getSUMMARY())) {
                                            tvIintroduce.setText("    " + signBean.getSUMMARY());
                                        } else {
                                            tvIintroduce.setText("    暂时没有该医生简介信息");
                                        }
                                    } else {
                                        tvIintroduce.setText("    暂时没有该医生简介信息");
                                    }
                                    //续约
                                    Contract_tv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getActivity(), SelectDoctoryActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                                    //复诊
                                    Consultation_tv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent4 = new Intent(getActivity(), healthcounselingActivity.class);
                                            startActivity(intent4);
                                        }
                                    });
                                    //判断复诊和续约是否显示
                                    //是否科室续约ISCONTU（0可以复诊，续约；1不可以续约，可以复诊）
                                    int a1 = Integer.parseInt(signBean.getISCONTU());
                                    // ISCONTU 0 shows revisit, renew and the divider and hides the
                                    // department-signing note; any other value hides renew and the
                                    // divider and shows the note, leaving the revisit button as it
                                    // was.
                                    if (a1 == 0) {
                                        Consultation_tv.setVisibility(View.VISIBLE);
                                        Contract_tv.setVisibility(View.VISIBLE);
                                        tvLine.setVisibility(View.VISIBLE);
                                        familydoctor_sign_keshi.setVisibility(View.GONE);
                                    } else {
                                        Contract_tv.setVisibility(View.GONE);
                                        tvLine.setVisibility(View.GONE);
                                        familydoctor_sign_keshi.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } else if (presign.length() > 0 && sign.length() == 0) {
                            // Pre-sign only: the pre-sign card and the shared detail area are
                            // visible, while the signed card, the pager and the empty prompt are
                            // hidden.
                            LL_Contract_Y.setVisibility(View.VISIBLE);
                            RL_ViewPager.setVisibility(View.GONE);
                            llnullDoctor.setVisibility(View.GONE);
                            LL_Contract.setVisibility(View.GONE);
                            LL_Doctor_detial.setVisibility(View.VISIBLE);
                            Gson gson = new Gson();
                            SigndetailsBean sigbean = gson.fromJson(json.toString(), SigndetailsBean.class);
                            // Also a local list, so the presign1 field is left unchanged by this
                            // branch.
                            List<SigndetailsBean.DataBean.PRESIGNBean> presign1 = sigbean.getData().getPRESIGN();
                            if (presign1.size() > 0) {
                                // Declared final so the cancel-application listener below can read
                                // its ID when clicked.
                                final SigndetailsBean.DataBean.PRESIGNBean presignBean = presign1.get(0);
                                String sex = presignBean.getSEX();
                                // As in the other copies, a SEX value that is not F/M/女/男/1/2
                                // keeps the current backgrounds.
                                if (sex != null) {
                                    if (sex.equals("F")) {
                                        sexDoctor_iv_Y.setBackgroundResource(R.mipmap.familydoctorwoman);
                                        doctorPhone_iv_Y.setBackgroundResource(R.mipmap.doctorfnull);
                                    } else if (sex.equals("M")) {
                                        sexDoctor_iv_Y.setBackgroundResource(R.mipmap.familydoctorman);
                                        doctorPhone_iv_Y.setBackgroundResource(R.mipmap.doctorwnull);
                                    } else if (sex.equals("女")) {
                                        sexDoctor_iv_Y.setBackgroundResource(R.mipmap.familydoctorwoman);
                                        doctorPhone_iv_Y.setBackgroundResource(R.mipmap.doctorfnull);
                                    } else if (sex.equals("男")) {
                                        sexDoctor_iv_Y.setBackgroundResource(R.mipmap.familydoctorman);
                                        doctorPhone_iv_Y.setBackgroundResource(R.mipmap.doctorwnull);
                                    } else if (sex.equals("1")) {
                                        sexDoctor_iv_Y.setBackgroundResource(R.mipmap.familydoctorman);
                                        doctorPhone_iv_Y.setBackgroundResource(R.mipmap.doctorwnull);
                                    } else if (sex.equals("2")) {
                                        sexDoctor_iv_Y.setBackgroundResource(R.mipmap.familydoctorwoman);
                                        doctorPhone_iv_Y.setBackgroundResource(R.mipmap.doctorfnull);
                                    }
                                } else {
                                    sexDoctor_iv_Y.setBackgroundResource(R.mipmap.familydoctorman);
                                    doctorPhone_iv_Y.setBackgroundResource(R.mipmap.doctorwnull);
                                }

                                //加载图片
                                if (!TextUtils.isEmpty(presignBean.getPHOTO())) {
                                    // Same URL scheme as the signed card, but drawn into the
                                    // pre-sign card's photo view.
                                    ImageLoader.getInstance().displayImage(configureBean.getStringIP() + presignBean.getPHOTO(), doctorPhone_iv_Y, Optionscircular());
                                }
                                doctorname_tv_Y.setText(presignBean.getNAME());
                                doctorTitle_tv_Y.setText("" + presignBean.getTITLECN());
                                hospitalName_tv_Y.setText("" + presignBean.getHOSPCN());
                                SIGNNUM_tv_Y.setText(presignBean.getSIGNNUM());
                                if (presignBean.getREMARK() != null) {
                                    if (!TextUtils.isEmpty(presignBean.getREMARK())) {
                                        tvGood.setText("    " + presignBean.getREMARK());
                                    } else {
                                        tvGood.setText("    暂时没有该医生擅长信息");
                                    }
                                } else {
                                    tvGood.setText("    暂时没有该医生擅长信息");
                                }
                                if (presignBean.getSUMMARY() != null) {
                                    if (!TextUtils.isEmpty(presignBean.getSUMMARY())) {
                                        tvIintroduce.setText("    " + presignBean.getSUMMARY());
                                    } else {
                                        tvIintroduce.setText("    暂时没有该医生简介信息");
                                    }
                                } else {
                                    tvIintroduce.setText("    暂时没有该医生简介信息");
                                }

                                // refuse_tv_Y is filled here, although the failure branch's "view
                                // reason" button reads the signed card's refuse_tv instead.
                                if (presignBean.getREASON() == null) {
                                    refuse_tv_Y.setText("");
                                } else {
                                    refuse_tv_Y.setText("" + presignBean.getREASON());
                                }
                                // An empty CHECKFLAG skips the status block, so the card keeps the
                                // state text and buttons of its previous load.
                                if (!TextUtils.isEmpty(presignBean.getCHECKFLAG())) {
                                    //CHECKFLAG是审核标记（0代表预签约审核中，1代表预签约医生，2代表预签约失败）

                                    //审核中
                                    if (Integer.parseInt(presignBean.getCHECKFLAG()) == 0) {
                                        // Under review: only a blue "withdraw application" button
                                        // is shown, which opens the confirmation popup carrying
                                        // this record's ID.
                                        singDoctorState_tv_Y.setText("预签约审核中");
                                        Contract_tv_Y.setVisibility(View.GONE);
                                        Consultation_tv_Y.setVisibility(View.VISIBLE);
                                        Consultation_tv_Y.setText("撤销申请");
                                        Consultation_tv_Y.setTextColor(Color.argb(0xFF, 84, 125, 255));
                                        tvLine_Y.setVisibility(View.GONE);
                                        // The ID is taken from presignBean on click; showPopwindow
                                        // passes it on to APP_PRE_SIGN_CANCEL when the user
                                        // confirms.
                                        Consultation_tv_Y.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showPopwindow(Consultation_tv_Y, "确定撤销申请吗？", presignBean.getID());
                                            }
                                        });
                                    } else if (Integer.parseInt(presignBean.getCHECKFLAG()) == 1) {
                                        // Accepted pre-sign: the button slot shows the service
                                        // time in grey and is given an empty click handler so the
                                        // withdraw handler from an earlier load no longer fires.
                                        singDoctorState_tv_Y.setText("预签约医生");
                                        //预签约的情况下的预署名时间字段
                                        Consultation_tv_Y.setVisibility(View.VISIBLE);
                                        Contract_tv_Y.setVisibility(View.GONE);

                                        // Concatenation shows "null" after the label when
                                        // SERVICETIME is missing.
                                        Consultation_tv_Y.setText("服务时间：" + presignBean.getSERVICETIME());
                                        Consultation_tv_Y.setTextColor(Color.argb(0xFF, 102, 102, 102));
                                        tvLine_Y.setVisibility(View.GONE);
                                        Consultation_tv_Y.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        });
                                    } else {
                                        // Any CHECKFLAG other than 0 or 1, such as 2, is treated
                                        // as failed: both buttons and the divider are shown, with
                                        // "view reason" and "pre-sign" in blue.
                                        tvLine_Y.setVisibility(View.VISIBLE);
                                        Contract_tv_Y.setVisibility(View.VISIBLE);
                                        Consultation_tv_Y.setVisibility(View.VISIBLE);
                                        singDoctorState_tv_Y.setText("预签约失败");
                                        Consultation_tv_Y.setText("查看原因");
                                        Contract_tv_Y.setText("预签约");
                                        Consultation_tv_Y.setTextColor(Color.argb(0xFF, 84, 125, 255));
                                        Contract_tv_Y.setTextColor(Color.argb(0xFF, 84, 125, 255));
                                        // Copies REASON into the signed card's refuse_tv and then
                                        // toasts that text; an empty string gives an empty toast.
                                        Consultation_tv_Y.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (presignBean.getREASON() == null) {
                                                    refuse_tv.setText("");
                                                } else {
                                                    refuse_tv.setText("" + presignBean.getREASON());
                                                }
                                                Toast.makeText(getActivity(), refuse_tv.getText().toString(), Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                        //预签约
                                        Contract_tv_Y.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(getActivity(), SelectDoctoryActivity.class);
                                                startActivity(intent);
                                            }
                                        });

                                    }

                                }
                            }
                        } else if (sign.length() > 0 && presign.length() > 0) {
                            // Both lists present: only the pager and the shared detail area are
                            // visible, and the single cards are hidden.
                            RL_ViewPager.setVisibility(View.VISIBLE);
                            llnullDoctor.setVisibility(View.GONE);
                            LL_Contract.setVisibility(View.GONE);
                            LL_Doctor_detial.setVisibility(View.VISIBLE);
                            LL_Contract_Y.setVisibility(View.GONE);

                            //解析数据
                            Gson gson = new Gson();
                            // Unlike the other branches this assigns the fields, so onPageSelected
                            // can later refill the detail area for either page.
                            SigndetailsBean sigbean = gson.fromJson(json.toString(), SigndetailsBean.class);
                            sign1 = sigbean.getData().getSIGN();
                            presign1 = sigbean.getData().getPRESIGN();
                            //页卡
                            if (presign1.size() > 0) {
                                // The pre-sign page is filled first; the signed page is filled
                                // after it, so the shared detail texts end up showing the signed
                                // doctor, which matches dot 0 being selected.
                                final SigndetailsBean.DataBean.PRESIGNBean presignBean = presign1.get(0);
                                String sex = presignBean.getSEX();
                                if (sex != null) {
                                    if (sex.equals("F")) {
                                        sexDoctor_iv_Y_1.setBackgroundResource(R.mipmap.familydoctorwoman);
                                        doctorPhone_iv_Y_1.setBackgroundResource(R.mipmap.doctorfnull);
                                    } else if (sex.equals("M")) {
                                        sexDoctor_iv_Y_1.setBackgroundResource(R.mipmap.familydoctorman);
                                        doctorPhone_iv_Y_1.setBackgroundResource(R.mipmap.doctorwnull);
                                    } else if (sex.equals("女")) {
                                        sexDoctor_iv_Y_1.setBackgroundResource(R.mipmap.familydoctorwoman);
                                        doctorPhone_iv_Y_1.setBackgroundResource(R.mipmap.doctorfnull);
                                    } else if (sex.equals("男")) {
                                        sexDoctor_iv_Y_1.setBackgroundResource(R.mipmap.familydoctorman);
                                        doctorPhone_iv_Y_1.setBackgroundResource(R.mipmap.doctorwnull);
                                    } else if (sex.equals("1")) {
                                        sexDoctor_iv_Y_1.setBackgroundResource(R.mipmap.familydoctorman);
                                        doctorPhone_iv_Y_1.setBackgroundResource(R.mipmap.doctorwnull);
                                    } else if (sex.equals("2")) {
                                        sexDoctor_iv_Y_1.setBackgroundResource(R.mipmap.familydoctorwoman);
                                        doctorPhone_iv_Y_1.setBackgroundResource(R.mipmap.doctorfnull);
                                    }
                                } else {
                                    sexDoctor_iv_Y_1.setBackgroundResource(R.mipmap.familydoctorman);
                                    doctorPhone_iv_Y_1.setBackgroundResource(R.mipmap.doctorwnull);
                                }

                                //加载图片
                                if (!TextUtils.isEmpty(presignBean.getPHOTO())) {

                                    ImageLoader.getInstance().displayImage(configureBean.getStringIP() + presignBean.getPHOTO(), doctorPhone_iv_Y_1, Optionscircular());
                                }
                                doctorname_tv_Y_1.setText(presignBean.getNAME());
                                doctorTitle_tv_Y_1.setText("" + presignBean.getTITLECN());
                                hospitalName_tv_Y_1.setText("" + presignBean.getHOSPCN());
                                SIGNNUM_tv_Y_1.setText(presignBean.getSIGNNUM());
                                if (presignBean.getREASON() == null) {
                                    refuse_tv_Y_1.setText("");
                                } else {
                                    refuse_tv_Y_1.setText("" + presignBean.getREASON());

                                }
                                if (presignBean.getREMARK() != null) {
                                    if (!TextUtils.isEmpty(presignBean.getREMARK())) {
                                        tvGood.setText("    " + presignBean.getREMARK());
                                    } else {
                                        tvGood.setText("    暂时没有该医生擅长信息");
                                    }
                                } else {
                                    tvGood.setText("    暂时没有该医生擅长信息");
                                }
                                if (presignBean.getSUMMARY() != null) {
                                    if (!TextUtils.isEmpty(presignBean.getSUMMARY())) {
                                        tvIintroduce.setText("    " + presignBean.getSUMMARY());
                                    } else {
                                        tvIintroduce.setText("    暂时没有该医生简介信息");
                                    }
                                } else {
                                    tvIintroduce.setText("    暂时没有该医生简介信息");
                                }
                                if (!TextUtils.isEmpty(presignBean.getCHECKFLAG())) {
                                    //CHECKFLAG是审核标记（0代表预签约审核中，1代表预签约医生，2代表预签约失败）
                                    if (Integer.parseInt(presignBean.getCHECKFLAG()) == 0) {
                                        // Same states as the single pre-sign card, but here only
                                        // 0, 1 and 2 are handled; any other value leaves page 1's
                                        // buttons and state text unchanged.
                                        singDoctorState_tv_Y_1.setText("预签约审核中");
                                        Contract_tv_Y_1.setVisibility(View.GONE);
                                        Consultation_tv_Y_1.setVisibility(View.VISIBLE);
                                        Consultation_tv_Y_1.setText("撤销申请");
                                        Consultation_tv_Y_1.setTextColor(Color.argb(0xFF, 84, 145, 255));
                                        tvLine_Y_1.setVisibility(View.GONE);
                                        Consultation_tv_Y_1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showPopwindow(Consultation_tv_Y_1, "确定撤销申请吗？", presignBean.getID());

                                            }
                                        });
                                    } else if (Integer.parseInt(presignBean.getCHECKFLAG()) == 1) {
                                        // The empty listener replaces any earlier withdraw handler
                                        // on this button.
                                        singDoctorState_tv_Y_1.setText("预签约医生");
                                        Consultation_tv_Y_1.setVisibility(View.VISIBLE);
                                        Contract_tv_Y_1.setVisibility(View.GONE);
                                        Consultation_tv_Y_1.setText("服务时间：" + presignBean.getSERVICETIME());
                                        Consultation_tv_Y_1.setTextColor(Color.argb(0xFF, 102, 102, 102));
                                        tvLine_Y_1.setVisibility(View.GONE);
                                        Consultation_tv_Y_1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        });
                                    } else if (Integer.parseInt(presignBean.getCHECKFLAG()) == 2) {
                                        // Failed pre-sign on page 1: the "view reason" toast reads
                                        // refuse_tv_Y_1, which was filled from this record's
                                        // REASON above.
                                        singDoctorState_tv_Y_1.setText("预签约失败");
                                        Consultation_tv_Y_1.setText("查看原因");
                                        Contract_tv_Y_1.setText("预签约");
                                        Contract_tv_Y_1.setVisibility(View.VISIBLE);
                                        Consultation_tv_Y_1.setVisibility(View.VISIBLE);
                                        tvLine_Y_1.setVisibility(View.VISIBLE);
                                        Consultation_tv_Y_1.setTextColor(Color.argb(0xFF, 84, 125, 255));
                                        Consultation_tv_Y_1.setTextColor(Color.argb(0xFF, 84, 125, 255));
                                        Consultation_tv_Y_1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Toast.makeText(getActivity(), refuse_tv_Y_1.getText().toString(), Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                        //预签约
                                        Contract_tv_Y_1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(getActivity(), SelectDoctoryActivity.class);
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                }
                            }
                            //已经签约
                            if (sign1.size() > 0) {
                                // Runs after the pre-sign block, so its REMARK and SUMMARY
                                // overwrite the shared tvGood and tvIintroduce.
                                SigndetailsBean.DataBean.SIGNBean signBean = sign1.get(0);
                                doctorname_tv_1.setText(signBean.getNAME());
                                String sex = signBean.getSEX();
                                if (sex != null) {
                                    if (sex.equals("F")) {
                                        sexDoctor_iv_1.setBackgroundResource(R.mipmap.familydoctorwoman);
                                        doctorPhone_iv_1.setBackgroundResource(R.mipmap.doctorfnull);
                                    } else if (sex.equals("M")) {
                                        sexDoctor_iv_1.setBackgroundResource(R.mipmap.familydoctorman);
                                        doctorPhone_iv_1.setBackgroundResource(R.mipmap.doctorwnull);
                                    } else if (sex.equals("女")) {
                                        sexDoctor_iv_1.setBackgroundResource(R.mipmap.familydoctorwoman);
                                        doctorPhone_iv_1.setBackgroundResource(R.mipmap.doctorfnull);
                                    } else if (sex.equals("男")) {
                                        sexDoctor_iv_1.setBackgroundResource(R.mipmap.familydoctorman);
                                        doctorPhone_iv_1.setBackgroundResource(R.mipmap.doctorwnull);
                                    } else if (sex.equals("1")) {
                                        sexDoctor_iv_1.setBackgroundResource(R.mipmap.familydoctorman);
                                        doctorPhone_iv_1.setBackgroundResource(R.mipmap.doctorwnull);
                                    } else if (sex.equals("2")) {
                                        sexDoctor_iv_1.setBackgroundResource(R.mipmap.familydoctorwoman);
                                        doctorPhone_iv_1.setBackgroundResource(R.mipmap.doctorfnull);
                                    }
                                } else {
                                    sexDoctor_iv_1.setBackgroundResource(R.mipmap.familydoctorman);
                                    doctorPhone_iv_1.setBackgroundResource(R.mipmap.doctorwnull);
                                }


                                // An empty or null PHOTO skips loading, leaving the sex-based
                                // placeholder as the only picture.
                                if (!TextUtils.isEmpty(signBean.getPHOTO())) {
                                    ImageLoader.getInstance().displayImage(configureBean.getStringIP() + signBean.getPHOTO(), doctorPhone_iv_1, Optionscircular());
                                }
                                doctorTitle_tv_1.setText("" + signBean.getTITLECN());
                                hospitalName_tv_1.setText("" + signBean.getHOSPCN());
                                SIGNNUM_tv_1.setText(signBean.getSIGNNUM());
                                if (signBean.getREASON() == null) {
                                    refuse_tv_1.setText("");
                                } else {
                                    refuse_tv_1.setText("" + signBean.getREASON());
                                }
                                if (signBean.getREMARK() != null) {
                                    if (!TextUtils.isEmpty(signBean.getREMARK())) {
                                        tvGood.setText("    " + signBean.getREMARK());
                                    } else {
                                        tvGood.setText("    暂时没有该医生擅长信息");
                                    }
                                } else {
                                    tvGood.setText("    暂时没有该医生擅长信息");
                                }
                                if (signBean.getSUMMARY() != null) {
                                    if (!TextUtils.isEmpty(signBean.getSUMMARY())) {
                                        tvIintroduce.setText("    " + signBean.getSUMMARY());
                                    } else {
                                        tvIintroduce.setText("    暂时没有该医生简介信息");
                                    }
                                } else {
                                    tvIintroduce.setText("    暂时没有该医生简介信息");
                                }
                                //判断是否科室续约ISCONTU（0可以复诊，续约；1不可以续约，可以复诊）
                                int a1 = Integer.parseInt(signBean.getISCONTU());
                                // On page 0, ISCONTU 0 shows only the revisit button; the renew
                                // button and divider are hidden for every ISCONTU value.
                                if (a1 == 0) {
                                    familydoctor_sign_keshi_1.setVisibility(View.GONE);
                                    Consultation_tv_1.setVisibility(View.VISIBLE);
                                    Contract_tv_1.setVisibility(View.GONE);
                                    tvLine_1.setVisibility(View.GONE);
                                    Consultation_tv_1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent4 = new Intent(getActivity(), healthcounselingActivity.class);
                                            startActivity(intent4);
                                        }
                                    });
                                } else {
                                    // Non-zero ISCONTU shows the department-signing note; the
                                    // revisit button keeps its previous visibility and listener.
                                    Contract_tv_1.setVisibility(View.GONE);
                                    tvLine_1.setVisibility(View.GONE);
                                    familydoctor_sign_keshi_1.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // Neither list has entries: only the empty prompt with its sign button
                            // is shown.
                            llnullDoctor.setVisibility(View.VISIBLE);
                            LL_Contract.setVisibility(View.GONE);
                            LL_Doctor_detial.setVisibility(View.GONE);
                            LL_Contract_Y.setVisibility(View.GONE);

                            RL_ViewPager.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e1) {
                    // On a JSON error the views keep the state set by onResume and earlier
                    // branches; the progress dialog was already closed at the top of success.
                    e1.printStackTrace();
                }
            }

            @Override
            public void fail() {
                // The failure path only closes the dialog; the areas stay hidden as onResume left
                // them.
                FramilyDoctorFragment.this.progressCancel();
            }
        });
    }

    /*
    * 先判断是否个人数据有没有
    * */
    private void PCIDData() {
        // Request body for the contacts call; its response sets SateAA and the default PCID and
        // name used by APP_SIGN_VALIPEOPLE.
        Map<String, String> map = new HashMap<String, String>();
        map.put("USERID", configureBean.useid);
        Map<String, Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_Y_PHONE_USER_FRIEND_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);
        // Each call creates a new callback, so the code field below starts at 0 for every request.
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_Y_PHONE_USER_FRIEND_GET", new SimpleCallback(getActivity()) {
            private int code;

            @Override
            public void success(JSONObject json) {
                Log.e("获取家庭联系人", "success: " + json.toString());
                try {
                    JSONObject jsonObject1 = new JSONObject(json.toString());
                    // If getInt throws, code keeps 0, which is not 9004, so the next step still
                    // runs after the catch.
                    code = jsonObject1.getInt("code");
                    JSONArray data2 = jsonObject1.getJSONArray("data");
                    //个人信息
                    if (data2.length() > 0) {
                        // The response is parsed twice: as a whole bean, and element by element
                        // from the Gson tree, which fills PCIDlisterdodic.
                        if (json != null) {
                            if (json.length() > 0) {
                                //解析数据
                                Gson gson = new Gson();
                                final APP_Y_PHONE_USER_FRIEND_GETBean json_friend_getBean = gson.fromJson(json.toString(), APP_Y_PHONE_USER_FRIEND_GETBean.class);

                                JsonParser parser = new JsonParser();
                                JsonObject objj = parser.parse(json.toString()).getAsJsonObject();
                                JsonArray dataList = objj.getAsJsonArray("data");
                                //清空列表
                                PCIDlisterdodic.clear();
                                // Checks the Gson tree's size, which matches data2's length
                                // already tested above.
                                if (dataList.size() > 0) {
                                    //解析
                                    for (int i = 0; i < dataList.size(); i++) {
                                        JsonElement jsonElement = dataList.get(i);
                                        APP_Y_PHONE_USER_FRIEND_GETBean.DataBean data = gson.fromJson(jsonElement, APP_Y_PHONE_USER_FRIEND_GETBean.DataBean.class);
                                        PCIDlisterdodic.add(data);
                                    }
                                    // PCIDlist2 is rebuilt in two passes, default contacts first
                                    // and then the rest. Example: [A flag 0, B flag 1, C flag 0]
                                    // gives [B, A, C], and B's PCID and name are stored in
                                    // configureBean.
                                    PCIDlist2.clear();
                                    //默认值为1的集合
                                    for (int i = 0; i < PCIDlisterdodic.size(); i++) {
                                        // DEFAULTFLAG is parsed as an integer; when several
                                        // contacts carry 1, the last one in server order is the
                                        // one left in configureBean.
                                        int DEFAULTFLAG = Integer.parseInt(PCIDlisterdodic.get(i).getDEFAULTFLAG());
                                        if (DEFAULTFLAG == 1) {
                                            configureBean.setMyPcid(PCIDlisterdodic.get(i).getPCID());
                                            configureBean.setMyName(PCIDlisterdodic.get(i).getPNAME());
                                            PCIDlist2.add(PCIDlisterdodic.get(i));
                                        }
                                    }
                                    //非默认值的集合
                                    for (int i = 0; i < PCIDlisterdodic.size(); i++) {
                                        int DEFAULTFLAG = Integer.parseInt(PCIDlisterdodic.get(i).getDEFAULTFLAG());
                                        if (DEFAULTFLAG != 1) {
                                            PCIDlist2.add(PCIDlisterdodic.get(i));
                                        }
                                    }
                                    //首项是否为默认联系人
                                    for (int i = 0; i < PCIDlist2.size(); i++) {
                                        // Reads the first entry of the reordered list, so SateAA
                                        // is 1 exactly when some contact has DEFAULTFLAG 1 and 2
                                        // otherwise.
                                        int DEFAULTFLAG = Integer.parseInt(PCIDlist2.get(0).getDEFAULTFLAG());
                                        if (DEFAULTFLAG == 1) {
                                            SateAA = 1;
                                        } else {
                                            SateAA = 2;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // An empty contact list counts as an incomplete profile.
                        SateAA = 2;
                        Log.e("SateAA", "success: " + SateAA);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                // Only code 9004 stops the chain here; every other code, including 0 after a parse
                // error, goes on to the health-file check.
                if (code != 9004) {
                    APP_SIGN_VALIPEOPLE();
                }

            }

            @Override
            public void fail() {
            }
        });
    }

    /**
     * Full-screen confirmation popup whose confirm button opens the personal-information screen;
     * both buttons dismiss it.
     */
    private void PopwindowCOMM(View v, String s) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.hospitalpappa, null);
        //获取Id
        NullLayoutCancel = (TextView) view.findViewById(R.id.cancel_TextView);
        NullLayoutEnsure = (TextView) view.findViewById(R.id.queding_TextView);

        TextView TV = (TextView) view.findViewById(R.id.textview2);
        TV.setText(s);
        // MATCH_PARENT in both directions makes the popup cover the whole window, so taps outside
        // the dialog box land on the popup's own layout.
        final PopupWindow window = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the popup takes input focus and the back key can dismiss it.
        window.setFocusable(true);
        // Starts the activity before dismissing; window is final so both listeners can close the
        // same popup.
        NullLayoutEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent4 = new Intent(getActivity(), mymessageActivity.class);
                startActivity(intent4);
                window.dismiss();
            }
        });
        // The buttons are also stored in NullLayoutCancel and NullLayoutEnsure, which are
        // overwritten each time a popup is built.
        NullLayoutCancel.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {

                        window.dismiss();
                    }
                });

        // 在父窗体显示
        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    //轮播图片  PAT_HOMEDR
    private void initCarousel() {
        // Requests the pictures registered under dictionary code PAT_HOMEDR for the banner.
        Map<String, Object> ha1 = new HashMap<String, Object>();
        ha1.put("DICT_CDE", "PAT_HOMEDR");
        Map<String, Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_PICTURE_RETURN_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", ha1);
        // On success this loads the banner and then starts initData1, so the signing record is
        // fetched only after the picture response is handled.
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_PICTURE_RETURN_GET", new SimpleCallback(getActivity()) {
            @Override
            public void success(JSONObject json) {
                Log.e("initCarousel", "success: " + json.toString());
                try {
                    JSONObject jsonObject1 = new JSONObject(json.toString());
                    JSONArray data2 = jsonObject1.getJSONArray("data");
                    // With an empty picture list the banner keeps its current image, but initData1
                    // still runs.
                    if (data2.length() > 0) {
                        if (json != null) {
                            //解析数据
                            Gson gson = new Gson();
                            PictrueBean jsonBean = gson.fromJson(json.toString(), PictrueBean.class);

                            JsonParser parser = new JsonParser();
                            JsonObject objj = parser.parse(json.toString()).getAsJsonObject();
                            JsonArray dataList = objj.getAsJsonArray("data");
                            //解析数据

                            for (int i = 0; i < dataList.size(); i++) {
                                // Every item is displayed into the same ImageView, so the pictures
                                // replace one another instead of forming a sequence.
                                JsonElement jsonElement = dataList.get(i);
                                PictrueBean.DataBean data = gson.fromJson(jsonElement, PictrueBean.DataBean.class);
                                //加载图片
                                ImageLoader.getInstance().displayImage(configureBean.getStringIP() + data.getIMAGE(), ImageView);
                            }
                        }

                    }
                    // Placed inside the try after parsing, so initData1 runs only when reading the
                    // picture response does not throw.
                    initData1();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void fail() {
                // Closes the dialog from APP_SIGN_VALIPEOPLE, because on failure initData1 will
                // not run to close it.
                FramilyDoctorFragment.this.progressCancel();
            }
        });
    }

    /**
     * Opens the progress dialog that initData1 closes later. A failure anywhere after this point
     * closes the dialog in that request's fail(). The name and PCID sent are the values
     * PCIDData stored. initCarousel is called even when ISFILE is missing.
     */
    private void APP_SIGN_VALIPEOPLE() {
        // The data block carries the stored name under SEARCH and the stored PCID, both written by
        // the contacts step just before this call.
        progress(getActivity());
        Map<String, Object> ha1 = new HashMap<String, Object>();
        ha1.put("SEARCH", configureBean.getMyName());
        ha1.put("PCID", configureBean.getMyPcid());
        Map<String, Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_SIGN_VALIPEOPLE");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", ha1);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_SIGN_VALIPEOPLE", new SimpleCallback(getActivity()) {
            @Override
            public void success(JSONObject json) {
                Log.e("APP_SIGN_VALIPEOPLE", "success: " + json.toString());
                try {
                    JSONObject jsonObject = new JSONObject(json.toString());
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    // getInt throws when ISFILE is absent, leaving mIsfile at its previous value.
                    int isfile = jsonObject1.getInt("ISFILE");
                    mIsfile = isfile;

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                // Called outside the try so the chain continues whether or not ISFILE was read.
                initCarousel();


            }

            @Override
            public void fail() {
                FramilyDoctorFragment.this.progressCancel();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // No reload happens on show or hide; data is refreshed only in onResume.
        super.onHiddenChanged(hidden);
    }

    /**
     * Built anew on each call; images are cached in memory and on disk, decoded as RGB_565 (two
     * bytes per pixel, no alpha), and drawn with corners of radius 300 so that photos up to 600
     * pixels across appear round.
     */
    private DisplayImageOptions Optionscircular() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true)// 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
                .displayer(new RoundedBitmapDisplayer(300))
                .build();
        return options;
    }

    /**
     * Kept as a field so APP_PRE_SIGN_CANCEL can dismiss it from its success callback; each
     * showPopwindow call replaces it.
     */
    PopupWindow window1;

    /**
     * Confirmation popup for withdrawing a pre-sign application; the record ID is carried to
     * APP_PRE_SIGN_CANCEL only when the user confirms.
     */
    private void showPopwindow(View v, String s, String id) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.hospitalpappa, null);
        NullLayoutCance_1 = (TextView) view.findViewById(R.id.cancel_TextView);
        NullLayoutEnsure_1 = (TextView) view.findViewById(R.id.queding_TextView);

        TextView TV = (TextView) view.findViewById(R.id.textview2);
        TV.setText(s);
        // Same full-screen layout as PopwindowCOMM, but stored in window1 instead of a local.
        window1 = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window1.setFocusable(true);
        // Confirm does not close the popup itself; it stays open until the cancel request
        // succeeds, and stays open on failure.
        NullLayoutEnsure_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                APP_PRE_SIGN_CANCEL(id);
            }
        });
        NullLayoutCance_1.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {

                        // Cancel only closes the popup and sends nothing.
                        window1.dismiss();
                    }
                });
        // 在父窗体显示
        window1.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sends the pre-sign record ID to withdraw the application.
     */
    private void APP_PRE_SIGN_CANCEL(String id) {
        Map<String, Object> ha1 = new HashMap<String, Object>();
        ha1.put("ID", id);
        Map<String, Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_PRE_SIGN_CANCEL");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", ha1);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_PRE_SIGN_CANCEL", new SimpleCallback(getActivity()) {
            @Override
            public void success(JSONObject json) {
                Log.e("预签约撤销", "success: " + json.toString());
                // Reloads the signing record first so the cards reflect the withdrawal, then
                // closes the popup stored in window1.
                initData1();
                window1.dismiss();
            }

            @Override
            public void fail() {

            }
        });
    }


    //获取消息记录
    private void APP_PUSH_MSG_GET() {
        // Asks for page 1 with page size 1, so at most one message comes back; its READNO carries
        // the unread count for the badge.
        HashMap<Object, Object> map = new HashMap<>();
        map.put("LOGINNAME", loginname);//登录名称
        // Paging values are sent as strings, not numbers.
        map.put("PAGEINDEX", "1");//页码
        map.put("PAGESIZE", "1");//条数
        Map<String, Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_PUSH_MSG_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_PUSH_MSG_GET", new SimpleCallback(getActivity()) {
            @Override
            public void success(JSONObject json) {
                Log.e("---获取消息记录---", "success: " + json.toString());
                // A null response skips the badge update but still goes on to PCIDData below.
                if (json != null) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(json.toString());
                        JSONArray data = jsonObject1.getJSONArray("data");
                        // An empty data array leaves the badge as it was.
                        if (data.length() > 0) {
                            //解析数据
                            Gson gson = new Gson();
                            final MessageBean jsonBean = gson.fromJson(json.toString(), MessageBean.class);

                            JsonParser parser = new JsonParser();
                            JsonObject objj = parser.parse(json.toString()).getAsJsonObject();
                            JsonArray dataList = objj.getAsJsonArray("data");
                            //清空列表
                            messageBeanList.clear();
                            if (dataList.size() > 0) {
                                //解析
                                for (int i = 0; i < dataList.size(); i++) {
                                    JsonElement jsonElement = dataList.get(i);
                                    MessageBean.DataBean data1 = gson.fromJson(jsonElement, MessageBean.DataBean.class);
                                    messageBeanList.add(data1);
                                }
                            }
                            // READNO 0 or empty hides the badge; any other number is shown as
                            // text. Example: READNO "3" shows the badge with 3.
                            if (messageBeanList.size() > 0) {
                                if (!TextUtils.isEmpty(messageBeanList.get(0).getREADNO())) {
                                    if (Integer.parseInt(messageBeanList.get(0).getREADNO()) == 0) {
                                        message_numbe_IamgeView.setVisibility(View.GONE);
                                    } else {
                                        message_numbe_IamgeView.setVisibility(View.VISIBLE);
                                        message_numbe_IamgeView.setText(messageBeanList.get(0).getREADNO());
                                    }
                                } else {
                                    message_numbe_IamgeView.setVisibility(View.GONE);
                                }


                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse error hides the badge, and the chain still continues to
                        // PCIDData.
                        message_numbe_IamgeView.setVisibility(View.GONE);
                    }
                }
                // Next step of the load chain, reached after every successful message response.
                PCIDData();
            }
            // A failed message request ends the chain here, so contacts, file check, banner and
            // signing record are not loaded until the next onResume.
            @Override
            public void fail() {
            }
        });
    }

}
