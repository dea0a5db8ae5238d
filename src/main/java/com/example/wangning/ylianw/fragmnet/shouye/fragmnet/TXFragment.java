/*
 * Loads the same APP_N_DOCTOR_LIST_GET list, keeps the REGTYPE 3 rows and shows them with
 * DepartmentsAdpter. onCreateView inflates the view, registers with EventBus, reads SateAA, wires
 * row taps and sends the request once per view creation; onDestroy unregisters. The success
 * callback fills list, filters it into list1 and builds an adapter over it. A whole-row tap opens
 * DoctordetailsActivity with the row's ids as extras. The adapter callback instead writes the
 * row's department and hospital into configureBean, which the next request reads, and opens
 * YishengguahaoxiangqingActivity. Both paths require SateAA to be 1 and show a prompt otherwise.
 */
package com.example.wangning.ylianw.fragmnet.shouye.fragmnet;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.example.wangning.ylianw.BSFfragment;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.shouye.DepartmentsAdpter;
import com.example.wangning.ylianw.bean.AdministrativeofficeBean;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.DoctordetailsActivity;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.YishengguahaoxiangqingActivity;
import com.example.wangning.ylianw.myview.CustomListView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TXFragment extends BSFfragment {
    private View inflate;
    private LinearLayout nulllinearlayout;
    /**
     * Last value delivered to the Tx subscriber.
     */
    private String string;
    private CustomListView listView;
    private DepartmentsAdpter keshixiangqingAdpter;
    private ArrayList<AdministrativeofficeBean.DataBean> list = new ArrayList<>();
    /**
     * REGTYPE 3 subset; both tap paths index it by position, so it must match what the adapter
     * shows.
     */
    private ArrayList<AdministrativeofficeBean.DataBean> list1 = new ArrayList<>();
    /**
     * Parsed with Integer.parseInt on each tap, so it must hold integer text.
     */
    private String SateAA;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_tx, container, false);
        nulllinearlayout = (LinearLayout) inflate.findViewById(R.id.nulllinearlayout);
        // Registering in onCreateView but unregistering in onDestroy means a second onCreateView
        // on the same instance finds it already registered, so it registers only when not yet registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Throws NullPointerException if the fragment was created without arguments.
        SateAA = getArguments().getString("SateAA");
        iniView();
        // Loads once per view creation, unlike a reload on every start.
        initdata1();
        return inflate;
    }

    /**
     * Because the subscription is sticky, a value posted before this fragment existed arrives
     * during the register call in onCreateView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.PostThread)
    public void Tx(KeshiBeanchuangzhi entryBean) {
        string = entryBean.getString();
        Log.e("---phono---", "onEventMainThread: " + string);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register, so the instance stops receiving events once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void iniView() {
        listView = (CustomListView) inflate.findViewById(R.id.listView);
        // Positions index list1 because the adapter is built over list1; position 1 is the second
        // REGTYPE 3 row.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only 1 opens the details screen; any other integer shows the prompt.
                if (Integer.parseInt(SateAA) == 1) {
                    String RD = list1.get(position).getUSR_ID();
                    String regtype =  list1.get(position).getREGTYPE();
                    String PATIA =   list1.get(position).getDEPTID();
                    // This path passes the row's ids as extras and leaves configureBean untouched,
                    // unlike the adapter callback below.
                    Intent intent = new Intent(getActivity(), DoctordetailsActivity.class);
                    intent.putExtra("RD",RD);
                    intent.putExtra("regtype",regtype);
                    intent.putExtra("deptid",PATIA);
                    startActivity(intent);
                } else {
                    showPopwindow2(view, "完善信息后才能预约挂号");

                }

            }
        });
    }

    private void initdata1() {
        progress(getActivity());

        // Only DEPTID and HOSPID are sent here; keeping the REGTYPE 3 rows happens after the
        // response arrives.
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("DEPTID", configureBean.PATIA);
        map_login2.put("HOSPID", configureBean.Hospid);

        Map<String, Object> ha = new HashMap<String, Object>();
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
                // Progress closes before parsing, so it closes even if parsing throws.
                progressCancel();
                Log.e("Yiyuan-----", "success: " + json.toString());
                JSONArray data2;
                try {
                    if (json != null) {
                        JSONObject jsonObject2 = new JSONObject(json.toString());
                        // Throws JSONException when data is missing or not an array, which leads
                        // to the empty layout in the catch.
                        data2 = jsonObject2.getJSONArray("data");
                        if (data2.length() > 0) {
                            nulllinearlayout.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            administrativeofficeBean = gson.fromJson(json.toString(), AdministrativeofficeBean.class);
                            JsonParser parser = new JsonParser();
                            JsonArray jsonArray = parser
                                    .parse(json.toString()).getAsJsonObject()
                                    .getAsJsonArray("data");
                            // Cleared before refilling so repeated loads do not duplicate rows.
                            list.clear();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JsonElement el = jsonArray.get(i);
                                AdministrativeofficeBean.DataBean data = gson
                                        .fromJson(el,
                                                AdministrativeofficeBean.DataBean.class);
                                list.add(data);
                            }
                            list1.clear();
                            for (int i = 0; i < list.size(); i++) {
                                // REGTYPE must be integer text; null or other text throws
                                // NumberFormatException, which the JSONException catch does not
                                // handle. Example: values "3", "0", "3" leave list1 with the first
                                // and third rows.
                                if (Integer.parseInt(list.get(i).getREGTYPE()) == 3) {
                                    list1.add(list.get(i));
                                }
                            }
                            if (list1.size() > 0) {
                                nulllinearlayout.setVisibility(View.GONE);
                            } else {
                                nulllinearlayout.setVisibility(View.VISIBLE);
                            }

                            // The adapter gets a new instance over list1 on every successful load.
                            keshixiangqingAdpter = new DepartmentsAdpter(getActivity(), list1, new DepartmentsAdpter.Callback() {
                                @Override
                                public void click(View v, String regtype, String DEPTID, String HOSID) {
                                    // After these writes, any later initdata1 call requests the
                                    // tapped row's department and hospital.
                                    configureBean.Hospid = null;
                                    configureBean.PATIA = null;
                                    configureBean.PATIA = DEPTID;
                                    configureBean.Hospid = HOSID;
                                    if (Integer.parseInt(SateAA) == 1) {
                                        Intent intent = new Intent(getActivity(), YishengguahaoxiangqingActivity.class);
                                        // The callback relies on v's tag being an Integer row
                                        // index into list1.
                                        intent.putExtra("RD", list1.get((Integer) v.getTag()).getUSR_ID());
                                        intent.putExtra("YishixiangqingActivityregtype", regtype);
                                        startActivity(intent);
                                    } else {
                                        showPopwindow2(v, "完善信息后才能预约挂号");

                                    }
                                }
                            });
                            listView.setAdapter(keshixiangqingAdpter);
                            keshixiangqingAdpter.notifyDataSetChanged();
                        } else {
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
                // On failure only progress is closed; earlier list contents stay.
                progressCancel();
            }
        });


    }
}
