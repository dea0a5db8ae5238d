/*
 * Shows one patient's outpatient fee records as a stack of cards. onCreateView reads name, id,
 * pcid and hospid from the fragment arguments and, when the required ones are present, initquery
 * posts the fee query. Its success callback removes earlier ZYView cards from ll_container and
 * builds one ZYView per record, each holding one MZJFView3 per order. Each MZJFView3 reports
 * header taps through its SendInfo callback, which finds the order by its SetStae index and fills
 * that view's detail rows. The query runs again whenever the fragment's hidden state changes.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Feequeryfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.BSFfragment;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.ToastUtils;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.FeequreyBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.myview.ZYView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 就诊人门诊费用
 */
public class MZ extends BSFfragment {


    private View inflate;
    private String Namestring;
    private String id;
    private String pcid;
    private List<FeequreyBean.DataBean> list = new ArrayList<>();
    private LinearLayout mLinearLayout;
    private LinearLayout linearLayout;
    private LinearLayout nulllinearlayout;
    private String hospid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        inflate = inflater.inflate(R.layout.fragment_mz, container, false);
        //如果数据为空的就提示语
        nulllinearlayout = inflate.findViewById(R.id.nulllinearlayout);
        // The fragment expects arguments holding the string keys name, id, pcid and hospid.
        Bundle arguments = getArguments();
        Namestring = arguments.getString("name");
        id = arguments.getString("id");
        pcid = arguments.getString("pcid");
        hospid = arguments.getString("hospid");
        Log.e("hospid", "onCreateView: " + hospid);
        linearLayout = (LinearLayout) inflate.findViewById(R.id.ll_container);
        // The query starts only when name, id, pcid and configureBean.YLWIP, the first argument to
        // HttpUtils.post1, are all non-empty; hospid is not checked. Otherwise a short toast is
        // shown and the layout stays as inflated.
        if (!TextUtils.isEmpty(Namestring) && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(pcid) && !TextUtils.isEmpty(configureBean.YLWIP)) {
            initquery();

        } else {
            ToastUtils.showShortToast("请求失败，请检查网络连接是否正常..");
        }
        return inflate;
    }

    /**
     * Builds the request in two layers: map holds the query fields (page 1, ten rows, type O, plus
     * patient and hospital identifiers), and ha wraps it under data with the method name and
     * configureBean user values.
     */
    private void initquery() {
        Map<String, String> map = new HashMap<>();
        map.put("USERID", id);
        map.put("PAGEINDEX", "1");
        map.put("PAGESIZE", "10");
        map.put("TYPE", "O");
        map.put("PCID", pcid);
        map.put("HOSPID", hospid);
        map.put("PNAME", Namestring);

        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_O_FEE_SELECT_APP");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);
        // Cards from an earlier call are removed before the new cards are added.
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_O_FEE_SELECT_APP", new SimpleCallback(getActivity()) {
            // The reply is turned back into text and parsed twice, once with org.json to test the
            // data array and once with Gson to bind each element to MZBean.DataBean.
            @Override
            public void success(JSONObject json) {
                Log.e("(获取门诊/住院费用查询列表(APP))", "success: " + json.toString());
                try {
                    JSONObject jsonObject = new JSONObject(json.toString());
                    // getJSONArray throws JSONException when data is missing or not an array,
                    // which ends in the catch below. An empty array changes nothing: old cards
                    // stay and the empty-state layout keeps its visibility.
                    if (jsonObject.getJSONArray("data").length() > 0) {
                        nulllinearlayout.setVisibility(View.GONE);
                        // Walks from last child to first so removeViewAt does not shift indexes
                        // not yet visited; only ZYView children are removed, so other children of
                        // ll_container survive every refresh.
                        for (int k = linearLayout.getChildCount() - 1; k >= 0; k--) {
                            if (linearLayout.getChildAt(k) instanceof ZYView)
                                linearLayout.removeViewAt(k);
                        }
                        Gson gson = new Gson();
                        gson.fromJson(json.toString(), MZBean.class);
                        JsonParser jsonParser = new JsonParser();       //json解析的核心类，调用parse（）方法把jsonStr解析为jsonElement对象
                        JsonObject asJsonObject = jsonParser.parse(json.toString()).getAsJsonObject();  //把JsonElement对象转换为josnobjec类
                        JsonArray jsonArray = asJsonObject.getAsJsonArray("data");          //得到我们的getAsJsonArray数据
                        for (int i = 0; i < jsonArray.size(); i++) {         //遍历jsondata里面的json对象
                            final JsonElement el = jsonArray.get(i);
                            //获取jsonArray对象里面Bean数据
                            final MZBean.DataBean dataBean = gson.fromJson(el, MZBean.DataBean.class);
                            final ZYView zyView = new ZYView(getActivity());
                            mLinearLayout = (LinearLayout) zyView.findViewById(R.id.RelativeLayout1);
                            TextView doctor_name = zyView.findViewById(R.id.doctor_name);
                            TextView tiem = zyView.findViewById(R.id.tiem);
                            TextView fee = zyView.findViewById(R.id.fee);
                            TextView view = zyView.findViewById(R.id.textview_pay);
                            TextView TV_adree = zyView.findViewById(R.id.TV_adree);
                            TextView doctor_name_textview = zyView.findViewById(R.id.doctor_name_textview);
                            //用setText()来赋值
                            doctor_name.setText(dataBean.getPNAME());
                            fee.setText("¥" + dataBean.getFEE());
                            TV_adree.setText(dataBean.getHOSPNM());
                            //DRNAME
                            doctor_name_textview.setText("开单医生: " + dataBean.getDRNAME());
                            String jsdate = dataBean.getJSDATE();
                            // Keeps the first 11 characters of JSDATE; for a value shaped
                            // yyyy-MM-dd HH:mm:ss that is the date plus the following space.
                            if (!TextUtils.isEmpty(jsdate))
                                tiem.setText(jsdate.subSequence(0, 11));
                            //item的数量

                            for (int i1 = 0; i1 < dataBean.getORDERLIST().size(); i1++) {
                                final MZBean.DataBean.ORDERLISTBean orderlistBean = dataBean.getORDERLIST().get(i1);
                                final MZJFView3 mzjfView = new MZJFView3(getActivity());
                                // Stamps each order with its position in ORDERLIST (0, 1, 2, ...)
                                // so the tap callback can find it again by SetStae.
                                orderlistBean.setSetStae(i1);
                                mzjfView.refresh(orderlistBean);
                                // Each view gets its own callback capturing the record and the
                                // view. On a tap, refresh2 runs on the captured view for every
                                // order whose SetStae equals the reported number, which with the
                                // stamps above is the order the view was built from. Example: with
                                // two orders, tapping the second header sends 1, only index 1
                                // matches, and its ORDERDETAIL rows fill that view.
                                mzjfView.setISendInfo(new MZJFView3.SendInfo() {
                                    @Override
                                    public void sendLocation(int num, View view) {
                                        int location = num;
                                        for (int i = 0; i < dataBean.getORDERLIST().size(); i++) {
                                            Log.e("AAAAA", "sendLocation: " + location);
                                            int setStae = dataBean.getORDERLIST().get(i).getSetStae();
                                            if (setStae == location)
                                                mzjfView.refresh2(dataBean.getORDERLIST().get(i));
                                        }
                                    }
                                });
                                mLinearLayout.addView(mzjfView);
                            }
                            linearLayout.addView(zyView);
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // A failed request changes nothing: previous cards and the empty-state layout stay as
            // they were.
            @Override
            public void fail() {
            }
        });

    }

    /**
     * Both branches run the same query, so the list is fetched both when the fragment is hidden
     * and when it is shown; this check skips configureBean.YLWIP. Each successful reply removes
     * existing ZYView cards before adding its own.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (!TextUtils.isEmpty(Namestring) && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(pcid))
                initquery();
        } else {
            if (!TextUtils.isEmpty(Namestring) && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(pcid))
                initquery();
        }
    }
}
