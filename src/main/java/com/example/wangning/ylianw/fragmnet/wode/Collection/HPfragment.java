/*
 * Shows the current user's collected hospitals and reloads them each time the fragment resumes or
 * is shown again after being hidden. initdata1 empties the list and shows a progress indicator. It
 * then posts an APP_MY_COLLECTION_GET request and, on success, parses the "data" array into
 * HPBean.DataBean entries in the same list the adapter reads. An empty result hides the list and
 * shows the empty-state layout through uiHandler. Tapping a row opens the hospital detail screen
 * with that row's hospital id.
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
import com.example.wangning.ylianw.fragmnet.shouye.HospitalDetialActivity;
import com.example.wangning.ylianw.myview.CustomListView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HPfragment extends BSFfragment {
    private View inflate;
    private LinearLayout nulllinearlayout;
    private CustomListView listView;
    /**
     * This is the backing list of every adapter built on success. Row clicks also index it, so it
     * must stay in step with what the list view shows.
     */
    private List<HPBean.DataBean> list = new ArrayList<>();
    private HPAdpter scCollectionAdpter;
    /**
     * Message 1 swaps the list view for the empty-state layout. The handler is bound to the looper
     * of the thread that creates the fragment.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    listView.setVisibility(View.GONE);
                    nulllinearlayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        inflate = inflater.inflate(R.layout.fragment_hpfragment, container, false);
        nulllinearlayout = (LinearLayout) inflate.findViewById(R.id.nulllinearlayout);
        listView = (CustomListView) inflate.findViewById(R.id.listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is used directly as an index into list, which is the
                // adapter's own backing list.
                String hospid = list.get(position).getHOSPID();
                Intent intent3 = new Intent(getActivity(), HospitalDetialActivity.class);
                // A row with an empty hospital id does nothing when tapped.
                if (!TextUtils.isEmpty(hospid)) {
                    intent3.putExtra("hospid", hospid);
                    startActivity(intent3);
                }
            }


        });
        return inflate;

    }


    @Override
    public void onResume() {
        super.onResume();
        initdata1();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing the fragment through the activity's transactions does not call
        // onResume, so showing it again reloads here.
        if (!hidden)
            initdata1();
    }

    private void initdata1() {
        // Old rows are cleared and the existing adapter is notified, so stale entries vanish while
        // the request runs.
        list.clear();
        if (scCollectionAdpter != null)
            scCollectionAdpter.notifyDataSetChanged();
        progress(getActivity());
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("USERID", configureBean.useid);
        // The inner payload names the user and sends TABFLAG "1" to select this tab's collection.
        map_login2.put("TABFLAG", "1");

        // The outer envelope carries the method name, the source flags, the timestamp field taken
        // from configureBean.jkid, and the payload under "data".
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_MY_COLLECTION_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);
        HttpUtils.post1(configureBean.YLWIP, ha,
                "APP_MY_COLLECTION_GET", new SimpleCallback(getActivity()) {

                    @Override
                    public void fail() {
                        // On failure only the progress indicator is dismissed, so the list stays
                        // as cleared above.
                        progressCancel();
                    }

                    @Override
                    public void success(JSONObject json) {
                        progressCancel();
                        // The list is shown first; message 1 hides it again when the result turns
                        // out empty.
                        listView.setVisibility(View.VISIBLE);
                        nulllinearlayout.setVisibility(View.GONE);
                        // A new adapter is built on every success and wraps the same list
                        // instance.
                        scCollectionAdpter = new HPAdpter(getActivity(), list, R.layout.hpfragment_item);
                        Log.e("医院---", "success: " + json);
                        if (json != null) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(json.toString());
                                // A body of "data":"" gives an empty string and posts message 1. A
                                // body of "data":[] gives "[]" here and reaches the zero-length
                                // branch below instead. If the "data" key is absent, getString
                                // throws and the catch below leaves the list visible but empty.
                                if (TextUtils.isEmpty(jsonObject.getString("data"))) {
                                    Message message = new Message();
                                    message.what = 1;
                                    uiHandler.sendMessage(message);
                                } else {
                                    JSONArray data1 = jsonObject.getJSONArray("data");
                                    if (data1.length() > 0) {
                                        nulllinearlayout.setVisibility(View.GONE);
                                        Gson gson = new Gson();
                                        gson.fromJson(json.toString(), HPBean.class);
                                        JsonParser parser = new JsonParser();
                                        // Gson's tree parser is used so that each array element
                                        // can be converted to a DataBean one at a time.
                                        JsonObject asJsonObject = parser.parse(json.toString()).getAsJsonObject();
                                        JsonArray asJsonArray = asJsonObject.getAsJsonArray("data");
                                        list.clear();
                                        scCollectionAdpter.clearAll();
                                        if (asJsonArray.size() > 0) {
                                            for (int i = 0; i < asJsonArray.size(); i++) {
                                                JsonElement el = asJsonArray.get(i);
                                                HPBean.DataBean data = gson.fromJson(el, HPBean.DataBean.class);
                                                // Each entry records its index in the array: the
                                                // first gets 0, the second 1, and so on.
                                                data.setSTATE_PHONE(i);
                                                list.add(data);
                                            }
                                            // Adapter is attached here when at least one row
                                            // exists; an empty array is handled by the branch
                                            // below.
                                            listView.setAdapter(scCollectionAdpter);
                                            scCollectionAdpter.notifyDataSetChanged();
                                        }
                                    } else {
                                        // With an empty array the adapter is still attached, and
                                        // then the empty-state layout replaces the list.
                                        listView.setAdapter(scCollectionAdpter);
                                        uiHandler.sendEmptyMessage(1);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }


                });
    }


}
