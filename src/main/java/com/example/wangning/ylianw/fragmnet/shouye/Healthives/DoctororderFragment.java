/*
 * Shows a patient's doctor orders in a list that two dictionary-driven filters can narrow, and
 * opens a detail popup for a tapped row. onCreateView binds the views and asks the server for the
 * filter dictionary; that answer fills list1 and list2 and then triggers the first unfiltered
 * order request. Tapping a filter header copies one dictionary list into popo_list and drops down
 * a popup over it; picking an entry records its code and requests the orders again with the chosen
 * codes. Orders land in list, which both the list adapter and the detail popup read by position.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Healthives;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wangning.ylianw.BSFfragment;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.shouye.DoctororderAdpter;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.APP_DICT_INFO_GETBean;
import com.example.wangning.ylianw.bean.shouye.APP_DOCTOR_ADVICE_GETBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.myview.CustomListView;
import com.example.wangning.ylianw.myview.Util.MyCommomAdapter;
import com.example.wangning.ylianw.myview.Util.MyViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoctororderFragment extends BSFfragment {

    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.LL_continuer_left)
    LinearLayout LLContinuerLeft;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.LL_continuer_right)
    LinearLayout LLContinuerRight;
    @Bind(R.id.LL_continuer)
    LinearLayout LLContinuer;
    @Bind(R.id.mLIistview)
    CustomListView mLIistview;

    private View inflate;
    /**
     * Holds the most recent filter popup so its item and backdrop listeners can dismiss it; each
     * open replaces it with a new PopupWindow.
     */
    private PopupWindow pwd;
    private CustomListView popo_listview;
    private popoAdpter popoAdpter;
    private DoctororderAdpter doctororderAdpter;
    private View nulllinearlayout;
    private PopupWindow pwd_listview;
    private ImageView health_error_iv_listview;
    private TextView mName_tv_listview;
    private TextView mStandard_tv_listview;
    private TextView mRate_tv_listview;
    private TextView mChannel_tv_listiview;
    private TextView mDose_tv_listview;
    private TextView mDepartment_tv_listview;
    private TextView mDoctor_tv_listview;
    private TextView mTime_tv_listview;
    private TextView mStyle_tv_listview;
    private TextView TextView_null;
    //获取医嘱
    private List<APP_DOCTOR_ADVICE_GETBean.DataBean> list = new ArrayList<>();
    //获取字典
    private List<APP_DICT_INFO_GETBean.DataBean.DictListsBean> list1 = new ArrayList<>();
    private List<APP_DICT_INFO_GETBean.DataBean.DictListsBean> list2 = new ArrayList<>();
    //筛选列表
    private List<APP_DICT_INFO_GETBean.DataBean.DictListsBean> popo_list = new ArrayList<>();
    // stateInt1/stateInt2 mark which filters have been chosen; popostateBoolean1/2 mark the popup currently open
    private int stateInt1 = 0;
    private int stateInt2 = 0;
    private Boolean popostateBoolean1 = false;
    private Boolean popostateBoolean2 = false;
    /**
     * StringOne keeps the last code picked from the left filter and StringTwo the last from the
     * right; each stays null until its side gets a pick and is kept across later picks.
     */
    private String StringOne;
    private String StringTwo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_doctororder, container, false);
        ButterKnife.bind(this, inflate);
        nulllinearlayout = inflate.findViewById(R.id.nulllinearlayout);
        TextView_null = (TextView) inflate.findViewById(R.id.TextView_null);
        initDate();
        mLIistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DoctorOrderShowPopoHealth_LIstview(view, position);
            }
        });
        // Orders are not requested here: the dictionary callback starts the first order request,
        // so the filter lists are filled before the initial list appears.
        APP_DICT_INFO_GET();
        return inflate;
    }

    private void initDate() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields; the order callback checks mLIistview for null so it
        // can ignore answers that arrive after this.
        butterknife.ButterKnife.unbind(this);
    }

    @OnClick({R.id.LL_continuer_left, R.id.LL_continuer_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.LL_continuer_left:
                // stateInt1 is set when the left popup opens, not when an entry is picked, and is
                // never reset, so from then on every pick also sends the left code;
                // popostateBoolean1/2 decide which side a pick updates.
                stateInt1 = 1;
                popostateBoolean1 = true;
                popostateBoolean2 = false;
                // popo_list is the list the popup adapter is given, so it is cleared and refilled
                // in place before the popup is built.
                popo_list.clear();
                for (int i = 0; i < list1.size(); i++) {
                    popo_list.add(list1.get(i));
                    Log.e("cccc", "onViewClicked: "+list1.get(i).getCODE() );
                }
                // The active side gets the highlight colour and down arrow, the other side grey
                // with the up arrow.
                tvLeft.setTextColor(Color.argb(255, 84, 145, 255));
                ivLeft.setBackgroundResource(R.mipmap.health_down);
                tvRight.setTextColor(Color.argb(255, 153, 153, 153));
                ivRight.setBackgroundResource(R.mipmap.health_no_up);
                DoctorOrderShowPopoHealth(LLContinuerLeft);
                break;
            case R.id.LL_continuer_right:
                stateInt2 = 2;
                popostateBoolean2 = true;
                popostateBoolean1 = false;
                tvLeft.setTextColor(Color.argb(255, 153, 153, 153));
                ivLeft.setBackgroundResource(R.mipmap.health_no_up);
                tvRight.setTextColor(Color.argb(255, 84, 145, 255));
                ivRight.setBackgroundResource(R.mipmap.health_down);
                popo_list.clear();
                for (int i = 0; i < list2.size(); i++) {
                    popo_list.add(list2.get(i));
                }
                // Both filters drop their popup below LLContinuerLeft.
                DoctorOrderShowPopoHealth(LLContinuerLeft);
                break;
        }
    }

    private void DoctorOrderShowPopoHealth(View v) {
        // A fresh popup view and adapter are built on each open; rows show each entry's NAME,
        // while a pick reads its CODE.
        View view = getActivity().getLayoutInflater().inflate(R.layout.doctororder_popo, null);
        popo_listview = (CustomListView) view.findViewById(R.id.popo_listview);
        popoAdpter = new popoAdpter(getActivity(), popo_list, R.layout.doctororder_popo_item);
        popo_listview.setAdapter(popoAdpter);
        Log.e("------", "DoctorOrderShowPopoHealth: " + popo_list.size());
        popo_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Worked case: open left, pick code A, and StringOne=A, so the request sends
                // TYPE=A, CATEGORY=""; then open right and pick B, both states are set,
                // popostateBoolean2 is true, StringTwo=B, and the request sends TYPE=A,
                // CATEGORY=B.
                if (stateInt1 == 1 && stateInt2 == 0) {
                    StringOne = popo_list.get(position).getCODE();
                } else if (stateInt2 == 2 && stateInt1 == 0) {
                    StringTwo = popo_list.get(position).getCODE();
                } else if (stateInt1 == 1 && stateInt2 == 2) {
                    if (popostateBoolean1) {
                        StringOne = popo_list.get(position).getCODE();
                    } else if (popostateBoolean2) {
                        StringTwo = popo_list.get(position).getCODE();
                    }
                }
                // Once both states are set, both stored codes are sent; if one side was opened but
                // never picked, its stored code is still null and is passed as it is.
                if (stateInt1 == 1 && stateInt2 == 0) {
                    APP_DOCTOR_ADVICE_GET(StringOne, "","暂时还没有医嘱类型信息哦～");
                } else if (stateInt2 == 2 && stateInt1 == 0) {
                    APP_DOCTOR_ADVICE_GET("", StringTwo,"暂时还没有医嘱类别信息哦～");
                } else if (stateInt1 == 1 && stateInt2 == 2) {
                    APP_DOCTOR_ADVICE_GET(StringOne, StringTwo,"暂时还没有医嘱类别信息哦～");
                }
                pwd.dismiss();
            }
        });
        View mView = view.findViewById(R.id.mView);
        // Full width and wrapped height; focusable so the popup takes input focus while it is
        // shown.
        pwd = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pwd.setFocusable(true);
        // mView sits inside the popup layout, and tapping it closes the popup without changing any
        // filter code.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwd.dismiss();
            }
        });
        pwd.showAsDropDown(v);
    }

    private void DoctorOrderShowPopoHealth_LIstview(View v, int position) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.healtharchives_doctororder_listview_detail, null);
        mName_tv_listview = (TextView) view.findViewById(R.id.mName_tv_listview);
        mStyle_tv_listview = (TextView) view.findViewById(R.id.mStyle_tv_listview);
        mStandard_tv_listview = (TextView) view.findViewById(R.id.mStandard_tv_listview);
        mRate_tv_listview = (TextView) view.findViewById(R.id.mRate_tv_listview);
        mChannel_tv_listiview = (TextView) view.findViewById(R.id.mChannel_tv_listiview);
        mDose_tv_listview = (TextView) view.findViewById(R.id.mDose_tv_listview);
        mDepartment_tv_listview = (TextView) view.findViewById(R.id.mDepartment_tv_listview);
        mDoctor_tv_listview = (TextView) view.findViewById(R.id.mDoctor_tv_listview);
        mTime_tv_listview = (TextView) view.findViewById(R.id.mTime_tv_listview);
        health_error_iv_listview = (ImageView) view.findViewById(R.id.health_error_iv_listview);
        // position indexes list, the same list object the current DoctororderAdpter was given.
        APP_DOCTOR_ADVICE_GETBean.DataBean dataBean = list.get(position);
        mName_tv_listview.setText(dataBean.getName());
        mStyle_tv_listview.setText(dataBean.getType());
        mStandard_tv_listview.setText(dataBean.getFormat());
        mRate_tv_listview.setText(dataBean.getFrequency());
        mChannel_tv_listiview.setText(dataBean.getTakeWay());
        mDose_tv_listview.setText(dataBean.getDose());
        mDepartment_tv_listview.setText(dataBean.getDeptName());
        mDoctor_tv_listview.setText(dataBean.getDrName());
        mTime_tv_listview.setText(dataBean.getDate());
        // The detail popup fills the screen and is placed at bottom gravity in v's window; the
        // close icon dismisses it.
        pwd_listview = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pwd_listview.setFocusable(true);
        health_error_iv_listview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwd_listview.dismiss();
            }
        });
        pwd_listview.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }


    /**
     * convert fills each filter row with the entry's NAME only; the CODE is read from popo_list
     * when a row is picked.
     */
    class popoAdpter extends MyCommomAdapter<APP_DICT_INFO_GETBean.DataBean.DictListsBean> {
        public popoAdpter(Context context, List<APP_DICT_INFO_GETBean.DataBean.DictListsBean> dadas, int layoutId) {
            super(context, dadas, layoutId);
        }

        @Override
        public void convert(MyViewHolder holder, APP_DICT_INFO_GETBean.DataBean.DictListsBean doctorOrderPopoBean) {
            holder.setText(R.id.mName_tv_popo, doctorOrderPopoBean.getNAME());
        }
    }

    private void APP_DOCTOR_ADVICE_GET(String type, String category,final String emptyMessage) {
        // Progress is shown first; both success and fail cancel it.
        progress(getActivity());
        // TYPE carries the left filter's code and CATEGORY the right one's, and callers pass an
        // empty string for a side with no pick; USERID reuses the PCID value.
        Map<String, String> map = new HashMap<>();
        map.put("CATEGORY", category);
        map.put("DEPTID", configureBean.getHealthDeptid());
        map.put("HOSPID", configureBean.getHealthHospid());
        map.put("PCID", configureBean.getHealthPcid());
        map.put("REGID", configureBean.getHealthRegid());
        map.put("TYPE", type);
        map.put("IP", getIPAddress(getActivity()));
        map.put("HOSCODE", "个人");
        map.put("USERID", configureBean.getHealthPcid());
        // The outer envelope names the server method and carries the common fields, in the same
        // shape APP_DICT_INFO_GET uses.
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_DOCTOR_ADVICE_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_DOCTOR_ADVICE_GET", new SimpleCallback(getActivity()) {
            @Override
            public void success(JSONObject json) {
                progressCancel();
                // mLIistview is null once onDestroyView has unbound the fragment, so a late answer
                // is dropped after the progress is cancelled.
                if (mLIistview == null) {
                    return;
                }
                Log.e("获取医嘱详细信息", "success: " + json.toString());
                // list is cleared before parsing, so an empty or unreadable answer leaves it empty
                // and old rows do not survive a new filter.
                list.clear();
                try {
                    JSONArray data = new JSONObject(json.toString()).getJSONArray("data");
                    // The message is set on every success; nulllinearlayout is hidden when rows
                    // arrive and shown otherwise, with the adapter rebound to the cleared list.
                    TextView_null.setText(emptyMessage);
                    if (data.length() > 0) {
                        nulllinearlayout.setVisibility(View.GONE);
                        Gson gson = new Gson();
                        // The JSON is read twice: JSONArray for the length check and Gson for the
                        // typed rows.
                        APP_DOCTOR_ADVICE_GETBean app_doctor_advice_getBean = gson.fromJson(json.toString(), APP_DOCTOR_ADVICE_GETBean.class);
                        for (int i = 0; i < app_doctor_advice_getBean.getData().size(); i++) {
                            list.add(app_doctor_advice_getBean.getData().get(i));
                        }
                        // Each answer creates a new adapter rather than updating the old one.
                        doctororderAdpter = new DoctororderAdpter(getActivity(), list, R.layout.health_doctororder_item);
                        mLIistview.setAdapter(doctororderAdpter);
                    } else {
                        showEmptyOrders(emptyMessage);
                    }
                } catch (JSONException e) {
                    // getJSONArray throws when data is missing or not an array; that case shows
                    // the empty state, the same as zero rows.
                    e.printStackTrace();
                    showEmptyOrders(emptyMessage);
                }
            }

            @Override
            public void fail() {
                // On failure list and adapter are left untouched, so the screen keeps what it
                // showed before.
                progressCancel();
            }
        });
    }

    /**
     * Called with list already cleared, so the rebound adapter shows no rows while the empty view
     * and message are visible.
     */
    private void showEmptyOrders(String emptyMessage) {
        TextView_null.setText(emptyMessage);
        nulllinearlayout.setVisibility(View.VISIBLE);
        doctororderAdpter = new DoctororderAdpter(getActivity(), list, R.layout.health_doctororder_item);
        mLIistview.setAdapter(doctororderAdpter);
    }

    private void APP_DICT_INFO_GET() {
        Map<String, String> map = new HashMap<>();
        // The dictionary is requested for the health record type held in configureBean.
        map.put("JZTYPE", configureBean.getHealthType());
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_DICT_INFO_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_DICT_INFO_GET", new SimpleCallback(getActivity()) {
            // success may already have requested the orders before fail runs for the same answer.
            private boolean requested;

            @Override
            public void success(JSONObject json) {
                requested = true;
                Log.e("获取类型类别信息", "success: " + json.toString());
                try {
                    JSONArray data = new JSONObject(json.toString()).getJSONArray("data");
                    if (data.length() > 0 && json.toString() != null) {
                        Gson gson = new Gson();
                        APP_DICT_INFO_GETBean app_dict_info_getBean = gson.fromJson(json.toString(), APP_DICT_INFO_GETBean.class);
                        // The lists are cleared only when data has entries, so an empty answer
                        // keeps the earlier entries; data[0] fills list1 (left filter, TYPE codes)
                        // and data[1] fills list2 (right filter, CATEGORY codes).
                        list1.clear();
                        list2.clear();
                        if (app_dict_info_getBean.getData().size()>0){
                            for (int i = 0; i < app_dict_info_getBean.getData().get(0).getDictLists().size(); i++) {
                                list1.add(app_dict_info_getBean.getData().get(0).getDictLists().get(i));
                            }
                            for (int i = 0; i < app_dict_info_getBean.getData().get(1).getDictLists().size(); i++) {
                                list2.add(app_dict_info_getBean.getData().get(1).getDictLists().get(i));
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This runs after parsing whether or not parsing worked, so the orders load even
                // when the dictionary answer is empty or unreadable.
                APP_DOCTOR_ADVICE_GET("", "","暂时还没有医嘱类型信息哦～");
            }

            @Override
            public void fail() {
                // Without an earlier success, a failure still starts the unfiltered order request,
                // so the first order load does not depend on the dictionary arriving.
                if (!requested) {
                    APP_DOCTOR_ADVICE_GET("", "","暂时还没有医嘱类型信息哦～");
                }
            }
        });
    }


}
