/*
 * Help-center screen. onCreate wires the back button, then calls initData1 once, which posts an
 * APP_HELPCENTER_GET request for the current user. The reply's "data" object maps group keys to
 * arrays of help entries. Each key becomes one SHBean holding the MyhelpBean entries from its
 * array, and the list of groups feeds MyhelpAdpter. Tapping an entry passes its rd and problem
 * values to SCdetailActivity as extras.
 */
package com.example.wangning.ylianw.fragmnet.wode;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.My.MyhelpAdpter;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.my.MyhelpBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.fragmnet.wode.ShoucahngBean.SCdetailActivity;
import com.example.wangning.ylianw.fragmnet.wode.ShoucahngBean.SHBean;
import com.example.wangning.ylianw.myview.CustomListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class myhelpActivity extends BaseActivity {

    private LinearLayout back                        ;
    private CustomListView lsitview                  ;
    private LinearLayout   mlinearLayout             ;
    private Boolean        aBoolean                  = true;
    /**
     * Group keys taken from the reply, used to look up each group's array by index.
     */
    private List<String>   list                      = new ArrayList<String>();
    /**
     * One SHBean per group key, in the same order as list. Both lists only grow, and they are
     * filled once because initData1 runs only from onCreate.
     */
    private List<SHBean>   list3                     = new ArrayList<SHBean>();

    private MyhelpAdpter myhelpAdpter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myhelp);
        initView();
        initData1();
    }

    private void initView() {
        back = (LinearLayout) findViewById(R.id.LinearLayout1);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lsitview = (CustomListView) findViewById(R.id.listview);
    }

    /**
     * Builds the request envelope and posts it; the progress dialog started here is closed in
     * success and in fail.
     */
    private void initData1() {
        progress(this);
        Map<String,String> map=new HashMap<String, String>();
        // The inner data map carries only USERID; the envelope repeats the same user id under
        // "userid".
        map.put("USERID", configureBean.useid);

        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_HELPCENTER_GET"      );
        ha.put("syssource", 2                      );
        ha.put("timestamp", configureBean.jkid     );
        ha.put("userid", configureBean.useid       );
        ha.put("appsource", "1"                    );
        ha.put("data", map                         );

        HttpUtils.post1(configureBean.YLWIP, ha, "APP_HELPCENTER_GET", new SimpleCallback(myhelpActivity.this) {
            @Override
            public void success(JSONObject json) {

                    progressCancel();
                Log.e("获取帮助信息", "success: "+json.toString() );
                try {
                    JSONObject jsonObject = new JSONObject(json.toString());
                    JSONObject data = jsonObject.getJSONObject("data");
                    // Every key of data is treated as a group and must map to an array. Otherwise
                    // getJSONArray throws and no adapter is set.
                    Iterator itcc = data.keys();
                    while (itcc.hasNext()){
                        list.add(itcc.next().toString());
                    }

                    for (int i = 0; i <list.size() ; i++) {
                        SHBean shBean = new SHBean();
                        List<MyhelpBean>list2=new ArrayList<MyhelpBean>();
                        JSONArray jsonArray = data.getJSONArray(list.get(i));
                        for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                            JSONObject o = jsonArray.getJSONObject(i1);
                            // getString throws if any of the seven keys is missing from an entry,
                            // which sends the whole parse to the catch and leaves the list empty.
                            String info = o.getString("INFO");
                            String dict_cde = o.getString("DICT_CDE");
                            String name = o.getString("NAME");
                            String problem = o.getString("PROBLEM");
                            String answer = o.getString("ANSWER");
                            String rn = o.getString("RN");
                            String url= o.getString("URL");

                            // The constructor takes dict_cde, name, problem, answer, rn, info,
                            // url, which is not the order the values are read; keep the arguments
                            // matching MyhelpBean.
                            MyhelpBean myhelpBean=new MyhelpBean(dict_cde,name,problem,answer,rn,info,url);
                            list2.add(myhelpBean);
                        }
                        shBean.setList2(list2);
                        list3.add(shBean);
                    }

                    myhelpAdpter = new MyhelpAdpter(list3, myhelpActivity.this);
                    lsitview.setAdapter(myhelpAdpter);
                    myhelpAdpter.notifyDataSetChanged();

                    myhelpAdpter.setCallback(new MyhelpAdpter.Callback() {
                        @Override
                        public void mCallbcak(String rd, String problem) {
                            Intent intent=new Intent(myhelpActivity.this,SCdetailActivity.class);
                            intent.putExtra("rd",rd);
                            intent.putExtra("problem",problem);

                            startActivity(intent);
                        }
                    });

                } catch (JSONException e) {
                    // A parse failure only prints the trace; the progress was already closed at
                    // the start of success.
                    e.printStackTrace();
                }



            }

            @Override
            public void fail() {
                // A failed request only closes the progress; no adapter is attached, so the list
                // stays empty.
                progressCancel();
            }
        });

    }


}
