/*
 * Voice call screen for the user named by the "username" extra. When isComingCall is false it
 * dials that user itself; when true it only shows the existing call. Either way the state label is
 * read once after that point, and the hang-up button ends the call and closes the page.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Huanxin;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.EMServiceNotReadyException;

/**
 * 语音通话：呼叫 "username" 传入的用户（"isComingCall" 为 false 时由本页拨出），显示通话状态，挂断后关闭。
 */
public class VoiceCallActivity extends BaseActivity {

    private TextView call_state_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        ExitApplication.getInstance().addActivity(this);
        String username = getIntent().getStringExtra("username");
        // A missing extra counts as false, so an intent without it makes this page dial out.
        boolean isComingCall = getIntent().getBooleanExtra("isComingCall", false);

        ((TextView) findViewById(R.id.title_tv)).setText("语音通话");
        ((TextView) findViewById(R.id.call_name_tv)).setText(username);
        call_state_tv = (TextView) findViewById(R.id.call_state_tv);
        if (!isComingCall) {
            try {
                EMClient.getInstance().callManager().makeVoiceCall(username);
            } catch (EMServiceNotReadyException e) {
                // A dial failure is logged and toasted, but the page stays open and shows whatever
                // state the manager reports.
                Log.e("yufs", "语音拨打失败：" + e.toString());
                Toast.makeText(this, "语音拨打失败", Toast.LENGTH_SHORT).show();
            }
        }
        // Only the exact string "CALLING" shows the in-call text; every other state, null
        // included, shows 未接通.
        call_state_tv.setText("CALLING".equals(EMClient.getInstance().callManager().getCallState()) ? "正在通话中..." : "未接通");
        ((Button) findViewById(R.id.call_hangup)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EMClient.getInstance().callManager().endCall();
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }
}
