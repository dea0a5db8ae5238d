/*
 * Lets a user reset a forgotten password by phone number: they pick a service region, request an
 * SMS verification code, then enter the code and the new password twice and submit. Tapping the
 * code button finds the region whose name matches the location label in the list delivered by a
 * sticky EventBus event. It writes that region's URLs into configureBean, Https and the "Data"
 * SharedPreferences, then fetches an access token. Only after the token arrives does it request
 * the code and start a 60-second countdown. Submitting checks the fields and compares the entered
 * code with the server's before posting the hashed password.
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
import android.view.inputmethod.InputMethodManager;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RevisepasswordAvtivity  extends BaseActivity implements View.OnClickListener{


    private RelativeLayout Sure;
    private PickerView pickerView;
    private TextView CdtextView;
    private EditText VCoder_textview;
    private EditText phoen;
    private EditText new_pass;
    private EditText new_pass_tow;
    private EditText editText;
    /**
     * Verification code returned by the server in initdata1. It stays null until that request
     * succeeds, so submitting before then always ends in the wrong-code toast.
     */
    private String code;
    private RelativeLayout back;
    private SharedPreferences test;
    private RelativeLayout imageview_continer;
    private PopupWindow window;
    private View view;
    /**
     * Region list shared with the code button, both popups and the confirm handler.
     * onEventLocationList replaces it; while it is empty the code button and region popup do
     * nothing.
     */
    private List<locationBean.DataBean> myOpenCity_list=new ArrayList<>();
    private ArrayList<String> location_list = new ArrayList<>();
    /**
     * Last text reported by the PickerView in showPopwindow; null until the user scrolls the
     * picker at least once.
     */
    private String name;
    private TextView z_phonenumber_tv_location;
    private TextView location_tv;
    /**
     * Base URLs of the chosen region, kept static so every instance of this activity sees the last
     * values written by a match in onClick or showPopwindow.
     */
    private static String app_url;
    private static String app_image_url;
    private static String app_page_url;

    private LinearLayout entry_arrow_LinearLayout;
    private ListView entry_arrow_listvieww;
    private RelativeLayout register_sure;
    private LocationAdpter locationAdpter;
    /**
     * Index of the highlighted row in the region list popup. currentItem picks the entry on
     * confirm and currentstate drives the adapter's highlight; both start at 0, so confirming
     * without tapping a row chooses the first region.
     */
    private int currentItem =0;
    private int currentstate=0;
    /**
     * Created anew each time a code is requested; onDestroy cancels the most recent one so its
     * callbacks stop touching this activity's views.
     */
    private MyCountDownTimer myCountDownTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revisepassword_avtivity);
        ExitApplication.getInstance().addActivity(this);
        // Registration comes before initView so the sticky region list, if one was already posted,
        // is delivered to onEventLocationList at once.
        EventBus.getDefault().register(this);
        initView();
    }
    private void initView() {
        /*默认位置显示的id*/
        z_phonenumber_tv_location=(TextView)findViewById(R.id.z_phonenumber_tv_location);
        /*地区*/
        imageview_continer=(RelativeLayout)findViewById(R.id.imageview_continer);
        // Every clickable view routes to this activity's onClick, which switches on the view id.
        imageview_continer.setOnClickListener(this);
        /*倒计时*/
        CdtextView = (TextView)findViewById(R.id.btn_djs);
        /*手机号*/
        phoen = (EditText)findViewById(R.id.edittext_phonename);
        /*VCoder_textview*/
        VCoder_textview = (EditText)findViewById(R.id.VCoder_textview);
        /*new_pass*/
        new_pass = (EditText)findViewById(R.id.new_pass);
        new_pass_tow = (EditText)findViewById(R.id.new_pass_tow);
        /*确定按钮*/
        Sure = (RelativeLayout)findViewById(R.id.familydoctor_jiatingdizhi_queding);
        Sure.setOnClickListener(this);
        /*获取验证按钮*/
        CdtextView.setOnClickListener(this);
        /*返回按钮*/
        back = (RelativeLayout)findViewById(R.id.RelativeLayout);
        back.setOnClickListener(this);
    }

    //标注验证码接口
    private void initdata1(View view) {
        // Request body for the code: the phone number as typed (untrimmed) plus GETTYPE "1". It is
        // wrapped in the same envelope APP_RETRIEVEPASSWORD uses: method name, syssource 2, empty
        // timestamp and userid, appsource "1".
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("PHONE",phoen.getText().toString());
        map_login2.put("GETTYPE","1");
        Map<String, Object> ha = new HashMap<>();
        ha.put("method","APP_VERIFICATIONCODE_GETBYAPP");
        ha.put("syssource",2);
        ha.put("timestamp","");
        ha.put("userid","");
        ha.put("appsource","1");
        ha.put("data",map_login2);
        Map<String, Object> ob = ha;
        // Sent to configureBean.YLWIP, so a region must already be applied; Getdatatoken_Doctor
        // only calls this after checking that the URL is non-empty.
        HttpUtils.post1(configureBean.YLWIP,ob,"APP_VERIFICATIONCODE_GETBYAPP",new SimpleCallback(RevisepasswordAvtivity.this) {
            @Override
            public void success(JSONObject json) {
                Log.e("验证码", "success: "+json.toString());
                try {
                    // Reads data.MSG for the toast and data.CODE for the later comparison. If
                    // either key is missing, a JSONException is caught and code keeps its previous
                    // value with no toast shown.
                    JSONObject dataob = new JSONObject(json.toString());
                    JSONObject datajin = dataob.getJSONObject("data");
                    String msg = datajin.getString("MSG");
                    code = datajin.getString("CODE");
                    Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void fail() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each case handles one view id: back, request code, submit, or open the region list.
        switch (v.getId()){
            case R.id.RelativeLayout:
                // The keyboard is hidden for each of the four input fields before finishing, so it
                // does not stay up over the previous screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(phoen.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(VCoder_textview.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(new_pass.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(new_pass_tow.getWindowToken(), 0);
                finish();
                break;
            case R.id.btn_djs:
            // Each region whose DATA_NAME equals the location label is applied in turn. If the
            // label is empty or matches no name, nothing happens: no token is fetched and no code
            // is requested. Example: label "A" and the entry at index 2 named "A" gives YLWIP =
            // entry 2's APP_URL.
            for (int i = 0; i <myOpenCity_list.size() ; i++) {
                if (!TextUtils.isEmpty(z_phonenumber_tv_location.getText().toString())
                        &&z_phonenumber_tv_location.getText().toString()
                        .equals(myOpenCity_list.get(i).getDATA_NAME())){
                    configureBean.YLWIP=null;
                    Https.YLWpicture=null;
                    app_url=myOpenCity_list.get(i).getAPP_URL();
                    app_image_url=myOpenCity_list.get(i).getAPP_IMAGE_URL();
                    app_page_url=myOpenCity_list.get(i).getAPP_PAGE_URL();
                    configureBean.setYLWIP(myOpenCity_list.get(i).getAPP_URL());
                    Https.YLWpicture=myOpenCity_list.get(i).getAPP_IMAGE_URL();
                    // The chosen region is stored under "Data" and committed synchronously, so it
                    // survives a restart before the token request returns.
                    final SharedPreferences settings = getSharedPreferences("Data", 0);//存入数据
                    SharedPreferences.Editor edit = settings.edit();
                    edit.remove("configureurl");
                    edit.remove("configureiamge");
                    edit.remove("configurename");
                    edit.remove("app_page_url");
                    edit.putString("configureurl",app_url);
                    edit.putString("configureiamge",app_image_url);
                    edit.putString("configurename",myOpenCity_list.get(i).getDATA_NAME());
                    edit.putString("configureapp_page_url",app_page_url);
                    edit.commit();
                    configureBean.tokken=null;
                    // The token endpoint is derived from the base URL: a base ending in "/"
                    // becomes base + "api/OAuth2/Access_Token". Getdatatoken_Doctor later
                    // overwrites this field with the token itself.
                    configureBean.tokken=app_url+"api/OAuth2/Access_Token";
                    Log.e("--configureBean---", "onClick: "+app_url );
                    Log.e("--configureBean---", "onClick: "+configureBean.tokken );
                    // Concatenating with a non-empty literal never yields an empty string, so
                    // every match starts a token request.
                    if (!TextUtils.isEmpty(configureBean.tokken)){
                        Getdatatoken_Doctor();
                    }
                }
            }
                break;
            //修改
            case R.id.familydoctor_jiatingdizhi_queding:
                // Checks run in order: phone format, phone, code, password and confirmation not
                // empty, the two passwords equal, then the code. Each failure shows its own toast
                // and stops; only when all pass is APP_RETRIEVEPASSWORD called.
                String mphone = phoen.getText().toString();
                String newpass=new_pass.getText().toString();
                String newpasstow=new_pass_tow.getText().toString();
                String vc=VCoder_textview.getText().toString();
                    if (isMobile(mphone)){
                        //(判断是否为一个手机号)再判断验证码是否输入正确(然后在跳转到注册的界面)
                        if (!TextUtils.isEmpty(mphone)){
                            if (!TextUtils.isEmpty(vc)){
                                if (!TextUtils.isEmpty(newpass)){
                                    if (!TextUtils.isEmpty(newpasstow)){
                                        if (newpass.equals(newpasstow)){
                                            // 判断验证码
                                            if (!TextUtils.isEmpty(VCoder_textview.getText())){
                                                // Compares the trimmed input with the code the
                                                // server returned. With code still null, for example
                                                // because no code was requested, this always fails.
                                                if (code != null && code.equals(VCoder_textview.getText().toString().trim())){
                                                    APP_RETRIEVEPASSWORD();
                                                }else {
                                                    Toast.makeText(getApplication(),  "验证码错误", Toast.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                Toast.makeText(getApplication(), "验证码不能为空", Toast.LENGTH_SHORT).show();
                                            }
                                        }else {
                                            Toast.makeText(getApplication(), "两次输入密码不一致", Toast.LENGTH_SHORT).show();
                                        }
                                    }else {
                                        Toast.makeText(getApplication(), "确认密码不能为空", Toast.LENGTH_SHORT).show();
                                    }
                                }else {
                                    Toast.makeText(getApplication(), "密码不能为空", Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Toast.makeText(getApplication(), "验证码不能为空", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(getApplication(), "输入的手机号不能为空", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(getApplication(), "输入的手机号不合法", Toast.LENGTH_SHORT).show();
                    }

                break;
            //点击出现popupwindow
            case R.id.imageview_continer:
                // With no regions received yet, the popup is not shown at all.
                if (myOpenCity_list.size()>0){
                    Log.e("myOpenCity_list", "onClick: "+myOpenCity_list.size());
                    Showpopup(imageview_continer);
                }
                break;
        }
    }

    /*EventBus.eventbus绑定设置类获取myOpenCity_list*/
    @Subscribe(sticky = true, threadMode = ThreadMode.PostThread)
    public void onEventLocationList(List<locationBean.DataBean> OpenCity_list) {
        // Keeps the posted list reference itself. Because the subscription is sticky, it also runs
        // on registration with the last posted list.
        myOpenCity_list=OpenCity_list;
        Log.e("-----", "onEventLocationList: "+OpenCity_list.size());
    }
    /*APP忘记密码*/
    private void APP_RETRIEVEPASSWORD() {
        // A progress indicator is shown; both the success and fail callbacks cancel it.
        progress(RevisepasswordAvtivity.this);
        String trim = new_pass_tow.getText().toString().trim();
        String s1 = MD5.encrypt(trim);
        // The confirmation field (equal to the new password after onClick's checks) is trimmed and
        // hashed with MD5.encrypt, and the result is upper-cased. ISENCRYPTION "0" accompanies it
        // in the body.
        String s2 = s1.toString().toUpperCase();
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("PHONE",phoen.getText().toString());
        map_login2.put("CODE",VCoder_textview.getText().toString());
        map_login2.put("NEWPWD",s2);
        map_login2.put("CODETYPE","1");
        map_login2.put("ISENCRYPTION","0");
        // USERID comes from configureBean.useid, which this activity never sets.
        map_login2.put("USERID",configureBean.useid);
        Map<String, Object> ha = new HashMap<>();
        ha.put("method","APP_RETRIEVEPASSWORD");
        ha.put("syssource",2);
        ha.put("timestamp","");
        ha.put("userid","");
        ha.put("appsource","1");
        ha.put("data",map_login2);
        Map<String, Object> ob = ha;
        HttpUtils.post1(configureBean.YLWIP,ob,"APP_RETRIEVEPASSWORD",new SimpleCallback(RevisepasswordAvtivity.this) {
            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("--------", "success: "+json.toString());
                try {
                    // The response carries top-level "data" and "msg" strings. Success is detected
                    // only when data equals the exact success text. A missing key lands in the
                    // catch, which shows a failure toast.
                    JSONObject json1 = new JSONObject(json.toString());
                    String data = json1.getString("data");
                    String msg = json1.getString("msg");
                    if (data.equals("密码更新成功")){
                        Toast.makeText(getApplication(), data, Toast.LENGTH_SHORT).show();
                        test = getSharedPreferences("Data", 0);
                        SharedPreferences.Editor sedit = test.edit();
                        // Saved PASSWORD and LOGINNAME are removed so the login screen does not
                        // start from the old credentials; each removal is committed.
                        sedit.remove("PASSWORD").commit();
                        sedit.remove("LOGINNAME").commit();
                        //跳转登录页面
                        Intent intent = new Intent(RevisepasswordAvtivity.this,RegisterActivity.class);
                        startActivity(intent);
                    }else if(msg.equals("登录过期或异地登录")){
                        test = getSharedPreferences("Data", 0);
                        SharedPreferences.Editor sedit = test.edit();
                        sedit.remove("PASSWORD").commit();
                        sedit.remove("LOGINNAME").commit();
                        //跳转登录页面
                        Intent intent = new Intent(RevisepasswordAvtivity.this,RegisterActivity.class);
                        startActivity(intent);
                    }
                    else {
                        // Any other result shows the server's data text as the toast.
                        Toast.makeText(getApplication(), data, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplication(), "密码更新失败", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void fail() {
                // On failure only the progress indicator is cancelled; no message is shown.
                progressCancel();
            }
        });
    }
    /*
    v是popwindow要出现的位置
     */
    private void showPopwindow(View v) {
        // 加载popupWindow的布局文件
        View contentView = getLayoutInflater().inflate(R.layout.registernumber_popupu,null);
        //创建一个PopuWidow对象
        final PopupWindow window = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        //允许点击空白处取消
        window.setFocusable(true);
        // Alternative region chooser built on a PickerView. Names are appended to location_list,
        // the picker's onSelect stores the scrolled-to name, and confirming applies the matching
        // region like the code button does.
        pickerView = (PickerView) contentView.findViewById(R.id.picker6);
        if (myOpenCity_list.size()>0){
            for (int i = 0; i <myOpenCity_list.size() ; i++) {
                location_list.add(myOpenCity_list.get(i).getDATA_NAME());
            }
        // Nothing inside this block runs when the list is empty, so the window is never shown in
        // that case.
        pickerView.setData(location_list);
        TextView sure_tv = (TextView) contentView.findViewById(R.id.sure_tv);
        TextView cancel_tv = (TextView) contentView.findViewById(R.id.cancel_tv);
        //取消
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The label takes the last picked name. If the picker never reported a selection,
                // name is null, the label becomes empty and no region matches.
                z_phonenumber_tv_location.setText(name);
                for (int i = 0; i < myOpenCity_list.size(); i++) {
                    if (!TextUtils.isEmpty(z_phonenumber_tv_location.getText().toString())
                            && z_phonenumber_tv_location.getText().toString()
                            .equals(myOpenCity_list.get(i).getDATA_NAME())) {
                        configureBean.YLWIP = null;
                        Https.YLWpicture = null;
                        app_url = myOpenCity_list.get(i).getAPP_URL();
                        app_image_url = myOpenCity_list.get(i).getAPP_IMAGE_URL();
                        app_page_url = myOpenCity_list.get(i).getAPP_PAGE_URL();
                        configureBean.setYLWIP(myOpenCity_list.get(i).getAPP_URL());
                        Https.YLWpicture = myOpenCity_list.get(i).getAPP_IMAGE_URL();
                        final SharedPreferences settings = getSharedPreferences("Data", 0);//存入数据
                        SharedPreferences.Editor edit = settings.edit();
                        edit.remove("configureurl");
                        edit.remove("configureiamge");
                        edit.remove("configurename");
                        edit.putString("configureurl", app_url);
                        edit.putString("configureiamge", app_image_url);
                        edit.putString("configurename", myOpenCity_list.get(i).getDATA_NAME());
                        // The page URL is stored under "configureapp_page_url", the key the list
                        // popup also writes and removes.
                        edit.putString("configureapp_page_url",app_page_url);
                        configureBean.tokken = null;
                        configureBean.tokken = app_url + "api/OAuth2/Access_Token";

                        Log.e("--configureBean---", "onClick: " + app_url);
                        Log.e("--configureBean---", "onClick: " + configureBean.tokken);
                        if (!TextUtils.isEmpty(configureBean.tokken)) {
                            Getdatatoken_Doctor();
                        }
                        // Unlike onClick, the edit is committed only after the token request has
                        // been started.
                        edit.commit();
                    }
                }
                //关闭窗口
                window.dismiss();
            }
        });
        // Picker selections only update name; nothing is applied until the confirm text is tapped.
        pickerView.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                name = text;
            }
        });
        if (window!=null){
            window.showAtLocation(v, Gravity.BOTTOM,0,0);
        }
        }
    }

    //切换区域后自动获取token
    private void Getdatatoken_Doctor() {
        // Client-credentials request body, posted as JSON to the token URL built in onClick or
        // showPopwindow.
        Map<String, Object> map = new HashMap<>();
        map.put("ClientID", "ANDROID");
        map.put("ClientSecret", "YOUR_CLIENT_SECRET");
        map.put("GrantType", "client_credentials");
        JSONObject jsonObject = new JSONObject(map);
        HttpUtils.post(configureBean.tokken, jsonObject, new SimpleCallback(RevisepasswordAvtivity.this) {
            private TokenBean tokenBean;
            @Override
            public void success(JSONObject json) {
                Log.e("Token2", "success");
                if (json != null) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(json.toString());
                        int code =jsonObject1.getInt("code") ;
                        // Only a response code of 0 continues. The first data entry's access_token
                        // replaces configureBean.tokken; any other code, or a null response, ends
                        // silently.
                        if (code==0) {
                            Gson gson = new Gson();
                            tokenBean = gson.fromJson(json.toString(), TokenBean.class);
                            configureBean.tokken = tokenBean.getData().get(0).getAccess_token();
                            String mmetRegisterName = phoen.getText().toString().trim();
                            // trim() never returns null, so this check always passes and the
                            // "else" toast cannot appear.
                            if (mmetRegisterName!= null) {
                                boolean mobile1 = isMobile(mmetRegisterName);
                                // A code is requested only when a region URL is set and the
                                // location label is non-empty. Then the phone must pass isMobile;
                                // otherwise a format-error toast is shown.
                                if (!TextUtils.isEmpty(configureBean.getYLWIP())
                                        &&!TextUtils.isEmpty(z_phonenumber_tv_location.getText().toString())) {
                                    if (mobile1) {
                                        initdata1(CdtextView);
                                        // 1000*60 = 60000 ms in total with a tick every 1000 ms,
                                        // so the label counts down from about 59 or 60 seconds to
                                        // 0.
                                        myCountDownTimer = new MyCountDownTimer(1000*60,1000);
                                        myCountDownTimer.start();
                                    } else {
                                        Toast.makeText(getApplication(), "输入的手机号不合法", Toast.LENGTH_SHORT).show();
                                    }
                                }else {
                                    Toast.makeText(getApplicationContext(), "请选择地区" , Toast.LENGTH_SHORT).show();

                                }
                            }else {
                                Toast.makeText(getApplication(), "输入的手机号", Toast.LENGTH_SHORT).show();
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
    //倒计时60秒
    public class MyCountDownTimer extends CountDownTimer {
        /**
         *
         * @param millisInFuture    总的时间
         * @param countDownInterval 间隔时间 这两个参数的单位都是毫秒
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            // Both arguments are in milliseconds and are passed straight to CountDownTimer.
            super(millisInFuture, countDownInterval);//调用父类的方法
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick re-applies the disabled state. Integer division gives whole seconds: 45500
            // ms left shows 45.
            CdtextView.setClickable(false);//用于在倒计时过程中取消按钮的再次点击
            CdtextView.setText("剩余（" + millisUntilFinished / 1000L + "秒)");
            CdtextView.setTextColor(Color.argb(255, 230, 230, 230));
            CdtextView.setBackgroundResource(R.drawable.family_doctor_quanbupingjia_button3);
        }
        @Override
        public void onFinish() {
            // On finish the button's text, white color and background are restored and it becomes
            // clickable again, allowing a new code request.
            CdtextView.setText("重新获取验证码");
            CdtextView.setTextColor(Color.argb(255, 255, 255, 255));//重新设置按钮本来的颜色
            CdtextView.setBackgroundResource(R.drawable.familyhealth_off_hand_sign);
            CdtextView.setClickable(true);
        }

    }

    @Override
    protected void onDestroy() {
        // Removal from ExitApplication, EventBus unregistration and timer cancellation undo the
        // setup done in onCreate and the code request.
        super.onDestroy();
                ExitApplication.getInstance().removeActivity(this);
                EventBus.getDefault().unregister(this);
                if (myCountDownTimer != null) {
                    myCountDownTimer.cancel();
                }
    }


    //选择地区popup
    private void Showpopup(View entry_arrow){
        // Region list popup: the rows come from LocationAdpter, tapping a row moves the highlight,
        // and the confirm button applies the highlighted region. The window fills the screen and
        // is anchored at the bottom.
        view = LayoutInflater.from(this).inflate(R.layout.entry_arrow_listview,null);
        entry_arrow_listvieww = (ListView) view.findViewById(R.id.entry_arrow_listvieww);
        register_sure = (RelativeLayout)view.findViewById(R.id.register_sure);
        register_sure.setOnClickListener(this);
        Log.e("---OpenCity_list------", "Showpopup: "+myOpenCity_list.size());
        window = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        locationAdpter = new LocationAdpter();
        entry_arrow_listvieww.setAdapter(locationAdpter);
        locationAdpter.notifyDataSetChanged();
        //设置窗口外部背景的显示
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);

        //窗口显示在底部
        window.showAtLocation(entry_arrow, Gravity.BOTTOM,0,0);
        //item的监听事件
        entry_arrow_listvieww.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap only moves the highlight; nothing is applied until confirm.
                currentItem=position;
                currentstate=position;
                locationAdpter.notifyDataSetChanged();
            }
        });
        register_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm posts a sticky DataBean carrying only the region's name and code to
                // other subscribers. It sets the label to the region name in dark gray (0x333333)
                // and writes the three URLs to configureBean. All four keys go to "Data". With an
                // empty list it just closes.
                if (myOpenCity_list.size()>0){
                    locationBean.DataBean locationBean=new locationBean.DataBean();
                    locationBean.setDATA_NAME(myOpenCity_list.get(currentItem).getDATA_NAME());
                    locationBean.setDATA_CODE(myOpenCity_list.get(currentItem).getDATA_CODE());
                    EventBus.getDefault().postSticky(locationBean);
                    locationAdpter.notifyDataSetChanged();
                    z_phonenumber_tv_location.setText(myOpenCity_list.get(currentItem).getDATA_NAME());

                    z_phonenumber_tv_location.setTextColor(Color.argb(0XFF,0X33, 0X33, 0X33));
                    // No token is fetched here; the code button later refreshes the token for the
                    // region named in the label.
                    configureBean.setYLWIP(myOpenCity_list.get(currentItem).getAPP_URL());
                    configureBean.setStringIP(myOpenCity_list.get(currentItem).getAPP_IMAGE_URL());
                    configureBean.setWEBVIEWCOM(myOpenCity_list.get(currentItem).getAPP_PAGE_URL());
                    //存入SharedPreferences
                    final SharedPreferences settings = getSharedPreferences("Data", 0);//存入数据
                    SharedPreferences.Editor edit = settings.edit();
                    edit.remove("configureurl");
                    edit.remove("configureiamge");
                    edit.remove("configurename");
                    edit.remove("configureapp_page_url");
                    edit.putString("configureurl",configureBean.getYLWIP());
                    edit.putString("configureiamge",configureBean.getStringIP());
                    edit.putString("configurename",myOpenCity_list.get(currentItem).getDATA_NAME());
                    edit.putString("configureapp_page_url",configureBean.getWEBVIEWCOM());
                    edit.commit();
                    window.dismiss();
                }else {
                    window.dismiss();
                }
            }
        });

        // Touches outside the window (ACTION_OUTSIDE) close it and are consumed; all other touches
        // pass through normally.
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

    //电话区域adapter
    class  LocationAdpter extends BaseAdapter {
        /**
         * Set only through setselect, which this activity never calls, so it stays null.
         */
        private String mpostion=null;
        public void  setselect(String postion){
            mpostion=postion;
        }

        @Override
        public int getCount() {
            // Rows come from StartupActivity.OpenCity_list, while the confirm handler indexes
            // myOpenCity_list with the same position.
            return StartupActivity.OpenCity_list.size();
        }

        @Override
        public Object getItem(int position) {
            return StartupActivity.OpenCity_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; positions, not ids, identify rows here.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled row views are reused; only when none is offered is a new one inflated.
            if(convertView == null){
                convertView = View.inflate(getApplicationContext(), R.layout.entyr_listview_item,null);
            }

            View view3 = convertView.findViewById(R.id.view3);
            TextView greens_name= (TextView) convertView.findViewById(R.id.popupu_tv);
            greens_name.setText(StartupActivity.OpenCity_list.get(position).getDATA_NAME());
            if (!TextUtils.isEmpty(z_phonenumber_tv_location.getText().toString())) {
                if (greens_name.equals(mpostion)) {
                    greens_name.setTextColor(Color.argb(0XFF, 0X54, 0X91,0XFF));
                } else {
                    greens_name.setTextColor(Color.argb(0XFF, 0X33, 0X33,0X33));
                }
            }else {
                greens_name.setTextColor(Color.argb(0XFF, 0X33, 0X33,0X33));
            }
            // This final check decides the color and overrides the branches above: the row at
            // currentstate is blue (0x5491FF) and every other row is dark gray (0x333333).
            if (currentstate!=position){
                greens_name.setTextColor(Color.argb(0XFF, 0X33, 0X33,0X33));
            }else {
                greens_name.setTextColor(Color.argb(0XFF, 0X54, 0X91,0XFF));
            }
            return convertView;
        }
    }
}
