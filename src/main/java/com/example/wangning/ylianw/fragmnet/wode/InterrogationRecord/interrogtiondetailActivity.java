/*
 * Shows the details of one consultation order, which the list screen hands over as a sticky
 * EventBus DataBean. onCreate registers with EventBus first, so the sticky bean lands in
 * entryBean. If no bean arrived it closes the screen; otherwise it calls initView, which binds the
 * views and copies the bean's fields into them. The status text, the avatars and the visibility of
 * the refusal and doctor-advice rows all come from the bean's string flags, parsed with
 * Integer.parseInt, which throws NumberFormatException on null or non-numeric text. Tapping the
 * doctor row opens ChatActivity with the doctor's login name, and tapping LinearLayout1 closes the
 * screen.
 */
package com.example.wangning.ylianw.fragmnet.wode.InterrogationRecord;

import android.content.Intent;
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
import com.example.wangning.ylianw.bean.shouye.APP_N_ONLINE_GET_APPBean;
import com.example.wangning.ylianw.fragmnet.shouye.Huanxin.ChatActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 问诊详情页
 */

public class interrogtiondetailActivity extends BaseActivity {

    /**
     * Filled only by the sticky event; every field read in initView comes from here, the other
     * String fields below, drloginname aside, are never assigned.
     */
    private APP_N_ONLINE_GET_APPBean.DataBean entryBean;
    private String sickname;
    private String sickdetail;
    private String patphoto;

    private String askname;
    private String indate;
    private String drname;
    private String drsex;
    private String drphoto;

    private String refuse;
    private String useflag;
    private String drproposal;
    private LinearLayout LinearLayout1;
    private ImageView mynull_ImageView_PT;
    private TextView patient_name;
    private ImageView Doctormynull_ImageView;
    private TextView doctor_name;
    private String pay_state;
    private TextView disease_tv;
    private TextView disease_describe_TV;
    private TextView disease_suggest_TV;
    private TextView refuse_cause_tv;
    private TextView doctor_suggest_TV;
    private RelativeLayout refuse_cause_rl;
    private RelativeLayout doctor_suggest_rl;

    private String orderflag;
    private String jsflag;

