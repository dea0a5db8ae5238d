/*
 * Shows one report: patient name, age, sex, hospital, department, report id, doctor and date go
 * into fixed views. Each report item then becomes one CheckView row, with its name and result,
 * appended to RL_continuer. The data comes by one of two paths. If the intent has a position
 * extra, initdata1 posts an APP_REPORT_GET request of type JC and renders the entry at that index
 * of the response's data array. Separately, a sticky APP_INSPECT_INFO_GETBean.DataBean posted on
 * EventBus is stored in entryBean and rendered by mHandler. Both back controls just finish the
 * screen.
 */
package com.example.wangning.ylianw.fragmnet.shouye.choicevisitingperson;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.shouye.ChatAapterlistView2;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.APP_INSPECT_INFO_GETBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.myview.ExitApplication;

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

public class CheckActivity extends BaseActivity {


    @Bind(R.id.hospital_name)
    TextView hospitalName;
    @Bind(R.id.RelativeLayout)
    RelativeLayout RelativeLayout;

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
    @Bind(R.id.bianhao)
    TextView bianhao;
    @Bind(R.id.shouye_background)
    LinearLayout shouyeBackground;
    @Bind(R.id.View)
    View View;
    @Bind(R.id.xiangmumingcheng_LinearLayout)
    RelativeLayout xiangmumingchengLinearLayout;
    @Bind(R.id.View2)
    android.view.View View2;
    @Bind(R.id.tiem)
    TextView tiem;
    @Bind(R.id.doctor_name)
    TextView doctorName;
    @Bind(R.id.tishi_LinearLayout)
    LinearLayout tishiLinearLayout;
    @Bind(R.id.back_d)
    ImageView back;
    /**
     * Index into the response's data array, parsed from the position extra; it is only set when
     * that extra is present.
     */
    int i;

    private ChatAapterlistView2 chatAapterlistView;

    @Bind(R.id.RL_continuer)
    LinearLayout RL_continuer;

