/*
 * Shows rows from the APP_N_DOCTOR_LIST_GET call, keeping only those whose REGTYPE is 0.
 * onCreateView inflates the layout and reads the SateAA argument, and onStart sends a request
 * built from static configureBean fields, so every start reloads. The success callback parses the
 * data array into list, filters it into list1, switches between the list and the empty layout, and
 * builds a new DepartmentsAdpter2extends over list1. Tapping a row's booking view writes that
 * row's department into configureBean.PATIA, which the next request reads, then opens
 * QutongGuahaoActivity when SateAA is 1 or shows a prompt otherwise.
 */
package com.example.wangning.ylianw.fragmnet.shouye.fragmnet;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.wangning.ylianw.BSFfragment;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.AdministrativeofficeBean;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.myview.CustomListView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PTfragment extends BSFfragment {

    private View inflate;
    private LinearLayout nulllinearlayout;
    /**
     * Argument text parsed with Integer.parseInt on every tap, so it must hold an integer; only 1
     * lets a tap open the booking screen.
     */
    private String SateAA;
    /**
     * Last value delivered to the PT subscriber.
     */
    private String string;
    private CustomListView listView;
    private DepartmentsAdpter2extends keshixiangqingAdpter;
    /**
     * list holds every parsed row; list1 holds the REGTYPE 0 subset and is the same object the
     * adapter reads and the click handler indexes.
     */
    private ArrayList<AdministrativeofficeBean.DataBean>list = new ArrayList<AdministrativeofficeBean.DataBean>();
    private ArrayList<AdministrativeofficeBean.DataBean>list1 = new ArrayList<AdministrativeofficeBean.DataBean>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        inflate = inflater.inflate(R.layout.fragment_ptfragment, container, false);
        nulllinearlayout = (LinearLayout) inflate.findViewById(R.id.nulllinearlayout);
        // A fragment created without arguments gets a NullPointerException here.
        SateAA = getArguments().getString("SateAA");
        initView();
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on each return to the foreground, so the progress call and the request
        // repeat each time.
        initdata1();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    /**
     * With a sticky subscription, registering delivers the latest posted KeshiBeanchuangzhi at
     * once; PostThread runs the method on the posting thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.PostThread)
    public void PT(KeshiBeanchuangzhi entryBean){
        string = entryBean.getString();
        Log.e("---phono---", "onEventMainThread: "+string );

    }


    private void initView() {
        listView = (CustomListView) inflate.findViewById(R.id.listView);

    }

    private void initdata1() {
        // Ended by progressCancel in both success and fail.
        progress(getActivity());

        Map<String,Object> map_login2 = new HashMap<>();
        // DEPTID and HOSPID are read from static configureBean, so a tap that rewrites PATIA
        // changes what the next load requests.
        map_login2.put("DEPTID", configureBean.PATIA);
        map_login2.put("HOSPID", configureBean.Hospid);
        map_login2.put("APPTYPE","2");
        map_login2.put("REGTYPE","0");

        // The envelope carries the method name, the filter map under data, and the timestamp and
        // user id from configureBean.
        Map<String,Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_N_DOCTOR_LIST_GET");
        ha.put("syssource", 2);
        ha.put("data", map_login2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");

        HttpUtils.post1(configureBean.YLWIP, ha, "APP_N_DOCTOR_LIST_GET", new SimpleCallback(getActivity()) {
            private AdministrativeofficeBean administrativeofficeBean;
            @Override
            public void success(final JSONObject json) {
                // Closing progress before parsing means it closes even if the parsing below
                // throws.
                progressCancel();
                Log.e("Yiyuan-----", "success: "+json.toString() );
                JSONArray data2;
                try {
                    if (json!=null){
                        JSONObject jsonObject2 = new JSONObject(json.toString());
                        // getJSONArray throws JSONException when data is missing or not an array;
                        // the catch below then shows the empty layout.
                        data2 = jsonObject2.getJSONArray("data");
                        if (data2.length()>0){
                            nulllinearlayout.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            administrativeofficeBean = gson.fromJson(json.toString(), AdministrativeofficeBean.class);
                            JsonParser parser = new JsonParser();
                            JsonArray jsonArray = parser
                                    .parse(json.toString()).getAsJsonObject()
                                    .getAsJsonArray("data");
                            // Clearing before refilling keeps repeated loads from duplicating
                            // rows.
                            list.clear();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JsonElement el = jsonArray.get(i);
                                AdministrativeofficeBean.DataBean data = gson
                                        .fromJson(el,
                                                AdministrativeofficeBean.DataBean.class);
                                list.add(data);
                            }
                            list1.clear();
                            for (int i = 0;i<list.size();i++){
                                // REGTYPE must be integer text; null or other text throws
                                // NumberFormatException, which the JSONException catch does not
                                // handle. Example: REGTYPE values "0", "3", "0" leave list1 with
                                // the first and third rows.
                                if (Integer.parseInt(list.get(i).getREGTYPE())==0){
                                    list1.add(list.get(i));
                                }
                            }
                            // Here the empty-view is driven by the filtered count, so all rows
                            // being filtered out shows the empty layout even when data was
                            // non-empty. listView is made visible again after an earlier GONE.
                            if (list1.size()>0){
                                nulllinearlayout.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                            }else {
                                nulllinearlayout.setVisibility(View.VISIBLE);
                            }

                            Log.e("-----list1-----", "success: ");
                            // A fresh adapter is built on every successful load, always over
                            // list1.
                            keshixiangqingAdpter = new DepartmentsAdpter2extends(getActivity(), list1, new DepartmentsAdpter2extends.Callback() {
                                @Override
                                public void click(View v,String regtype,String DEPID,String DEPTID2,String HOSID) {
                                    configureBean.PATIA = null;
                                    // DEPTID2 is the row's DEPTID, so PATIA now names the tapped
                                    // row's department.
                                    configureBean.PATIA = DEPTID2;
                                    if (Integer.parseInt(SateAA) ==1){
                                        Intent intent = new Intent(getActivity(), QutongGuahaoActivity.class);
                                        // v is the tapped view and its tag is the position the
                                        // adapter stored; tapping the third row gives tag 2 and so
                                        // list1.get(2).
                                        intent.putExtra("RD",list1.get((Integer) v.getTag()).getUSR_ID());
                                        // This key carries the DEPID argument.
                                        intent.putExtra("YishixiangqingActivityregtype",DEPID);
                                        startActivity(intent);
                                    }else {
                                        // Any SateAA other than 1 shows the prompt instead of
                                        // opening the booking screen.
                                        showPopwindow2(v,"完善信息后才能预约挂号");

                                    }
                                }
                            });
                            listView.setAdapter(keshixiangqingAdpter);
                            keshixiangqingAdpter.notifyDataSetChanged();
                        }else {
                            // An empty data array hides the list and shows the empty layout.
                            nulllinearlayout.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }

                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                    // A malformed response is shown the same way as an empty one.
                    nulllinearlayout.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }

                }

            @Override
            public void fail() {
                // On failure only progress is closed; the list keeps whatever it showed before.
                progressCancel();
            }
        });


    }




}
