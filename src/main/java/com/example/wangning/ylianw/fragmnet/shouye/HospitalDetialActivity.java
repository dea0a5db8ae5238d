/*
 * Shows one hospital's detail page and the grid of services it offers. onCreate takes hospid from
 * the intent and posts the detail request. Its success handler fills the title, header image,
 * phone number and follow icon, then always starts the module request that builds the grid.
 * onResume separately loads the user's family contacts to set SateAA, which the grid's click
 * handler checks before opening fee screens. Tapping the follow icon sends a follow or cancel
 * request chosen by mstate, and a network error swaps the grid for a placeholder that retries when
 * tapped.
 */
package com.example.wangning.ylianw.fragmnet.shouye;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.SYhospitalsummary.Activty_hospital_introduce;
import com.example.wangning.ylianw.Fragment.SYhospitalsummary.NewnoticeActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.MyGridView;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.ToastUtils;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.my.APP_Y_PHONE_USER_FRIEND_GETBean;
import com.example.wangning.ylianw.bean.shouye.Doctordetails;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.fragmnet.shouye.Feequeryfragment.CostqueryActivity;
import com.example.wangning.ylianw.fragmnet.shouye.Hospitalization.PreFeeactivity;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.YiyuankehsiActivity;
import com.example.wangning.ylianw.fragmnet.shouye.Order.OrderPatientDoctorActivity;
import com.example.wangning.ylianw.fragmnet.shouye.menzhenjiaofei.MenzhengjiaofeiActivity;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HospitalDetialActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Back container; tapping it finishes the activity.
     */
    private LinearLayout back;
    /**
     * SCimageview is the follow icon; nullhospitioninternet is the placeholder shown after a
     * network error, and tapping it calls initdata1 again.
     */
    private ImageView SCimageview,nullhospitioninternet;
    private RelativeLayout RelativeLayout1;
    private TextView LocationTextview;
    private ImageView callimageView;
    /**
     * number is the phone number dialed by CallPhone, taken from the last detail record; hospid
     * comes from the intent extras and is sent with the detail, module and follow requests.
     */
    private String number, hospid, photo_big;
    private ImageView doctorimageView;
    /**
     * Last detail record parsed; the grid click for DICT_CDE 1 reads its PHOTO.
     */
    Doctordetails.DataBean dataBean;
    /**
     * All parsed detail records; most grid tiles do nothing while this is empty, and the first
     * record supplies the HOSPID forwarded to later screens.
     */
    private ArrayList<Doctordetails.DataBean> arrayList = new ArrayList<>();
    private MyGridView myGridView;
    private hospitalAdpter h;
    /**
     * Module records in grid order; the adapter and the click handler both index it by grid
     * position, so it must stay parallel to name, iconString and price.
     */
    private ArrayList<APP_Y_HOSP_MODULE_GETBean.DataBean> Codelist = new ArrayList<>();
    /**
     * name, iconString and price below hold each module's NAME, ICON and REMARK at the same index
     * as Codelist.
     */
    private List<String> name = new ArrayList<>();
    private List<String> iconString = new ArrayList<>();
    private List<String> price = new ArrayList<>();
    private List<APP_Y_HOSP_MODULE_GETBean.DataBean> APP_Y_HOSP_MODULE_GETBean_list = new ArrayList<>();
    private List<APP_Y_HOSP_MODULE_GETBean.DataBean> APP_Y_HOSP_MODULE_GETBean_list2 = new ArrayList<>();
    /**
     * Family contacts in server order, rebuilt on each contacts response.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlisterdodic = new ArrayList<>();
    /**
     * The same contacts reordered with the DEFAULTFLAG 1 entries first.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlist2 = new ArrayList<>();
    /**
     * 1 when the hospital is followed, 0 otherwise; it decides whether a tap on the follow icon
     * follows or cancels.
     */
    private int mstate;
    /**
     * Patient id from the intent, forwarded only to the fee query screen.
     */
    private String mPatid;
    /**
     * 0 until contacts load, 1 when a contact with DEFAULTFLAG 1 exists, 2 otherwise; grid tiles 4
     * to 7 open only when it is 1.
     */
    private int SateAA = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_detial);
        ExitApplication.getInstance().addActivity(this);
        // Posts a new Doctordetails as a sticky event, so EventBus keeps it and also delivers it
        // to subscribers that register later.
        EventBus.getDefault().postSticky(new Doctordetails());
        Bundle bundle = getIntent().getExtras();
        // Without a hospid the detail request is skipped, so the module request it chains to never
        // runs and the grid stays empty.
        hospid = bundle.getString("hospid");
        mPatid = getIntent().getStringExtra("mPatid");
        photo_big = getIntent().getStringExtra("photo_big");
        // These two views are bound before the request is posted because its callbacks toggle
        // their visibility.
        nullhospitioninternet=(ImageView)findViewById(R.id.nullhospitioninternet);
        nullhospitioninternet.setOnClickListener(this);
        myGridView = (MyGridView) findViewById(R.id.common_wenti_s);

        if (hospid != null) {
            initdata1();

        }


        initView();

    }

    /**
     * Binds the remaining views and routes every clickable view except the grid to onClick.
     */
    private void initView() {
        back = (LinearLayout) findViewById(R.id.RelativeLayout);
        back.setOnClickListener(this);
        SCimageview = (ImageView) findViewById(R.id.familydoctorcollection);
        SCimageview.setOnClickListener(this);
        doctorimageView = (ImageView) findViewById(R.id.doctor_imagview);
        RelativeLayout1 = (RelativeLayout) findViewById(R.id.RelativeLayout1);
        LocationTextview = (TextView) findViewById(R.id.location_textview);
        LocationTextview.setOnClickListener(this);
        callimageView = (ImageView) findViewById(R.id.call_ImageView);
        callimageView.setOnClickListener(this);
        // The tile's DICT_CDE picks the screen: 1 appointments, 2 introduction, 3 notices, 4 cost
        // query, 5 prepayment, 6 outpatient payment, 7 patient orders. Each needs ISOPEN to parse
        // to 1, or a "not yet open" toast is shown. Codes outside 1 to 7 do nothing.
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (Integer.parseInt(Codelist.get(position).getDICT_CDE()) == 2) {
                    if (Integer.parseInt(Codelist.get(position).getISOPEN()) == 1) {
                        if (arrayList.size() > 0) {
                            Intent intent = new Intent(HospitalDetialActivity.this, Activty_hospital_introduce.class);
                            // Passes the whole list of detail records to the introduction screen.
                            intent.putExtra("arrayList",arrayList);
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "暂未开通，敬请期待～", Toast.LENGTH_SHORT).show();
                    }
                } else if (Integer.parseInt(Codelist.get(position).getDICT_CDE()) == 1) {
                    if (Integer.parseInt(Codelist.get(position).getISOPEN()) == 1) {
                        if (arrayList.size() > 0) {
                            // Stores the hospital name shown in the title and the photo of the
                            // last record in static configureBean fields for the next screen, and
                            // passes the first record's HOSPID as an extra.
                            configureBean.HOPITName2 = "" + LocationTextview.getText();
                            Intent intent = new Intent(HospitalDetialActivity.this, YiyuankehsiActivity.class);
                            intent.putExtra("HOSPID",arrayList.get(0).getHOSPID());
                            configureBean.HOPIITiamge=dataBean.getPHOTO();
                        startActivity(intent);
                        }

                    } else {
                        Toast.makeText(getApplicationContext(), "暂未开通，敬请期待～", Toast.LENGTH_SHORT).show();
                    }
                } else if (Integer.parseInt(Codelist.get(position).getDICT_CDE()) == 3) {
                    if (Integer.parseInt(Codelist.get(position).getISOPEN()) == 1) {
                            // Uses hospid from the intent rather than arrayList, so this tile
                            // works even before the detail response has arrived.
                            Intent intent = new Intent(HospitalDetialActivity.this, NewnoticeActivity.class);
                            intent.putExtra("hopID",hospid);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getApplicationContext(),"暂未开通，敬请期待～",Toast.LENGTH_SHORT).show();
                    }
                } else if (Integer.parseInt(Codelist.get(position).getDICT_CDE()) == 4) {
                    if (Integer.parseInt(Codelist.get(position).getISOPEN())==1){
                        // With SateAA 0 (contacts not loaded yet) or 2 (no default contact), the
                        // prompt below is shown instead of opening the screen.
                        if (SateAA==1){
                            if (arrayList.size() > 0) {
                                Intent intent = new Intent(HospitalDetialActivity.this, CostqueryActivity.class);
                                intent.putExtra("HOSPID", arrayList.get(0).getHOSPID());
                            intent.putExtra("mPatid",mPatid);
                            intent.putExtra("name","费用查询");
                            startActivity(intent);
                            }
                        }else {
                            // Passes the tapped tile view and the prompt text; the prompts differ
                            // only in which service they name.
                            showPopwindowCOMM(view,"完善信息后才能费用查询");
                        }

                    }else {
                        Toast.makeText(getApplicationContext(),"暂未开通，敬请期待～",Toast.LENGTH_SHORT).show();
                    }
                } else if (Integer.parseInt(Codelist.get(position).getDICT_CDE()) == 5) {
                    if (Integer.parseInt(Codelist.get(position).getISOPEN())==1){
                        if (SateAA==1){
                            if (arrayList.size() > 0) {
                             Intent intent1 = new Intent(HospitalDetialActivity.this, PreFeeactivity.class);
                                intent1.putExtra("HOSPID", arrayList.get(0).getHOSPID());
                            startActivity(intent1);
                            }
                        }else {
                            showPopwindowCOMM(view,"完善信息后才能预交款");
                        }

                    }else {
                        Toast.makeText(getApplicationContext(),"暂未开通，敬请期待～",Toast.LENGTH_SHORT).show();
                    }
                } else if (Integer.parseInt(Codelist.get(position).getDICT_CDE()) == 6) {
                    if (Integer.parseInt(Codelist.get(position).getISOPEN())==1){
                        if (SateAA==1){
                            if (arrayList.size() > 0) {
                            Intent intent = new Intent(HospitalDetialActivity.this, MenzhengjiaofeiActivity.class);
                            intent.putExtra("HOSPID",arrayList.get(0).getHOSPID());
                            startActivity(intent);
                            }
                        }else {
                            showPopwindowCOMM(view,"完善信息后才能门诊缴费");
                        }

                    }else {
                        Toast.makeText(getApplicationContext(),"暂未开通，敬请期待～",Toast.LENGTH_SHORT).show();
                    }
                } else if (Integer.parseInt(Codelist.get(position).getDICT_CDE()) == 7) {
                    if (Integer.parseInt(Codelist.get(position).getISOPEN())==1){
                        if (SateAA==1){
                            if (arrayList.size() > 0) {
                                Intent intent = new Intent(HospitalDetialActivity.this, OrderPatientDoctorActivity.class);
                                intent.putExtra("HOSPID",arrayList.get(0).getHOSPID());
                                startActivity(intent);
                            }
                        }else {
                            showPopwindowCOMM(view,"完善信息后才能门诊缴费");
                        }

                        }else {
                        Toast.makeText(getApplicationContext(),"暂未开通，敬请期待～",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    /**
     * ACTION_CALL places the call directly rather than opening the dialer, so it needs the
     * CALL_PHONE permission; onClick checks that permission before calling this method.
     */
    private void CallPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);

    }

    /**
     * Builds the shared request envelope used by every request here: method name, syssource 2, a
     * data map, timestamp from configureBean.jkid, userid and appsource "1".
     */
    private void initdata1() {
        Map<String, Object> map_login2 = new HashMap<>();
        Map<String, Object> ha = new HashMap<String, Object>();
        if (hospid != null && hospid.length() > 0) {
            map_login2.put("HOSPID", hospid);
            ha.put("method", "APP_N_ PHONE_HOSPT_DETAIL_GET");
            ha.put("syssource", 2);
            ha.put("data", map_login2);
            ha.put("timestamp", configureBean.jkid);
            ha.put("userid", configureBean.useid);
            ha.put("appsource", "1");
        }

        // The third argument repeats the method name. On success, an empty data array leaves the
        // views as they are, and a non-empty one shows the grid, hides the placeholder and parses
        // the records.
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_N_ PHONE_HOSPT_DETAIL_GET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                Log.e("yiyuanjianjie", "success: " + json.toString());
                try {
                    // getJSONArray throws JSONException when "data" is missing or not an array.
                    // That jump to the catch still reaches the module request below.
                    JSONArray data2 = new JSONObject(json.toString()).getJSONArray("data");
                    if (data2.length()>0){
                        myGridView.setVisibility(View.VISIBLE);
                        nullhospitioninternet.setVisibility(View.GONE);
                        if (json != null && json.length() > 0) {
                            Gson gson = new Gson();
                            Doctordetails doctordetails = gson.fromJson(json.toString(), Doctordetails.class);
                            JsonParser parser = new JsonParser(); //创建JSON解析器
                            // Parses the same text again with Gson's tree API so the data array
                            // can be converted record by record.
                            JsonObject object = (JsonObject) parser.parse(json.toString());
                            JsonArray jsonArray = object.getAsJsonArray("data");

                            // Each pass overwrites number, the title, the header image and
                            // dataBean, so the last record wins while arrayList keeps them all.
                            // arrayList is cleared first, so retrying through the placeholder
                            // does not append again.
                            arrayList.clear();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                final JsonElement el = jsonArray.get(i);
                                dataBean = gson.fromJson(el, Doctordetails.DataBean.class);
                                // Stamps each record with SateAA as it stands at parse time, which
                                // is 0 if the contacts response has not arrived yet.
                                dataBean.setState(SateAA);
                                arrayList.add(dataBean);
                                number = dataBean.getTEL();
                                LocationTextview.setText(dataBean.getHOSPNM());
                                // Header image URL is configureBean.stringIP followed by the
                                // record's PHOTO_BIG path.
                                ImageLoader.getInstance().displayImage(configureBean.stringIP + dataBean.getPHOTO_BIG(), doctorimageView, Optionsnull());
                            }
                            // A non-null ISFOLLOW on the last record counts as followed: filled
                            // icon and mstate 1; otherwise the outline icon and mstate 0.
                            if (dataBean.getISFOLLOW() != null) {
                                SCimageview.setBackgroundResource(R.mipmap.enter_familydoctorcollection);
                                mstate = 1;
                            } else {
                                SCimageview.setBackgroundResource(R.mipmap.familydoctorcollection);
                                mstate = 0;
                            }
                        }
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                // Called after the try/catch, so the module grid is requested on every successful
                // response, even an empty or unparsable one.
                APP_Y_HOSP_MODULE_GET();

            }

            @Override
            public void fail() {

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error the grid is hidden and the placeholder shown; tapping the
                // placeholder calls initdata1 again.
                super.onError(call, e, id);
                ToastUtils.showShortToast("请求失败，请检查网络连接是否正常..");
                myGridView.setVisibility(View.GONE);
                nullhospitioninternet.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Loads the open modules for this hospital and rebuilds the grid. The lists are cleared before
     * refilling, so a second call (for example after a retry) does not duplicate tiles.
     */
    private void APP_Y_HOSP_MODULE_GET() {
        Map<String, Object> map_login = new HashMap<>();
        Map<String, Object> map = new HashMap<String, Object>();
        // TYPE "MODULEHOSP" asks for the modules of the hospital in HOSPID.
        map_login.put("HOSPID", hospid);
        map_login.put("TYPE", "MODULEHOSP");
        map.put("method", "APP_Y_HOSP_MODULE_GET");
        map.put("syssource", 2);
        map.put("data", map_login);
        map.put("timestamp", configureBean.jkid);
        map.put("userid", configureBean.useid);
        map.put("appsource", "1");
        HttpUtils.post1(configureBean.YLWIP, map, "APP_Y_HOSP_MODULE_GET", new SimpleCallback(this) {

            @Override
            public void success(JSONObject json) {
                Log.e("APP获取医院开放模块", "success: " + json.toString());
                progressCancel();
                try {
                    JSONArray data = new JSONObject(json.toString()).getJSONArray("data");
                    APP_Y_HOSP_MODULE_GETBean_list.clear();
                    iconString.clear();
                    name.clear();
                    price.clear();
                    Codelist.clear();
                    // With an empty data array the lists stay cleared, so the new adapter below
                    // shows no tiles.
                    if (data.length() > 0) {
                        Gson gson = new Gson();
                        APP_Y_HOSP_MODULE_GETBean app_y_hosp_module_getBean1 = gson.fromJson(json.toString(), APP_Y_HOSP_MODULE_GETBean.class);


                        for (int i = 0; i < app_y_hosp_module_getBean1.getData().size(); i++) {


                            APP_Y_HOSP_MODULE_GETBean_list.add(app_y_hosp_module_getBean1.getData().get(i));
                        }

                    }

                    // Fills the four lists in one pass to keep them aligned. For example, modules
                    // [A with code 2, B with code 6] give Codelist [A, B] and name [A.NAME,
                    // B.NAME], so position 1 means B in every list.
                    for (int i = 0; i < APP_Y_HOSP_MODULE_GETBean_list.size(); i++) {
                        String name1 = APP_Y_HOSP_MODULE_GETBean_list.get(i).getNAME();
                        String remark = APP_Y_HOSP_MODULE_GETBean_list.get(i).getREMARK();
                        String icon = APP_Y_HOSP_MODULE_GETBean_list.get(i).getICON();
                        String DICT_CDE = APP_Y_HOSP_MODULE_GETBean_list.get(i).getDICT_CDE();
                        Log.e("-----icon---", "success: " + icon);
                        iconString.add(icon);
                        name.add(name1);
                        price.add(remark);
                        Codelist.add(APP_Y_HOSP_MODULE_GETBean_list.get(i));
                    }
                    // A new adapter is set on each response, so the grid always reflects the lists
                    // just rebuilt.
                    h = new hospitalAdpter();
                    myGridView.setAdapter(h);
                    h.notifyDataSetChanged();


                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void fail() {

            }

        });
    }

    /**
     * Follows the hospital. mstate is set only when the server confirms, so it stays in step with
     * the icon.
     */
    private void Initfollow() {
        // Request data names the counter FOLLOWNUM with TJTYPE "3" for this user and hospital.
        progress(this);
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("HOSPID", hospid);
        map_login2.put("SetName", "FOLLOWNUM");
        map_login2.put("USERID", configureBean.useid);
        map_login2.put("TJTYPE", "3");
        Map<String, Object> ha = new HashMap<String, Object>();

        ha.put("method", "APP_Y_FOLLOW_NMBER_SET");
        ha.put("syssource", 2);
        ha.put("data", map_login2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_Y_FOLLOW_NMBER_SET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                Log.e("-设置follow--", "success: " + json.toString());
                progressCancel();

                try {
                    String code = new JSONObject(json.toString()).getString("code");
                    Log.e("---code-----", "success: " + code);
                    // Only code 0 counts as success; any other code leaves the icon and mstate
                    // unchanged without a message.
                    if (Integer.parseInt(code.toString()) == 0) {
                        Toast.makeText(getApplication(), "收藏成功！", Toast.LENGTH_SHORT).show();
                        SCimageview.setBackgroundResource(R.mipmap.enter_familydoctorcollection);
                        mstate = 1;
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void fail() {
                progressCancel();
            }
        });
    }

    /**
     * Cancels the follow with the same data as Initfollow but method APP_CANCELFOCUS_SET; on code
     * 0 it restores the outline icon and sets mstate to 0.
     */
    private void Initfollowstate() {
        progress(this);
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("SetName", "FOLLOWNUM");
        map_login2.put("HOSPID", hospid);
        map_login2.put("USERID", configureBean.useid);
        map_login2.put("TJTYPE", "3");
        Map<String, Object> ha = new HashMap<String, Object>();

        ha.put("method", "APP_CANCELFOCUS_SET");
        ha.put("syssource", 2);
        ha.put("data", map_login2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_CANCELFOCUS_SET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                Log.e("-取消关注followatate--", "success: " + json.toString());
                progressCancel();
                try {
                    String code = new JSONObject(json.toString()).getString("code");
                    Log.e("---code-----", "success: " + code);
                    if (Integer.parseInt(code.toString()) == 0) {
                        Toast.makeText(getApplication(), "取消成功！", Toast.LENGTH_SHORT).show();
                        SCimageview.setBackgroundResource(R.mipmap.familydoctorcollection);
                        mstate = 0;
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void fail() {
                // Clears the progress indicator started at the top of the method, as the success
                // path does.
                progressCancel();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Contacts are fetched on every resume, so SateAA picks up changes made while another
        // screen was in front.
        PCIDData();
    }

    /**
     * Loads the user's family contacts and derives SateAA from their DEFAULTFLAG values.
     */
    private void PCIDData() {
        Map<String, String> map = new HashMap<>();
        map.put("USERID", configureBean.useid);
        Map<String, Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_Y_PHONE_USER_FRIEND_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_Y_PHONE_USER_FRIEND_GET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                Log.e("获取家庭联系人", "success: "+json.toString() );
                try {
                    JSONArray data2 = new JSONObject(json.toString()).getJSONArray("data");
                    // An empty contact list sets SateAA to 2, so the fee tiles show their prompt.
                    if (data2.length()>0){
                        if (json != null && json.length() > 0) {
                            Gson gson = new Gson();
                            APP_Y_PHONE_USER_FRIEND_GETBean doctordetails = gson.fromJson(json.toString(), APP_Y_PHONE_USER_FRIEND_GETBean.class);
                            JsonParser parser = new JsonParser(); //创建JSON解析器
                            JsonObject object = (JsonObject) parser.parse(json.toString());
                            JsonArray jsonArray = object.getAsJsonArray("data");
                            PCIDlisterdodic.clear();
                            if (jsonArray.size() > 0) {
                                APP_Y_PHONE_USER_FRIEND_GETBean.DataBean dataBean;
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JsonElement el = jsonArray.get(i);
                                    dataBean = gson.fromJson(el, APP_Y_PHONE_USER_FRIEND_GETBean.DataBean.class);
                                    PCIDlisterdodic.add(dataBean);
                                }
                                // Two passes put DEFAULTFLAG 1 contacts first and keep server
                                // order within each group. For example, flags [0, 1, 0] become [1,
                                // 0, 0].
                                PCIDlist2.clear();
                                for (int i=0;i<PCIDlisterdodic.size();i++){
                                    if (Integer.parseInt(PCIDlisterdodic.get(i).getDEFAULTFLAG())==1){
                                        PCIDlist2.add(PCIDlisterdodic.get(i));
                                    }
                                }
                                for (int i=0;i<PCIDlisterdodic.size();i++){
                                    if (Integer.parseInt(PCIDlisterdodic.get(i).getDEFAULTFLAG())!=1){
                                        PCIDlist2.add(PCIDlisterdodic.get(i));
                                    }
                                }
                                // Every pass reads index 0, so the result is the same each time: 1
                                // if the reordered list starts with a default contact, which
                                // happens whenever any contact has DEFAULTFLAG 1, else 2. For
                                // example, [1, 0, 0] gives 1 and [0, 0] gives 2.
                                for (int i=0;i<PCIDlist2.size();i++){
                                    if (Integer.parseInt(PCIDlist2.get(0).getDEFAULTFLAG())==1){
                                        SateAA=1;
                                    }else {
                                        SateAA=2;
                                    }
                                }
                            }
                        }
                    }else {
                        SateAA=2;
                        Log.e("SateAA", "success: "+SateAA );
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void fail() {

            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the addActivity registration made in onCreate.
        ExitApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.RelativeLayout:
                finish();
                break;
            case R.id.familydoctorcollection:
                // mstate changes only after the server confirms the request.
                if (mstate == 1) {
                    Initfollowstate();
                } else {
                    Initfollow();
                }
                break;
            // Calls only when CALL_PHONE is granted. Otherwise it shows a toast and then either
            // opens this app's settings page, when shouldShowRequestPermissionRationale returns
            // true, or requests the permission with request code 1.
            case R.id.call_ImageView:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplication(), "请打开电话权限", Toast.LENGTH_SHORT).show();
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.CALL_PHONE)) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.CALL_PHONE}, 1);
                    }
                } else {
                    CallPhone();
                }

                break;
            // Retry after a network error re-runs the detail request, which in turn reloads the
            // modules.
            case R.id.nullhospitioninternet:
                initdata1();
                break;

        }
    }


    /**
     * Grid adapter over Codelist and its parallel name, iconString and price lists; all four must
     * have the same size, since getCount uses Codelist alone.
     */
    class hospitalAdpter extends BaseAdapter {

        @Override
        public int getCount() {
            return Codelist.size();
        }

        @Override
        public Object getItem(int position) {
            return Codelist.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id; the click handler uses the position, not this
            // id.
            return position;
        }

        @Override
        public View getView(final int i, View convertView, ViewGroup viewGroup) {

            // Reuses a recycled view when one is given, so every child's visibility and content is
            // reset below.
            if (convertView == null) {
                convertView = LayoutInflater.from(HospitalDetialActivity.this.getApplicationContext()).inflate(R.layout.gridview_item, null);
            }
            ImageView imageview = (ImageView) convertView.findViewById(R.id.iv_artificial);
            TextView greens_name = (TextView) convertView.findViewById(R.id.wokao_zhi);
            TextView greens_price = (TextView) convertView.findViewById(R.id.sex_s);
            View v = convertView.findViewById(R.id.text_view);
            TextView nulltextview = (TextView) convertView.findViewById(R.id.TextView);
            // Hides the text_view child at odd indexes, where i + 1 is even. For example, i = 0
            // stays visible and i = 1 is hidden.
            if ((i + 1) % 2 == 0) {
                v.setVisibility(View.GONE);
            } else {
                v.setVisibility(View.VISIBLE);
            }
            // The label is shown for DICT_CDE 6 and hidden otherwise, since a recycled view keeps
            // its earlier visibility.
            if (Integer.parseInt(Codelist.get(i).getDICT_CDE()) == 6) {
                nulltextview.setVisibility(View.VISIBLE);
            } else {
                nulltextview.setVisibility(View.GONE);
            }

            // Icon URL is configureBean.stringIP followed by the module's ICON path.
            ImageLoader.getInstance().displayImage(configureBean.stringIP + iconString.get(i), imageview, Options());
            greens_name.setText(name.get(i));
            Log.e("--name----", "getView: " + name.get(i));
            greens_price.setText(price.get(i));

            return convertView;
        }

        /**
         * Caches icons in memory and on disk, applies EXIF orientation and decodes to RGB_565 at 2
         * bytes per pixel; a corner radius of 0 keeps the corners square.
         */
        DisplayImageOptions Options() {
            DisplayImageOptions options = new DisplayImageOptions
                    .Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new RoundedBitmapDisplayer(0))
                    .build();

            return options;
        }


    }






}
