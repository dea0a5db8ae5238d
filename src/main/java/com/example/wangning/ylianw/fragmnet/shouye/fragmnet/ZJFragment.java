/*
 * Shows the current department's doctors whose REGTYPE is 1, and only lets the user book once a
 * default family contact is known to exist. onCreateView calls initdata1, which posts
 * APP_N_DOCTOR_LIST_GET using the department and hospital ids in configureBean. Its success
 * handler fills list and list1, switches the empty view, attaches a DepartmentsAdpter and then
 * calls PCIDData. PCIDData posts APP_Y_PHONE_USER_FRIEND_GET and sets SateAA from the contacts it
 * gets back. Both click paths open a doctor screen only when SateAA is 1; otherwise they show a
 * popup asking the user to complete their information.
 */
package com.example.wangning.ylianw.fragmnet.shouye.fragmnet;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.wangning.ylianw.BSFfragment;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.shouye.DepartmentsAdpter;
import com.example.wangning.ylianw.bean.AdministrativeofficeBean;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.my.APP_Y_PHONE_USER_FRIEND_GETBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.DoctordetailsActivity;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.YishengguahaoxiangqingActivity;
import com.example.wangning.ylianw.myview.CustomListView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZJFragment extends BSFfragment {


    private View inflate;
    private DepartmentsAdpter keshixiangqingAdpter;
    private String string;
    private CustomListView listView;
    private LinearLayout nulllinearlayout;
    private ImageView nullhospitioninternet;
    /**
     * Every doctor from the latest list response. It is cleared and refilled on each success and
     * is used only to build list1.
     */
    private ArrayList<AdministrativeofficeBean.DataBean> list = new ArrayList<>();
    /**
     * Holds the doctors from list whose REGTYPE parses to 1. It backs the adapter, and both click
     * paths index into it by row position, so its order must match the adapter's rows.
     */
    private ArrayList<AdministrativeofficeBean.DataBean> list1 = new ArrayList<>();
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlisterdodic = new ArrayList<>();
    /**
     * Holds the same contacts as PCIDlisterdodic, but with DEFAULTFLAG 1 entries first and the
     * server order kept within each group. Its first element decides SateAA.
     */
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> PCIDlist2 = new ArrayList<>();
    /**
     * Booking gate. It is 0 until the contact response is handled, 1 when some contact has
     * DEFAULTFLAG 1, and 2 when the data array is empty or no contact is flagged. It keeps its
     * previous value if parsing throws, and only 1 allows opening a doctor screen.
     */
    private int SateAA = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must be bound before initdata1 runs, because its asynchronous callback changes
        // their visibility.
        inflate = inflater.inflate(R.layout.fragment_zj, container, false);
        nulllinearlayout = (LinearLayout) inflate.findViewById(R.id.nulllinearlayout);
        initView();
        initdata1();
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    private void initView() {
        listView = (CustomListView) inflate.findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // SateAA becomes 1 only after PCIDData finds a default contact. position indexes
                // list1 because list1 is the list the adapter was given.
                if (SateAA == 1) {
                    String usr_id = list1.get(position).getUSR_ID();
                    String regtype = list1.get(position).getREGTYPE();
                    String deptid = list1.get(position).getDEPTID();
                    Log.e("deptid--------", "onItemClick: " + deptid);
                    Intent intent = new Intent(getActivity(), DoctordetailsActivity.class);
                    intent.putExtra("RD", usr_id);
                    intent.putExtra("regtype", regtype);
                    intent.putExtra("deptid", deptid);
                    startActivity(intent);
                } else {
                    showPopwindow2(view, "完善信息后才能预约挂号");
                }
            }
        });
    }

    /**
     * Sticky subscription, so an event posted before registration is still delivered. It runs on
     * the posting thread and only stores the event's string.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.PostThread)
    public void ZJ(KeshiBeanchuangzhi entryBean) {
        string = entryBean.getString();
        Log.e("---phono---", "onEventMainThread: " + string);
    }


    private void initdata1() {
        // The request data is the department and hospital ids currently held in configureBean. The
        // adapter callback below overwrites those ids when a row is clicked.
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("DEPTID", configureBean.PATIA);
        map_login2.put("HOSPID", configureBean.Hospid);

        // Envelope keys, reused by PCIDData: method name, syssource 2, the data map, timestamp
        // from configureBean.jkid, the user id and appsource "1".
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_N_DOCTOR_LIST_GET");
        ha.put("syssource", 2);
        ha.put("data", map_login2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_N_DOCTOR_LIST_GET", new SimpleCallback(getActivity()) {
            private AdministrativeofficeBean administrativeofficeBean;

            @Override
            public void success(JSONObject json) {
                Log.e("Yiyuan-----", "success: " + json.toString());
                if (json != null) {
                    try {
                        JSONObject jsondata = new JSONObject(json.toString());
                        // getJSONArray throws JSONException when "data" is missing or is not an
                        // array. That exception reaches the catch, which shows the empty view and
                        // hides the list.
                        JSONArray data = jsondata.getJSONArray("data");
                        if (data.length() > 0) {
                            listView.setVisibility(View.VISIBLE);
                            Gson gson = new Gson();
                            administrativeofficeBean = gson.fromJson(json.toString(), AdministrativeofficeBean.class);
                            JsonParser jsonParser = new JsonParser();
                            // Parses the raw response again and converts each element of "data" on
                            // its own into a DataBean, rebuilding list from scratch.
                            JsonArray jsonArray = jsonParser.parse(json.toString()).getAsJsonObject().getAsJsonArray("data");
                            list.clear();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JsonElement jsonElement = jsonArray.get(i);
                                AdministrativeofficeBean.DataBean dataBeans = gson.fromJson(jsonElement, AdministrativeofficeBean.DataBean.class);
                                list.add(dataBeans);
                            }
                            list1.clear();
                            for (int i = 0; i < list.size(); i++) {
                                // REGTYPE must be an integer string, because the
                                // NumberFormatException from parseInt is not caught by the
                                // JSONException handler. Example: REGTYPE values "1", "2", "1" put
                                // the first and third doctors into list1.
                                int types = Integer.parseInt(list.get(i).getREGTYPE());
                                if (types == 1) {
                                    list1.add(list.get(i));
                                }
                            }
                            // The empty view depends on list1, not list, so a response whose
                            // doctors have no REGTYPE 1 still shows it.
                            if (list1.size() > 0) {
                                nulllinearlayout.setVisibility(View.GONE);
                            } else {
                                nulllinearlayout.setVisibility(View.VISIBLE);
                            }
                            keshixiangqingAdpter = new DepartmentsAdpter(getActivity(), list1, new DepartmentsAdpter.Callback() {
                                @Override
                                public void click(View view, String regtype, String DEPTID, String HOSID) {
                                    // Copies the clicked row's department and hospital into the
                                    // shared configureBean fields. Any later request that reads
                                    // PATIA or Hospid uses them, including initdata1 when the view
                                    // is created again.
                                    configureBean.Hospid = null;
                                    configureBean.PATIA = null;
                                    configureBean.PATIA = DEPTID;
                                    configureBean.Hospid = HOSID;
                                    Log.e("DEPTID", "click: " + DEPTID);
                                    if (SateAA == 1) {
                                        Intent intent = new Intent(getActivity(), YishengguahaoxiangqingActivity.class);
                                        // Assumes the clicked view's tag is an Integer row index
                                        // into list1; a tag of any other type makes this cast
                                        // throw.
                                        intent.putExtra("RD", list1.get((Integer) view.getTag()).getUSR_ID());
                                        intent.putExtra("YishixiangqingActivityregtype", regtype);
                                        startActivity(intent);
                                    } else {
                                        showPopwindow2(view, "完善信息后才能预约挂号");
                                    }
                                }
                            });
                            listView.setAdapter(keshixiangqingAdpter);
                        } else {
                            nulllinearlayout.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        nulllinearlayout.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                }
                // Called after the doctor list is handled, even when a JSONException was caught.
                // If the doctor request itself fails, PCIDData never runs and SateAA stays 0, so
                // every click shows the popup.
                PCIDData();

            }

            @Override
            public void fail() {


            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Defers to SimpleCallback's error handling; PCIDData is not called on this path.
                super.onError(call, e, id);
            }
        });
    }

    //获取家庭联系人
    private void PCIDData() {
        Map<String, String> map = new HashMap<>();
        map.put("USERID", configureBean.useid);
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_Y_PHONE_USER_FRIEND_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_Y_PHONE_USER_FRIEND_GET", new SimpleCallback(getActivity()) {
            @Override
            public void success(JSONObject json) {
                Log.e("获取家庭联系人", "success: " + json.toString());
                try {
                    JSONObject jsondata = new JSONObject(json.toString());
                    JSONArray data = jsondata.getJSONArray("data");
                    if (data.length() > 0) {
                        if (json != null && json.length() > 0) {
                            Gson gson = new Gson();
                            APP_Y_PHONE_USER_FRIEND_GETBean administrativeofficeBean = gson.fromJson(json.toString(), APP_Y_PHONE_USER_FRIEND_GETBean.class);
                            JsonParser jsonParser = new JsonParser();
                            JsonArray jsonArray = jsonParser.parse(json.toString()).getAsJsonObject().getAsJsonArray("data");
                            PCIDlisterdodic.clear();
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JsonElement jsonElement = jsonArray.get(i);
                                    APP_Y_PHONE_USER_FRIEND_GETBean.DataBean dataBeans = gson.fromJson(jsonElement, APP_Y_PHONE_USER_FRIEND_GETBean.DataBean.class);
                                    PCIDlisterdodic.add(dataBeans);
                                }
                                // PCIDlist2 is built in two passes: first every contact whose
                                // DEFAULTFLAG parses to 1, then every other contact. Example:
                                // flags 0, 1, 0 give the order second, first, third.
                                PCIDlist2.clear();
                                for (int i = 0; i < PCIDlisterdodic.size(); i++) {
                                    if (Integer.parseInt(PCIDlisterdodic.get(i).getDEFAULTFLAG()) == 1) {
                                        PCIDlist2.add(PCIDlisterdodic.get(i));
                                    }
                                }
                                for (int i = 0; i < PCIDlisterdodic.size(); i++) {
                                    if (Integer.parseInt(PCIDlisterdodic.get(i).getDEFAULTFLAG()) != 1) {
                                        PCIDlist2.add(PCIDlisterdodic.get(i));
                                    }

                                }
                                // Each pass tests element 0 of PCIDlist2, so SateAA ends as 1 when
                                // the list starts with a flagged contact and as 2 otherwise.
                                // Because of the ordering above, this means SateAA is 1 when any
                                // contact is flagged.
                                for (int i = 0; i < PCIDlist2.size(); i++) {
                                    if (Integer.parseInt(PCIDlist2.get(0).getDEFAULTFLAG()) == 1) {
                                        SateAA = 1;
                                    } else {
                                        SateAA = 2;
                                    }
                                }
                            }
                        }
                    } else {
                        SateAA = 2;
                        Log.e("SateAA", "success: " + SateAA);
                    }
                } catch (
                        JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail() {
                // Calls progressCancel and leaves SateAA at its current value.
                progressCancel();
            }

        });
    }

}
