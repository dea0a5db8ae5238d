/*
 * Runs the app's login screen. It refills the account, password and region from the "Data"
 * preferences and lets the user pick a region from a popup list of open cities. When the user taps
 * the login button, it gets an access token from that region's server, then sends APP_USERLOGIN
 * with an upper-cased MD5 hash of the password. A successful login saves the credentials and
 * server addresses, signs in to the Hyphenate chat client, starts MainActivity and posts the
 * EntryBean as a sticky EventBus event. At creation it also fetches the server's Android edition
 * record and stores it under "UPDATE"; the login button later refuses to go on when the stored
 * CODE is above the installed versionCode. Server addresses, the token and the city list are
 * shared through static fields of configureBean and StartupActivity.
 */
package com.example.wangning.ylianw;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.app.MyAppcation;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.coom.EntryBean;
import com.example.wangning.ylianw.bean.coom.TokenBean;
import com.example.wangning.ylianw.bean.shouye.APP_N_ANDROID_EDITION_Bean;
import com.example.wangning.ylianw.bean.shouye.locationBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.coom.MD5;
import com.example.wangning.ylianw.coom.NetworkUtils;
import com.example.wangning.ylianw.guide.StartupActivity;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.UpdateAppUtils;

/**
 * Login screen that registers itself with ExitApplication and EventBus in onCreate and removes
 * both registrations in onDestroy.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private EditText userEditText;
    private EditText pwdEditText;
    private EditText Name;
    private EditText Pass;
    private TextView ZCtextview;
    private TextView ZCtetxview;
    private ImageView Back;
    private RelativeLayout Rela;
    private RelativeLayout loge;
    private ImageView myloge;
    private RelativeLayout EntryrelativeLayout;
    String passtrim;
    private static final int REGIST_WHAT_SUCCESS = 0;
    private static final int REGIST_WHAT_FAILE = 1;
    private static final int LOGIN_WHAT_SUCCESS = 2;
    private ImageView entry_arrow;
    private LinearLayout entry_arrow_LinearLayout;
    private ListView entry_arrow_listvieww;
    private RelativeLayout register_sure;
    private View view;
    private LocationAdpter locationAdpter;
    private PopupWindow window;
    /**
     * Index into myOpenCity_list that the popup's confirm button reads. It starts at 0, so
     * confirming without tapping a row picks the first city.
     */
    private int currentItem = 0;
    /**
     * Position of the row that getView draws in the highlight colour. The item click sets it
     * together with currentItem.
     */
    private int currentstate = 0;//记录色哥子项选中的状态
    /**
     * Replaced by the list delivered to onEventLocationList. The confirm button reads from this
     * list, while the adapter rows come from StartupActivity.OpenCity_list.
     */
    private List<locationBean.DataBean> myOpenCity_list = new ArrayList<>();
    /**
     * Editor on the "Data" preferences, created in onCreate. The login success callback uses it to
     * save the account, password and server addresses.
     */
    SharedPreferences.Editor editor;
    SharedPreferences pref;
    private EntryBean.DataBean dataBean;
    private EntryBean entryBean;
    /**
     * Same "Data" preferences file. initView and the login click read the saved name, password,
     * region name and server addresses from it.
     */
    private SharedPreferences test;
    private TextView location_tv;
    private ImageView scanImagview;
    //密码的MD5值
    private String s;
    //版本更新
    APP_N_ANDROID_EDITION_Bean.DataBean CODE_UPDATE_dataBean;
    /**
     * Installed package versionCode. It is compared with the server's CODE (forced update) and
     * EDITION (optional update).
     */
    int versionCode;
    //6.0动态权限申请
    private static final int BAIDU_READ_PHONE_STATE = 100;//定位权限请求

    /**
     * Registers the activity with ExitApplication again on each restart, as well as at creation.
     */
    @Override
    protected void onRestart() {

        super.onRestart();
        // activity管理
        ExitApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering with EventBus early means any sticky city list already posted reaches
        // onEventLocationList during onCreate, before the popup can be opened.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ExitApplication.getInstance().addActivity(this);
        EventBus.getDefault().register(this);
        //获取版本号，然后可以终端去进行更新
        //首先获取服务器版本，与本地作比较

        //获取版本号
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            // Flag 0 requests the basic PackageInfo, which already carries versionName and
            // versionCode.
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = info.versionName;
        versionCode = info.versionCode;
        //获取后台对应版本
        if (configureBean.UPDATE_APP_STATE) {
            APP_N_ANDROID_EDITION();

        }
        // pref and editor must exist before a login response can arrive, because the success
        // callback writes through editor.
        pref = getSharedPreferences("Data", MODE_PRIVATE);
        editor = pref.edit();

        //android 6.0以上需要添加的权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showContacts();//百度定位权限开启
        }
        // initView runs last so the saved values from the "Data" file are shown once the layout is
        // inflated.
        initView();
    }

    /**
     * 控件初始化
     */
    private void initView() {
        loge = (RelativeLayout) findViewById(R.id.loge);
        myloge = (ImageView) findViewById(R.id.myloge);
        Rela = (RelativeLayout) findViewById(R.id.familydoctor_jiatingdizhi_queding2);
        //控制键盘显示
        controlKeyboardLayout(loge, Rela);
        entry_arrow = (ImageView) findViewById(R.id.entry_arrow);
        entry_arrow_LinearLayout = (LinearLayout) findViewById(R.id.entry_arrow_LinearLayout);
        entry_arrow_LinearLayout.setOnClickListener(this);
        location_tv = (TextView) findViewById(R.id.location_tv);
        ZCtetxview = (TextView) findViewById(R.id.password_textview);
        ZCtetxview.setOnClickListener(this);
        Name = (EditText) findViewById(R.id.mobile_login);
        Pass = (EditText) findViewById(R.id.etPassword);
        // Uses the same view id as Rela, so both fields point to the login button container.
        EntryrelativeLayout = (RelativeLayout) findViewById(R.id.familydoctor_jiatingdizhi_queding2);
        // Network availability is checked only here. When offline, the login click listener is
        // never attached, so the button does nothing until the activity is created again.
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(this);
        ZCtextview = (TextView) findViewById(R.id.registter_textview);
        test = getSharedPreferences("Data", MODE_PRIVATE);
        // The empty-string defaults leave the fields and region label blank on first use, before
        // any successful login or city choice has been saved.
        String name = test.getString("LOGINNAME", "");
        String pass = test.getString("PASSWORD", "");
        String configurename = test.getString("configurename", "");
        location_tv.setText(configurename);
        Name.setText(name);
        Pass.setText(pass);
        // Puts the cursor after the restored text, e.g. an 11-character name gets selection 11.
        Name.setSelection((int) name.length());
        Pass.setSelection((int) pass.length());
        //TODO 更换医院之后，需不需要请求列表接口,,首先前面定义两个静态常量，进行url以及图片路径就可以了，进行拼接接口
        if (networkAvailable) {
            EntryrelativeLayout.setOnClickListener(this);
        } else {
            Toast.makeText(this, "检查网络是否连接。。。", Toast.LENGTH_LONG).show();
        }
        scanImagview = (ImageView) findViewById(R.id.scan);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Login button. It checks the version gate, input length and region, loads the stored
            // server addresses into configureBean, then starts the token request, which in turn
            // triggers the login.
            case R.id.familydoctor_jiatingdizhi_queding2:
                //先判断版本是都符合要求
                //首先获取客户端版本号，然后与服务器端比较
                SharedPreferences settings = getSharedPreferences("UPDATE", MODE_PRIVATE);
                String edition = settings.getString("EDITION", "");
                String code = settings.getString("CODE", "");
                Log.e("xixixix", "onClick: " + versionCode);
                Log.e("xixixxi", "onClick: " + code);
                if (versionCode + "" == null || edition == null)
                    break;
                // An empty CODE (no update check stored yet) lets login go ahead. With CODE "12"
                // and versionCode 10, the user is told to update and login stops.
                if (!TextUtils.isEmpty(code) && versionCode < Integer.parseInt(code)) {
                    Toast.makeText(getApplicationContext(), "请更新到最新版本", Toast.LENGTH_SHORT).show();
                    break;
                }
                // TODO -- 把账户、密码、地区，保存到本地
                if (Name.getText().toString().length() != 0 && Pass.getText().toString().length() != 0) {
                    if (Name.getText().toString().length() < 11) {
                        Toast.makeText(getApplication(), "用户名或者密码错误", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // 校验地址
                    if (!TextUtils.isEmpty(location_tv.getText().toString())) {
                        //验证用户输入的新账户信息
                        String configureurl = test.getString("configureurl", "");
                        String configureiamge = test.getString("configureiamge", "");
                        String configureapp_page_url = test.getString("configureapp_page_url", "");
                        // Clears the static addresses first so values from an earlier selection
                        // are not carried over. If no configureurl was saved, they stay null and
                        // the click ends without a message.
                        configureBean.setYLWIP(null);
                        configureBean.setStringIP(null);
                        configureBean.setWEBVIEWCOM(null);
                        if (!TextUtils.isEmpty(configureurl)) {
                            configureBean.setYLWIP(configureurl);
                            configureBean.stringIP = configureiamge;
                            configureBean.TOKENURL_DOCTOR = configureurl;
                            configureBean.setWEBVIEWCOM(configureapp_page_url);
                            if (!TextUtils.isEmpty(configureBean.TOKENURL_DOCTOR)) {
                                configureBean.tokken = null;
                                // Builds the token endpoint from the saved server base, e.g. base
                                // "X/" gives "X/api/OAuth2/Access_Token". Getdatatoken_Doctor
                                // later overwrites this field with the token itself.
                                configureBean.tokken = configureurl + "api/OAuth2/Access_Token";
                                Log.e("--configureBean---", "onClick: " + configureurl);
                                Log.e("--configureBean---", "onClick: " + configureBean.tokken);
                                if (!TextUtils.isEmpty(configureBean.tokken)) {
                                    // Login is chained: a successful token response calls
                                    // initData, so APP_USERLOGIN is sent only after a token has
                                    // been stored.
                                    Getdatatoken_Doctor();
                                } else {
                                    Toast.makeText(getApplicationContext(), "医院toke失败", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(getApplicationContext(), "网络不稳定，请在再次选择医院", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "请选择地区", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplication(), "账户和密码不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.entry_arrow_LinearLayout:
                /**
                 * 加载popupwindow
                 */
                Name.setFocusable(true);
                Name.setFocusableInTouchMode(true);
                Name.requestFocus();
                Pass.setFocusable(true);
                Pass.setFocusableInTouchMode(true);
                Pass.requestFocus();
                InputMethodManager imm = (InputMethodManager) RegisterActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(entry_arrow_LinearLayout.getWindowToken(), 0);
                Showpopup(entry_arrow_LinearLayout);
                // Refreshes the window that Showpopup has just created and shown.
                window.update();
                break;
            case R.id.registter_textview:
                Intent intent2 = new Intent(RegisterActivity.this, RegisternumberActivity.class);
                startActivity(intent2);
                break;
            case R.id.password_textview:
                // Sets regstesate to 1 before opening the password screen; a successful login
                // resets it to 0.
                configureBean.regstesate = 1;
                Intent intent = new Intent(RegisterActivity.this, RevisepasswordAvtivity.class);
                startActivity(intent);
                break;

        }
    }


    /**
     * 登录
     */
    private void initData() {

        // Shows the progress dialog; both the success and fail callbacks cancel it.
        progress(this);
        // The trimmed plain password is kept in passtrim so it can be saved on success. Only the
        // upper-cased MD5.encrypt result is sent.
        passtrim = Pass.getText().toString().trim();
        String encrypt = MD5.encrypt(passtrim);
        s = encrypt.toString().toUpperCase();
        Log.e("Stringclientid", "initData: " + MyAppcation.clientid);
        // Login payload: account name, hashed password, fixed source and user type codes, and the
        // app's client id.
        Map<String, Object> map_login = new HashMap<String, Object>();
        map_login.put("LOGINNAME", Name.getText().toString().trim());
        map_login.put("PASSWORD", s);
        map_login.put("LOGINSOURCE", "2");
        map_login.put("USERTYPE", "1");
        map_login.put("CLIENTID", MyAppcation.clientid);
        // Request envelope: the method name plus the payload under "data", with empty timestamp
        // and userid since no user is logged in yet.
        Map<String, Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_USERLOGIN");
        ha.put("syssource", 2);
        ha.put("data", map_login);
        ha.put("timestamp", "");
        ha.put("userid", "");
        ha.put("appsource", "1");
        // Posts to configureBean.YLWIP, which the login click has just loaded from the saved
        // configureurl.
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_USERLOGIN", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                progressCancel();
                JSONObject data = null;
                Log.e("------URL----", "success: " + configureBean.getYLWIP());
                Log.e("------URL----", "success: " + configureBean.getStringIP());
                Log.e("RegisterActivity----", "success: " + json.toString());

                Log.e("---OpenCity_list----", "success: " + StartupActivity.OpenCity_list.size());
                // The response is handled only inside the city whose name equals the region label.
                // If no city matches, the progress dialog closes and nothing else happens.
                for (int i = 0; i < StartupActivity.OpenCity_list.size(); i++) {
                    if (location_tv.getText().toString().equals(StartupActivity.OpenCity_list.get(i).getDATA_NAME())) {
                        // Stores the matched city's area code and open flag globally before the
                        // response is parsed.
                        configureBean.setMarea(StartupActivity.OpenCity_list.get(i).getDATA_CODE());
                        configureBean.setOpenflag(StartupActivity.OpenCity_list.get(i).getOPENFLAG());
                        //下面对于登陆接口的解析
                        if (json.toString() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(json.toString());
                                // A missing "data" object throws JSONException, which the catch
                                // turns into a generic login-failed toast.
                                data = jsonObject.getJSONObject("data");
                                if (data != null && json != null) {
                                    Gson gson = new Gson();
                                    // entryBean holds the whole response. dataBean holds just its
                                    // "data" part, which regist needs for the chat password.
                                    entryBean = gson.fromJson(json.toString(), EntryBean.class);
                                    JsonParser parser = new JsonParser();
                                    JsonObject tmp = parser.parse(json.toString()).getAsJsonObject();
                                    JsonObject tm1 = tmp.getAsJsonObject("data");
                                    dataBean = gson.fromJson(tm1.toString(), EntryBean.DataBean.class);
                                    configureBean.useid = entryBean.getData().getUSERID();
                                    configureBean.jkid = entryBean.getData().getSID();
                                    configureBean.myPCID = entryBean.getData().getLOGINID();
                                    // Success is decided by an exact match on the server's
                                    // ERRORMSG text; any other message is shown as a wrong account
                                    // or password.
                                    if (entryBean.getData().getERRORMSG().equals("登录成功！")) {
                                        configureBean.regstesate = 0;
                                        //保存账号信息
                                        editor.putString("LOGINNAME", Name.getText().toString().trim());
                                        editor.putString("PASSWORD", passtrim);
                                        editor.putString("configureurl", configureBean.getYLWIP());
                                        editor.putString("configureiamge", configureBean.getStringIP());
                                        editor.putString("configureapp_page_url", configureBean.getWEBVIEWCOM());
                                        // commit writes synchronously, so the saved account and
                                        // addresses are on disk before MainActivity starts.
                                        editor.commit();
                                        String userinformation = data.getString("USERINFORMATION");
                                        // Must run after dataBean is set, because regist reads
                                        // LOGINPWD from it.
                                        regist();//调取环信登录
                                        EntryBean.DataBean.USERINFORMATIONBean userinformationBean = gson.fromJson(userinformation.toString(), EntryBean.DataBean.USERINFORMATIONBean.class);
                                        Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                                        startActivity(intent);
                                        // Posted sticky so MainActivity still receives the login
                                        // result if it registers after the event is sent.
                                        EventBus.getDefault().postSticky(entryBean);
                                    } else {
                                        //弹出提示：账号或者密码错误
                                        Toast.makeText(getApplication(), "账号或者密码错误，请重新输入", Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplication(), "登录失败，请稍后重试", Toast.LENGTH_LONG).show();
                            }

                        }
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
     * 环信登陆
     */
    private void regist() {
        // Signs in to the chat service with the account name and the LOGINPWD returned by the
        // login response, not the password the user typed.
        EMClient.getInstance().login(Name.getText().toString().trim(), dataBean.getLOGINPWD(), new EMCallBack() {
            @Override
            public void onSuccess() {
                // After chat sign-in, loads groups and conversations so chat screens can read
                // them.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d("main", "登录聊天服务器成功！");
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                // A chat sign-in failure is only logged; the app login already went ahead.
                Log.d("main", "登录聊天服务器失败！");
            }
        });
    }

    //弹出地区
    private void APP_OPEN_CITY_GET() {

        // Requests the open-city list from configureBean.YLW_LOCATION with empty data, since the
        // call needs no parameters.
        Map<String, Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_OPEN_CITY_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", "");
        ha.put("data", "");
        HttpUtils.post1(configureBean.YLW_LOCATION, ha, "APP_OPEN_CITY_GET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                Log.e("获取已开通城市", "success: " + json.toString());
                JSONArray data = null;
                try {
                    JSONObject jsonObject = new JSONObject(json.toString());
                    data = jsonObject.getJSONArray("data");
                    // The shared list is cleared before refilling, so a successful response
                    // replaces it. An empty "data" array leaves it empty.
                    StartupActivity.OpenCity_list.clear();
                    if (data.length() > 0) {
                        //成功获取数据
                        for (int i = 0; i < data.length(); i++) {
                            // Each array entry becomes a locationBean.DataBean with area code,
                            // name, the three server addresses and the open flag.
                            locationBean.DataBean dataBean = new locationBean.DataBean();
                            String area_code = data.getJSONObject(i).getString("DATA_CODE");
                            String area_name = data.getJSONObject(i).getString("DATA_NAME");
                            String app_url = data.getJSONObject(i).getString("APP_URL");
                            String app_image_url = data.getJSONObject(i).getString("APP_IMAGE_URL");
                            String app_page_url = data.getJSONObject(i).getString("APP_PAGE_URL");
                            String opneflag = data.getJSONObject(i).getString("OPENFLAG");
                            dataBean.setDATA_CODE(area_code);
                            dataBean.setDATA_NAME(area_name);
                            dataBean.setAPP_URL(app_url);
                            dataBean.setAPP_IMAGE_URL(app_image_url);
                            dataBean.setAPP_PAGE_URL(app_page_url);
                            dataBean.setOPENFLAG(opneflag);
                            StartupActivity.OpenCity_list.add(dataBean);
                            //locationBean接受参数，自定义的封装类
                            Getdatatoken_Doctor();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void fail() {
            }
        });
    }


    private void Getdatatoken_Doctor() {
        Map<String, Object> map = new HashMap<>();
        // Client-credentials grant body, sent as JSON to the token URL built in onClick.
        map.put("ClientID", "ANDROID");
        map.put("ClientSecret", "YOUR_CLIENT_SECRET");
        map.put("GrantType", "client_credentials");
        JSONObject jsonObject = new JSONObject(map);
        // The target is the token URL in configureBean.tokken. On success that same field is
        // overwritten with the returned access token.
        HttpUtils.post(configureBean.tokken, jsonObject, new SimpleCallback(this) {
            private TokenBean tokenBean;

            @Override
            public void success(JSONObject json) {
                if (json != null) {
                    JSONObject jsonObject1 = null;
                    try {
                        jsonObject1 = new JSONObject(json.toString());
                        int code = jsonObject1.getInt("code");
                        // Only code 0 is accepted. Any other code, or a JSON error, is logged or
                        // ignored and no login follows.
                        if (code == 0) {
                            Gson gson = new Gson();
                            tokenBean = gson.fromJson(json.toString(), TokenBean.class);
                            // Takes the access token from the first element of the response's data
                            // list.
                            configureBean.tokken = ((TokenBean.DataBean) tokenBean.getData().get(0)).getAccess_token();
                            // Login starts only when a region name is shown, since initData
                            // matches the response against it.
                            if (!TextUtils.isEmpty(location_tv.getText().toString())) {
                                initData();   //登录
                            } else {
                                Toast.makeText(getApplication(), "请选择医院名称", Toast.LENGTH_SHORT).show();
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail() {
                Log.e("hah", "fail: 获取token失败");
            }
        });
    }

    /**
     * popupwindow加载listview
     */
    private void Showpopup(View entry_arrow) {
        // Each call inflates a new list view and creates a new PopupWindow, which replaces the
        // window field.
        view = LayoutInflater.from(this).inflate(R.layout.entry_arrow_listview, null);
        entry_arrow_listvieww = (ListView) view.findViewById(R.id.entry_arrow_listvieww);
        register_sure = (RelativeLayout) view.findViewById(R.id.register_sure);
        // This listener is replaced by the anonymous one set below, so taps on register_sure reach
        // the confirm logic, not the activity's onClick.
        register_sure.setOnClickListener(this);
        Log.e("---OpenCity_list------", "Showpopup: " + myOpenCity_list.size());
        // The window fills the screen; the list sits inside the inflated layout.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //绑定适配器,自己定义一个adapter内部功能，是单选
        locationAdpter = new LocationAdpter();
        entry_arrow_listvieww.setAdapter(locationAdpter);
        locationAdpter.notifyDataSetChanged();
        // 设置背景透明
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        // 显示位置
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        entry_arrow_listvieww.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //放下当前选中的子项，
                currentItem = position;
                currentstate = position;
                locationAdpter.notifyDataSetChanged();
            }
        });
        //给popwindow设计点击事件
        register_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击以下是选中的json数据
                if (myOpenCity_list.size() > 0) {
                    locationBean.DataBean locationBean = new locationBean.DataBean();
                    locationBean.setDATA_NAME(myOpenCity_list.get(currentItem).getDATA_NAME());
                    locationBean.setDATA_CODE(myOpenCity_list.get(currentItem).getDATA_CODE());
                    // Posts the chosen city's name and code as a sticky event, so later
                    // subscribers still get the last selection.
                    EventBus.getDefault().postSticky(locationBean);
                    locationAdpter.notifyDataSetChanged();
                    location_tv.setText(myOpenCity_list.get(currentItem).getDATA_NAME());
                    // Switches the static server addresses to the chosen city right away, before
                    // they are saved.
                    configureBean.setYLWIP(myOpenCity_list.get(currentItem).getAPP_URL());
                    configureBean.setStringIP(myOpenCity_list.get(currentItem).getAPP_IMAGE_URL());
                    configureBean.setWEBVIEWCOM(myOpenCity_list.get(currentItem).getAPP_PAGE_URL());
                    SharedPreferences settings = getSharedPreferences("Data", MODE_PRIVATE);
                    SharedPreferences.Editor edit = settings.edit();
                    // Clears the four keys and writes the new values in one commit. The login
                    // click reads them back from the same "Data" file.
                    edit.remove("configureurl");
                    edit.remove("configureiamge");
                    edit.remove("configurename");
                    edit.remove("configureapp_page_url");
                    edit.putString("configureurl", configureBean.getYLWIP());
                    edit.putString("configureiamge", configureBean.getStringIP());
                    edit.putString("configurename", myOpenCity_list.get(currentItem).getDATA_NAME());
                    edit.putString("configureapp_page_url", configureBean.getWEBVIEWCOM());
                    edit.commit();
                    //保存医院名称和医院url
                    window.dismiss();
                } else {
                    //什么都不取
                    window.dismiss();
                }
            }
        });
        // Closes and consumes a touch outside the window; every other touch is returned as
        // unhandled so the list and button still get it.
        window.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    window.dismiss();
                    window.update();
                    return true;
                }
                return false;
            }
        });
    }


    //准备最新的数据 自己封装的json数据
    @Subscribe(sticky = true, threadMode = ThreadMode.PostThread)
    public void onEventLocationList(List<locationBean.DataBean> OpenCity_list) {
        myOpenCity_list = OpenCity_list;
        Log.e("-----", "onEventLocationList: " + OpenCity_list.size());
    }

    /**
     * popupwindow适配器
     */
    class LocationAdpter extends BaseAdapter {
        private String mpostion = null;

        public void setselect(String postion) {
            mpostion = postion;
        }

        @Override
        public int getCount() {

            // Rows come from the shared static list, so a refill by APP_OPEN_CITY_GET changes the
            // popup after notifyDataSetChanged.
            return StartupActivity.OpenCity_list.size();
        }

        @Override
        public Object getItem(int position) {
            return StartupActivity.OpenCity_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Returns 0 for every row; the click handler uses position, not id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row view when the ListView supplies one, and inflates only when
            // none is available.
            if (convertView == null) {
                convertView = LayoutInflater.from(RegisterActivity.this.getApplicationContext()).inflate(R.layout.entyr_listview_item, null);
            }
            View select_image = convertView.findViewById(R.id.view3);
            TextView greens_name = (TextView) convertView.findViewById(R.id.popupu_tv);
            //获取locationBean
            //进行这里把我们配置信息那边，直接拿个locationBean的数据放入进去就可以了
            greens_name.setText(StartupActivity.OpenCity_list.get(position).getDATA_NAME());
            // These earlier colour choices are always overwritten by the currentstate check below,
            // which runs last.
            if (!TextUtils.isEmpty(location_tv.getText().toString())) {
                if (greens_name.equals(mpostion)) {
                    greens_name.setTextColor(Color.argb(255, 84, 145, 255));
                } else {
                    greens_name.setTextColor(Color.argb(255, 51, 51, 51));
                }
            } else {
                greens_name.setTextColor(Color.argb(255, 51, 51, 51));
            }
            // Final colour: e.g. with currentstate 2, row 2 gets the highlight colour and every
            // other row the default dark grey.
            if (currentstate != position) {
                greens_name.setTextColor(Color.argb(255, 51, 51, 51));
            } else {
                greens_name.setTextColor(Color.argb(255, 84, 145, 255));
            }
            return convertView;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the ExitApplication and EventBus registrations from onCreate; without the
        // unregister, EventBus would keep a reference to the destroyed activity.
        ExitApplication.getInstance().removeActivity(this);
        EventBus.getDefault().unregister(this);
    }

    //重写返回键让程序退出
    @Override
    public void onBackPressed() {
        // Ends every activity tracked by ExitApplication, then stops the process with
        // System.exit(0).
        ExitApplication.getInstance().finishAllActivity();
        finish();
        System.exit(0);
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        // A back key press (ACTION_DOWN) finishes this activity and every tracked one and reports
        // the key as handled. All other keys use default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 执行退出操作
            finish();
            // 关闭所有activity

            ExitApplication.getInstance().finishAllActivity();
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * 对键盘控制
     *
     * @param root         最外层的根布局
     * @param scrollToView 被键盘遮挡的scrollToView,滚动root,使scrollToView在root可视区域的中部
     */
    private void controlKeyboardLayout(final View root, final View scrollToView) {
        // The listener runs on every layout pass of root, including when the soft keyboard opens
        // or closes and changes the visible frame.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                //获取root在窗体的可视区域
                root.getWindowVisibleDisplayFrame(rect);
                //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
                Log.i("tag", "最外层的高度" + root.getRootView().getHeight());

                //若不可视区域高度大于130，则键盘显示
                if (rootInvisibleHeight > 130) {
                    int[] location = new int[2];
                    //获取scrollToView在窗体的坐标
                    scrollToView.getLocationInWindow(location);
                    //计算root滚动高度，使scrollToView在可见区域的中心
                    int srollHeight = (location[1] + scrollToView.getHeight()) - rect.bottom;
                    root.scrollTo(0, srollHeight);
                } else {
                    //键盘隐藏
                    root.scrollTo(0, 0);
                }
            }
        });
    }

    /**
     * 请求权限
     */
    public void showContacts() {
        // When either location permission is missing, asks for both location permissions plus
        // READ_PHONE_STATE under request code BAIDU_READ_PHONE_STATE.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, BAIDU_READ_PHONE_STATE);
            return;
        }
    }


    private void APP_N_ANDROID_EDITION() {
        // Puts getToken1() into the shared token field before this request, which goes to the
        // YLW_LOCATION server rather than a region server.
        configureBean.tokken = configureBean.getToken1();
        Map<String, Object> map_login2 = new HashMap<String, Object>();
        map_login2.put("DICT_CDE", "PATCONFIG");
        Map<String, Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_N_ANDROID_EDITION");
        ha.put("syssource", 2);
        // timestamp and userid take jkid and useid as they stand at creation. The login response
        // sets those fields later.
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);
        HttpUtils.post(configureBean.YLW_LOCATION, ha, "APP_N_ANDROID_EDITION", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {

                Log.e("安卓获取更新版本号", "success: " + json.toString());
                JSONObject data;
                try {
                    JSONObject jsonObject = new JSONObject(json.toString());
                    data = jsonObject.getJSONObject("data");
                    CODE_UPDATE_dataBean = new APP_N_ANDROID_EDITION_Bean.DataBean();

                    CODE_UPDATE_dataBean.setAPPNAME(data.getString("APPNAME"));
                    CODE_UPDATE_dataBean.setEDITION(data.getString("EDITION"));
                    CODE_UPDATE_dataBean.setSERVERFLAG(data.getString("SERVERFLAG"));
                    CODE_UPDATE_dataBean.setUPGRADEINFO(data.getString("UPGRADEINFO"));
                    CODE_UPDATE_dataBean.setURL(data.getString("URL"));
                    CODE_UPDATE_dataBean.setCODE(data.getString("CODE"));
                    // Saves the edition record under "UPDATE"; the login click reads CODE from
                    // there to block outdated versions.
                    SharedPreferences pref = getSharedPreferences("UPDATE", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.remove("EDITION");
                    editor.remove("CODE");
                    editor.remove("URL");
                    editor.remove("APPNAME");
                    editor.putString("EDITION", CODE_UPDATE_dataBean.getEDITION());
                    editor.putString("CODE", CODE_UPDATE_dataBean.getCODE());
                    editor.putString("URL", CODE_UPDATE_dataBean.getURL());
                    editor.putString("APPNAME", CODE_UPDATE_dataBean.getAPPNAME());
                    editor.commit();
                    Log.e("版本号3", "success: " + versionCode);
                    // CODE gives a forced update and EDITION an optional one. With versionCode 10:
                    // CODE "12" forces; CODE "9" and EDITION "11" offers. A non-numeric value
                    // throws and lands in the catch.
                    if (versionCode < Integer.parseInt(CODE_UPDATE_dataBean.getCODE())) {
                        Log.e("强制app--", "success: " + versionCode);
                        Log.e("强制后台版本--", "success: " + CODE_UPDATE_dataBean.getCODE());
                        Log.e("强制后台版本--", "success: " + CODE_UPDATE_dataBean.getEDITION());
                        showDialogUpdate(CODE_UPDATE_dataBean.getURL(), CODE_UPDATE_dataBean.getCODE(), CODE_UPDATE_dataBean.getAPPNAME(), true);
                    } else if (versionCode < Integer.parseInt(CODE_UPDATE_dataBean.getEDITION())) {
                        Log.e("强制app", "success: " + versionCode);
                        Log.e("强制后台版本", "success: " + CODE_UPDATE_dataBean.getCODE());
                        Log.e("强制后台版本", "success: " + CODE_UPDATE_dataBean.getEDITION());
                        showDialogUpdate(CODE_UPDATE_dataBean.getURL(), CODE_UPDATE_dataBean.getEDITION(), CODE_UPDATE_dataBean.getAPPNAME(), false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void fail() {
            }
        });
    }

    private void showDialogUpdate(String URL, String code, String Name, Boolean mboolean) {
        Log.e("1111111111", "showDialogUpdate: " + URL);
        // Hands the download path, server version code, app name and force flag to UpdateAppUtils.
        // code must be numeric for parseInt.
        UpdateAppUtils.from(this)
                .checkBy(1002)
                .serverVersionCode(Integer.parseInt(code))
                .serverVersionName(Name)
                .apkPath(URL)
                .downloadBy(1004)

                .isForce(mboolean)
                .update();
        Log.e("1111111", "showDialogUpdate: " + URL);
    }
}