    private RelativeLayout familydoctor_jiatingdizhi_guhao;
    /**
     * Set from DRLOGINNAME in initView, after the chat click listener is attached; the listener
     * reads it only when tapped, by which time it holds the value.
     */
    private String drloginname;
    private TextView state_textview;
    private TextView tiem_textview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interrogtiondetail);
        // Registering before initView lets EventBus deliver the sticky DataBean synchronously on
        // this thread, so entryBean is set before initView reads it; moving this after initView
        // leaves entryBean null there. Without a sticky bean the screen is closed.
        EventBus.getDefault().register(this);
        if (entryBean == null) {
            finish();
            return;
        }
        initView();
    }

    /**
     * PostThread runs this on the posting thread, and sticky = true makes register() replay the
     * last DataBean posted with postSticky. A later sticky DataBean posted while this screen is
     * registered replaces entryBean, but initView is not run again, so the views keep the first
     * order.
     */
    @Subscribe(threadMode = ThreadMode.PostThread, sticky = true)
    public void APP_N_ONLINE_GET_EntryBean(APP_N_ONLINE_GET_APPBean.DataBean entryBean) {
        this.entryBean = entryBean;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; when onCreate calls finish() for a missing bean,
        // onDestroy still runs, so that instance is unregistered too.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {

        familydoctor_jiatingdizhi_guhao = (RelativeLayout) findViewById(R.id.familydoctor_jiatingdizhi_guhao);
        // Opens the chat with the doctor's login name as the "name" extra.
        familydoctor_jiatingdizhi_guhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(interrogtiondetailActivity.this, ChatActivity.class);
                intent.putExtra("name", drloginname);
                startActivity(intent);
            }
        });
        refuse_cause_rl = (RelativeLayout) findViewById(R.id.refuse_cause_rl);
        doctor_suggest_rl = (RelativeLayout) findViewById(R.id.doctor_suggest_rl);
        disease_suggest_TV = (TextView) findViewById(R.id.disease_suggest_TV);
        state_textview = (TextView) findViewById(R.id.state_textview);
        tiem_textview = (TextView) findViewById(R.id.tiem_textview);
        LinearLayout1 = (LinearLayout) findViewById(R.id.LinearLayout1);
        // Acts as the back control: tapping it only finishes this activity.
        LinearLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //患者头像
        mynull_ImageView_PT = (ImageView) findViewById(R.id.mynull_ImageView);
        //患者姓名
        patient_name = (TextView) findViewById(R.id.patient_name);
        //医生头像
        Doctormynull_ImageView = (ImageView) findViewById(R.id.Doctormynull_ImageView);
        //医生姓名
        doctor_name = (TextView) findViewById(R.id.doctor_name);
        disease_tv = (TextView) findViewById(R.id.disease_tv);
        disease_describe_TV = (TextView) findViewById(R.id.disease_describe_TV);
        doctor_suggest_TV = (TextView) findViewById(R.id.doctor_suggest_TV);
        refuse_cause_tv = (TextView) findViewById(R.id.refuse_cause_tv);
        patient_name.setText(entryBean.getASKNAME());
        drloginname = entryBean.getDRLOGINNAME();
        tiem_textview.setText(entryBean.getINDATE());
        // disease_suggest_TV and doctor_suggest_TV below both show DRPROPOSAL.
        disease_suggest_TV.setText(entryBean.getDRPROPOSAL());

        String state = entryBean.getUSEFLAG();


        // USEFLAG maps 1 to applied, 2 to withdrawn, 3 to refused and 4 to agreed; any other
        // number, such as 5, shows completed.
        if (Integer.parseInt(state) == 1) {
            state_textview.setText("已申请");
        } else if (Integer.parseInt(state) == 2) {
            state_textview.setText("已撤回");
        } else if (Integer.parseInt(state) == 3) {
            state_textview.setText("已拒绝");
        } else if (Integer.parseInt(state) == 4) {
            state_textview.setText("已同意");
        } else {
            state_textview.setText("已完成");
        }
        if (!TextUtils.isEmpty(entryBean.getPATPHOTO())) {
            ImageLoader.getInstance().displayImage(configureBean.stringIP + entryBean.getPATPHOTO(), mynull_ImageView_PT, Optionscircular());
        } else {
            ImageLoader.getInstance().displayImage("drawable://2130903276", mynull_ImageView_PT, Optionscircular());
        }
        doctor_name.setText(entryBean.getDRNAME());
        //判断性别显示头像
        if (entryBean.getDRSEX().equals("F")) {
            //女生
            Doctormynull_ImageView.setBackgroundResource(R.mipmap.doctorfnull);
            if (!TextUtils.isEmpty(entryBean.getDRPHOTO())) {
                ImageLoader.getInstance().displayImage(configureBean.stringIP + entryBean.getDRPHOTO(), Doctormynull_ImageView, Optionscircular());
            } else {
                Doctormynull_ImageView.setBackgroundResource(R.mipmap.doctorfnull);
            }

        } else {
            //男生
            Doctormynull_ImageView.setBackgroundResource(R.mipmap.doctorwnull);
            if (!TextUtils.isEmpty(entryBean.getDRPHOTO())) {
                ImageLoader.getInstance().displayImage(configureBean.stringIP + entryBean.getDRPHOTO(), Doctormynull_ImageView, Optionscircular());
            } else {
                Doctormynull_ImageView.setBackgroundResource(R.mipmap.doctorwnull);
            }
        }
        //疾病关键字
        disease_tv.setText(entryBean.getSICKNAME());
        //疾病描述
        disease_describe_TV.setText(entryBean.getSICKDETAIL());
        //拒绝原因
        refuse_cause_tv.setText(entryBean.getREFUSE());
        //医生建议
        doctor_suggest_TV.setText(entryBean.getDRPROPOSAL());

        //已结算的app订单才显示拒绝原因或医生建议
        if (Integer.parseInt(entryBean.getORDERFLAG()) == 1) {
            // Both rows start hidden in the layout unless shown here, and they appear only for an
            // app order (ORDERFLAG 1) that is settled (JSFLAG 1). USEFLAG 3 reveals the refusal
            // reason, and 4 or 5 reveal the doctor's advice. For example, ORDERFLAG 1, JSFLAG 0
            // shows neither, even if REFUSE has text.
            if (Integer.parseInt(entryBean.getJSFLAG()) == 1) {
                if (Integer.parseInt(entryBean.getUSEFLAG()) == 3) {
                    //已拒绝
                    refuse_cause_rl.setVisibility(View.VISIBLE);

                } else if (Integer.parseInt(entryBean.getUSEFLAG()) == 4) {
                    //已同意
                    doctor_suggest_rl.setVisibility(View.VISIBLE);

                } else if (Integer.parseInt(entryBean.getUSEFLAG()) == 5) {
                    //已完成
                    doctor_suggest_rl.setVisibility(View.VISIBLE);

                }
            }
        }

    }


}
