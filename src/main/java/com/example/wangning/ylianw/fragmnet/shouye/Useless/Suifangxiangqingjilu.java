/*
 * Screen with two tab labels that switch between two content panels, plus a back control that
 * opens MainActivity. Both labels and the back target share one onClick. The clicked view's id
 * picks the case, which recolours both labels, shows that label's underline bar and panel, and
 * hides the other pair. The views are looked up once in initView and kept in fields for the switch
 * to use. The activity is added to the ExitApplication singleton when created and removed when
 * destroyed.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Useless;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.MainActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.myview.ExitApplication;

public class Suifangxiangqingjilu extends BaseActivity implements View.OnClickListener {

    private RelativeLayout back;
    private TextView shujuchaxunTextview,qingguchaxuntextview,shujuhengxian,qingguhengxian;
    private ScrollView scrollView,scrollView2;
    private LinearLayout ShujulinearLayout,QinggulinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suifangxiangqingjilu);
        // Registered here and removed in onDestroy, so the ExitApplication entry is tied to this
        // instance's lifetime.
        ExitApplication.getInstance().addActivity(this);
        // initView must run after setContentView, because findViewById searches the layout set
        // there.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }
    private void initView() {
        shujuchaxunTextview= (TextView) findViewById(R.id.shujuchaxun_textview);
        qingguchaxuntextview= (TextView) findViewById(R.id.qingguchaxun_textview);
        shujuhengxian=(TextView)findViewById(R.id.familyhealth_off_hand_sign_shuju);
        qingguhengxian=(TextView)findViewById(R.id.familyhealth_off_hand_sign_qinggu);
        ShujulinearLayout=(LinearLayout)findViewById(R.id.shuju_LinearLayout2);
        QinggulinearLayout=(LinearLayout)findViewById(R.id.shuju_LinearLayout3);
        // back reaches the RelativeLayout case in onClick through android:onClick in the layout.
        back = (RelativeLayout) findViewById(R.id.RelativeLayout);
        shujuchaxunTextview.setOnClickListener(this);
        qingguchaxuntextview.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.RelativeLayout:
                // This case does not call finish(); it only starts MainActivity with the extra
                // below.
                Intent intent = new Intent(Suifangxiangqingjilu.this, MainActivity.class);
                intent.putExtra("Suifangxiangqingjilu",11); //填写需要传输的信息
                startActivity(intent);
                break;
            case R.id.shujuchaxun_textview:
                // The selected label gets opaque 0x5491FF and the other gets 0x999999. The qinggu
                // case mirrors this, so after either click exactly one label is highlighted and
                // one bar and one panel are visible.
                shujuchaxunTextview.setTextColor(Color.argb(0xFF, 0x54, 0x91, 0xFF));
                qingguchaxuntextview.setTextColor(Color.argb(0xFF, 0x99, 0x99,  0x99));
                shujuhengxian.setVisibility(View.VISIBLE);
                shujuhengxian.setBackgroundResource(R.drawable.familyhealth_off_hand_sign);
                qingguhengxian.setVisibility(View.GONE);
                ShujulinearLayout.setVisibility(View.VISIBLE);
                QinggulinearLayout.setVisibility(View.GONE);


                break;
            case R.id.qingguchaxun_textview:
                qingguchaxuntextview.setTextColor(Color.argb(0xFF, 0x54, 0x91, 0xFF));
                shujuchaxunTextview.setTextColor(Color.argb(0xFF, 0x99, 0x99,  0x99));
                qingguhengxian.setBackgroundResource(R.drawable.familyhealth_off_hand_sign);
                qingguhengxian.setVisibility(View.VISIBLE);
                shujuhengxian.setVisibility(View.GONE);
                QinggulinearLayout.setVisibility(View.VISIBLE);
                ShujulinearLayout.setVisibility(View.GONE);

                break;


        }

    }
}
