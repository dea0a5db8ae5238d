/*
 * Shows one doctor's details from a list that the previous screen hands over as a sticky EventBus
 * event. onCreate registers with EventBus, which delivers the stored list to
 * onEventMainDoctorDetails and fills data1. After that, initView picks the entry at the "position"
 * index and fills the header with the doctor's name, title, hospital, department, sex-based images
 * and photo. Two tabs swap the text area between the doctor's SUMMARY and REMARK, each with its
 * own placeholder for empty text. A third control opens SelectServcePackageActivity for the
 * doctor's DR id, passing on pcid and uerid.
 */
package com.example.wangning.ylianw.fragmnet.familydoctor.renew;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.fragmnet.familydoctor.moble.SelecterDoctorBean;
import com.example.wangning.ylianw.myview.AutoBreakViewGroup1;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class DoctorDetailsActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout LinearLayout1_back,nulllinearlayout2,nulllinearlayout;
    private RelativeLayout doctor_view,hospital_view,YGRelativity;
    private ImageView imageViewDoctor, CollectionImagview,SCImagview,FMIMageview;
    /**
     * Index of the chosen doctor in data1, parsed from the "position" extra.
     */
    private int pos;
    private TextView Name, EMPTYPENM, HOSPNM, DEPTNM, QYLtextview, JJtextview, SCtextview, costdepartent, departmentview, Costhospital,
            hospitalview,Doctoraddress_textview;
    private String sREMARK=null,position,sex,rd,deptid,uerid,pcid,regtype;
    /**
     * Starts as an empty list and is replaced by the sticky list. Every lookup below indexes it
     * with position, so it must hold more than pos entries.
     */
    private List<SelecterDoctorBean.DataBean> data1=new ArrayList<>();
    private SelecterDoctorBean.DataBean dataBean;
    private AutoBreakViewGroup1 autoBreakViewGroup;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_details);
        ExitApplication.getInstance().addActivity(DoctorDetailsActivity.this);
        // Registering before initView lets the stored sticky list reach onEventMainDoctorDetails
        // on this thread first. initView reads data1 immediately, so this order must stay.
        EventBus.getDefault().register(this);
        position=getIntent().getStringExtra("position");
        uerid=getIntent().getStringExtra("uerid");
        pcid=getIntent().getStringExtra("pcid");
        // The extra must be a decimal string. The sender builds it as position+"", so "3" parses
        // to 3.
        pos=Integer.parseInt(position);
        initView();
    }

    private void initView() {
        nulllinearlayout2= (LinearLayout) findViewById(R.id.nulllinearlayout2);
        nulllinearlayout= (LinearLayout) findViewById(R.id.nulllinearlayout);
        doctor_view= (RelativeLayout) findViewById(R.id.doctor_view);
        hospital_view= (RelativeLayout) findViewById(R.id.hospital_view);
        costdepartent= (TextView) findViewById(R.id.doctor_text);
        departmentview= (TextView) findViewById(R.id.unpay_line);
        Costhospital= (TextView) findViewById(R.id.hospital_text);
        hospitalview= (TextView) findViewById(R.id.unpay_line_1);
        doctor_view.setOnClickListener(this);
        hospital_view.setOnClickListener(this);
        Name = (TextView) findViewById(R.id.familydoctor_sign_name);
        EMPTYPENM = (TextView) findViewById(R.id.familydoctor_sign_zhuzhiyishi);
        HOSPNM = (TextView) findViewById(R.id.familydoctor_sign_yiyuanname);
        DEPTNM = (TextView) findViewById(R.id.familydoctor_sign_keshi);
        imageViewDoctor = (ImageView) findViewById(R.id.Name_ImageView);
        FMIMageview = (ImageView) findViewById(R.id.FM_iamgeview);
        LinearLayout1_back = (LinearLayout) findViewById(R.id.LinearLayout1_back);
        LinearLayout1_back.setOnClickListener(this);
        JJtextview = (TextView) findViewById(R.id.textview);
        SCtextview = (TextView) findViewById(R.id.textview2);
        YGRelativity = (RelativeLayout) findViewById(R.id.familydoctor_jiatingdizhi_guhao);
        YGRelativity.setOnClickListener(this);

        // Every header field and image below comes from this one entry.
        dataBean =  data1.get(pos);
        Name.setText(dataBean.getNAME());
        sex=dataBean.getSEX();
        String number = dataBean.getSEX();
        // "F", "女" and "2" pick the female images, and "M", "男" and "1" pick the male ones. Any
        // other non-null value leaves both backgrounds as the layout sets them.
        if (number != null) {
            if (number.equals("F")) {
                FMIMageview.setBackgroundResource(R.mipmap.familydoctorwoman);
                imageViewDoctor.setBackgroundResource(R.mipmap.doctorfnull);
            } else if (number.equals("M")) {
                FMIMageview.setBackgroundResource(R.mipmap.familydoctorman);
                imageViewDoctor.setBackgroundResource(R.mipmap.doctorwnull);
            } else if (number.equals("女")) {
                FMIMageview.setBackgroundResource(R.mipmap.familydoctorwoman);
                imageViewDoctor.setBackgroundResource(R.mipmap.doctorfnull);
            } else if (number.equals("男")) {
                FMIMageview.setBackgroundResource(R.mipmap.familydoctorman);
                imageViewDoctor.setBackgroundResource(R.mipmap.doctorwnull);
            }else if (number.equals("1")) {
                FMIMageview.setBackgroundResource(R.mipmap.familydoctorman);
                imageViewDoctor.setBackgroundResource(R.mipmap.doctorwnull);
            }else if (number.equals("2")) {
                FMIMageview.setBackgroundResource(R.mipmap.familydoctorwoman);
                imageViewDoctor.setBackgroundResource(R.mipmap.doctorfnull);
            }
        }else{
            FMIMageview.setBackgroundResource(R.mipmap.familydoctorman);
            imageViewDoctor.setBackgroundResource(R.mipmap.doctorwnull);
        }
        // The photo path is relative and gets the configured server prefix, for example
        // getStringIP() + PHOTO. It is loaded over the sex-based placeholder only when the path is
        // non-empty.
        if (!TextUtils.isEmpty(dataBean.getPHOTO())){
            ImageLoader.getInstance().displayImage(configureBean.getStringIP()+dataBean.getPHOTO(), imageViewDoctor, Optionscircular());
        }
        EMPTYPENM.setText(dataBean.getTITLECN());
        HOSPNM.setText(dataBean.getHOSPCN());
        DEPTNM.setText(dataBean.getDEPTCN());
        // The doctor tab is the initial view, so its SUMMARY rule is applied here. Empty text
        // shows nulllinearlayout, while nulllinearlayout2 stays hidden.
        if (!TextUtils.isEmpty(data1.get(Integer.parseInt(position)).getSUMMARY())){
            nulllinearlayout2.setVisibility(View.GONE);
            nulllinearlayout.setVisibility(View.GONE);
        }else{
            nulllinearlayout2.setVisibility(View.GONE);
            nulllinearlayout.setVisibility(View.VISIBLE);
        }
        JJtextview.setText(data1.get(Integer.parseInt(position)).getSUMMARY());
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(DoctorDetailsActivity.this);
        EventBus.getDefault().unregister(DoctorDetailsActivity.this);

    }

    /**
     * Sticky, so a list posted before this activity existed is still delivered when register runs.
     * It replaces data1 outright.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.PostThread)
    public void onEventMainDoctorDetails(List<SelecterDoctorBean.DataBean> data) {
        this.data1=data;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.doctor_view:
                // The selected tab gets the blue argb(255, 68, 141, 227) text and its underline.
                // The other tab goes grey argb(255, 57, 57, 57) with its underline hidden.
                costdepartent.setTextColor(Color.argb(255, 68, 141, 227));
                departmentview.setVisibility(View.VISIBLE);
                Costhospital.setTextColor(Color.argb(255, 57, 57, 57));
                hospitalview.setVisibility(View.GONE);
                JJtextview.setVisibility(View.VISIBLE);
                // SCtextview is shown only on the hospital tab.
                SCtextview.setVisibility(View.GONE);
                JJtextview.setText(null);
                // This is the same SUMMARY text and placeholder rule used in initView, so
                // switching back restores the first view.
                JJtextview.setText(data1.get(Integer.parseInt(position)).getSUMMARY());
                if (!TextUtils.isEmpty(data1.get(Integer.parseInt(position)).getSUMMARY())){
                    nulllinearlayout2.setVisibility(View.GONE);
                    nulllinearlayout.setVisibility(View.GONE);
                }else{
                    nulllinearlayout2.setVisibility(View.GONE);
                    nulllinearlayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.hospital_view:
                costdepartent.setTextColor(Color.argb(255, 57, 57, 57));
                departmentview.setVisibility(View.GONE);
                Costhospital.setTextColor(Color.argb(255, 68, 141, 227));
                hospitalview.setVisibility(View.VISIBLE);
                JJtextview.setVisibility(View.VISIBLE);
                SCtextview.setVisibility(View.VISIBLE);
                JJtextview.setText(null);
                JJtextview.setText(data1.get(Integer.parseInt(position)).getREMARK());
                // REMARK uses a different empty-state view from SUMMARY. When REMARK is empty,
                // nulllinearlayout2 is shown and nulllinearlayout is hidden.
                if (!TextUtils.isEmpty(data1.get(Integer.parseInt(position)).getREMARK())){
                    nulllinearlayout2.setVisibility(View.GONE);
                    nulllinearlayout.setVisibility(View.GONE);
                }else{
                    nulllinearlayout2.setVisibility(View.VISIBLE);
                    nulllinearlayout.setVisibility(View.GONE);
                }
                break;
            //*****************************************   点击返回        ********************************************************
            case R.id.LinearLayout1_back :
                finish();
                break;
            case R.id.familydoctor_jiatingdizhi_guhao:
                Intent intent = new Intent(DoctorDetailsActivity.this, SelectServcePackageActivity.class);
                // The doctor is identified to the next screen by getDR(), while pcid and uerid are
                // forwarded unchanged.
                intent.putExtra("DOCTORID", data1.get(Integer.parseInt(position)).getDR());
                intent.putExtra("pcid",pcid);
                intent.putExtra("uerid",uerid);
                startActivity(intent);
                break;
        }
    }
}
