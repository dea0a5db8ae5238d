/*
 * Shows a list of either test reports or examination reports, switched by two tabs. onCreateView
 * binds the views, requests the test list and sets an item click handler. Each tab click restyles
 * both tab headers, sets mIntstate (0 for tests, 1 for examinations) and requests that tab's list.
 * Both requests share list_string: a non-empty response replaces its contents, builds a new
 * ReportApater and sizes the ListView to its rows, while an empty or unparsable response clears
 * the list and shows the placeholder. mIntstate decides which name each row shows and which
 * activity an item click opens; the chosen row is handed over as a sticky EventBus event.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Healthives;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wangning.ylianw.BSFfragment;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.BaseViewHolder;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.CommonAdapter;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.APP_INSPECT_INFO_GETBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.fragmnet.shouye.choicevisitingperson.CheckActivity;
import com.example.wangning.ylianw.fragmnet.shouye.choicevisitingperson.TestActivity;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//检验  检查 报告的界面
public class FragmentReport extends BSFfragment {


    @Bind(R.id.text_sie)
    TextView textSie;
    @Bind(R.id.up_sanjiao)
    ImageView upSanjiao;
    @Bind(R.id.text_siea)
    TextView textSiea;
    @Bind(R.id.up_sanjiaoa)
    ImageView upSanjiaoa;
    @Bind(R.id.report_chas)
    ListView reportChas;
    @Bind(R.id.cherk_view)
    RelativeLayout cherkView;
    @Bind(R.id.cherk_view1)
    RelativeLayout cherkView1;
    View inflate;
    /**
     * Null until the first non-empty response arrives and replaced on each later one, which is why
     * showEmptyReports checks it before notifying.
     */
    ReportApater reportApater;
    /**
     * One list backs the adapter for both tabs; each response clears it and a non-empty one
     * refills it.
     */
    List<APP_INSPECT_INFO_GETBean.DataBean> list_string = new ArrayList<>();
    private LinearLayout nulllinearlayout;
    private TextView TextView_null;
    /**
     * 0 while the test tab is selected, which is also the starting tab, and 1 for the examination
     * tab; both the item click handler and ReportApater.convert read it.
     */
    private int mIntstate=0;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating against the container without attaching it keeps the root's layout params; the
        // fragment system adds the view to the container itself.
        inflate = inflater.inflate(R.layout.fragment_report, container, false);

        // Must run before reportChas is used below, since it is the bind that assigns it.
        ButterKnife.bind(this, inflate);
        nulllinearlayout = (LinearLayout) inflate.findViewById(R.id.nulllinearlayout);
        TextView_null = (TextView) inflate.findViewById(R.id.TextView_null);
        // The first load is the test list, matching mIntstate's starting value of 0.
        APP_INSPECT_INFO_GET("暂时还没有检验报告信息哦～");

        reportChas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes list_string directly, which is the same list the adapter draws,
                // so the row and the posted object match.
                APP_INSPECT_INFO_GETBean.DataBean dataBean = list_string.get(position);
                // A sticky post is kept by EventBus and delivered when a subscriber registers
                // later, so the activity started next can still receive the row.
                EventBus.getDefault().postSticky(dataBean);
                if(mIntstate==0){
                    Intent intent=new Intent(getActivity(), TestActivity.class);
                    // The tab travels as a string extra, "0" or "1".
                    intent.putExtra("mIntstate",mIntstate+"");
                    startActivity(intent);
                }else {
                    Intent intent=new Intent(getActivity(), CheckActivity.class);
                    intent.putExtra("mIntstate",mIntstate+"");
                    startActivity(intent);
                }

            }
        });

        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null; the response callbacks check reportChas so that a
        // late reply is dropped.
        ButterKnife.unbind(this);
    }

    /**
     * Clears the shared list and tells any existing adapter, so no old rows remain, then reveals
     * the placeholder whose text the caller has already set.
     */
    private void showEmptyReports() {
        list_string.clear();
        if (reportApater != null) {
            reportApater.notifyDataSetChanged();
        }
        nulllinearlayout.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.cherk_view, R.id.cherk_view1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cherk_view:
                textSie.setTextColor(getResources().getColor(R.color.color_lan));
                textSiea.setTextColor(getResources().getColor(R.color.text_stree));
                upSanjiao.setImageResource(R.mipmap.up_sanjiao);
                upSanjiaoa.setImageResource(R.mipmap.not_cherkicon);
                // mIntstate changes before the request so that rows built from the response pick
                // the matching name field.
                mIntstate=0;
                APP_INSPECT_INFO_GET("暂时还没有检验报告信息哦～");
                break;
            case R.id.cherk_view1:
                mIntstate=1;
                textSie.setTextColor(getResources().getColor(R.color.text_stree));
                textSiea.setTextColor(getResources().getColor(R.color.color_lan));
                upSanjiaoa.setImageResource(R.mipmap.up_sanjiao);
                upSanjiao.setImageResource(R.mipmap.not_cherkicon);
                APP_CHECK_INFO_GET("暂时还没有检查报告信息哦～");
                break;
        }
    }

    /**
     * Sets the ListView's height to the sum of its rows so it can sit inside a scrolling parent at
     * full length. Each row view is created fresh and measured with unspecified width and height
     * (a spec of 0). Only works on lists whose adapter is a ReportApater, because of the cast.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {

        ReportApater listAdapter = (ReportApater) listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;

        for (int i = 0; i < listAdapter.getCount(); i++) {

            View listItem = listAdapter.getView(i, null, listView);

            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();

        }

        ViewGroup.LayoutParams par = listView.getLayoutParams();

        // Dividers lie only between rows. For example, 3 rows of 120 px with a 2 px divider give
        // 360 + 2 × 2 = 364.
        par.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));

        listView.setLayoutParams(par);

    }


    //获取检验报告
    private void APP_INSPECT_INFO_GET(final String s) {
        // Shows a progress indicator; both success and fail dismiss it, so it never stays up once
        // the request ends.
        progress(getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("DEPTID", configureBean.getHealthDeptid());
        map.put("HOSPID", configureBean.getHealthHospid());
        map.put("PCID", configureBean.getHealthPcid());
        map.put("REGID", configureBean.getHealthRegid());
        map.put("IP", getIPAddress(getActivity()));
        map.put("HOSCODE", "个人");
        map.put("USERID", configureBean.getHealthPcid());
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("method", "APP_INSPECT_INFO_GET");
        objectMap.put("syssource", 2);
        objectMap.put("timestamp", configureBean.jkid);
        objectMap.put("userid", configureBean.useid);
        objectMap.put("appsource", "1");
        objectMap.put("data", map);
        HttpUtils.post1(configureBean.YLWIP, objectMap, "APP_INSPECT_INFO_GET", new SimpleCallback(getActivity()) {
            @Override
            public void success(JSONObject t) {
                progressCancel();
                // A null reportChas means the view was unbound while the request was in flight, so
                // the response is dropped after the indicator is dismissed.
                if (reportChas == null) {
                    return;
                }
                Log.e("获取检验报告信息", "success: " + t.toString());
                // The empty-state text is set on every response; the placeholder is hidden when
                // rows arrive and shown again when none do.
                TextView_null.setText(s);
                try {

                    JSONObject jsonObject = new JSONObject(t.toString());
                    // getJSONArray throws when "data" is missing or not an array; the catch then
                    // treats the response like an empty one.
                    JSONArray array = jsonObject.getJSONArray("data");
                    if (array.length() > 0) {
                        nulllinearlayout.setVisibility(View.GONE);
                        // Clears the previous contents first; otherwise the rows of the other tab
                        // or of an earlier load would stay in front of the new ones.
                        list_string.clear();
                        Gson gson = new Gson();
                        APP_INSPECT_INFO_GETBean app_visit_record_getBean = gson.fromJson(t.toString(), APP_INSPECT_INFO_GETBean.class);
                        for (int i = 0; i < app_visit_record_getBean.getData().size(); i++) {
                            list_string.add(app_visit_record_getBean.getData().get(i));
                        }
                        // A new adapter is built over the same list object each time, and
                        // setAdapter must come before the height pass, which reads the adapter
                        // from the ListView.
                        reportApater = new ReportApater(getActivity(), R.layout.item_report, list_string);
                        reportChas.setAdapter(reportApater);
                        setListViewHeightBasedOnChildren(reportChas);
                    } else {
                        showEmptyReports();
                    }
                } catch (JSONException e) {
                    // A malformed body clears the list and shows the placeholder, the same as an
                    // empty list.
                    e.printStackTrace();
                    showEmptyReports();
                }
            }

            // On failure the list and placeholder stay as they were, so the previous tab's rows
            // can remain on screen.
            @Override
            public void fail() {
                progressCancel();
            }
        });

    }
    //获取检查报告信息
    private void APP_CHECK_INFO_GET(final String s) {
        progress(getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("DEPTID", configureBean.getHealthDeptid());
        map.put("HOSPID", configureBean.getHealthHospid());
        map.put("PCID", configureBean.getHealthPcid());
        map.put("REGID", configureBean.getHealthRegid());
        map.put("IP", getIPAddress(getActivity()));
        map.put("HOSCODE", "个人");
        map.put("USERID", configureBean.getHealthPcid());
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("method", "APP_CHECK_INFO_GET");
        objectMap.put("syssource", 2);
        objectMap.put("timestamp", configureBean.jkid);
        objectMap.put("userid", configureBean.useid);
        objectMap.put("appsource", "1");
        objectMap.put("data", map);
        HttpUtils.post1(configureBean.YLWIP, objectMap, "APP_CHECK_INFO_GET", new SimpleCallback(getActivity()) {
            @Override
            public void success(JSONObject t) {
                progressCancel();
                if (reportChas == null) {
                    return;
                }
                Log.e("获取检查报告信息", "success: " + t.toString());
                TextView_null.setText(s);
                try {
                    JSONObject jsonObject = new JSONObject(t.toString());

                    JSONArray array = jsonObject.getJSONArray("data");
                    if (array.length() > 0) {
                        nulllinearlayout.setVisibility(View.GONE);
                        list_string.clear();
                        Gson gson = new Gson();
                        // Examination responses go into the same bean class; ReportApater shows
                        // the CHECKNAME field for them instead of INSEPCTNAME.
                        APP_INSPECT_INFO_GETBean app_visit_record_getBean = gson.fromJson(t.toString(), APP_INSPECT_INFO_GETBean.class);
                        for (int i = 0; i < app_visit_record_getBean.getData().size(); i++) {
                            list_string.add(app_visit_record_getBean.getData().get(i));
                        }
                        reportApater = new ReportApater(getActivity(), R.layout.item_report, list_string);
                        reportChas.setAdapter(reportApater);
                        setListViewHeightBasedOnChildren(reportChas);
                    } else {
                        showEmptyReports();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showEmptyReports();
                }
            }

            @Override
            public void fail() {
                progressCancel();
            }
        });
    }

    /**
     * Inner class so that convert can read the fragment's mIntstate and list_string.
     */
    class ReportApater extends CommonAdapter<APP_INSPECT_INFO_GETBean.DataBean> {
        public ReportApater(Context context, int layoutId, List<APP_INSPECT_INFO_GETBean.DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(BaseViewHolder holder, APP_INSPECT_INFO_GETBean.DataBean s) {

            // mIntstate is read when each row is bound, not when the adapter is created.
            if(mIntstate==0) {
                holder.setText(R.id.item_report_name, s.getINSEPCTNAME());
            }else {
                holder.setText(R.id.item_report_name, s.getCHECKNAME());
            }
            holder.setText(R.id.time_tv, s.getSDATE());
            View view = holder.getView(R.id.mView);

            // Hides the mView separator only on the last row, found by comparing references with
            // the element of list_string at getCount() - 1. For example, with three rows only the
            // third row's mView is set to GONE.
            view.setVisibility(s == list_string.get(getCount() - 1) ? View.GONE : View.VISIBLE);
        }
    }
}
