/*
 * Shows a patient's health record screen: a header with photo, name, sex, marital status and
 * birthday, a three-page ViewPager of further profile fields with a row of dots tracking the page,
 * and a list of visit records that can be filtered from a popup. The user data arrives as a sticky
 * EntryBean through EventBus while onCreate registers, and only if it arrived does the screen
 * request the signed-patient profile. That request's success handler then requests the unfiltered
 * record list. The list request refills the adapter and stretches the ListView to its full content
 * height. It also keeps visitListBean in step, so a tapped record can be passed on as a sticky
 * event to ActivtyPomr.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Healthives;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.MainActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.shouye.HealthFileAdpter;
import com.example.wangning.ylianw.bean.HealthRecrdBean;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.coom.EntryBean;
import com.example.wangning.ylianw.bean.shouye.ContractPatientMesageBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 健康档案
 */
public class HealthFileActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Pager pages in display order; its size of three also sets the dot count and bounds the index
     * checks in setCurView and setCurDot.
     */
    private List<View> views;
    private ViewPager vp;
    private ViewPagerAdapter vpAdapter;
    private List<View> list = new ArrayList<>();
    private ListView listView, listView1;
    /**
     * Last non-empty record list reply; click positions index into its data, the same list handed
     * to the adapter, so rows and entries stay aligned.
     */
    private  HealthRecrdBean visitListBean;
    private List<HealthRecrdBean.DataBean> listjiangkangdangan=new ArrayList<>();
    private HealthFileAdpter jiangkangDanganAdpter;
    private RelativeLayout back;
    /**
     * Filter popup currently shown; a new one is built on each open, and its option listeners
     * dismiss it through this field.
     */
    private PopupWindow pwd;
    private int mTyp1 = 0;
    private int mTyp2 = 1;
    private LinearLayout LL_continuer;
    /**
     * Set only by the sticky EntryBean subscriber; both requests read the PCID and real name from
     * it, so neither may run while it is null.
     */
    private EntryBean.DataBean.USERINFORMATIONBean userinformation;
    // 底部小点的图片
    private ImageView[] dots;
    private ScrollView scrollView;
    // 记录当前选中位置
    private int currentIndex;
    private ImageView myIcon_iv,no_information;
    private TextView mName_tv, mSex_tv, mMaritalstatus_tv,mTime_tv;
    private TextView mHisid_tv, mPaddress_tv, mPcid_tv, mPhone_tv,mUrgentPhone_tv;
    private TextView mAllergyHistory_tv, mPastHistory_tv, mFamilyHistory_tv;
    private TextView mHisInstitution_tv, mPayMethod_tv, mBloodType_tv,mChronic_tv,mSignDrName_tv,TextView_null;
    private LinearLayout nulllinearlayout;
    private View inflate1,inflate2,inflate3;
    private String mPCID,mName;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiankangd);
        ExitApplication.getInstance().addActivity(this);      //用户存放所有的activity集合中，用于关闭注销使用
        // Registering delivers any sticky EntryBean already posted, on this thread, before
        // register returns, so userinformation is filled before the null check further down.
        EventBus.getDefault().register(this);
        no_information = (ImageView) findViewById(R.id.no_information);
        nulllinearlayout = (LinearLayout) findViewById(R.id.nulllinearlayout);
        TextView_null = (TextView) findViewById(R.id.TextView_null);
        myIcon_iv = (ImageView) findViewById(R.id.myIcon_iv);
        mName_tv = (TextView) findViewById(R.id.mName_tv);
        mSex_tv = (TextView) findViewById(R.id.mSex_tv);
        mMaritalstatus_tv = (TextView) findViewById(R.id.mMaritalstatus_tv);
        mTime_tv = (TextView) findViewById(R.id.mTime_tv);

        // The three pages are inflated without a parent and their fields looked up now, so the
        // profile handler can fill fields on any page, shown or not.
        inflate1 = LayoutInflater.from(this).inflate(R.layout.qq, null);
        mHisid_tv = (TextView) inflate1.findViewById(R.id.mHisid_tv);
        mPaddress_tv = (TextView) inflate1.findViewById(R.id.mPaddress_tv);
        mPcid_tv = (TextView) inflate1.findViewById(R.id.mPcid_tv);
        mPhone_tv = (TextView) inflate1.findViewById(R.id.mPhone_tv);
        mUrgentPhone_tv = (TextView) inflate1.findViewById(R.id.mUrgentPhone_tv);

        inflate2 = LayoutInflater.from(this).inflate(R.layout.qq2, null);
        mAllergyHistory_tv = (TextView) inflate2.findViewById(R.id.mAllergyHistory_tv);
        mPastHistory_tv = (TextView) inflate2.findViewById(R.id.mPastHistory_tv);
        mFamilyHistory_tv = (TextView) inflate2.findViewById(R.id.mFamilyHistory_tv);

        inflate3 = LayoutInflater.from(this).inflate(R.layout.qq3, null);
        mHisInstitution_tv = (TextView) inflate3.findViewById(R.id.mHisInstitution_tv);
        mPayMethod_tv = (TextView) inflate3.findViewById(R.id.mPayMethod_tv);
        mBloodType_tv = (TextView) inflate3.findViewById(R.id.mBloodType_tv);
        mChronic_tv = (TextView) inflate3.findViewById(R.id.mChronic_tv);
        mSignDrName_tv = (TextView) inflate3.findViewById(R.id.mSignDrName_tv);

        scrollView = (ScrollView) findViewById(R.id.ScrollView);

        back = (RelativeLayout) findViewById(R.id.RelativeLayout);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity with extra yu set to 5 without calling finish on this
                // activity.
                Intent intent = new Intent(HealthFileActivity.this, MainActivity.class);
                intent.putExtra("yu", 5);
                startActivity(intent);
            }
        });
        // 初始化页面
        views = new ArrayList<View>();
        // Pager order is qq, qq3, qq2, so page 1 holds the institution, payment, blood type,
        // chronic and doctor fields and page 2 the history fields; dot i follows page i.
        views.add(inflate1);
        views.add(inflate3);
        views.add(inflate2);
        // 初始化adapter
        vp = (ViewPager) findViewById(R.id.viewpager);
        vpAdapter = new ViewPagerAdapter(views);
        vp.setAdapter(vpAdapter);
        // 绑定回调
        vp.setOnPageChangeListener(this);

        // Fires a news request for page 1 with 10 rows; the reply is only logged and nothing on
        // this screen uses it.
        initdata1();
        // 初始化底部小点
        initDots();
        // The click listener is attached here, but the adapter is only set on this ListView once a
        // non-empty record list arrives.
        listView1 = (ListView) findViewById(R.id.listview);
        jiangkangDanganAdpter = new HealthFileAdpter(this);


        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes visitListBean directly, which holds because the adapter was
                // filled from that same list.
                HealthRecrdBean.DataBean dataBean = visitListBean.getData().get(position);

                configureBean.setHealthType(dataBean.getJZTYPE());

                // Posted sticky so ActivtyPomr can receive the record after it starts; the health
                // type is stored in configureBean just before.
                EventBus.getDefault().postSticky(dataBean);

                Intent intent=new Intent(HealthFileActivity.this,ActivtyPomr.class);
                intent.putExtra("PCID",userinformation.getPCID());
                startActivity(intent);
            }
        });

        LL_continuer = (LinearLayout) findViewById(R.id.LL_continuer);
        LL_continuer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HealthShowPopoHealth(LL_continuer);
            }
        });
        // userinformation is non-null here only if a sticky EntryBean was delivered during
        // register; otherwise neither request runs and only the toast appears.
        if (userinformation != null) {
            APP_PATSIGN_INFO_GET();
        } else {
            Toast.makeText(getApplicationContext(), "没有完善个人信息", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.PostThread)
    public void onEventMainThread(EntryBean entryBean){

        // Runs on the posting thread, including inside register in onCreate for a sticky event; it
        // also stores the PCID in configureBean.
        userinformation = entryBean.getData().getUSERINFORMATION();  // 把用户信息传过来
        configureBean.setHealthPcid(userinformation.getPCID());
    }


    private void initdata1() {
        Map<String, Object> map_login3 = new HashMap<>();
        map_login3.put("do",0);
        map_login3.put("pagesize", 10);     //每页行数
        map_login3.put("pageindex", 1);     //页码
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("NEWTYPE", "2");
        map_login2.put("DOTYPE", map_login3);
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_HOTNEWS_GET");
        ha.put("syssource", 2);
        ha.put("data", map_login2);

        HttpUtils.post1(configureBean.YLWIP, ha, "APP_HOTNEWS_GET", new SimpleCallback(this) {

            @Override
            public void success(JSONObject json) {
                Log.e("医院编号", "success: " + json.toString());

            }

            @Override
            public void fail() {
            }
        });
    }

    /**
     * 初始化底部小点
     */
    private void initDots() {
        LinearLayout ll = (LinearLayout) findViewById(R.id.ll);

        // Dots are the first views.size() children of the ll layout, so that layout must hold at
        // least three ImageView children or the lookup below fails.
        dots = new ImageView[views.size()];

        // 循环取得小点图片
        for (int i = 0; i < views.size(); i++) {
            dots[i] = (ImageView) ll.getChildAt(i);
            // Here enabled means unselected and disabled means selected.
            dots[i].setEnabled(true);// 都设为未选中状态
            dots[i].setOnClickListener(this);
            dots[i].setTag(i);// 设置位置tag，方便取出与当前位置对应
        }

        // Starts on page 0, matching the pager's first item.
        currentIndex = 0;
        dots[currentIndex].setEnabled(false);// 设置为选中状态
    }

    /**
     * 设置当前页面的位置
     */
    private void setCurView(int position) {
        // Out-of-range positions are ignored; a valid one moves the pager, which fires
        // onPageSelected and so updates the dots.
        if (position < 0 || position >= views.size()) {
            return;
        }

        vp.setCurrentItem(position);
    }

    /**
     * 设置当前的小点的位置
     */
    private void setCurDot(int positon) {
        // Returns early when the position is out of range or already current, so the second call
        // from onClick after onPageSelected does nothing. Example: moving from page 0 to 2
        // disables dot 2 as selected, re-enables dot 0, and sets currentIndex to 2.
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
    public void onPageScrollStateChanged(int state) {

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
    public void onPageSelected(int arg0) {
        // Keeps the dots in step when the user swipes; dot taps reach here too through setCurView.
        setCurDot(arg0);


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onCreate, so EventBus stops holding and calling this
        // activity once it is destroyed.
        ExitApplication.getInstance().removeActivity(this);
        EventBus.getDefault().unregister(this);

    }

    // 实现OnClickListener接口的方法，设置点击底部小点时图片的切换
    @Override
    public void onClick(View v) {
        // Only the dots use this listener, and initDots gave each its index as tag, so the Integer
        // cast holds.
        int position = (Integer) v.getTag();
        setCurView(position);
        setCurDot(position);
    }


    /**
     * 解决ListView数据显示不完全问题
     *
     * @param listView
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        HealthFileAdpter shouyeAdpter = (HealthFileAdpter) listView.getAdapter();
        // The adapter must be a HealthFileAdpter or the cast above throws; with no adapter there
        // are no rows to measure and the height is left alone.
        if (shouyeAdpter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < shouyeAdpter.getCount(); i++) {// listAdapter.getCount()返回数据项的数目
            // Each row is built fresh and measured with an unspecified size of (0, 0), giving its
            // natural height.
            View listItem = shouyeAdpter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows: three rows of 100 px with a 2 px divider
        // give 300 + 2 × 2 = 304 px.
        params.height = totalHeight
                + (listView.getDividerHeight() * (shouyeAdpter.getCount() - 1));
        listView.setLayoutParams(params);
    }


    /**
     * 筛选方式
     */
    private void HealthShowPopoHealth(View v) {
        View view = getLayoutInflater().inflate(R.layout.healtharchives_popo, null);
        TextView mFullDetail_tv = (TextView) view.findViewById(R.id.mFullDetail_tv);
        TextView mFollowUp_tv = (TextView) view.findViewById(R.id.mFollowUp_tv);
        TextView mMedicalExaminationReport_tv = (TextView) view.findViewById(R.id.mMedicalExaminationReport_tv);
        TextView mVisitRecord_tv = (TextView) view.findViewById(R.id.mVisitRecord_tv);
        TextView mSelfStatus_tv = (TextView) view.findViewById(R.id.mSelfStatus_tv);
        View mView = (View) view.findViewById(R.id.mView);
        // 创建一个PopuWidow对象
        pwd = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 使其聚集
        pwd.setFocusable(true);
        // Tapping the popup's mView area closes it without reloading the list.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwd.dismiss();
            }
        });
        // Each option reloads the list with its type code, empty for all and then 0 to 3, plus the
        // text to show when that type has no records, and then closes the popup.
        mFullDetail_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                APP_VISIT_RECORD_LIST_GET("","您还没有健康档案信息哦～");
                pwd.dismiss();
            }
        });
        mFollowUp_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                APP_VISIT_RECORD_LIST_GET("0","您还没有随访信息哦～");
                pwd.dismiss();
            }
        });
        mMedicalExaminationReport_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                APP_VISIT_RECORD_LIST_GET("1","您还没有体检信息哦～");
                pwd.dismiss();
            }
        });
        mVisitRecord_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                APP_VISIT_RECORD_LIST_GET("2","您还没有就诊信息哦～");
                pwd.dismiss();
            }
        });
        mSelfStatus_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                APP_VISIT_RECORD_LIST_GET("3","您还没有自测信息哦～");
                pwd.dismiss();
            }
        });
        // Shown just below the anchor, which is LL_continuer when opened from its click listener.
        pwd.showAsDropDown(v);
    }

    //    签约患者信息
    private void APP_PATSIGN_INFO_GET() {
        Map<String, String> map = new HashMap<>();
        // Requires userinformation to be set, as guarded in onCreate; it supplies the PCID and
        // name for the request.
        map.put("PCID", userinformation.getPCID());
        map.put("PNAME", userinformation.getREALNAME());
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_PATSIGN_INFO_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_PATSIGN_INFO_GET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                Log.e("获取签约患者信息", "success: " + json.toString());
                try {
                    JSONObject jsondata = new JSONObject(json.toString());
                    JSONObject data = jsondata.getJSONObject("data");
                    if (data != null) {
                        Gson gson = new Gson();
                        ContractPatientMesageBean contractPatientMesageBean = gson.fromJson(json.toString(), ContractPatientMesageBean.class);
                        ContractPatientMesageBean.DataBean data1 = contractPatientMesageBean.getData();

                        // The photo is loaded from the server address plus the returned path; an
                        // empty path falls back to a fixed drawable URI.
                        if (!TextUtils.isEmpty(data1.getPhoto())) {
                            ImageLoader.getInstance().displayImage(configureBean.stringIP + data1.getPhoto(), myIcon_iv, Optionscircular());
                        } else {
                            ImageLoader.getInstance().displayImage("drawable://2130903276", myIcon_iv, Optionscircular());
                        }
                        mName_tv.setText(data1.getPname());
                        // A null sex leaves the label unchanged; any value other than M shows
                        // female.
                        if (data1.getPsex()!=null){
                            if (data1.getPsex().equals("M")){
                                mSex_tv.setText("男");
                            }else {
                                mSex_tv.setText("女");
                            }
                        }

                        mMaritalstatus_tv.setText(data1.getMarry());


                        mTime_tv.setText(data1.getPbirthday());
                        mHisid_tv.setText(data1.getHisid());
                        mPaddress_tv.setText(data1.getPaddress());
                        mPcid_tv.setText(data1.getPcid());
                        mPhone_tv.setText(data1.getPhone());
                        mUrgentPhone_tv.setText(data1.getUrgentPhone());
                        mHisInstitution_tv.setText(data1.getHisInstitution());
                        mPayMethod_tv.setText(data1.getPayMethod());
                        mBloodType_tv.setText(data1.getBloodType());
                        mChronic_tv.setText(data1.getChronic());
                        mSignDrName_tv.setText(data1.getSignDr());
                        mAllergyHistory_tv.setText(data1.getAllergyHistory());
                        mPastHistory_tv.setText(data1.getPastHistory());
                        mFamilyHistory_tv.setText(data1.getFamilyHistory());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sits after the try block, so the unfiltered record list is requested even when
                // parsing the profile fails; a failed request skips it, since fail does nothing.
                APP_VISIT_RECORD_LIST_GET("","您还没有健康档案信息哦～");
            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * 获取就诊记录列表
     *
     * @param type
     */
    private void APP_VISIT_RECORD_LIST_GET(String type,String larg) {
        // The progress dialog is closed in success and in fail below.
        progress(this);
        Map<String, String> map = new HashMap<>();
        map.put("PCID", userinformation.getPCID());
        map.put("PNAME",userinformation.getREALNAME());
        map.put("Type", type);
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_VISIT_RECORD_LIST_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_VISIT_RECORD_LIST_GET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("获取就诊列表信息", "success: " + json.toString());
                try {
                    //无数据显示的界面
                    no_information.setVisibility(View.VISIBLE);
                    listView1.setVisibility(View.GONE);
                    nulllinearlayout.setVisibility(View.VISIBLE);
                    TextView_null.setText(larg);
                    JSONObject jsondata = new JSONObject(json.toString());
                    JSONArray data = jsondata.getJSONArray("data");
                    // Old rows are cleared before the length check, so they are dropped even when
                    // the new type has no records.
                    jiangkangDanganAdpter.clearAll();
                    if (data.length() > 0) {
                        no_information.setVisibility(View.GONE);
                        listView1.setVisibility(View.VISIBLE);
                        nulllinearlayout.setVisibility(View.GONE);
                        Gson gson = new Gson();
                        // visitListBean is replaced only for a non-empty reply; for an empty one
                        // the list is hidden, so no row can be tapped against the old data.
                        visitListBean = gson.fromJson(json.toString(), HealthRecrdBean.class);
                        listView1.setDivider(null);
                        jiangkangDanganAdpter.add(visitListBean.getData());
                        // Setting the adapter again after adding rows, then sizing the ListView to
                        // all of them, lets every record show at once; the ScrollView then scrolls
                        // to y = 20.
                        listView1.setAdapter(jiangkangDanganAdpter);
                        setListViewHeightBasedOnChildren(listView1);
                        scrollView.smoothScrollTo(0, 20);
                        listView1.setFocusable(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail() {
                // Only closes the progress dialog; the current list and empty state are left as
                // they were.
                progressCancel();
            }
        });
    }
}
