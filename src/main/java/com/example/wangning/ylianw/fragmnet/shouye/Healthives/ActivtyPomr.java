/*
 * Shows the detail screen for one visit: a header with the doctor's photo, name, sex, title,
 * department and hospital, above a ViewPager with five tab pages. The visit record arrives as a
 * sticky EventBus event. onEventMainThread stores it in dataBean and copies its ids into
 * configureBean, where the tab fragments read them for their own requests. Registration happens in
 * onCreate before the header is filled and is undone in onDestroy. The PCID comes from the
 * launching Intent, not from the event.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Healthives;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.HealthRecrdBean;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.HealthRecrdBeanDetail;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivtyPomr extends BaseActivity {

    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.tabs)
    TabLayout tabLayout;
    private LinearLayout LinearLayout;
    FragmentEdical fragmentEdical;
    private FragmentThistory fragmentThistory;
    private DoctororderFragment doctororderFragment;
    private FragmentReport fragmentReport;
    private CoastFragment coastFragment;
    List<Fragment> list_fragment;
    /**
     * Tab titles, read by getPageTitle at the same position as list_fragment, so their order has
     * to match the order in which onCreate adds the fragments.
     */
    String[] mTitles = {"就诊信息", "病历", "医嘱", "报告", "费用"};
    private String mpcid;
    /**
     * Set only by the sticky event handler; while it is null the header views keep the text from
     * their layout.
     */
    private HealthRecrdBean.DataBean dataBean;
    private TextView mName_tv,mSex_tv,mTitle_tv,mDoctorName_tv;
    private ImageView myIcon_iv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_pomr);
        ButterKnife.bind(this);
        setTitle("就诊详情");
        // Registering here, before the dataBean check below, lets a sticky event that was already
        // posted reach onEventMainThread synchronously, since its thread mode is PostThread, so
        // the header can use it.
        EventBus.getDefault().register(this);
        mpcid = getIntent().getStringExtra("PCID");

        LinearLayout = (LinearLayout) findViewById(R.id.LinearLayout);
        LinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivtyPomr.this.finish();
            }
        });
        mName_tv = (TextView) findViewById(R.id.mName_tv);
        mSex_tv = (TextView) findViewById(R.id.mSex_tv);
        mTitle_tv = (TextView) findViewById(R.id.mTitle_tv);
        mDoctorName_tv = (TextView) findViewById(R.id.mDoctorName_tv);
        myIcon_iv = (ImageView) findViewById(R.id.myIcon_iv);
        if (dataBean!=null){
            if (!TextUtils.isEmpty(dataBean.getPHOTO())) {
                ImageLoader.getInstance().displayImage(configureBean.stringIP + dataBean.getPHOTO(), myIcon_iv, Optionscircular());
            } else {
                // With no photo path, the image view gets a fixed drawable URI with the other
                // display options instead of a network image.
                ImageLoader.getInstance().displayImage("drawable://2130903081", myIcon_iv, Optionsnull());
            }
            mName_tv.setText(dataBean.getDRNAME());
            if (dataBean.getDRSEX()!=null){
                // Only "M" maps to the male label; any other non-null value shows the female
                // label, and null leaves the text unchanged.
                if (dataBean.getDRSEX().equals("M")){
                    mSex_tv.setText("男");
                }else {
                    mSex_tv.setText("女");
                }
            }
            mTitle_tv.setText(dataBean.getDRTITLE() + "|" + dataBean.getDEPTNM());
            mDoctorName_tv.setText(dataBean.getHOSPNM());
        }
        list_fragment = new ArrayList<>();
        list_fragment.clear();

        fragmentEdical = new FragmentEdical();
        fragmentThistory = new FragmentThistory();
        doctororderFragment = new DoctororderFragment();
        fragmentReport = new FragmentReport();
        coastFragment = new CoastFragment();

        //添加到viewpager中
        list_fragment.add(fragmentEdical);
        list_fragment.add(fragmentThistory);
        list_fragment.add(doctororderFragment);
        list_fragment.add(fragmentReport);
        list_fragment.add(coastFragment);
        // The adapter serves these prebuilt instances by position, so index 0 is FragmentEdical
        // and index 4 is CoastFragment.
        Prescrilbe prescrilbe = new Prescrilbe(getSupportFragmentManager());
        viewpager.setAdapter(prescrilbe);

        viewpager.setCurrentItem(0);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The later call takes effect, so the tabs are fixed rather than scrollable.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);//设置tablayout的模式不可以滚动
        // Comes after setAdapter so the TabLayout builds one tab per adapter page, labelled by
        // getPageTitle.
        tabLayout.setupWithViewPager(viewpager);
    }
     /**
      * Requests the detail of the current visit and puts the returned patient name into the name
      * view. It reads dataBean's ids, so dataBean must be set first. A missing or non-object data
      * key throws JSONException, which is only printed and leaves the view unchanged.
      */
     private void APP_VISIT_RECORD_DETAIL_GET() {
        Map<String, String> map = new HashMap<>();
        map.put("DEPTID", dataBean.getDEPTID());
        map.put("HOSPID", dataBean.getHOSPID());
        map.put("PCID", mpcid);
        map.put("REGID", dataBean.getREGID());

        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_VISIT_RECORD_DETAIL_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);

        HttpUtils.post1(configureBean.YLWIP, ha, "APP_VISIT_RECORD_DETAIL_GET", new SimpleCallback(ActivtyPomr.this) {
            @Override
            public void success(JSONObject json) {
                Log.e("获取就诊详细信息", "success: "+json.toString() );
                try {
                    JSONObject jsonObject = new JSONObject(json.toString());
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    if (jsonObject1!=null){
                        Gson gson=new Gson();
                        HealthRecrdBeanDetail healthRecrdBeanDetail = gson.fromJson(json.toString(), HealthRecrdBeanDetail.class);
                        HealthRecrdBeanDetail.DataBean data = healthRecrdBeanDetail.getData();
                        mName_tv.setText(data.getPname());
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

    //接收EnventBus
    @Subscribe(threadMode = ThreadMode.PostThread, sticky = true)
    public void onEventMainThread(HealthRecrdBean.DataBean event) {
        // Runs for each posted HealthRecrdBean.DataBean, including a sticky one at registration.
        // The three ids are written to configureBean because the tab fragments, for example
        // CoastFragment, read them from there.
        dataBean = event;
        configureBean.setHealthDeptid(event.getDEPTID());
        configureBean.setHealthRegid(event.getREGID());
        configureBean.setHealthHospid(event.getHOSPID());
    }
    /**
     * getItem returns the existing instance at a position rather than creating one, and getCount
     * follows the list size, which is five here.
     */
    class Prescrilbe extends FragmentPagerAdapter {
        public Prescrilbe(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            return list_fragment.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus no longer holds this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
