/*
 * Settings screen that shows the cache size and installed version, and lets the user clear the
 * cache, switch push on or off, start an app update, open the password or phone screens, and log
 * out. onCreate reads the update info stored under "UPDATE" and the push flag stored under
 * "PushManager", and initView wires the rows to onClick, which dispatches on the view id. initView
 * stores the installed versionCode, which onClick later compares with the stored CODE and EDITION
 * strings to choose a forced or an optional update. The activity registers itself with
 * ExitApplication in onCreate and unregisters in onDestroy, so the logout path can finish every
 * registered screen at once.
 */
package com.example.wangning.ylianw.fragmnet.wode;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.RegisterActivity;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.example.wangning.ylianw.myview.FileCacheUtils;
import com.example.wangning.ylianw.myview.viewios.ToggleButton;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.igexin.sdk.PushManager;

import util.UpdateAppUtils;

public class MySetActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Installed version code, set in initView and compared in onClick against the stored CODE and
     * EDITION values.
     */
    int versionCode;
    SharedPreferences.Editor editor;
    SharedPreferences pref;
    private ImageView imageView;

    private TextView textview1;
    private TextView textview2;
    private TextView Cancelextview;
    private TextView SureTextview;
    private LinearLayout back;
    private RelativeLayout Update_cont;
    private RelativeLayout Exitenter;
    private RelativeLayout Cachetextview;
    private TextView textviewcache;
    private TextView VersionTextview;
    private TextView versionNameTextview;

    private RelativeLayout modifypasswor;
    private RelativeLayout modifiyphone,UpdateRL,BackEnrty;

    /**
     * Update info loaded in onCreate from the "UPDATE" preferences, with "" when a key is absent;
     * edition and code are later parsed as integers.
     */
    private String edition,code,url,appname;
    private ToggleButton mToggleButton01;
    private PushManager instance;

    private SharedPreferences test;

    /**
     * Runs on the main thread and shows the new cache size that the cache row's click posts as a
     * what=1 message, followed by a toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String s = msg.obj.toString();
                    textviewcache.setText(s);
                    Toast.makeText(getApplicationContext(),"您的缓存已经清理非常干净...",Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_set);
        ExitApplication.getInstance().addActivity(this);
        // pref, editor and test all refer to the same "PushManager" file, so the value the toggle
        // writes through editor is what test reads on the next launch.
        pref = getSharedPreferences("PushManager", Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putString("push_one", "push_one");
        mToggleButton01 = (ToggleButton) findViewById(R.id.mToggleButton01);

        // These values must be loaded before initView, because initView compares edition with the
        // installed version.
        SharedPreferences share = getSharedPreferences("UPDATE",MODE_PRIVATE);
        edition = share.getString("EDITION","");
        code = share.getString("CODE","");
        url = share.getString("URL","");
        appname = share.getString("APPNAME","");
        initView();

        //单推
        instance = PushManager.getInstance();
        // The toggle starts on only when "push_one" holds exactly "push_one"; a missing key gives
        // "" and shows the toggle off.
        test = getSharedPreferences("PushManager", Context.MODE_PRIVATE);
        if (test.getString("push_one", "").equals("push_one")) {
            mToggleButton01.setToggleOn();
        } else {
            mToggleButton01.setToggleOff();
        }
        // Each change switches push in the SDK and commits the flag at once, "push_one" for on and
        // "push_tow" for off, so the next onCreate restores the same toggle state.
        mToggleButton01.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    instance.getInstance().turnOnPush(MySetActivity.this);
                    editor.putString("push_one", "push_one");
                    editor.commit();
                } else {
                    instance.getInstance().turnOffPush(MySetActivity.this);
                    editor.putString("push_one", "push_tow");
                    editor.commit();
                }
            }
        });
    }

    /**
     * Looks up the views, attaches this activity as the click listener, and fills the cache and
     * version labels; if reading the cache size throws, the label keeps its layout text.
     */
    private void initView() {
        imageView = (ImageView) findViewById(R.id.ic_launcher);
        Update_cont = (RelativeLayout) findViewById(R.id.RelativeLayout8);
        Update_cont.setOnClickListener(this);
        back = (LinearLayout) findViewById(R.id.LinearLayout);
        back.setOnClickListener(this);
        Exitenter = (RelativeLayout) findViewById(R.id.RelativeLayout7);
        Exitenter.setOnClickListener(this);
        Cachetextview = (RelativeLayout) findViewById(R.id.RelativeLayout4);
        Cachetextview.setOnClickListener(this);
        textviewcache = (TextView) findViewById(R.id.cache_textview);
        modifypasswor = (RelativeLayout) findViewById(R.id.RelativeLayout10);
        modifypasswor.setOnClickListener(this);
        modifiyphone = (RelativeLayout) findViewById(R.id.RelativeLayout11);
        modifiyphone.setOnClickListener(this);
        // UpdateRL and Update_cont hold the same view (RelativeLayout8), so the second
        // setOnClickListener replaces the first with the same listener.
        UpdateRL = (RelativeLayout) findViewById(R.id.RelativeLayout8);
        UpdateRL.setOnClickListener(this);
        //得到当前缓存
        try {
            String s = FileCacheUtils.getTotalCacheSize(getApplicationContext());
            textviewcache.setText(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //获取当前版本号
        VersionTextview = (TextView) findViewById(R.id.huanzhe_textview2);
        versionNameTextview = (TextView) findViewById(R.id.updata_textview);
        // Flags 0 asks only for the basic package info, which is enough for versionName and
        // versionCode.
        PackageInfo packageInfo = null;
        PackageManager packagemanager = this.getPackageManager();
        try {
            packageInfo = packagemanager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = packageInfo.versionName;
        versionCode = packageInfo.versionCode;
        VersionTextview.setText(versionName);
        // The label says up to date unless the server's EDITION is newer than the installed
        // versionCode.
        if (edition.isEmpty() || Integer.parseInt(edition) <= versionCode) {
            versionNameTextview.setText("当前是最新版本");
            versionNameTextview.setTextColor(Color.argb(0xff,0x66,0x66,0x66));
        } else {
            versionNameTextview.setText("有新版本");
            versionNameTextview.setTextColor(Color.argb(0xff,0xff,0x68,0x68));
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.LinearLayout:
                finish();
                break;
            // Clears the cache, re-measures it, and hands the result to the handler, which updates
            // the label and shows the toast.
            case R.id.RelativeLayout4:
                //清除缓存
                FileCacheUtils.clearAllCache(getApplicationContext());
                //得到清除过后的缓存大小
                String cache = null;
                try {
                    cache = FileCacheUtils.getTotalCacheSize(getApplicationContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If re-measuring threw, cache stays null, and handleMessage's msg.obj.toString()
                // then runs on that null.
                Message message = new Message();
                message.what = 1;
                message.obj = cache;
                handler.sendMessage(message);
                break;
            // The stored CODE takes priority and gives a forced update; otherwise EDITION gives an
            // optional one. With versionCode 5: CODE "7" forces an update to 7; CODE "" with
            // EDITION "6" offers 6 without forcing; values of 5 or less do nothing.
            case R.id.RelativeLayout8:
                if (!code.isEmpty() && versionCode<Integer.parseInt(code)){
                    showDialogUpdate(url,code,appname,true);
                }else if (!edition.isEmpty() && versionCode<Integer.parseInt(edition)){
                    showDialogUpdate(url,edition,appname,false);
                }
                break;
            // Logging out needs confirmation, which the popup asks for.
            case R.id.RelativeLayout7:
                showPopwindow2(Exitenter);
                break;
            case R.id.RelativeLayout10:
                Intent intent1 = new Intent(MySetActivity.this, ModifypasswordActivity.class);
                startActivity(intent1);
                break;
            case R.id.RelativeLayout11:
                Intent intent = new Intent(MySetActivity.this, ModifyphoneActivity.class);
                startActivity(intent);
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    /**
     * Builds a full-screen confirmation popup from its own layout each time it is called; Cancel
     * only dismisses it, and Confirm runs the logout sequence.
     */
    private void showPopwindow2(View v) {
        View view = getLayoutInflater().inflate(R.layout.mysetpass_papa, null);

        textview1 = (TextView) view.findViewById(R.id.textview1);
        textview1.setText("您确定退出登录吗？");
        Cancelextview = (TextView) view.findViewById(R.id.cancel_TextView);
        SureTextview = (TextView) view.findViewById(R.id.queding_TextView);

        // setFocusable(true) lets the popup take touch and key input before it is shown.
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        Cancelextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    window.dismiss();
            }
        });

        SureTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order: start the asynchronous chat logout, drop the saved PASSWORD from "Data",
                // reset the static login and update flags, finish every activity registered with
                // ExitApplication, then open RegisterActivity.
                logout();
                SharedPreferences share = getSharedPreferences("Data",Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = share.edit();
                edit.remove("PASSWORD");//要删除的
                edit.commit();
                configureBean.regstesate = 2;
                configureBean.UPDATE_APP_STATE = false;
                ExitApplication.getInstance().finishAllActivity();
                Intent ish = new Intent(MySetActivity.this, RegisterActivity.class);
                MySetActivity.this.startActivity(ish);
            }
        });
        // The anchor view only supplies the window token; Gravity.BOTTOM with offsets 0,0 places
        // the popup at the bottom of the screen.
        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }
    /**
     * Logs out of the chat service with the unbind argument set to true; each callback only writes
     * a log line, so success or failure does not change what the confirm handler does next.
     */
    private void logout() {
        //退出登录环信账号
        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                Log.e("TAG", "退出聊天服务器成功！");
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.e("TAG", "退出聊天服务器中  progress:" + progress + " status:" + status);
            }

            @Override
            public void onError(int code, String message) {
                Log.e("TAG", "退出聊天服务器失败！ code:" + code + " message:" + message);
            }
        });
    }

    /**
     * Passes the download URL, target version code (parsed from the string), version name and
     * force flag to UpdateAppUtils, which then runs the update.
     */
    private void showDialogUpdate(String URL,String code,String Name,Boolean mboolean) {

        UpdateAppUtils
                .from(this)
                .checkBy(1002)//更新检测方式
                .serverVersionCode(Integer.parseInt(code))
                .serverVersionName(Name)
                .apkPath(URL)
                .downloadBy(1004)                //下载方式
                .isForce(mboolean)                            //是否强制更新，强制更新情况下用户不同意更新则不能使用app
                .update();
    }
}
