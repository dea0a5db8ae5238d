/*
 * Shows one doctor's profile, consultation prices and follow state, taking the doctor's record
 * from a sticky EventBus event rather than from the Intent. onCreate registers with the bus, and
 * the sticky delivery fills dataBean through onEventOnlininterrogtion. inintView then finds the
 * views and initdata fills them, so every later read of dataBean happens after that delivery.
 * Clicks switch between the summary and remark tabs, toggle the follow state with a server
 * request, open the notice popup, or post the same record as a sticky event again and start the
 * video, picture or phone consultation screen. The follow icon and mstate change before each
 * request, and that request's failure callback puts them back.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Huanxin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.OnlininterrogtionBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.myview.Backview;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.EMServiceNotReadyException;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class doctordetailes_activity extends BaseActivity implements View.OnClickListener {

    /**
     * 专家头像
     */
    private ImageView imageview;
    /**
     * 医生名字
     */
    private TextView name_textview;
    /**
     * Shows the record's STAFFTYPENAME value, set once in initdata.
     */
    private TextView title_textview;
    /**
     * 专家预约数
     */
    private TextView number_textview;
    /**
     * Filled with the record's ASKNUM count, not with any score value.
     */
    private TextView score_textview;
    private View back;
    private RelativeLayout myRelativeLayout;
    /**
     * Placeholder shown when the first tab has no summary text. nulllinearlayout2 is the
     * placeholder for an empty remark on the second tab, and the code keeps at most one of the two
     * visible.
     */
    private LinearLayout nulllinearlayout;
    private LinearLayout nulllinearlayout2;
    /**
     * 费用1的布局
     */
    private RelativeLayout doctor_view;
    /**
     * 费用2的布局 下划线
     */
    private TextView  hospitalview;
    /**
     * 费用1的布局 下划线
     */
    private TextView  departmentview;
    /**
     * 费用2的布局
     */
    private RelativeLayout hospital_view;
    /**
     * 费用2的布局  字体
     */
    private TextView Costhospital;
    /**
     * 费用1的布局  字体
     */
    private TextView costdepartent;
    /**
     * JJtextview holds the summary or the remark, depending on the chosen tab. SCtextview is shown
     * only while the second tab is selected.
     */
    private TextView JJtextview;
    private TextView SCtextview;
    /**
     * 问诊须知
     */
    private ImageView wenzhneng_Textview;
    /**
     * 视频
     */
    private LinearLayout camera_LinearLayout;
    private ImageView camera_ImageView;
    private TextView camera_TextView;
    /**
     * 图片
     */
    private LinearLayout picture_LinearLayout;
    private ImageView picture_ImageView;
    private TextView picture_TextView;
    /**
     * 电话
     */
    private LinearLayout phone_LinearLayout;
    private ImageView phone_ImageView;
    private TextView phone_TextView;
    /**
     * 收藏
     */
    private ImageView  CollectionImagview;
    /**
     * Assigned only by the sticky subscriber. Each consultation click posts it to the bus again
     * before starting the next screen.
     */
    private OnlininterrogtionBean.DataBean dataBean;
    /**
     * Defaults to 0 and is set to 1 in initdata only when ATTENTION reads "1". After that it flips
     * on each click of the follow icon.
     */
    private  int mstate;//0:未收藏,1:已收藏
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctordetailes_activity);
        // Registration must come before inintView, because the sticky DataBean is delivered during
        // register() and initdata() reads dataBean straight away; without a sticky post
        // beforehand, dataBean stays null and the screen is closed.
        EventBus.getDefault().register(this);
        // Returning here also stops inintView, which would read fields of the missing record.
        if (dataBean == null) {
            finish();
            return;
        }
        inintView();

    }

    private void inintView() {
        JJtextview = (TextView) findViewById(R.id.textview);
        SCtextview = (TextView) findViewById(R.id.textview2);
        nulllinearlayout2 = (LinearLayout) findViewById(R.id.nulllinearlayout2);
        nulllinearlayout = (LinearLayout) findViewById(R.id.nulllinearlayout);
        doctor_view = (RelativeLayout)findViewById(R.id.doctor_view);
        hospital_view = (RelativeLayout)findViewById(R.id.hospital_view);
        costdepartent = (TextView) findViewById(R.id.doctor_text);
        departmentview = (TextView) findViewById(R.id.unpay_line);
        Costhospital = (TextView) findViewById(R.id.hospital_text);
        hospitalview = (TextView) findViewById(R.id.unpay_line_1);
        wenzhneng_Textview = (ImageView) findViewById(R.id.wenzhneng_Textview);
        wenzhneng_Textview.setOnClickListener(this);

        camera_LinearLayout = (LinearLayout)findViewById(R.id.camera_LinearLayout);
        camera_LinearLayout.setOnClickListener(this);
        camera_TextView = (TextView) findViewById(R.id.camera_TextView);
        camera_ImageView = (ImageView)findViewById(R.id.camera_ImageView);
        picture_LinearLayout = (LinearLayout)findViewById(R.id.picture_LinearLayout);
        picture_LinearLayout.setOnClickListener(this);
        picture_TextView = (TextView) findViewById(R.id.picture_TextView);
        picture_ImageView = (ImageView)findViewById(R.id.picture_ImageView);
        phone_LinearLayout = (LinearLayout)findViewById(R.id.phone_LinearLayout);
        phone_LinearLayout.setOnClickListener(this);
        phone_TextView = (TextView) findViewById(R.id.phone_TextView);
        phone_ImageView = (ImageView)findViewById(R.id.phone_ImageView);
        myRelativeLayout = (RelativeLayout)findViewById(R.id.RelativeLayout);
        // Backview is built in code and added to the RelativeLayout. Its child with id
        // LinearLayout acts as the back button and closes the screen.
        Backview backview =new Backview(this);
        back = backview.findViewById(R.id.LinearLayout);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myRelativeLayout.addView(backview);

        imageview =(ImageView)findViewById(R.id.imageview);
        name_textview = (TextView)findViewById(R.id.name_textview);
        title_textview = (TextView)findViewById(R.id.title_textview);
        number_textview = (TextView)findViewById(R.id.number_textview);
        score_textview = (TextView)findViewById(R.id.score_textview);

        // The two fee layouts act as tabs, handled in onClick.
        doctor_view.setOnClickListener(this);
        hospital_view.setOnClickListener(this);
        CollectionImagview = (ImageView)findViewById(R.id.familydoctorcollection);
        CollectionImagview.setOnClickListener(this);



        // Runs last because it writes into every view found above. It may also clear the click
        // listeners just set on the consultation entries.
        initdata();
    }


    /**
     * 加载图片
     */
    private void initdata() {

        name_textview.setText("" + dataBean.getDRNAME());

        // A non-empty photo path is appended to configureBean.stringIP to form the image address,
        // with Optionscircular supplying the display options. Without a photo the placeholder
        // depends on SEX: "F" picks doctorfnull and any other value picks doctorwnull.
        if(!TextUtils.isEmpty(dataBean.getPHOTO()))
            ImageLoader.getInstance().displayImage(configureBean.stringIP + dataBean.getPHOTO(),imageview, Optionscircular());//圆角图片

        else if(dataBean.getSEX().equals("F")){
            imageview.setBackgroundResource(R.mipmap.doctorfnull);

        }
        else{
            imageview.setBackgroundResource(R.mipmap.doctorwnull);
        }

        title_textview.setText("" + dataBean.getSTAFFTYPENAME());
        number_textview.setText("  " + dataBean.getAPPOINTNUM());
        score_textview.setText("  " + dataBean.getASKNUM());

        //视频的费用
        camera_TextView.setText("¥" + dataBean.getVIDEO_PRICE());
        //图片的费用
        picture_TextView.setText("¥" + dataBean.getPICTURE_PRICE());
        //电话的费用
        phone_TextView.setText("¥" + dataBean.getPHONE_PRICE());

        /**
         * 是否关注
         */
        if ("1".equals(dataBean.getATTENTION() + "")) {
            mstate = 1;
            CollectionImagview.setBackgroundResource(R.mipmap.enter_familydoctorcollection);
        }

        // Same branch as the first tab in onClick, so the screen opens as if the first tab were
        // chosen.
        if(!TextUtils.isEmpty(dataBean.getSUMMARY())){

            JJtextview.setText("    "+dataBean.getSUMMARY());
            nulllinearlayout2.setVisibility(View.GONE);
            nulllinearlayout.setVisibility(View.GONE);

        }else {
            nulllinearlayout.setVisibility(View.VISIBLE);
            nulllinearlayout2.setVisibility(View.GONE);
        }
        // The picture flag decides whether the entry stays usable. "1" keeps the listener set in
        // inintView. Any other number greys the icon and the price text (RGB 102,102,102) and
        // removes the listener, so the picture consultation cannot be opened. An empty or null
        // flag greys only the icon and removes the listener, leaving the price text colour
        // unchanged.
        String picture = dataBean.getPICTURE();//获取是否能够图片咨询
        if(!TextUtils.isEmpty(picture)){

            if(Integer.parseInt(picture) == 1){
                picture_TextView.setText("¥" + dataBean.getPICTURE_PRICE());

            }else{
                picture_ImageView.setBackgroundResource(R.mipmap.mypicturedetailesnull);
                picture_LinearLayout.setOnClickListener(null);
                picture_TextView.setText("¥" + dataBean.getPICTURE_PRICE());
                picture_TextView.setTextColor(Color.argb(255, 102, 102, 102));
            }

        }else{
            picture_ImageView.setBackgroundResource(R.mipmap.mypicturedetailesnull);
            picture_LinearLayout.setOnClickListener(null);
        }

        // The video flag follows the same three cases as the picture flag, except that "1" also
        // forces the entry visible.
        String video = dataBean.getVIDEO();//获取是否能够视频咨询


        if(!TextUtils.isEmpty(video)){

            if(Integer.parseInt(video) == 1){
                camera_LinearLayout.setVisibility(View.VISIBLE);
                camera_TextView.setText("¥" + dataBean.getVIDEO_PRICE());

            }else{
                camera_ImageView.setBackgroundResource(R.mipmap.mycameradetailsnull);
                camera_LinearLayout.setOnClickListener(null);
                camera_TextView.setText("¥" + dataBean.getVIDEO_PRICE());
                camera_TextView.setTextColor(Color.argb(255, 102, 102, 102));
            }

        }else{
            camera_ImageView.setBackgroundResource(R.mipmap.mycameradetailsnull);
            camera_LinearLayout.setOnClickListener(null);
        }

        // PHONE is an Object, so four cases arise. Null disables the entry like an empty flag
        // above. The text "null" hides the whole entry instead of greying it. 1 shows it. Any
        // other number greys it, so PHONE = 0 gives a grey icon, grey price and no listener.
        Object phone = dataBean.getPHONE();//获取是否能够电话问诊
        Log.e("phone", "phone: "+phone);
        if(phone != null){
            if(phone.toString().equals("null")){
                phone_LinearLayout.setVisibility(View.GONE);
            }else if(Integer.parseInt(phone+"") == 1){
                phone_LinearLayout.setVisibility(View.VISIBLE);
                phone_TextView.setText("¥" + dataBean.getPHONE_PRICE());
            }else{
                phone_ImageView.setBackgroundResource(R.mipmap.myphonedetailsnull);
                phone_LinearLayout.setOnClickListener(null);
                phone_TextView.setText("¥" + dataBean.getPHONE_PRICE());
                phone_TextView.setTextColor(Color.argb(255, 102, 102, 102));
            }

        }else{
            phone_ImageView.setBackgroundResource(R.mipmap.myphonedetailsnull);
            phone_LinearLayout.setOnClickListener(null);
        }

    }

    @Override
    public void onClick(View v) {
        // doctor_view and hospital_view act as two tabs. The chosen label turns blue (68,141,227)
        // and shows its underline, while the other turns dark grey (57,57,57) and hides its
        // underline.
        switch (v.getId()){

            case R.id.doctor_view:
                costdepartent.setTextColor(Color.argb(255, 68, 141, 227));
                departmentview.setVisibility(View.VISIBLE);
                Costhospital.setTextColor(Color.argb(255, 57, 57, 57));
                hospitalview.setVisibility(View.GONE);
                JJtextview.setVisibility(View.VISIBLE);
                SCtextview.setVisibility(View.GONE);
                // The text is cleared first so that an empty summary does not leave the other
                // tab's text on screen.
                JJtextview.setText(null);
                if(!TextUtils.isEmpty(dataBean.getSUMMARY())){
                    JJtextview.setText("    "+dataBean.getSUMMARY());
                    nulllinearlayout2.setVisibility(View.GONE);
                    nulllinearlayout.setVisibility(View.GONE);
                }else {
                    nulllinearlayout.setVisibility(View.VISIBLE);
                    nulllinearlayout2.setVisibility(View.GONE);

                }

                break;
            // The second tab shows REMARK in the same JJtextview and also reveals SCtextview. An
            // empty remark shows nulllinearlayout2 rather than nulllinearlayout, so each tab keeps
            // its own empty placeholder.
            case R.id.hospital_view:
                costdepartent.setTextColor(Color.argb(255, 57, 57, 57));
                departmentview.setVisibility(View.GONE);
                Costhospital.setTextColor(Color.argb(255, 68, 141, 227));
                hospitalview.setVisibility(View.VISIBLE);
                JJtextview.setVisibility(View.VISIBLE);
                SCtextview.setVisibility(View.VISIBLE);
                JJtextview.setText(null);
                if(!TextUtils.isEmpty(dataBean.getREMARK())){
                    Log.e("getREMARK", "onClick: "+dataBean.getREMARK());
                    JJtextview.setText("    "+dataBean.getREMARK());
                    nulllinearlayout2.setVisibility(View.GONE);
                    nulllinearlayout.setVisibility(View.GONE);
                }else {
                    nulllinearlayout.setVisibility(View.GONE);
                    nulllinearlayout2.setVisibility(View.VISIBLE);
                }

                break;

            case R.id.familydoctorcollection:/*收藏*/
                //收藏
                if(mstate == 1){
                    collectionData2();
                    CollectionImagview.setBackgroundResource(R.mipmap.familydoctorcollection);
                    mstate=0;
                }else{
                    collectionData();
                    CollectionImagview.setBackgroundResource(R.mipmap.enter_familydoctorcollection);
                    mstate=1;
                }

                break;

            case R.id.wenzhneng_Textview:

                ezxzPopup(wenzhneng_Textview);


                break;

            case R.id.camera_LinearLayout:/*视频*/
                // The record is posted as a sticky event before startActivity, so it is already on
                // the bus when the next screen starts. The phone screen also gets the extra "tab"
                // set to "3".
                EventBus.getDefault().postSticky(dataBean);
                Intent intent1 = new Intent(this,Video_inteerogationActivity.class);
                startActivity(intent1);
                break;
            case R.id.picture_LinearLayout:/*图片*/
                EventBus.getDefault().postSticky(dataBean);
                Intent intentpicture = new Intent(this,Picture_inteerogationActivity.class);
                startActivity(intentpicture);
                break;
            case R.id.phone_LinearLayout:/*语音*/
                EventBus.getDefault().postSticky(dataBean);
                Intent intentphone = new Intent(this,Phone_InteerogationActivity.class);
                intentphone.putExtra("tab", "3");
                startActivity(intentphone);
                break;
        }

    }

    /**
     * Places a video call through EMClient's call manager to a fixed id, then opens
     * VideoChatActivity. If EMServiceNotReadyException is thrown, it is logged and no screen
     * opens.
     */
    private void video() {
        Log.e("0000000000000", "call: 几百年了哈哈哈哈");
        try{
            EMClient.getInstance().callManager().makeVideoCall("123456");
            Intent intent = new Intent(this, VideoChatActivity.class);
            startActivity(intent);
        }catch (EMServiceNotReadyException e1) {
            e1.printStackTrace();
            Log.e("yufs","视频拨打失败："+e1.toString());
        }
    }

    /**
     * Opens ChatActivity with the chat target's id passed under the extra "name".
     */
    private void picture() {

        Intent intent = new Intent(this, ChatActivity.class);
        //聊天人或群id
        intent.putExtra("name", "123456");

        startActivity(intent);
    }

    /**
     * Only logs in through regist, whose success callback opens the voice call screen.
     */
    private void voiced() {

        regist();





    }
    /**
     * PostThread runs the subscriber on the posting thread. For the sticky event delivered inside
     * register(), that is the thread running onCreate, so dataBean is set by the time of the null
     * check.
     */
    @Subscribe(sticky = true ,threadMode = ThreadMode.PostThread)
    public  void onEventOnlininterrogtion(OnlininterrogtionBean.DataBean dataBean){
        this.dataBean = dataBean;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate. Without it the bus would keep a reference to this
        // activity after it is destroyed. It also runs when onCreate finished the screen early.
        EventBus.getDefault().unregister(this);
    }




    /**
     * 知悉弹出框
     *
     * @param anchor
     */
    private void ezxzPopup(View anchor) {
        // Inflates the notice layout with no parent and shows it in a full-screen PopupWindow. The
        // confirm button dismisses it.
        View view2 = getLayoutInflater().inflate(R.layout.wenzhenknow_papa, null);
        RelativeLayout familydoctor_jiatingdizhi_queding = (RelativeLayout) view2.findViewById(R.id.familydoctor_jiatingdizhi_queding);

        final PopupWindow popupWindow = new PopupWindow(view2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        familydoctor_jiatingdizhi_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });


        // showAtLocation uses the anchor only to reach its window, placing the popup at the bottom
        // with zero offsets.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);


    }

    /**
     * 取消收藏
     */
    private void collectionData2()
    {
        // Shows a progress indicator, which both callbacks cancel.
        progress(this);
        // The data payload names the doctor (DR, DEPTID, and TITLE sent as REGTYPE) and the user.
        // SetName and TJTYPE are fixed values.
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("SetName", "FOLLOWNUM");
        map_login2.put("DR", dataBean.getDR());
        map_login2.put("USERID", configureBean.useid);
        map_login2.put("TJTYPE", "3");
        map_login2.put("DRDEPTID", dataBean.getDEPTID());
        map_login2.put("REGTYPE", dataBean.getTITLE());

        // The method name travels both inside the envelope and as the third argument of post1. The
        // timestamp field carries configureBean.jkid.
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_CANCELFOCUS_SET");
        ha.put("syssource", 2);
        ha.put("data", map_login2);

        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_CANCELFOCUS_SET", new SimpleCallback(this) {
            // fail also runs after a parsed answer, which success has already handled.
            private boolean answered;

            @Override
            public void success(JSONObject json) {
                answered = true;
                progressCancel();
                // The answer is re-parsed and its msg compared with the literal success text, and
                // only a match shows the toast. Any other msg leaves the icon and mstate as
                // flipped in onClick. A missing msg throws JSONException, which is caught and
                // printed.
                if (json != null) {
                    try {
                        String msg = new JSONObject(json.toString()).getString("msg");

                        if (msg.equals("执行接口成功！")) {

                            Toast.makeText(getApplication(), "取消收藏", Toast.LENGTH_SHORT).show();
                            CollectionImagview.setBackgroundResource(R.mipmap.familydoctorcollection);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void fail() {
                progressCancel();
                // Restores the followed state only when success never ran.
                if (!answered) {
                    CollectionImagview.setBackgroundResource(R.mipmap.enter_familydoctorcollection);
                    mstate = 1;
                }
            }

        });




}
    /**
     * 收藏
     */
    private void collectionData() {

        progress(this);
        // Same payload as collectionData2, so the two requests differ only in their method name.
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("SetName", "FOLLOWNUM");
        map_login2.put("DR", dataBean.getDR());
        map_login2.put("USERID", configureBean.useid);
        map_login2.put("TJTYPE", "3");
        map_login2.put("DRDEPTID", dataBean.getDEPTID());
        map_login2.put("REGTYPE", dataBean.getTITLE());


        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_Y_FOLLOW_NMBER_SET");
        ha.put("syssource", 2);
        ha.put("data", map_login2);

        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_Y_FOLLOW_NMBER_SET", new SimpleCallback(this) {
            // fail also runs after a parsed answer, which success has already handled.
            private boolean answered;

            @Override
            public void success(JSONObject json) {
                answered = true;
                progressCancel();
                Log.e("---设置收藏------", "success: "+json);
                if (json != null) {
                    try {
                        String msg = new JSONObject(json.toString()).getString("msg");


                        if (msg.equals("执行接口成功！")) {

                            Toast.makeText(getApplication(), "收藏成功", Toast.LENGTH_SHORT).show();
                            CollectionImagview.setBackgroundResource(R.mipmap.enter_familydoctorcollection);

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

            }


            @Override
            public void fail() {
                progressCancel();
                // Puts back the not-followed icon and state when no answer was handled.
                if (!answered) {
                    CollectionImagview.setBackgroundResource(R.mipmap.familydoctorcollection);
                    mstate = 0;
                }
            }

        });
    }
    /**
     * 环信登录
     */
    private void regist(){

        // Logs in with a fixed account. On success, groups and conversations are loaded before
        // VoiceCallActivity starts as an outgoing call (isComingCall false) to a fixed username.
        // onError only logs and shows a toast.
        EMClient.getInstance().login("123123" , "123456", new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.e("TAG", "登陆聊天服务器成功 ");

                Intent intent = new Intent(doctordetailes_activity.this, VoiceCallActivity.class);
                intent.putExtra("username", "123456");
                intent.putExtra("isComingCall", false);
                startActivity(intent);

            }

            @Override
            public void onProgress(int progress, String status) {
                // Each progress report from the login shows a toast.
                Log.e("TAG", "退出聊天服务器中  progress:" + progress + " status:" + status);
                Toast.makeText(doctordetailes_activity.this,"退出聊天服务器中",Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onError(int code, String message) {
                Log.d("main", "登录聊天服务器失败！");
                Toast.makeText(doctordetailes_activity.this,"登录聊天服务器失败",Toast.LENGTH_SHORT).show();
            }
        });

    }
}
