/*
 * Shows the confirmation screen after a registration, appointment, payment or online-consultation
 * order, then routes the user to a detail, record or main screen. onCreate copies every expected
 * Intent extra into fields, grouped by flow, and calls inintView, which binds the views and then
 * calls inintData. inintData fills the labels from the first flow group whose marker extra is
 * non-null. onClick later reads those same fields to decide which screen to open. The caller
 * supplies just one flow's extras, so the rest of the fields stay null.
 */
package com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.MainActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.fragmnet.wode.InterrogationRecord.interrogationrecordActivity;
import com.example.wangning.ylianw.fragmnet.wode.payrecord.MypayrecordActivity;
import com.example.wangning.ylianw.myview.ExitApplication;

/**
 * Registered with ExitApplication for its whole lifetime, so the activity list that object keeps
 * includes this screen until onDestroy removes it.
 */
public class YuyuechenggongActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout back;
    private TextView titletextview;
    private TextView Chakanyuyuexiangqing;
    private TextView Fanhuishouye;
    private TextView Ordertextview;
    private TextView Paywaytextview;
    private TextView pricetextview;
    private TextView Successtetextview;
    /**
     * Extras for the plain registration flow and the marker strings that onClick checks; a field
     * stays null whenever the caller did not put that extra.
     */
    private String one,orderno,price,guahao,orderid,ghscjftage,mzjftage;
    private String mZone,mZorderid,mZorderno,mZprice,mz,mzuerid;
    private String yuyue,YYorderid1,cost;
    private String continueone,continueorderid,continueorderno,continueprice, continueguahao,continueGHSCJFTAGE;
    /**
     * A field named View hides the android.view.View class name inside expressions, so
     * View.VISIBLE below reads the constant through this TextView; it still resolves to the same
     * static value, while onClick's parameter type still means the class.
     */
    private TextView View;
    private RelativeLayout dingdanhao;
    private String wx_voide_one,wx_voide_orderid,wx_voide_orderno,wx_voide_price,wx_voide_voide,wx_voide,wx_voide_uerid;
    private String xw_picyure_voide_one,xw_picyure_mZorderid,xw_picyure_orderno,xw_picyure_price,xw_picyure_picyure,xw_picyure,xw_picyure_uerid;
    private String wx_phone_one,wx_phone_orderid,wx_phone_orderno,wx_phone_price,wx_phone_phone,wx_phone,wx_phone_uerid;
   private TextView online_texyview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuyuechenggong);
        // Paired with the removeActivity call in onDestroy; ExitApplication holds this activity
        // until then.
        ExitApplication.getInstance().addActivity(this);
        one = getIntent().getStringExtra("one");
        orderno = getIntent().getStringExtra("orderno");
        price = getIntent().getStringExtra("price");
        guahao = getIntent().getStringExtra("guahao");
        orderid = getIntent().getStringExtra("orderid");
        ghscjftage = getIntent().getStringExtra("GHSCJFTAGE");
        mzjftage = getIntent().getStringExtra("MZJFTAGE");

        // Extras for the payment flow whose marker is "mz"; MZone must hold a number string,
        // because inintData passes it to Integer.parseInt.
        mZone= getIntent().getStringExtra("MZone");
        mZorderid = getIntent().getStringExtra("MZorderid");
        mZorderno = getIntent().getStringExtra("MZorderno");
        mZprice = getIntent().getStringExtra("MZprice");
        mz = getIntent().getStringExtra("mz");
        mzuerid = getIntent().getStringExtra("MZUERID");
        yuyue = getIntent().getStringExtra("yuyue");
        YYorderid1 = getIntent().getStringExtra("YYORDERID");
        cost = getIntent().getStringExtra("cost");
        // Extras for the continue-payment flow, used both for display and for opening the order
        // details screen again.
        continueone = getIntent().getStringExtra("Continueone");
        continueorderid = getIntent().getStringExtra("Continueorderid");
        continueorderno = getIntent().getStringExtra("Continueorderno");
        continueprice = getIntent().getStringExtra("Continueprice");
        continueguahao = getIntent().getStringExtra("Continueguahao");
        continueGHSCJFTAGE = getIntent().getStringExtra("ContinueGHSCJFTAGE");
        // The three consultation groups each carry a display marker (the *_VOIDE, *_PICYURE or
        // *_PHONE extra with the doubled suffix) and a separate navigation marker read by onClick.
        wx_voide_one = getIntent().getStringExtra("WX_VOIDE_one");
        wx_voide_orderid = getIntent().getStringExtra("WX_VOIDE_orderid");
        wx_voide_orderno = getIntent().getStringExtra("WX_VOIDE_orderno");
        wx_voide_price = getIntent().getStringExtra("WX_VOIDE_price");
        wx_voide_voide = getIntent().getStringExtra("WX_VOIDE_VOIDE");
        wx_voide= getIntent().getStringExtra("WX_VOIDE");
        wx_voide_uerid= getIntent().getStringExtra("WX_VOIDE_UERID");


        xw_picyure_voide_one= getIntent().getStringExtra("XW_PICYURE_VOIDE_one");
        xw_picyure_mZorderid= getIntent().getStringExtra("XW_PICYURE_MZorderid");
        xw_picyure_orderno= getIntent().getStringExtra("XW_PICYURE_orderno");
        xw_picyure_price= getIntent().getStringExtra("XW_PICYURE_price");
        xw_picyure_picyure= getIntent().getStringExtra("XW_PICYURE_PICYURE");
        xw_picyure= getIntent().getStringExtra("XW_PICYURE");
        xw_picyure_uerid= getIntent().getStringExtra("XW_PICYURE_UERID");

        wx_phone_one=getIntent().getStringExtra("WX_PHONE_one");
        wx_phone_orderid=getIntent().getStringExtra("WX_PHONE_orderid");
        wx_phone_orderno=getIntent().getStringExtra("WX_PHONE_orderno");
        wx_phone_price=getIntent().getStringExtra("WX_PHONE_price");
        wx_phone_phone=getIntent().getStringExtra("WX_PHONE_PHONE");
        wx_phone=getIntent().getStringExtra("WX_PHONE");
        wx_phone_uerid=getIntent().getStringExtra("WX_PHONE_UERID");
        // Runs after every extra is read, since inintView goes straight on to inintData, which
        // reads these fields.
        inintView();
    }

    private void inintView() {
        dingdanhao=(RelativeLayout) findViewById(R.id.RelativeLayout_dingdanghao);
        View = (TextView) findViewById(R.id.view);

        // The order-number row is hidden by default and shown only when an "orderno" extra was
        // passed, whatever branch inintData later picks.
        if(orderno!=null){
            dingdanhao.setVisibility(View.VISIBLE);
            View.setVisibility(View.VISIBLE);
        }
        titletextview = (TextView) findViewById(R.id.title_tetxview);
        back = (LinearLayout) findViewById(R.id.LinearLayout);
        Chakanyuyuexiangqing = (TextView) findViewById(R.id.chakanyuyuedingdan);
        Fanhuishouye = (TextView) findViewById(R.id.zhifufangshi);
        Ordertextview=(TextView)findViewById(R.id.dingdanhao_shuzi);
        Paywaytextview=(TextView)findViewById(R.id.xianxiazhifu);
        pricetextview = (TextView) findViewById(R.id.price);
        Successtetextview = (TextView) findViewById(R.id.success_texyview);
        // Only these three views get click handling, so only their ids can reach onClick.
        back.setOnClickListener(this);
        Chakanyuyuexiangqing.setOnClickListener(this);
        Fanhuishouye.setOnClickListener(this);
        online_texyview=(TextView)findViewById(R.id.online_texyview);//微信提问标题下面的描述

        // Called last because every TextView it writes to must already have been found.
        inintData();
    }


    /**
     * The else-if chain tests the markers in a fixed order and only the first non-null one runs.
     * If a marker is present but has the wrong text (for example guahao is not "guahao"), that
     * branch does nothing and no later branch is tried.
     */
    private void inintData() {
        if (guahao != null) {
            if (guahao.equals("guahao")) {
                Ordertextview.setText(orderid);
                titletextview.setText("挂号成功");
                Successtetextview.setText("恭喜您，挂号成功");
                pricetextview.setText(price);
                Chakanyuyuexiangqing.setText("查看挂号订单");
                // The pay-method code maps "0" to pay at hospital, "-1" to Alipay and "2" to
                // WeChat Pay. Any other code leaves the layout's default text. The code must be
                // non-null, because equals is called on it.
                if (one.equals("0")) {
                    Paywaytextview.setText("到院支付");
                } else if (one.equals("-1")) {
                    Paywaytextview.setText("支付宝支付");
                } else if (one.equals("2")) {
                    Paywaytextview.setText("微信支付");
                }
            }
        } else if (mz != null) {
            Chakanyuyuexiangqing.setText("查看缴费记录");
            titletextview.setText("缴费成功");
            Successtetextview.setText("恭喜您，缴费成功");
            // The price gets a "¥" prefix here but not in the registration or appointment
            // branches. For example, MZprice "30" shows as "¥30".
            pricetextview.setText("¥"+mZprice);
            Ordertextview.setText(mZorderid);
            // The payment code is parsed as an int, so "-1" gives -1 and selects Alipay. There is
            // no 0 case here, so a code of "0" keeps the default label.
            if(Integer.parseInt(mZone)==-1){
                Paywaytextview.setText("支付宝支付");
            }else if(Integer.parseInt(mZone)==2){
                Paywaytextview.setText("微信支付");
            }
            } else if (yuyue!=null) {
            if (yuyue.equals("yuyue")) {

                Chakanyuyuexiangqing.setText("查看预约记录");
                Ordertextview.setText(YYorderid1);
                titletextview.setText("预约成功");
                Successtetextview.setText("恭喜您，预约成功");
                Paywaytextview.setText("到院支付");
                pricetextview.setText(cost);
               }
            } else if(continueguahao!=null){
                if (continueguahao.equals("Continueguahao")) {
                    Ordertextview.setText(continueorderid);
                    titletextview.setText("支付成功");
                    Successtetextview.setText("恭喜您，支付成功");
                    pricetextview.setText("¥"+continueprice);
                    Chakanyuyuexiangqing.setText("查看挂号订单");
                    // In this flow "2" is not mapped, so only "0" and "-1" change the pay-method
                    // label.
                    if (continueone.equals("0")) {
                    Paywaytextview.setText("到院支付");
                    } else if(continueone.equals("-1")){
                        Paywaytextview.setText("支付宝支付");
                    }
                }
               } else if(wx_voide_voide!=null){
                    // The consultation branches alone reveal the description line under the title.
                    // All three share the same texts and differ only in the extras they read.
                    online_texyview.setVisibility(View.VISIBLE);//描述
                    Chakanyuyuexiangqing.setText("查看订单");
                    titletextview.setText("支付成功");
                    Successtetextview.setText("您的订单已经提交成功");
                    pricetextview.setText("¥"+wx_voide_price);
                    Ordertextview.setText(wx_voide_orderid);
                    if(Integer.parseInt(wx_voide_one)==-1){
                        Paywaytextview.setText("支付宝支付");
                    }else if(Integer.parseInt(wx_voide_one)==2){
                        Paywaytextview.setText("微信支付");
                    }

            }else if(xw_picyure_picyure!=null){
                online_texyview.setVisibility(View.VISIBLE);
                Chakanyuyuexiangqing.setText("查看订单");
                titletextview.setText("支付成功");
                Successtetextview.setText("您的订单已经提交成功");
                pricetextview.setText("¥"+xw_picyure_price);
                Ordertextview.setText(xw_picyure_mZorderid);
                if(Integer.parseInt(xw_picyure_voide_one)==-1){
                    Paywaytextview.setText("支付宝支付");
                }else if(Integer.parseInt(xw_picyure_voide_one)==2){
                    Paywaytextview.setText("微信支付");
                }
                }else if(wx_phone_phone!=null){
                online_texyview.setVisibility(View.VISIBLE);
                Chakanyuyuexiangqing.setText("查看订单");
                titletextview.setText("支付成功");
                Successtetextview.setText("您的订单已经提交成功");
                pricetextview.setText("¥"+wx_phone_price);
                Ordertextview.setText(wx_phone_orderid);
                if(Integer.parseInt(wx_phone_one)==-1){
                    Paywaytextview.setText("支付宝支付");
                }else if(Integer.parseInt(wx_phone_one)==2){
                    Paywaytextview.setText("微信支付");
                }
            }
        }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the addActivity call made in onCreate.
        ExitApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onClick(View v) {
        // The back area and the home button both open MainActivity. They pass different int extras
        // (200 and 14), which MainActivity reads.
        switch (v.getId()) {
            case R.id.LinearLayout:
                Intent intent = new Intent(YuyuechenggongActivity.this, MainActivity.class);
                intent.putExtra("YuyuechenggongActivity2", 200);
                startActivity(intent);
                break;


            // The navigation markers differ from the display markers. Registration is keyed on
            // GHSCJFTAGE here but on guahao in inintData, so a caller must pass both for the text
            // and the button to agree.
            case R.id.chakanyuyuedingdan:
                // For registration, nothing starts when orderid is null or empty, even though
                // ghscjftage was set. The later branches are skipped all the same.
                if (ghscjftage!=null) {
                        if (!TextUtils.isEmpty(orderid)) {
                            Intent intent1= new Intent(YuyuechenggongActivity.this, YuguahaochenggongdingdangxiiaingqingActivity.class);
                            intent1.putExtra("one", one);
                            intent1.putExtra("orderno", orderno);
                            intent1.putExtra("price", price);
                            intent1.putExtra("guahao", "guahao");
                            intent1.putExtra("orderid", orderid);
                            startActivity(intent1);
                            }
                    }
                else if(mzjftage!=null){
                    if (mzjftage.equals("MZJFTAGE")){
                                Intent intent2 = new Intent(YuyuechenggongActivity.this, MypayrecordActivity.class);
                                intent2.putExtra("mzuerid",mzuerid);
                                startActivity(intent2);

                    }
                }else if(continueguahao!=null){
                            Intent intent1 = new Intent(YuyuechenggongActivity.this, YuguahaochenggongdingdangxiiaingqingActivity.class);
                            intent1.putExtra("one", continueone);
                            intent1.putExtra("orderno", continueorderno);
                            intent1.putExtra("price", continueprice);
                            intent1.putExtra("guahao", "guahao");
                            intent1.putExtra("orderid", continueorderid);
                            startActivity(intent1);

                }else if(wx_voide!=null){
                                Intent intent11= new Intent(YuyuechenggongActivity.this,interrogationrecordActivity.class);
                                intent11.putExtra("WX_VOIDE","WX_VOIDE");
                                startActivity(intent11);
                }else if(xw_picyure!=null){
                                Intent intent11= new Intent(YuyuechenggongActivity.this,interrogationrecordActivity.class);
                                intent11.putExtra("XW_PICYURE","XW_PICYURE");
                                startActivity(intent11);
                 }else if(wx_phone!=null){
                                Intent intent11= new Intent(YuyuechenggongActivity.this,interrogationrecordActivity.class);
                                intent11.putExtra("WX_PHONE","WX_PHONE");
                                startActivity(intent11);
                }

                // This check sits outside the else-if chain above. A non-empty YYORDERID therefore
                // opens the appointment details screen (flagged by "two" = "2") as well as any
                // screen the chain already started.
                if (!TextUtils.isEmpty(YYorderid1)){
                    Intent intent1 = new Intent(YuyuechenggongActivity.this, YuguahaochenggongdingdangxiiaingqingActivity.class);
                    intent1.putExtra("two", "2");
                    intent1.putExtra("ODERID", YYorderid1);
                    startActivity(intent1);
                }
                break;
            // The id is zhifufangshi, but this is the view bound to Fanhuishouye, which returns to
            // MainActivity.
            case R.id.zhifufangshi:
                Intent intent1 = new Intent(YuyuechenggongActivity.this, MainActivity.class);
                intent1.putExtra("YuyuechenggongActivity", 14);
                startActivity(intent1);
                break;

        }
    }

}
