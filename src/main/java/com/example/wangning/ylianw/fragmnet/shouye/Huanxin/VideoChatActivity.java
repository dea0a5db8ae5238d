/*
 * Video call screen: shows the title, a one-time reading of the call state and a hang-up button
 * that ends the call and closes the page. It starts no call and reads no extras, and the state
 * label is never updated afterwards.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Huanxin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.hyphenate.chat.EMClient;

/**
 * 视频通话：调用方已用 makeVideoCall 拨出（不传对方），本页只显示通话状态，挂断后关闭。
 */
public class VideoChatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        ExitApplication.getInstance().addActivity(this);

        ((TextView) findViewById(R.id.title_tv)).setText("视频通话");
        ((TextView) findViewById(R.id.call_state_tv)).setText("CALLING".equals(EMClient.getInstance().callManager().getCallState()) ? "正在通话中..." : "未接通");
        ((Button) findViewById(R.id.call_hangup)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call is ended first, so the manager is told before the page goes away.
                EMClient.getInstance().callManager().endCall();
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with addActivity in onCreate.
        ExitApplication.getInstance().removeActivity(this);
    }
}
