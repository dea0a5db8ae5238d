package com.example.wangning.ylianw.fragmnet.shouye.Order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.myview.ExitApplication;

/**
 * 订餐: the start of meal ordering, opened from the hospital's 订餐 tile (with a HOSPID extra) and
 * again by ScanPatientDoctorActivity once it accepts a bed code (the manifest's singleTask brings
 * this screen back instead of stacking a second one). Two tabs: 患者订餐 (scan the bed code, the
 * menu, submitting the order and the patient's order detail) and 医生订餐 (doctorfragment). The
 * Order screens keep no cart and read no extras, so nothing is handed on to them.
 */
public class OrderPatientDoctorActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout LinearLayout1_back;
    private TextView patient_tv, doctor_tv;
    private LinearLayout patient_LinearLayout;
    private FrameLayout fragment_container;
    private doctorfragment mDoctorfragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_patient_doctor);
        ExitApplication.getInstance().addActivity(this);
        initView();
    }

    private void initView() {
        LinearLayout1_back = (LinearLayout) findViewById(R.id.LinearLayout1_back);
        patient_tv = (TextView) findViewById(R.id.patient_tv);
        doctor_tv = (TextView) findViewById(R.id.doctor_tv);
        patient_LinearLayout = (LinearLayout) findViewById(R.id.patient_LinearLayout);
        fragment_container = (FrameLayout) findViewById(R.id.fragment_container);
        LinearLayout1_back.setOnClickListener(this);
        patient_tv.setOnClickListener(this);
        doctor_tv.setOnClickListener(this);
        findViewById(R.id.scan_tv).setOnClickListener(this);
        findViewById(R.id.catered_tv).setOnClickListener(this);
        findViewById(R.id.submit_tv).setOnClickListener(this);
        findViewById(R.id.detail_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.LinearLayout1_back:
                finish();
                break;
            case R.id.patient_tv:
                patient_tv.setTextColor(Color.argb(0xFF, 0x54, 0x91, 0xFF));
                doctor_tv.setTextColor(Color.argb(0xFF, 0x99, 0x99, 0x99));
                patient_LinearLayout.setVisibility(View.VISIBLE);
                fragment_container.setVisibility(View.GONE);
                break;
            case R.id.doctor_tv:
                doctor_tv.setTextColor(Color.argb(0xFF, 0x54, 0x91, 0xFF));
                patient_tv.setTextColor(Color.argb(0xFF, 0x99, 0x99, 0x99));
                patient_LinearLayout.setVisibility(View.GONE);
                fragment_container.setVisibility(View.VISIBLE);
                // The doctor tab's fragment is added once, on the first tap.
                if (mDoctorfragment == null) {
                    mDoctorfragment = (doctorfragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                }
                if (mDoctorfragment == null) {
                    mDoctorfragment = new doctorfragment();
                    getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mDoctorfragment).commit();
                }
                break;
            case R.id.scan_tv:
                startActivity(new Intent(OrderPatientDoctorActivity.this, ScanPatientDoctorActivity.class));
                break;
            case R.id.catered_tv:
                startActivity(new Intent(OrderPatientDoctorActivity.this, OrderCateredActivity.class));
                break;
            case R.id.submit_tv:
                startActivity(new Intent(OrderPatientDoctorActivity.this, SubmitOrderActivity.class));
                break;
            case R.id.detail_tv:
                startActivity(new Intent(OrderPatientDoctorActivity.this, PatientDoctordetailActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }
}
