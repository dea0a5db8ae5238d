/*
 * Lets the user change the login password. The confirm button checks the three fields in a fixed
 * order, against one another and against the "PASSWORD" value stored in the "Data"
 * SharedPreferences. Only when every check passes does it call initData. initData hashes the old
 * and new passwords and posts APP_PASSWORD_EDIT. On the exact success message it removes the
 * stored password and opens RegisterActivity. A Backview added into the title container hides the
 * keyboard and closes the screen.
 */
package com.example.wangning.ylianw.fragmnet.wode;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.RegisterActivity;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.coom.EntryBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.coom.MD5;
import com.example.wangning.ylianw.myview.Backview;
import com.example.wangning.ylianw.myview.ExitApplication;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifypasswordActivity extends BaseActivity {

    /**
     * Going by the checks below, JPS holds the old password, XPS the new one and ZPS the repeat of
     * the new one.
     */
    private EditText JPS, XPS, ZPS;
    private RelativeLayout back, Insure;
    private String loginpwd;
    private SharedPreferences test;
    private View LinearLayout;
    /**
     * Hashed new and old passwords, kept as fields but set only in initData.
     */
    String encrypt, Jencrypt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifypassword);
        ExitApplication.getInstance().addActivity(this);
        JPS = (EditText) findViewById(R.id.z_phonenumber_edittext);
        XPS = (EditText) findViewById(R.id.z_yanzhengma_edittext);
        ZPS = (EditText) findViewById(R.id.z_newpass_edittext);
        back = (RelativeLayout) findViewById(R.id.RelativeLayout);
        // The back control is built in code and added into the back container, and its
        // LinearLayout child receives the tap.
        Backview backview = new Backview(ModifypasswordActivity.this);
        LinearLayout = backview.findViewById(R.id.LinearLayout);
        LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard for each of the three fields before closing the screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(JPS.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(XPS.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(ZPS.getWindowToken(), 0);
                finish();
            }
        });
        back.addView(backview);

        test = getSharedPreferences("Data", MODE_PRIVATE);
        Insure = (RelativeLayout) findViewById(R.id.familydoctor_jiatingdizhi_queding);
        Insure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Stored password to compare against. It is "" when none is saved, which a
                // non-empty old password can never match.
                String pass = test.getString("PASSWORD", "");
                // Checks run in this order and stop at the first failure, each with its own toast:
                // empty fields, old password mismatch, then old, new and repeat length, then
                // repeat mismatch, then new equal to old.
                if (JPS.getText().toString().trim().equals("") || XPS.getText().toString().trim().equals("") || ZPS.getText()
                        .toString().trim().equals("")) {
                    Toast.makeText(getApplication(), "旧密码或新密码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    if (JPS.getText().toString().trim().equals(pass)) {
                        // The lower bound uses the trimmed text and the upper bound the raw text;
                        // for example, "abc12" (5 characters) fails and "abc123" passes.
                        if (JPS.getText().toString().trim().length() < 6 || JPS.getText().toString().length() > 20) {
                            Toast.makeText(getApplication(), "旧密码长度必须在6到20之间", Toast.LENGTH_SHORT).show();
                        } else {
                            if (XPS.getText().toString().trim().length() < 6 || XPS.getText().toString().length() > 20) {
                                Toast.makeText(getApplication(), "新密码长度必须在6到20之间", Toast.LENGTH_SHORT).show();
                            } else {
                                if (ZPS.getText().toString().trim().length() < 6 || ZPS.getText().toString().length() > 20) {
                                    Toast.makeText(getApplication(), "再次输入的密码长度必须在6到20之间", Toast.LENGTH_SHORT)
                                            .show();
                                } else {
                                    // For example, new "abc12345" with repeat "abc12345" passes
                                    // on, while repeat "abc1234" shows the mismatch toast.
                                    if (XPS.getText().toString().trim().equals(ZPS.getText().toString().trim())) {
                                        // Old and new are compared as entered, without trimming.
                                        if (JPS.getText().toString().equals(XPS.getText().toString())) {
                                            Toast.makeText(getApplication(), "新密码与旧密码不能一致", Toast.LENGTH_SHORT).show();
                                        } else {
                                            initData();
                                        }
                                    } else {
                                        Toast.makeText(getApplication(), "新密码不一致", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    } else {
                        Toast.makeText(getApplication(), "旧密码错误", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.PostThread)
    public void onEventMainThread2(EntryBean entryBean) {
        // Copies LOGINPWD from a received EntryBean into loginpwd; sticky delivery lets the most
        // recent sticky EntryBean reach this method when it subscribes.
        loginpwd = entryBean.getData().getLOGINPWD();
    }


    /**
     * 提交修改密码请求
     */
    private void initData() {


        progress(this);

        // Both passwords are trimmed, passed through MD5.encrypt and upper-cased, so the request
        // carries these hashes rather than the typed text.
        String trim = XPS.getText().toString().trim();
        encrypt = MD5.encrypt(trim);
        String upperCase = encrypt.toString().toUpperCase();
        String Jtrim = JPS.getText().toString().trim();
        Jencrypt = MD5.encrypt(Jtrim);
        String Jupperase = Jencrypt.toString().toUpperCase();

        Map<String, Object> map_login2 = new HashMap<String, Object>();

        // NPWD carries the new hash and OPWD the old one.
        map_login2.put("USERID", configureBean.useid);
        map_login2.put("NPWD", upperCase);
        map_login2.put("OPWD", Jupperase);

        // Same request envelope as the other screens: method, syssource 2, jkid as timestamp, user
        // id, appsource "1", and the payload under "data".
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("method", "APP_PASSWORD_EDIT");
        requestMap.put("syssource", 2);
        requestMap.put("timestamp", configureBean.jkid);
        requestMap.put("userid", configureBean.useid);
        requestMap.put("appsource", "1");
        requestMap.put("data", map_login2);


        HttpUtils.post1(configureBean.YLWIP, requestMap, "APP_PASSWORD_EDIT", new SimpleCallback(ModifypasswordActivity.this) {
            @Override
            public void success(JSONObject json) {
                progressCancel();
                if (json != null) {
                    try {
                        JSONObject root_Json = new JSONObject(json.toString());
                        JSONObject data = root_Json.getJSONObject("data");
                        String MSG = data.getString("MSG");

                        // Success is decided by an exact match with this server message; any other
                        // text shows the failure toast.
                        if (MSG.equals("密码修改成功")) {
                            test = getSharedPreferences("Data", MODE_PRIVATE);
                            // commit writes synchronously, so the stored password is already
                            // removed before RegisterActivity starts.
                            test.edit().remove("PASSWORD").commit();

                            Log.e("ModifypasswordActivity", "success: " + json.toString());
                            Toast.makeText(getApplication(), "修改密码成功", Toast.LENGTH_SHORT).show();
                            // This screen is not finished here, so it stays on the back stack
                            // under RegisterActivity.
                            Intent intent = new Intent(ModifypasswordActivity.this, RegisterActivity.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplication(), "修该密码失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // A missing "data" object or "MSG" string ends here, with no toast shown.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail() {
                // On failure only the progress is closed, and the entered fields are kept.
                progressCancel();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);

    }
}
