/*
 * Shows a detail screen whose cancel text opens a full-screen confirm popup. Tapping the outer
 * layout closes the screen. In the popup, cancel only dismisses it, while confirm starts
 * WodeyueyuexiangqingActivity2 and then dismisses it.
 */
package com.example.wangning.ylianw.fragmnet.wode;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.myview.ExitApplication;

public class WodeyuyuexiangqiangActivity extends BaseActivity {
    private LinearLayout linearLayout;
    private TextView Quxiaoyuyue;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wodeyuyuexiangqiang);
        // Registers with the shared tracker; onDestroy removes it again.
        ExitApplication.getInstance().addActivity(this);
        initView();
    }

    private void initView() {
        Quxiaoyuyue = (TextView) findViewById(R.id.wode_quxuaiyuyue);
        linearLayout = (LinearLayout) findViewById(R.id.LinearLayout);
        // The whole outer layout acts as the close control, finishing the activity on any tap.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Quxiaoyuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped text view is passed as the anchor, and showAtLocation uses it only to
                // find its window.
                showPopwindow(v);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    /**
     * Inflates the popup layout without a parent, so its root layout params are not applied; the
     * PopupWindow's MATCH_PARENT size sets its size instead.
     */
    private void showPopwindow(View view) {
        View inflate = getLayoutInflater().inflate(R.layout.wode_quxiaoyueyueliebao_papa, null);
        //1.创建popwindow
        final PopupWindow window = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        //2.可否聚焦
        window.setFocusable(true);
        // Both buttons close over the final window local, which lets their listeners dismiss the
        // popup that created them.
        TextView quxiao = (TextView) inflate.findViewById(R.id.familydoctor_JiaTingXingXi_cancel);
        TextView queding = (TextView) inflate.findViewById(R.id.familydoctor_JiaTingXingXi_ensure);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next screen starts before the popup is dismissed, and no extras are passed
                // with it.
                Intent intent = new Intent(WodeyuyuexiangqiangActivity.this, WodeyueyuexiangqingActivity2.class);
                startActivity(intent);
                window.dismiss();

            }
        });
        // With Gravity.BOTTOM and zero offsets the full-size popup covers the window, and because
        // it is focusable it takes the touches and the back key until dismissed.
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
