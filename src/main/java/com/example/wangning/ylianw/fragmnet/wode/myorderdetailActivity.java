/*
 * Order-detail screen whose cancel text opens a full-screen confirmation popup. Confirming sets
 * the order-status label to a cancelled text and closes the popup, and no request is sent. The
 * activity adds itself to ExitApplication in onCreate and removes itself in onDestroy, so those
 * two calls must stay paired.
 */
package com.example.wangning.ylianw.fragmnet.wode;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.myview.ExitApplication;

public class myorderdetailActivity extends BaseActivity {
    private TextView quxiaoqianyue;
    private TextView dingdanzhuangtai;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dingdanxiangqing);

        ExitApplication.getInstance().addActivity(this);
        quxiaoqianyue = (TextView) findViewById(R.id.quxiaoqianyue);
        dingdanzhuangtai = (TextView) findViewById(R.id.dingdanzhungtai);




        quxiaoqianyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopwindow(v);
            }
        });

    }

    /**
     * Builds a new popup on each tap, sized to match the parent in both directions so it covers
     * the window, and made focusable so it receives key input. The cancel button only dismisses
     * it.
     */
    private void showPopwindow(View view) {
        //加载弹出框的布局
        View contentView = getLayoutInflater().inflate(R.layout.family_doctor_qupianyue, null);

        // 创建一个PopuWidow对象
        final PopupWindow senfriendSuccess = new PopupWindow(contentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        //使其聚集
        senfriendSuccess.setFocusable(true);


        //展示的页面id
        TextView quxiao;
        quxiao = (TextView) contentView.findViewById(R.id.familydoctor_JiaTingXingXi_cancel);
        TextView queding;
        queding = (TextView) contentView.findViewById(R.id.familydoctor_JiaTingXingXi_ensure);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                senfriendSuccess.dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Only the label changes and nothing is stored, so the status returns to its layout
            // value when the screen is recreated.
            dingdanzhuangtai.setText("订单状态：已取消");
                senfriendSuccess.dismiss();
            }
        });

        // The tapped view supplies the window to attach to; with a full-screen size,
        // Gravity.BOTTOM and zero offsets place the popup over the whole window.
        senfriendSuccess.showAtLocation(view, Gravity.BOTTOM, 0, 0);

    }





    @Override
    protected void onDestroy() {
       super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }
}
