/*
 * Lets a signed-in user change the account's login phone number in two steps: request an SMS
 * verification code for the new number, then submit that code to update the login name. Both
 * requests wrap a data map in a method envelope, post it through HttpUtils.post1 to
 * configureBean.YLWIP, and show progress until the SimpleCallback reports success or fail. The
 * get-code button starts a 60-second MyCountDownTimer that disables the button and shows the
 * remaining seconds; onDestroy cancels it. After a successful update the saved password and login
 * name are removed from the "Data" preferences and RegisterActivity is opened. mmetRegisterName is
 * shared state: the submit click sets it before completeData reads it.
 */
package com.example.wangning.ylianw.fragmnet.wode;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.RegisterActivity;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.myview.Backview;
import com.example.wangning.ylianw.myview.ExitApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the get-code text, the code field and the confirm button; the
 * back header gets its own listener.
 */
public class ModifyphoneActivity extends BaseActivity implements View.OnClickListener{
    private View myback;
    private TextView CdtextView;
    private EditText etRegisterName;
    private EditText z_yanzhengma_edittext;
    private RelativeLayout Back;
    private RelativeLayout Sure;
    /**
     * Opened only inside a successful update response, to clear stored login data.
     */
    private SharedPreferences test;
    /**
     * The most recently started timer, kept so onDestroy can cancel it; otherwise its ticks would
     * keep writing to CdtextView after the activity is gone.
     */
    private MyCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifyphone);
        ExitApplication.getInstance().addActivity(this);

        // Back is only a container: the Backview header is built in code and added to it below.
        Back = (RelativeLayout) findViewById(R.id.RelativeLayout);
        Backview backview = new Backview(this);
        myback = backview.findViewById(R.id.LinearLayout);
        myback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are looked up further down in onCreate, which works because this
                // runs only on a later click; hiding the keyboard for each field keeps it from
                // staying open after finish().
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etRegisterName.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(z_yanzhengma_edittext.getWindowToken(), 0);
                finish();
            }
        });
        Back.addView(backview);

        etRegisterName = (EditText) findViewById(R.id.z_phonenumber_edittext);
        CdtextView = (TextView) findViewById(R.id.tv_Code);
        CdtextView.setOnClickListener(this);
        z_yanzhengma_edittext = (EditText) findViewById(R.id.z_yanzhengma_edittext);
        z_yanzhengma_edittext.setOnClickListener(this);
        Sure = (RelativeLayout) findViewById(R.id.familydoctor_jiatingdizhi_queding);
        Sure.setOnClickListener(this);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        ExitApplication.getInstance().removeActivity(this);
    }

    /**
     * Trimmed phone number from the latest confirm or get-code click; completeData sends this
     * value rather than reading the field again.
     */
    String mmetRegisterName;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.familydoctor_jiatingdizhi_queding:
                String knowCode = z_yanzhengma_edittext.getText().toString();
                // Trimmed first so that leading or trailing spaces do not break the 11-character
                // check.
                mmetRegisterName = etRegisterName.getText().toString().trim();
                // The number must pass the same mobile check as the get-code button before
                // submitting; an empty code does nothing at all.
                if (isMobile(mmetRegisterName) && mmetRegisterName.length() == 11) {
                    if (TextUtils.isEmpty(knowCode)) {
                    } else {
                        completeData();
                    }
                } else {
                    Toast.makeText(getApplication(), "输入的手机号不合法", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_Code:
                mmetRegisterName = etRegisterName.getText().toString().trim();
                if (mmetRegisterName != null) {
                    if (isMobile(mmetRegisterName) && mmetRegisterName.length() == 11) {
                        // The code request is sent before the countdown starts, and the countdown
                        // runs whether or not the request succeeds.
                        initdata1(CdtextView);
                        // With 60000 ms in total and a 1000 ms interval, the button shows about
                        // one value per second, from roughly 60 down toward 1, before onFinish
                        // re-enables it.
                        countDownTimer = new MyCountDownTimer(60000, 1000);
                        countDownTimer.start();
                    } else {
                        Toast.makeText(getApplication(), "输入的手机号不合法", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplication(), "输入的手机号", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    //现在的验证码
    private void initdata1(View view) {
        progress(this);
        Map<String, Object> map_login2 = new HashMap<>();
        // Sends the trimmed field text, matching the length check in onClick.
        map_login2.put("PHONE", etRegisterName.getText().toString().trim());
        // GETTYPE "2" matches the CODETYPE "2" that completeData sends with the code.
        map_login2.put("GETTYPE", "2");

        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_VERIFICATIONCODE_GETBYAPP");
        ha.put("syssource", 2);
        ha.put("timestamp", "");
        ha.put("userid", "");
        ha.put("appsource", "1");
        ha.put("data", map_login2);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_VERIFICATIONCODE_GETBYAPP", new SimpleCallback(ModifyphoneActivity.this) {
            @Override
            public void success(JSONObject response) {
                progressCancel();
                Log.e("--------", "success: "+response.toString() );
                try {
                    // If the reply has no "data" object or no "MSG" key, a JSONException is thrown
                    // and only printed, so the user sees no toast.
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONObject object = jsonObject.getJSONObject("data");
                    String msg=object.getString("MSG");
                    Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_SHORT).show();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail() {
                progressCancel();
            }
        });

    }

    /**
     * Precondition: onClick has just set mmetRegisterName from a number that passed the mobile and
     * length checks, and the code field is not empty.
     */
    private void completeData() {
        progress(this);

        Map<String, Object> map_login2 = new HashMap<>();
        // The code is sent exactly as typed, without the trim applied to the phone number.
        map_login2.put("CODE", z_yanzhengma_edittext.getText().toString());
        map_login2.put("PHONE", mmetRegisterName.toString().trim());
        map_login2.put("CODETYPE", "2");
        map_login2.put("USERID", configureBean.useid);


        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_UPDATELOGINNAME");
        ha.put("syssource", 2);
        // The timestamp slot carries configureBean.jkid, and userid carries the logged-in user's
        // id from configureBean.
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_UPDATELOGINNAME", new SimpleCallback(ModifyphoneActivity.this) {
            @Override
            public void success(JSONObject response) {
                progressCancel();

                Log.e("app更新登录名", "success: " + response);
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        // This reply is read from the top-level "msg" key, not from data.MSG as in
                        // the code request.
                        String status = jsonObject.getString("msg");
                        // Only an exact match with the success text clears the stored login; any
                        // other message is just shown as a toast.
                        if(status.equals("成功")){
                            Toast.makeText(getApplication(), status, Toast.LENGTH_SHORT).show();
                            test = getSharedPreferences("Data", MODE_PRIVATE);
                            SharedPreferences.Editor editor = test.edit();
                            // Each removal is committed as it is made, so the saved password and
                            // login name are both gone before RegisterActivity opens.
                            editor.remove("PASSWORD").commit();
                            editor.remove("LOGINNAME").commit();
                            // finish() is not called here, so this activity stays on the back
                            // stack under RegisterActivity.
                            Intent intent = new Intent(ModifyphoneActivity.this, RegisterActivity.class);
                            startActivity(intent);
                        }else{
                            Toast.makeText(getApplication(), status, Toast.LENGTH_SHORT).show();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail() {
                progressCancel();
            }
        });
    }

    /**
     * An inner class, so its callbacks can reach CdtextView directly.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Clickability is turned off on every tick, so the code cannot be requested again
            // while the countdown runs.
            CdtextView.setClickable(false);
            // Integer division floors the remaining time: for example, 59400 ms left gives 59400 /
            // 1000 = 59, shown as 59 seconds.
            CdtextView.setText("剩余（" + l / 1000 + "秒)");
            CdtextView.setTextColor(Color.argb(255, 230, 230, 230));
            CdtextView.setBackgroundResource(R.drawable.family_doctor_quanbupingjia_button3);
        }

        @Override
        public void onFinish() {
            // Restores the button's text, white text color and background, then makes it clickable
            // again for another request.
            CdtextView.setText("重新获取验证码");
            CdtextView.setTextColor(Color.argb(255, 255, 255, 255));
            CdtextView.setBackgroundResource(R.drawable.familyhealth_off_hand_sign);
            CdtextView.setClickable(true);
        }
    }
}
