/*
 * Shows one patient report: header details in the bound text views and the detail rows in
 * listView. onCreate reads intent extras, binds views and registers on EventBus, then two
 * independent paths fill the same views. When a login id extra is present, initdata1 posts an
 * APP_REPORT_GET request and shows the report chosen by index i. A sticky
 * APP_INSPECT_INFO_GETBean.DataBean event goes through mHandler instead. Both paths share list1
 * and chatAapterlistView, rebuilding list1 and installing a fresh adapter, so whichever finishes
 * last decides what the list shows.
 */
package com.example.wangning.ylianw.fragmnet.shouye.choicevisitingperson;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.shouye.ChatAapterlistView;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.APP_INSPECT_INFO_GETBean;
import com.example.wangning.ylianw.bean.shouye.CheckpresentationBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.myview.CustomListView;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestActivity extends BaseActivity {
    @Bind(R.id.RelativeLayout)
    RelativeLayout RelativeLayout;
    @Bind(R.id.hospital_name)
    TextView hospitalName;
    @Bind(R.id.yiyuan_LinearLayout)
    LinearLayout yiyuanLinearLayout;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.age)
    TextView age;
    @Bind(R.id.sex)
    TextView sex;
    @Bind(R.id.keshi)
    TextView keshi;
    @Bind(R.id.type)
    TextView type;
    @Bind(R.id.bianhao)
    TextView bianhao;
    @Bind(R.id.shouye_background)
    LinearLayout shouyeBackground;
    @Bind(R.id.View)
    View View;
    @Bind(R.id.xiangmumingcheng_LinearLayout)
    RelativeLayout xiangmumingchengLinearLayout;
    @Bind(R.id.View2)
    View View2;
    @Bind(R.id.listView)
    CustomListView listView;
    @Bind(R.id.View22)
    View View22;
    @Bind(R.id.tishi_LinearLayout)
    LinearLayout tishiLinearLayout;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.dector_name)
    TextView doctername;
    /**
     * Raw string index from the intent; it is parsed into i.
     */
    private String position;
    /**
     * Index into JClist of the report the network path displays. It stays 0 when there is no
     * position extra, and a non-numeric extra makes parseInt throw inside onCreate.
     */
    int i;
    private String name1;
    private String id;
    private String mIntstate;
    private String hospid;
    private String patid;
    /**
     * Written by onEventMainThread and read by mHandler, which lets the event hand its data to the
     * handler message.
     */
    private APP_INSPECT_INFO_GETBean.DataBean entryBean;
    private ChatAapterlistView chatAapterlistView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatbaogao_test);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Any extra the caller did not supply leaves its field null.
        position = getIntent().getStringExtra("position");
        name1 = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");//登录的id
        hospid = getIntent().getStringExtra("hospid");
        patid = getIntent().getStringExtra("patid");
        mIntstate = getIntent().getStringExtra("mIntstate");
        // Without a position, hospitalName is not filled from the name extra and i keeps its
        // default 0.
        if (position != null) {
            hospitalName.setText(name1);  //医院名字
            i = Integer.parseInt(position);
        }
        // Tapping this top layout closes the screen.
        RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With no login id, no request is made and only the sticky event can fill the screen.
        if (id != null) {
            initdata1();
        }
    }

    /**
     * JClist gathers every report parsed from the response in order, list collects the detail rows
     * of all of them, and list1 holds only the rows of the report on screen and backs the adapter.
     */
    private List<CheckpresentationBean.DataBean> JClist = new ArrayList<>();
    private List<CheckpresentationBean.DataBean.DATADETAILBean> list = new ArrayList<>();
    private List<CheckpresentationBean.DataBean.DATADETAILBean> list1 = new ArrayList<>();


    /**
     * 请求网络中的数据
     */
    private void initdata1() {
        // The progress indicator shown here is dismissed in both success and fail.
        progress(TestActivity.this);
        // The TreeMaps keep their keys in sorted order, so the request body's fields iterate
        // alphabetically. The inner map is the payload and the outer map wraps it with the method
        // name and sender fields.
        Map<String, String> map_login2 = new TreeMap<String, String>();
        map_login2.put("USERID", id);
        map_login2.put("TYPE", "JY");
        map_login2.put("PCID", patid);
        map_login2.put("HOSPID", hospid);
        Map<String, Object> ha = new TreeMap<String, Object>();
        ha.put("method", "APP_REPORT_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_REPORT_GET", new SimpleCallback(TestActivity.this) {
            @Override
            public void success(JSONObject json) {
                Log.e("-----JClist-----", "success: " + json.toString());
                progressCancel();
                try {
                    JSONObject json1 = new JSONObject(json.toString());
                    JSONArray data = json1.getJSONArray("data");
                    // An empty data array leaves every view as onCreate set it. A response with no
                    // data key makes getJSONArray throw JSONException, which is caught below and
                    // only printed.
                    if (data.length() > 0) {//如果json里面有数据
                        if (json != null) {//如果存在这个数据
                            Gson gson = new Gson();
                            gson.fromJson(json.toString(), CheckpresentationBean.class);
                            JsonParser parser = new JsonParser();
                            JsonObject jsonObject = parser.parse(json.toString()).getAsJsonObject();
                            JsonArray asJsonArray = jsonObject.getAsJsonArray("data");
                            if (asJsonArray.size() > 0) {//data中有数据
                                // This loop's own i shadows the field only inside the loop. The
                                // display code after it indexes JClist with the field i from the
                                // position extra, so position "2" shows the third report, and an
                                // index at or beyond JClist's size throws
                                // IndexOutOfBoundsException.
                                for (int i = 0; i < asJsonArray.size(); i++) {
                                    JsonElement yuansu = asJsonArray.get(i);
                                    CheckpresentationBean.DataBean bean1 = gson.fromJson(yuansu, CheckpresentationBean.DataBean.class);
                                    JClist.add(bean1);
                                    JsonObject asJsonObject = yuansu.getAsJsonObject();
                                    // Each report's DATADETAIL entries are converted one by one
                                    // and appended to list in response order.
                                    JsonArray packinfo = asJsonObject.getAsJsonArray("DATADETAIL");
                                    if (packinfo.size() > 0) {
                                        for (int j = 0; j < packinfo.size(); j++) {
                                            JsonElement yuansu1 = packinfo.get(j);
                                            CheckpresentationBean.DataBean.DATADETAILBean bean2 = gson.fromJson(yuansu1, CheckpresentationBean.DataBean.DATADETAILBean.class);
                                            list.add(bean2);
                                        }
                                    }
                                }
                            }
                            /**
                             *对数据进行解析
                             */
                            name.setText(JClist.get(i).getPNAME());//姓名
                            age.setText(JClist.get(i).getPAGE() + " 岁");//年龄
                            // Only the exact value "M" shows 男; any other value shows 女.
                            if (JClist.get(i).getPSEX().equals("M")) {
                                sex.setText("男");
                            } else {
                                sex.setText("女");
                            }//性别
                            keshi.setText(JClist.get(i).getDEPTNAME());//科室
                            type.setText(JClist.get(i).getTYPE());
                            bianhao.setText(JClist.get(i).getID());
                            doctername.setText("  " + JClist.get(i).getDRNAME());//医生名字
                            time.setText("  " + JClist.get(i).getSDATE());//时间
                            hospitalName.setText("  " + JClist.get(i).getHOSPNAME());//医院
                            /***
                             * 放入到listView中的数据
                             */
                            List<CheckpresentationBean.DataBean.DATADETAILBean> datadetail = JClist.get(i).getDATADETAIL();
                            // list1 is cleared and refilled with copies of the chosen report's
                            // rows so the adapter shows that report alone, even if list1 held rows
                            // from the event path.
                            list1.clear();
                            for (int j = 0; j < datadetail.size(); j++) {
                                list1.add(datadetail.get(j));
                            }
                            // A new adapter is built on each display; the ChatAapterlistView
                            // instance held before is replaced.
                            chatAapterlistView = new ChatAapterlistView(TestActivity.this, list1, R.layout.shouye_jianchabao_item);
                            listView.setAdapter(chatAapterlistView);
                            chatAapterlistView.notifyDataSetChanged();
                        }
                    }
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the activity from ExitApplication's registry and unregistering from EventBus
        // stop both from holding a reference to it after it is destroyed.
        ExitApplication.getInstance().removeActivity(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Created as a field with no explicit Looper, this handler uses the looper of the thread that
     * builds the activity, so handleMessage runs there. Only messages with what equal to 1 are
     * acted on.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (entryBean != null) {
                    name.setText(entryBean.getPNAME()); //姓名
                    age.setText(entryBean.getPAGE() + " 岁");//年龄
                    // As on the network path, only "M" shows 男.
                    if (entryBean.getPSEX().equals("M")) {
                        sex.setText("男");
                    } else {
                        sex.setText("女");
                    }//性别
                    // Unlike the network path, the hospital name comes from getHOSPNM, and the
                    // type view is left untouched.
                    hospitalName.setText(entryBean.getHOSPNM());  // 医院的名字
                    keshi.setText(entryBean.getDEPTNAME());  //科室
                    bianhao.setText(entryBean.getID());   // 编号
                    doctername.setText("  " + entryBean.getDRNAME());  // 医生的名字
                    time.setText("  " + entryBean.getSDATE());  //时间
                    List<APP_INSPECT_INFO_GETBean.DataBean.DATADETAILBean> datadetail = entryBean.getDATADETAIL();
                    // With no detail rows, the header views are updated but list1 and the adapter
                    // keep whatever rows they showed before.
                    if (datadetail.size() > 0) {
                        list1.clear();
                        for (int i = 0; i < datadetail.size(); i++) {
                            // Each APP_INSPECT_INFO_GETBean row is copied field by field into a
                            // CheckpresentationBean row, so the same adapter and item layout
                            // render data from both paths.
                            CheckpresentationBean.DataBean.DATADETAILBean bean = new CheckpresentationBean.DataBean.DATADETAILBean();
                            bean.setCONTRAST(datadetail.get(i).getCONTRAST());  //提示
                            bean.setITEMNAME(datadetail.get(i).getITEMNAME());  //项目名称
                            bean.setRESULT(datadetail.get(i).getRESULT());  //结果
                            bean.setRVALUE(datadetail.get(i).getRVALUE());  //参考值
                            bean.setUNIT(datadetail.get(i).getUNIT());  //计量单位
                            list1.add(bean);
                        }
                        chatAapterlistView = new ChatAapterlistView(TestActivity.this, list1, R.layout.shouye_jianchabao_item);
                        listView.setAdapter(chatAapterlistView);
                        chatAapterlistView.notifyDataSetChanged();
                    }
                }
            }
        }
    };

    /**
     * The subscription is sticky and posts on the caller's thread, so registering in onCreate
     * delivers the last posted bean right away, which is then removed so that no later screen
     * takes it; the work is passed to mHandler so that views are touched through the main looper.
     */
    @Subscribe(threadMode = ThreadMode.PostThread, sticky = true)
    public void onEventMainThread(APP_INSPECT_INFO_GETBean.DataBean event) {
        // If several events arrive before the message is handled, the handler sees only the last
        // one stored here.
        entryBean = event;
        EventBus.getDefault().removeStickyEvent(event);
        Message message = Message.obtain();
        message.what = 1;
        mHandler.sendMessage(message);
    }


}
