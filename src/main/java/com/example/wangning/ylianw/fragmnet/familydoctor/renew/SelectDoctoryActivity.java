/*
 * Fetches the signable doctor list with an APP_SIGNDR_GET post and shows it in a ListView. When an
 * item is chosen, the doctor list is posted as a sticky EventBus event and DoctorDetailsActivity
 * is started with the item's index. A progress indicator is shown when the request starts and
 * cancelled on both success and failure. The pcid and uerid values read from the intent are passed
 * on to the adapter and to the detail screen.
 */
package com.example.wangning.ylianw.fragmnet.familydoctor.renew;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.fragmnet.familydoctor.adpter.SelecterDoctorAdpter;
import com.example.wangning.ylianw.fragmnet.familydoctor.moble.SelecterDoctorBean;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.example.wangning.ylianw.myview.PullToRefreshView;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectDoctoryActivity extends BaseActivity {
    private RelativeLayout RL_back;
    private TextView title_TV;
    private ListView listview;
    private SelecterDoctorAdpter selecterDoctorAdpter;
    private PullToRefreshView mPullToRefreshView;
    private String pcid,uerid;
    /**
     * Each successful response with data appends one parsed bean. The item callback reads only
     * index 0.
     */
    private List<SelecterDoctorBean> list=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_doctory);
        ExitApplication.getInstance().addActivity(SelectDoctoryActivity.this);
        inItView();
        // The request is started before pcid and uerid are read. The extras are read here under
        // "PCID" and "UERID", but the detail screen receives them as "pcid" and "uerid".
        APP_SIGNDR_GET();
        pcid=getIntent().getStringExtra("PCID");
        uerid=getIntent().getStringExtra("UERID");
    }

    private void inItView() {
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        RL_back = (RelativeLayout) findViewById(R.id.RL_back);
        RL_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title_TV = (TextView) findViewById(R.id.title_TV);
        title_TV.setText("选择医生");
        listview= (ListView) findViewById(R.id.listview);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(SelectDoctoryActivity.this);

    }
    private void APP_SIGNDR_GET() {
        progress(SelectDoctoryActivity.this);
        // Request parameters: the method name, syssource 2, timestamp from configureBean.jkid, the
        // current user id, appsource "1" and an empty data field.
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_SIGNDR_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource","1");
        ha.put("data", "");
        //   POST回调
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_SIGNDR_GET", new SimpleCallback(SelectDoctoryActivity.this) {
            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("获取签约医生列表", "success: "+json.toString());
                try {
                    JSONArray data=new JSONObject(json.toString()).getJSONArray("data");
                    // An empty "data" array leaves the list and adapter untouched, so nothing is
                    // shown. A JSONException is only printed.
                    if (data.length()>0){
                        Gson gson=new Gson();
                        // The full response, not just the array, is mapped to SelecterDoctorBean,
                        // whose getData() holds the doctor entries.
                        SelecterDoctorBean selecterDoctorBean =gson.fromJson(json.toString(),SelecterDoctorBean.class);
                        list.add(selecterDoctorBean);
                        selecterDoctorAdpter=new SelecterDoctorAdpter(SelectDoctoryActivity.this,list, new SelecterDoctorAdpter.mCallBack() {
                            @Override
                            public void callback(int position) {
                                List<SelecterDoctorBean.DataBean> data=list.get(0).getData();
                                //把医生列表粘性发送给详情页
                                EventBus.getDefault().postSticky(data);
                                Intent intent = new Intent(SelectDoctoryActivity.this, DoctorDetailsActivity.class);
                                // The index is sent as a string, for example 2 becomes "2". The
                                // detail screen parses it back with Integer.parseInt.
                                intent.putExtra("position",position+"");
                                intent.putExtra("uerid",uerid);
                                intent.putExtra("pcid",pcid);
                                startActivity(intent);
                            }
                        },pcid,uerid);
                        listview.setAdapter(selecterDoctorAdpter);
                        selecterDoctorAdpter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void fail() {
                // On failure only the progress indicator is cleared, and the list stays as it was.
                progressCancel();
            }
        });
    }

}
