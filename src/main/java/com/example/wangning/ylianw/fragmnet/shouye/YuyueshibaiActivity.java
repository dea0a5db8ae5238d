/*
 * Displays the activity_yuyueshibai layout and registers itself with ExitApplication on create,
 * removing itself on destroy; tapping its LinearLayout opens YishengguahaoxiangqingActivity.
 */
package com.example.wangning.ylianw.fragmnet.shouye;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.YishengguahaoxiangqingActivity;
import com.example.wangning.ylianw.myview.ExitApplication;

public class YuyueshibaiActivity extends BaseActivity {
    private LinearLayout YYshibai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuyueshibai);
        ExitApplication.getInstance().addActivity(YuyueshibaiActivity.this);
        YYshibai = (LinearLayout)findViewById(R.id.LinearLayout);
        YYshibai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YuyueshibaiActivity.this,YishengguahaoxiangqingActivity.class);
                // The activity does not finish itself here, so it stays on the back stack under
                // the new screen.
                startActivity(intent);
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Pairs with the addActivity call in onCreate.
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }
}
