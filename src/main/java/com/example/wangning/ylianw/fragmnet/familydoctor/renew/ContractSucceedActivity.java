/*
 * Shows the signing-success screen that CantrcatActivity opens after a save request returns
 * bizcode 6100. The back area, the confirm button and the hardware back key each open MainActivity
 * with the extra ContractSucceedActivity set to 450. Only the back-key path also finishes this
 * activity and consumes the event; the two click paths start MainActivity and leave this screen
 * running.
 */
package com.example.wangning.ylianw.fragmnet.familydoctor.renew;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.MainActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.myview.ExitApplication;

public class ContractSucceedActivity extends BaseActivity {


    //全局textview
    private TextView title_TV;
    //全局返回键
    private RelativeLayout RL_back;
    //确定按钮
    private Button sure_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_succeed);
        ExitApplication.getInstance().addActivity(this);

        //全局的TEXTVIEW
        title_TV = (TextView) findViewById(R.id.title_TV);
        title_TV.setText("签约成功");

        //全局返回键
        RL_back = (RelativeLayout) findViewById(R.id.RL_back);
        RL_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ContractSucceedActivity.this, MainActivity.class);
                // The same extra key and value are sent from all three exits, so a change must be
                // made in each one.
                intent.putExtra("ContractSucceedActivity", 450);
                startActivity(intent);
            }
        });
        //提交按钮
        sure_button = (Button) findViewById(R.id.sure_button);
                sure_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ContractSucceedActivity.this, MainActivity.class);
                        intent.putExtra("ContractSucceedActivity", 450);
                        startActivity(intent);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            Intent intent = new Intent(ContractSucceedActivity.this, MainActivity.class);
            intent.putExtra("ContractSucceedActivity", 450);
            startActivity(intent);
            finish();
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }
}
