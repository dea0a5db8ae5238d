/*
 * Shows one payment record with a doctor name, time, fee and pay text. The constructors inflate
 * the layout and cache those four text views, refresh0 fills them from a data bean and arms the
 * pay text, and a tap passes the bean's state flag to whatever was registered through
 * setISendInfopay. That listener should be set before the pay text is tapped.
 */
package com.example.wangning.ylianw.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.fragmnet.shouye.menzhenjiaofei.MZJFBean;

public class ContenView3 extends FrameLayout {
    private  Context contex2t;
    private TextView  doctor_name;
    private TextView  tiem;
    private TextView fee;
    private TextView  TextviewPay;
    private SendInfoPay msendInfo;
    public ContenView3(Context context) {
        super(context);
        initeView(context,null);
    }

    public ContenView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        initeView(context,attrs);
    }

    public ContenView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initeView(context,attrs);
    }
    private void initeView(Context context, AttributeSet attrs) {

        contex2t=context;
        // With attachToRoot true the returned view is this same FrameLayout, so the lookups below
        // search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.mzjfcontinor, this, true);
          doctor_name=  (TextView)view.findViewById(R.id.doctor_name) ;
        tiem=  (TextView)view.findViewById(R.id.tiem) ;
        fee=  (TextView)view.findViewById(R.id.fee) ;
        TextviewPay=  (TextView)view.findViewById(R.id.textview_pay);

    }




public void refresh0(final MZJFBean.DataBean dataBean){
    doctor_name.setText(dataBean.getDRNAME());
    fee.setText(dataBean.getFEE());
    // Only the first order's date is shown, so the order list needs at least one entry.
    String yy=dataBean.getORDERS().get(0).getRdate();
    // Drops the first 14 characters, so a 20-character date string leaves its last 6.
    tiem.setText(yy.substring(14,yy.length()));
    // Each refresh0 call replaces the listener, so a tap always reports the state of the most
    // recently bound bean.
    TextviewPay.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
            msendInfo.sendLocation(dataBean.getstateAA(),TextviewPay);
            Log.e("接口回调回来数据", "onClick: "+dataBean.getstateAA() );

        }
    });

}

    public void setISendInfopay(SendInfoPay msendInfo) {
        this.msendInfo=msendInfo;
    }

    /**
     * The callback receives the state flag and the pay text view itself, so the receiver can
     * change that view.
     */
    public interface SendInfoPay{
        public void sendLocation( int flag, View textview_pay);
}}