    private String position;
    private String name1;
    private String id;
    private String hospid;
    private String patid;
    private String mIntstate;
    /**
     * Report handed over through EventBus. mHandler reads it from this field, so it must be
     * assigned before the message is sent.
     */
    private  APP_INSPECT_INFO_GETBean.DataBean entryBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check);
        // Binding comes before EventBus registration: a pending sticky event is delivered during
        // register, and the rendering it triggers uses these fields.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        ExitApplication.getInstance().addActivity(this);
        // All extras are read as strings. A missing one leaves its field null, and a null position
        // skips the network load entirely.
        position = getIntent().getStringExtra("position");
        name1 = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        hospid = getIntent().getStringExtra("hospid");
        patid = getIntent().getStringExtra("patid");
        mIntstate = getIntent().getStringExtra("mIntstate");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (position != null) {
            // position must be a decimal integer string; otherwise parseInt throws
            // NumberFormatException, which onCreate does not catch. For example, "2" selects the
            // third element of the response's data.
            i = Integer.parseInt(position);

            initdata1();

        }
    }

    private List<String> listksy = new ArrayList<>();
    private List<String> listksys = new ArrayList<>();

    private List<CheckBean.DataBean> JClist = new ArrayList<>();
    List<CheckBean.DataBean.DATADETAILBean> list = new ArrayList<>();
    private List<CheckBean.DataBean.DATADETAILBean> list1 = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
        EventBus.getDefault().unregister(this);
    }

    private void initdata1() {
        // progress(this) is paired with progressCancel in both callbacks, so the indicator is
        // cleared whatever the outcome.
        progress(this);
        final Map<String, Object> map_login2 = new HashMap<>();
        // The inner data map carries report type JC and the patient, hospital and user ids from
        // the intent. The outer map names the APP_REPORT_GET method and adds the source values and
        // configureBean fields.
        map_login2.put("TYPE", "JC");
        map_login2.put("PCID", patid);  //患者id
        map_login2.put("HOSPID", hospid);
        map_login2.put("USERID", id);
        final Map<String, Object> request = new HashMap<>();
        request.put("method", "APP_REPORT_GET");
        request.put("syssource", 2);
        request.put("timestamp", configureBean.jkid);
        request.put("userid", configureBean.useid);
        request.put("appsource", "1");
        request.put("data", map_login2);
        HttpUtils.post1(configureBean.YLWIP, request, "APP_REPORT_GET", new SimpleCallback(this) {
            public void success(final JSONObject json) {
                Log.e("查报告", "success: " + json.toString());
                progressCancel();
                try {
                    // Re-parses the response and requires a data array; a missing or non-array
                    // data throws JSONException and lands in the catch.
                    JSONArray data2 = new JSONObject(json.toString()).getJSONArray("data");
                    // only the report at the selected position is shown
                    if (i < data2.length()) {
                        // A negative i passes the check above, but getJSONObject then throws
                        // JSONException, so the toast is shown instead of a report.
                        JSONObject jsonObject = data2.getJSONObject(i);
                        name.setText(jsonObject.getString("PNAME"));
                        age.setText(jsonObject.getString("PAGE") + " 岁");
                        // Only a PSEX equal to M gives 男; any other value, including lower-case m,
                        // shows 女.
                        if (jsonObject.getString("PSEX").equals("M")) {
                            sex.setText("男");
                        } else {
                            sex.setText("女");
                        }
                        // This path reads HOSPNAME, while the EventBus path uses getHOSPNM().
                        hospitalName.setText(jsonObject.getString("HOSPNAME"));
                        keshi.setText(jsonObject.getString("DEPTNAME"));
                        bianhao.setText(jsonObject.getString("ID"));
                        doctorName.setText("  " + jsonObject.getString("DRNAME"));
                        tiem.setText("  " + jsonObject.getString("SDATE"));
                        // Each item becomes one CheckView row. Rows are only appended and
                        // RL_continuer is never cleared here, so a second render adds below the
                        // first.
                        JSONArray datadetail = jsonObject.getJSONArray("DATADETAIL");
                        for (int j = 0; j < datadetail.length(); j++) {
                            CheckBean.DataBean.DATADETAILBean datadetailBean = new CheckBean.DataBean.DATADETAILBean();

                            JSONObject jsonObject3 = datadetail.getJSONObject(j);

                            CheckView checkView = new CheckView(getApplication());
                            TextView mcTextview = (TextView) checkView.findViewById(R.id.mingcheng);
                            TextView reTextview = (TextView) checkView.findViewById(R.id.jiegou);

                            mcTextview.setText(jsonObject3.getString("ITEMNAME"));
                            reTextview.setText(jsonObject3.getString("RESULT"));
                            RL_continuer.addView(checkView);


                        }
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                    // A missing key or wrong type aborts the render midway; views filled before
                    // the failure keep their new values.
                    Toast.makeText(CheckActivity.this, "报告数据有误", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void fail() {
                // On failure only the indicator is cleared; the views keep their layout defaults
                // and no message is shown here.
                progressCancel();
            }
        });
            }
    /**
     * Sticky, so a bean posted before this activity registered is still delivered; it is then
     * removed so that no later screen takes it. It runs on the poster's thread, and the handler
     * hands rendering to mHandler on the main looper.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.PostThread)
    public void onEventMainThread(APP_INSPECT_INFO_GETBean.DataBean entryBean) {
        // Stored first because mHandler reads the field, not the message, when it runs.
        this.entryBean = entryBean;
        EventBus.getDefault().removeStickyEvent(entryBean);
        Message message = Message.obtain();
        // what = 1 is the only case handleMessage acts on; other values are ignored.
        message.what = 1;
        mHandler.sendMessage(message);
    }


    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1:

                    // getPSEX() and getDATADETAIL() must be non-null here, or equals and size
                    // throw NullPointerException; only the bean itself is checked for null.
                    if (entryBean != null) {

                        name.setText(entryBean.getPNAME());
                        age.setText(entryBean.getPAGE()+" 岁");
                        if(entryBean.getPSEX().equals("M")){
                            sex.setText("男");
                        }else {
                            sex.setText("女");
                        }

                        hospitalName.setText(entryBean.getHOSPNM());
                        keshi.setText(entryBean.getDEPTNAME());
                        bianhao.setText(entryBean.getID());
                        doctorName.setText("  " + entryBean.getDRNAME());
                        tiem.setText("  " + entryBean.getSDATE());

                        List<APP_INSPECT_INFO_GETBean.DataBean.DATADETAILBean> datadetail = entryBean.getDATADETAIL();

                        // An empty detail list renders the header fields only. Otherwise each
                        // entry adds one row after any rows already present, for example rows from
                        // initdata1 if both paths run.
                        if (datadetail.size() > 0) {
                            for (int j = 0; j < datadetail.size(); j++) {
                                APP_INSPECT_INFO_GETBean.DataBean.DATADETAILBean datadetailBean = datadetail.get(j);
                                CheckView checkView = new CheckView(getApplication());
                                TextView mcTextview = (TextView) checkView.findViewById(R.id.mingcheng);
                                TextView reTextview = (TextView) checkView.findViewById(R.id.jiegou);

                                mcTextview.setText(datadetailBean.getITEMNAME());
                                reTextview.setText(datadetailBean.getRESULT());

                                RL_continuer.addView(checkView);


                        }

                    }


                    }


                    break;
            }

        }

    };
}
