/*
 * Registers a new account by phone number. The user first picks a region from a popup list, which
 * stores that region's server URLs in configureBean and in the "Data" preferences. Tapping the
 * code button looks the region up by its displayed name, fetches an access token, then asks the
 * server for a verification code and starts a 60-second countdown. Confirm checks the phone
 * number, the code, and that both passwords match, compares the code with the one the server
 * returned, and posts a fast-registration request. The region list arrives as a sticky EventBus
 * event, so the EventBus registration in onCreate comes before any popup or code request.
 */
package com.example.wangning.ylianw;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.coom.TokenBean;
import com.example.wangning.ylianw.bean.shouye.locationBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.coom.Https;
import com.example.wangning.ylianw.coom.MD5;
import com.example.wangning.ylianw.guide.StartupActivity;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.example.wangning.ylianw.myview.PickerView;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisternumberActivity extends BaseActivity implements View.OnClickListener {

    private EditText etRegisterName, etPassword, etCode, TowNewpasseditText, SBeditText;
    private TextView z_phonenumber_tv_location;
    private TextView CdtextView;
    private RelativeLayout ZCrelativeLayout;
    private LinearLayout relativeLayout;
    private RelativeLayout imageview_continer;
    /**
     * Written by no method here; the registration request reads the phone number from
     * etRegisterName and the password from etPassword directly.
     */
    private String phone;
    private String name;
    /**
     * Verification code returned by the server in initdata1. It stays null until that request
     * succeeds, and confirm rejects every code while it is null or empty.
     */
    private String code;
    /**
     * Set at confirm time, just before completeData reads it, so it always holds the moment the
     * user pressed confirm.
     */
    String regDate;
    /**
     * Static, so these three URLs outlive this activity instance and are overwritten each time the
     * code button finds a matching region.
     */
    private static String app_url;
    private static String app_image_url;
    private static String app_page_url;
    private SharedPreferences test;
    private ArrayList<String> location_list = new ArrayList<>();
    private ArrayList<locationBean.DataBean> OpenCity_list = new ArrayList<>();
    private ArrayList<locationBean.DataBean> location_list_URL = new ArrayList<>();

    /**
     * Replaced wholesale by onEventLocationList; the popup and the code button both index into it
     * by position or by name.
     */
    private List<locationBean.DataBean> myOpenCity_list = new ArrayList<>();
    private PopupWindow window;
    private View view;
    private ListView entry_arrow_listvieww;
    private TextView location_tv;
    private LocationAdpter locationAdpter;
    private LinearLayout entry_arrow_LinearLayout;
    private RelativeLayout register_sure;
    private PickerView pickerView;
    /**
     * Both currentItem and currentstate are set to the tapped row. currentItem picks the region on
     * confirm and currentstate drives the row highlight; both start at row 0, so confirming
     * without tapping selects the first region.
     */
    private int currentItem = 0;
    private int currentstate = 0;
    private EditText IDeditText;
    /**
     * Kept so onDestroy can cancel it; a new timer replaces the reference on every successful
     * token response.
     */
    private MyCountDownTimer myCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registernumber);
        ExitApplication.getInstance().addActivity(this);
        // Subscribing here delivers any region list already posted sticky before this screen
        // opened, through onEventLocationList.
        EventBus.getDefault().register(this);
        initView();

    }

    private void initView() {
        z_phonenumber_tv_location = (TextView) findViewById(R.id.z_phonenumber_tv_location);
        imageview_continer = (RelativeLayout) findViewById(R.id.imageview_continer);
        imageview_continer.setOnClickListener(this);
        etRegisterName = (EditText) findViewById(R.id.z_phonenumber_edittext);
        etCode = (EditText) findViewById(R.id.z_yanzhengma_edittext);
        etPassword = (EditText) findViewById(R.id.z_newpass_edittext);
        TowNewpasseditText = (EditText) findViewById(R.id.z_tow_newpass_edittext);
        SBeditText = (EditText) findViewById(R.id.z_SBnumber_edittext);
        CdtextView = (TextView) findViewById(R.id.tv_Code);
        CdtextView.setOnClickListener(this);

        ZCrelativeLayout = (RelativeLayout) findViewById(R.id.familydoctor_jiatingdizhi_queding);
        relativeLayout = (LinearLayout) findViewById(R.id.LinearLayout1_back);
        relativeLayout.setOnClickListener(this);
        ZCrelativeLayout.setOnClickListener(this);

    }

    /**
     * Dispatches the four clickable views; the popup's confirm button gets its own listener inside
     * Showpopup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 验证码
            case R.id.tv_Code:

                // Scans every region and acts on each one whose name equals the displayed location
                // text. If the text is empty or matches nothing, nothing happens and no message is
                // shown. If two regions share a name, each triggers its own token request.
                for (int i = 0; i < myOpenCity_list.size(); i++) {
                    if (!TextUtils.isEmpty(z_phonenumber_tv_location.getText().toString())) {
                        if (z_phonenumber_tv_location.getText().toString().equals(myOpenCity_list.get(i).getDATA_NAME())) {
                            // The shared base URLs are cleared and then replaced with the matched
                            // region's values, so later requests go to this region's server.
                            configureBean.YLWIP = null;
                            Https.YLWpicture = null;

                            app_url = myOpenCity_list.get(i).getAPP_URL();
                            app_image_url = myOpenCity_list.get(i).getAPP_IMAGE_URL();
                            app_page_url = myOpenCity_list.get(i).getAPP_PAGE_URL();
                            configureBean.setYLWIP(myOpenCity_list.get(i).getAPP_URL());
                            Https.YLWpicture = myOpenCity_list.get(i).getAPP_IMAGE_URL();
                            // Mode 0 is MODE_PRIVATE. The same "Data" file is written by the
                            // popup's confirm button, so whichever runs last wins.
                            SharedPreferences settings = getSharedPreferences("Data", 0);
                            SharedPreferences.Editor edit = settings.edit();

                            edit.remove("configureurl");
                            edit.remove("configureiamge");
                            edit.remove("configurename");
                            edit.remove("app_page_url");
                            edit.putString("configureurl", app_url);
                            edit.putString("configureiamge", app_image_url);
                            edit.putString("configurename", myOpenCity_list.get(i).getDATA_NAME());
                            edit.putString("configureapp_page_url", app_page_url);
                            edit.commit();
                            configureBean.tokken = null;
                            // At this point tokken holds the token endpoint URL, not a token. The
                            // string is joined without adding a separator, so APP_URL is expected
                            // to end with a slash. Getdatatoken_Doctor then overwrites tokken with
                            // the access token itself.
                            configureBean.tokken = app_url + "api/OAuth2/Access_Token";
                            Log.e("--configureBean---", "onClick: " + app_url);
                            Log.e("--configureBean---", "onClick: " + configureBean.tokken);
                            if (!TextUtils.isEmpty(configureBean.tokken)) {
                                Getdatatoken_Doctor();
                            }
                        }
                    }
                }
                break;
            // 确定
            case R.id.familydoctor_jiatingdizhi_queding:
                final String Phonenumber = etRegisterName.getText().toString().trim();
                final String mcode = etCode.getText().toString().trim();

                final String metPassword = etPassword.getText().toString().trim();
                final String mmTowNewpasseditText = TowNewpasseditText.getText().toString().trim();

                // Checks run in order and stop at the first failure with one toast: phone format,
                // code present, password present, confirmation present, length, match, then the
                // server code.
                if (isMobile(Phonenumber)) {
                    if (!TextUtils.isEmpty(mcode)) {
                        if (!TextUtils.isEmpty(metPassword)) {
                            if (!TextUtils.isEmpty(mmTowNewpasseditText)) {
                                if (!TextUtils.isEmpty(mmTowNewpasseditText)) {
                                    // Bounds are inclusive: a 5-character password is rejected and
                                    // a 20-character one is accepted. Because the match check
                                    // follows, the first password must also meet them.
                                    if (mmTowNewpasseditText.length() >= 6 && mmTowNewpasseditText.toString().trim().length() <= 20) {
                                        if (mmTowNewpasseditText.equals(metPassword)) {
                                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //设置时间的显示形式
                                            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                                            regDate = formatter.format(curDate);
                                            String androidID = getAndroidID();
                                            // If getAndroidID returns null, the method returns
                                            // without a request or any message.
                                            if (regDate != null && androidID != null) {
                                                if (!TextUtils.isEmpty(code)) {
                                                    // The comparison is numeric, so an entered "0123"
                                                    // matches a server code "123". Both strings must
                                                    // parse as integers.
                                                    if (Integer.parseInt(code) == (Integer.parseInt(etCode.getText().toString().trim()))) {
                                                        // Empty only while no region has been chosen through
                                                        // the code button, since that button is what sets
                                                        // tokken.
                                                        if (!TextUtils.isEmpty(configureBean.tokken)) {
                                                            completeData(Phonenumber, androidID);
                                                        } else {
                                                            Toast.makeText(getApplicationContext(), "请选择地区", Toast.LENGTH_SHORT).show();
                                                        }

                                                    } else {
                                                        Toast.makeText(getApplication(), "验证码错误", Toast.LENGTH_SHORT).show();
                                                    }
                                                } else {
                                                    Toast.makeText(getApplication(), "验证码错误", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        } else {
                                            Toast.makeText(getApplication(), "两次密码输入的不一致", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(getApplication(), "密码长度必须在6到20位之间", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                Toast.makeText(getApplication(), "请输入确认密码", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getApplication(), "请输入密码", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplication(), "请输入验证码", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplication(), "输入的手机号不合法", Toast.LENGTH_SHORT).show();
                }

                break;
            // The popup opens only once the sticky region list has arrived with at least one
            // entry.
            case R.id.imageview_continer:
                if (myOpenCity_list.size() > 0) {
                    Log.e("myOpenCity_list", "onClick: " + myOpenCity_list.size());
                    Showpopup(imageview_continer);
                }

                break;
            //后退
            case R.id.LinearLayout1_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void initdata1(View view) {

        // Sends the typed phone number to the selected region's server (YLWIP) and stores the
        // returned CODE for the confirm step. The server's MSG text is shown to the user.
        progress(RegisternumberActivity.this);
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("PHONE", etRegisterName.getText().toString());
        map_login2.put("GETTYPE", "2");
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_VERIFICATIONCODE_GETBYAPP");
        ha.put("syssource", "2");
        ha.put("timestamp", "");
        ha.put("userid", "");
        ha.put("appsource", "1");
        ha.put("data", map_login2);
        // post1 takes the base URL, the envelope map and the method name. The envelope wraps the
        // payload under "data" next to fixed source fields.
        HttpUtils.post1(configureBean.getYLWIP(), ha, "APP_VERIFICATIONCODE_GETBYAPP", new SimpleCallback(RegisternumberActivity.this) {
            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("注册验证码", "success: " + json.toString());
                try {
                    JSONObject jsonObject = new JSONObject(json.toString());
                    JSONObject data = jsonObject.getJSONObject("data");
                    // A response without "data", CODE or MSG throws JSONException, which is only
                    // logged. In that case code keeps its previous value.
                    code = data.getString("CODE");
                    String msg = data.getString("MSG");
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();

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
     * 快速注册
     */

    private void completeData(String phnoe, String androidID) {
        // Re-reads the password and code from the fields instead of taking them as parameters. The
        // password is sent as an uppercased MD5 hex string, never as plain text.
        progress(RegisternumberActivity.this);
        String trim = etPassword.getText().toString().trim();
        String encrypt = MD5.encrypt(trim);
        String s = encrypt.toString().toUpperCase();
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("LOGINNAME", phnoe);   // 登录号
        map_login2.put("PASSWORD", s);
        map_login2.put("CODE", etCode.getText().toString().trim());
        map_login2.put("REGSOURCE", "2");//注册来源
        map_login2.put("USERSTART", "1");
        map_login2.put("REGDATE", regDate);// 注册时间
        map_login2.put("CLIENTID", androidID);  // 客户端ID
        map_login2.put("CODETYPE", "2");
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_FASTREGISTER");
        ha.put("syssource", 2);
        ha.put("timestamp", "");
        ha.put("userid", "");
        ha.put("appsource", "1");
        ha.put("data", map_login2);

        // Posts to the same YLWIP base that initdata1 used, so a region change between getting the
        // code and confirming sends this request to the new server.
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_FASTREGISTER", new SimpleCallback(RegisternumberActivity.this) {
            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("-----", "success: " + configureBean.YLWIP);
                if (json.toString() != null) {

                    try {
                        JSONObject jsonObject = new JSONObject(json.toString());
                        // The value is discarded, but a response without "bizcode" throws here and
                        // skips the rest of the handling.
                        jsonObject.getString("bizcode");
                        JSONObject data = jsonObject.getJSONObject("data");
                        String msg = data.getString("ERROR");
                        String msg2 = data.getString("MSG");
                        // ERROR equal to 1 is treated as success. Any other number only shows MSG,
                        // and a non-numeric ERROR throws NumberFormatException, which the
                        // JSONException catch does not handle.
                        if (Integer.parseInt(msg) == 1) {
                            Toast.makeText(getApplication(), msg2, Toast.LENGTH_SHORT).show();
                            // Stored login credentials are removed before RegisterActivity opens.
                            // Each removal is committed on its own.
                            test = getSharedPreferences("Data", 0);
                            SharedPreferences.Editor editor = test.edit();
                            editor.remove("PASSWORD").commit();
                            editor.remove("LOGINNAME").commit();
                            Intent intent = new Intent(RegisternumberActivity.this, RegisterActivity.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplication(), msg2, Toast.LENGTH_SHORT).show();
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
     * Cancelling the timer stops onTick and onFinish from touching CdtextView after the activity
     * is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
        EventBus.getDefault().unregister(this);
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }

    /**
     * EventBus
     */

    @Subscribe(threadMode = ThreadMode.PostThread, sticky = true)
    public void onEventLocationList(List<locationBean.DataBean> OpenCity_list) {
        // Keeps the posted list object itself, not a copy, so later changes the publisher makes to
        // it show up here.
        myOpenCity_list = OpenCity_list;
        Log.e("-----", "onEventLocationList: " + OpenCity_list.size());
    }

    /**
     * 获取 Token
     */
    private void Getdatatoken_Doctor() {
        // Client-credentials body sent as JSON to the endpoint URL that the code button put into
        // configureBean.tokken.
        Map<String, Object> map = new HashMap();
        map.put("ClientID", "ANDROID");
        map.put("ClientSecret", "YOUR_CLIENT_SECRET");
        map.put("GrantType", "client_credentials");
        JSONObject jsonObject = new JSONObject(map);

        HttpUtils.post(configureBean.tokken, jsonObject, new SimpleCallback(RegisternumberActivity.this) {
            private TokenBean tokenBean;

            @Override
            public void success(JSONObject json) {
                Log.e("Token2", "success: " + json.toString());
                try {
                    if (json != null) {
                        JSONObject jsonObject1 = new JSONObject(json.toString());
                        // Only code 0 continues. Any other code, and any fail() callback, end
                        // silently apart from the log, so no verification code is requested.
                        int code = jsonObject1.getInt("code");
                        if (code == 0) {
                            Gson gson = new Gson();
                            tokenBean = gson.fromJson(json.toString(), TokenBean.class);
                            // Takes the first entry of the data array. From here tokken holds the
                            // access token, which confirm later requires to be non-empty.
                            configureBean.tokken = tokenBean.getData().get(0).getAccess_token();
                            String mmetRegisterName = etRegisterName.getText().toString().trim();//手机号码
                            if (mmetRegisterName != null) {
                                // The phone number is validated only after the token has been
                                // fetched. The countdown starts whenever the number passes, even
                                // when the region URL is empty and no code request was sent.
                                if (isMobile(mmetRegisterName)) {
                                    if (!TextUtils.isEmpty(configureBean.getYLWIP())) {
                                        initdata1(CdtextView);
                                    } else {
                                        Toast.makeText(getApplicationContext(), "请选择地区", Toast.LENGTH_SHORT).show();
                                    }
                                    //倒计时
                                    myCountDownTimer = new MyCountDownTimer(60000, 1000);
                                    myCountDownTimer.start();
                                } else {
                                    Toast.makeText(getApplication(), "输入的手机号不合法", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getApplication(), "输入的手机号", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail() {
                Log.e("hah", "fail: 获取token失败");
            }
        });
    }


    /**
     * Builds a new full-screen popup on every call, listing the regions with the currently chosen
     * row highlighted. Its confirm button applies that row as the active region.
     */
    private void Showpopup(View entry_arrow) {
        view = LayoutInflater.from(this).inflate(R.layout.entry_arrow_listview, null);
        entry_arrow_listvieww = (ListView) view.findViewById(R.id.entry_arrow_listvieww);
        register_sure = (RelativeLayout) view.findViewById(R.id.register_sure);
        // This listener is replaced by the one set further down, so the activity's onClick never
        // receives taps on register_sure.
        register_sure.setOnClickListener(this);
        Log.e("---OpenCity_list------", "Showpopup: " + myOpenCity_list.size());
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        locationAdpter = new LocationAdpter();
        entry_arrow_listvieww.setAdapter(locationAdpter);
        locationAdpter.notifyDataSetChanged();
        // A non-null background together with outside-touchable lets touches outside the content
        // reach the touch interceptor set below.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置透明背景
        window.setOutsideTouchable(true);//设置非PopupWindow区域可触摸
        window.setTouchable(true);//设置PopupWindow内部可点击
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        entry_arrow_listvieww.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only records the row and redraws the list. Nothing is applied until
                // register_sure is tapped.
                currentItem = position;
                currentstate = position;
                locationAdpter.notifyDataSetChanged();

            }
        });
        register_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Indexes myOpenCity_list with a position taken from the adapter, which lists
                // StartupActivity.OpenCity_list. Both lists must therefore hold the same regions
                // in the same order.
                if (myOpenCity_list.size() > 0) {
                    locationBean.DataBean dataBean = new locationBean.DataBean();
                    dataBean.setDATA_NAME(myOpenCity_list.get(currentItem).getDATA_NAME());
                    dataBean.setDATA_CODE(myOpenCity_list.get(currentItem).getDATA_CODE());
                    // The sticky event carries only the name and code of the region, not its URLs.
                    EventBus.getDefault().postSticky(dataBean);
                    locationAdpter.notifyDataSetChanged();
                    z_phonenumber_tv_location.setText(myOpenCity_list.get(currentItem).getDATA_NAME());
                    z_phonenumber_tv_location.setTextColor(Color.argb(0xff, 0x33, 0x33, 0x33));
                    // Sets the shared URLs directly from the chosen row and persists them under
                    // the same keys the code button writes, so the next app start can restore the
                    // region.
                    configureBean.setYLWIP(myOpenCity_list.get(currentItem).getAPP_URL());
                    configureBean.setStringIP(myOpenCity_list.get(currentItem).getAPP_IMAGE_URL());
                    configureBean.setWEBVIEWCOM(myOpenCity_list.get(currentItem).getAPP_PAGE_URL());
                    SharedPreferences settings = getSharedPreferences("Data", 0);
                    SharedPreferences.Editor edit = settings.edit();
                    edit.remove("configureurl");
                    edit.remove("configureiamge");
                    edit.remove("configurename");
                    edit.remove("configureapp_page_url");
                    edit.putString("configureurl", configureBean.getYLWIP());
                    edit.putString("configureiamge", configureBean.getStringIP());
                    edit.putString("configurename", myOpenCity_list.get(currentItem).getDATA_NAME());
                    edit.putString("configureapp_page_url", configureBean.getWEBVIEWCOM());
                    edit.commit();

                    window.dismiss();

                } else {
                    window.dismiss();

                }

            }
        });
        // ACTION_OUTSIDE closes the popup and consumes the event. Every other event returns false
        // and goes on to the popup's own views.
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

    /**
     * Lists the regions held in StartupActivity.OpenCity_list and highlights the row whose
     * position equals currentstate.
     */
    class LocationAdpter extends BaseAdapter {
        private String mpostion = null;

        public void setselect(String postion) {
            mpostion = postion;

        }

        @Override
        public int getCount() {
            return StartupActivity.OpenCity_list.size();
        }

        @Override
        public Object getItem(int position) {
            return StartupActivity.OpenCity_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled. Each call therefore resets the name and the color so a reused
            // view never keeps another row's state.
            if (convertView == null) {
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.entyr_listview_item, null);
            }
            convertView.findViewById(R.id.view3);
            final TextView greens_name = (TextView) convertView.findViewById(R.id.popupu_tv);
            greens_name.setText(StartupActivity.OpenCity_list.get(position).getDATA_NAME());
            if (!TextUtils.isEmpty(z_phonenumber_tv_location.getText().toString())) {
                // Compares the TextView object itself with the mpostion string.
                if (greens_name.equals(mpostion)) {
                    greens_name.setTextColor(Color.argb(0xff, 0x54, 0x91, 0xff));
                } else {
                    greens_name.setTextColor(Color.argb(0xff, 0x33, 0x33, 0x33));
                }
            } else {
                greens_name.setTextColor(Color.argb(0xff, 0x33, 0x33, 0x33));
            }
            // This final branch sets the color last, so it decides every row's color regardless of
            // the branches above: blue for the selected position, dark grey otherwise.
            if (currentstate != position) {
                greens_name.setTextColor(Color.argb(0xff, 0x33, 0x33, 0x33));
            } else {
                greens_name.setTextColor(Color.argb(0xff, 0x54, 0x91, 0xff));
            }

            return convertView;
        }
    }

    /**
     * Locks CdtextView while a sent code is still fresh and unlocks it when time runs out.
     */
    public class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Set on every tick; the first tick arrives right after start(), so the button is
            // locked almost at once.
            CdtextView.setClickable(false);
            // Integer division truncates, so 45500 ms left shows 45 seconds.
            CdtextView.setText("剩余（" + millisUntilFinished / 1000 + "秒)");
            CdtextView.setTextColor(Color.argb(0xff, 0xe6, 0xe6, 0xe6));
            CdtextView.setBackgroundResource(R.drawable.family_doctor_quanbupingjia_button3);

        }

        @Override
        public void onFinish() {
            CdtextView.setText("重新获取验证码");
            CdtextView.setTextColor(Color.argb(0xff, 0xff, 0xff, 0xff));
            CdtextView.setBackgroundResource(R.drawable.familyhealth_off_hand_sign);
            // The only place in this file that makes the button clickable again, so the user must
            // wait out the full countdown before requesting another code.
            CdtextView.setClickable(true);
        }
    }
}
