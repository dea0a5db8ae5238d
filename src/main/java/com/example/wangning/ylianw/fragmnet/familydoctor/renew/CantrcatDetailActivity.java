/*
 * Shows a static sign-detail screen whose back area only finishes it. It registers with
 * ExitApplication on create and unregisters on destroy.
 */
package com.example.wangning.ylianw.fragmnet.familydoctor.renew;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.myview.ExitApplication;

public class CantrcatDetailActivity extends BaseActivity {


    //全局textview
    private TextView title_TV;
    //全局返回键
    private RelativeLayout RL_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cantrcat_detail);
        ExitApplication.getInstance().addActivity(this);

        //全局的TEXTVIEW
        title_TV = (TextView) findViewById(R.id.title_TV);
        title_TV.setText("签约详情");

        //全局返回键
        RL_back = (RelativeLayout) findViewById(R.id.RL_back);
        // The click calls finish() and starts no Intent, so the user returns to the previous
        // activity on the stack.
        RL_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate.
        ExitApplication.getInstance().removeActivity(this);
    }
}
