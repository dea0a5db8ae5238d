/*
 * Shows one hospital's introduction. onCreate reads a parcelable list from the intent extra
 * "arrayList" and binds the views in initView. It then fills the name, remark, photo and level
 * from the list's first element only. Tapping the back layout closes the screen.
 */
package com.example.wangning.ylianw.Fragment.SYhospitalsummary;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.Doctordetails;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class Activty_hospital_introduce extends BaseActivity {

    private ImageView imageView;
    private TextView Name;
    private TextView textView;
    private RelativeLayout relativeLayoutback;
    private TextView textview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activty_hospital_introduce);
        ArrayList<Doctordetails.DataBean> arrayList = getIntent().getParcelableArrayListExtra("arrayList");
        // initView must run before the block below, because the view fields are null until it
        // assigns them.
        initView();
        if(arrayList.size() >0){
            Name.setText(arrayList.get(0).getHOSPNM());
            textView.setText(arrayList.get(0).getREMARK());
            // The image URL is built by prefixing configureBean.stringIP to the photo path stored
            // in the bean.
            ImageLoader.getInstance().displayImage(configureBean.stringIP + arrayList.get(0).getPHOTO(), imageView, Options());
            // The level name is padded with one space on each side, and the next line gives it a
            // drawable background so the label sits inside it.
            textview.setText(" "+arrayList.get(0).getLEVELNM()+" ");
            textview.setBackgroundResource(R.drawable.framily_doctor_sign_button);
        }
    }

    private void initView() {
        Name = (TextView) findViewById(R.id.shouye_yuyueguahao_doctorname);
        imageView = (ImageView) findViewById(R.id.shouye_yuyueguahao_imageview);
        textView = (TextView) findViewById(R.id.text2_dcot);
        relativeLayoutback = (RelativeLayout) findViewById(R.id.textview_back);
        //关闭当前，返回上一级界面
        relativeLayoutback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activty_hospital_introduce.this.finish();
            }
        });
        textview = (TextView) findViewById(R.id.shouye_yiyuan_dengji_textview);
    }
}
