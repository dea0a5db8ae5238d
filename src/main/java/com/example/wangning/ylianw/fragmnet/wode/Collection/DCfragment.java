/*
 * Lists the doctors the signed-in user has collected. Each time the fragment resumes or is shown
 * again, it clears the list and posts an APP_MY_COLLECTION_GET request through HttpUtils. On
 * success it parses each element of "data" into a DCBean.DataBean and displays them through a new
 * DCAdpter; an empty result switches to the empty-state layout via uiHandler. Tapping a row opens
 * the doctor details screen and tapping its booking text opens the registration screen. Both first
 * write the row's department and hospital ids into the static configureBean fields.
 */
package com.example.wangning.ylianw.fragmnet.wode.Collection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.example.wangning.ylianw.BSFfragment;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.DoctordetailsActivity;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.YishengguahaoxiangqingActivity;
import com.example.wangning.ylianw.myview.CustomListView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DCfragment extends BSFfragment {


    private LinearLayout nulllinearlayout;
    private CustomListView listView;
    private DCAdpter dcAdpter;
    /**
     * Root view inflated in onCreateView and returned as the fragment's view.
     */
    private View inflate;
    /**
     * Message 1 switches to the empty-state view; it is posted when "data" is an empty
     * string or an empty array.
     */
    private Handler  uiHandler  = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    listView.setVisibility(View.GONE);
                    nulllinearlayout.setVisibility(View.VISIBLE);

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Backing list shared with DCAdpter by reference; initdata1 empties it before each request and
     * the success handler refills it.
     */
    ArrayList<DCBean.DataBean> list = new ArrayList<DCBean.DataBean>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        inflate = inflater.inflate(R.layout.fragment_dcfragment, container, false);
        nulllinearlayout = (LinearLayout) inflate.findViewById(R.id.nulllinearlayout);

        // Clears department and hospital ids left over from an earlier selection whenever the view
        // is built.
        configureBean.PATIA = null;
        configureBean.Hospid = null;

        listView = (CustomListView) inflate.findViewById(R.id.listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes this list directly, so it must line up with the adapter
                // rows built from the same list.
                String usr_id = list.get(position).getUSR_ID();
                String regtype = list.get(position).getREGTYPE();
                // Written to the static fields before startActivity, so they already hold this
                // row's ids when the new screen starts.
                configureBean.PATIA = list.get(position).getDEPTID();
                configureBean.Hospid = list.get(position).getHOSPID();
                String deptid=list.get(position).getDEPTID();
                Intent intent = new Intent(getActivity(), DoctordetailsActivity.class);
                Log.e("RD", "onItemClick: " + usr_id);
                intent.putExtra("RD", usr_id);
                intent.putExtra("regtype", regtype);
                intent.putExtra("deptid",deptid);
                startActivity(intent);
            }
        });

        return inflate;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from a detail screen refreshes the collection.
        initdata1();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires when a fragment transaction shows or hides this fragment; only the
        // show case reloads.
        if (!hidden) {
            initdata1();
        }
    }

    private void initdata1() {
        // Clearing and notifying before the request removes stale rows while the reply is pending.
        list.clear();
        if (dcAdpter != null) {
            dcAdpter.notifyDataSetChanged();
        }
        progress(getActivity());
        Map<String,Object> map_login2=new HashMap<>();
        // TABFLAG "0" is sent as a string inside the inner map, which sits under the envelope's
        // "data" key.
        map_login2.put("USERID",configureBean.useid);
        map_login2.put("TABFLAG","0");

        Map<String,Object> ha=new HashMap<>();
        ha.put("method","APP_MY_COLLECTION_GET");
        ha.put("syssource",2);
        ha.put("timestamp",configureBean.jkid);
        ha.put("userid",configureBean.useid);
        ha.put("appsource","1");
        ha.put("data",map_login2);

        HttpUtils.post1(configureBean.YLWIP, ha, "APP_MY_COLLECTION_GET", new SimpleCallback(getActivity()) {
            @Override
            public void success(JSONObject json) {
                progressCancel();
                    // Resets to the list view first. An empty reply then posts message 1, which
                    // runs after this callback returns and switches back to the empty view.
                    listView.setVisibility(View.VISIBLE);
                    nulllinearlayout.setVisibility(View.GONE);
                Log.e("医生---", "success: "+json.toString() );
                if (json != null) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(json.toString());
                        // getString throws if "data" is absent, so the empty view is shown only
                        // for an empty string or an empty array.
                        if (!TextUtils.isEmpty(jsonObject1.getString("data"))){
                        // A non-empty "data" value that is not an array makes getJSONArray throw;
                        // the catch below only prints, leaving the list visible and empty.
                        JSONArray data1 = jsonObject1.getJSONArray("data");
                        if (data1.length() > 0) {

                            nulllinearlayout.setVisibility(View.GONE);

                            Gson gson = new Gson();
                            gson.fromJson(json.toString(), DCBean.class);
                            JsonParser parser = new JsonParser();
                            JsonArray jsonArray = parser.parse(json.toString()).getAsJsonObject().getAsJsonArray("data");
                            // Cleared again so this reply replaces, rather than adds to, whatever
                            // the list holds.
                            list.clear();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JsonElement el = jsonArray.get(i);
                                DCBean.DataBean data = gson.fromJson(el, DCBean.DataBean.class);
                                list.add(data);
                            }

                            // A new adapter is created on every successful load. Its callback
                            // stores the ids in configureBean, then opens the registration screen
                            // with the doctor id and registration type.
                            dcAdpter = new DCAdpter(getActivity(), list, new DCAdpter.Callback() {
                                @Override
                                public void click(View v, String id, String regId, String deptId,String hospId) {
                                    configureBean.PATIA = deptId;
                                    configureBean.Hospid = hospId;
                                    Intent intent = new Intent(getActivity(), YishengguahaoxiangqingActivity.class);
                                    intent.putExtra("RD", id);
                                    intent.putExtra("YishixiangqingActivityregtype",regId);
                                    startActivity(intent);
                                }
                            });
                            listView.setAdapter(dcAdpter);
                            dcAdpter.notifyDataSetChanged();


                        } else {
                            // dcAdpter can still be null here on the first load.
                            if (dcAdpter != null) {
                                dcAdpter.notifyDataSetChanged();
                            }
                            uiHandler.sendEmptyMessage(1);
                        }
                        }
                        else {

                            Message message=new Message();
                            message.what=1;
                            uiHandler.sendMessage(message);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }



            }

            @Override
            public void fail() {
                // Only dismisses the progress; the list stays as initdata1 cleared it, and neither
                // view's visibility changes.
                progressCancel();
            }
        });



    }

}
