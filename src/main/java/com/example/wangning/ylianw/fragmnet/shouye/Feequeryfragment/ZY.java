/*
 * Fetches a patient's inpatient fee records from the server and shows them as a stack of cards
 * inside the fragment_zy layout. onCreateView copies the name, id, pcid and hospid arguments into
 * fields and starts initquery. onHiddenChanged reruns the same query whenever visibility flips, so
 * those fields must already have been set by onCreateView. initquery posts an APP_O_FEE_SELECT_APP
 * request for page 1 of 10 records of type I. Its success callback parses the data array, clears
 * the previous cards and adds one ZYView per record, each holding one MZJFView2 row per order.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZY extends BSFfragment {
    private List<FeequreyBean.DataBean> list = new ArrayList<>();
    private LinearLayout linearLayout;
    private String Namestring;
    private String id;
    private String pcid;
    /**
     * Reassigned for every card to that card's RelativeLayout1, so order rows always land in the
     * card currently being built.
     */
    private LinearLayout mLinearLayout;
    private List<ZYBean.DataBean.ORDERLISTBean> mxlist=new ArrayList<>();
    private String hospid;
    private LinearLayout nulllinearlayout;
    private View inflate;

    /**
     * Both branches make the same check, whether the fragment is being hidden or shown, and either
     * rerun initquery or show the failure toast; hospid is not part of the check.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (!TextUtils.isEmpty(Namestring) && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(pcid) && !TextUtils.isEmpty(configureBean.YLWIP)) {
                initquery();
            } else {
                ToastUtils.showShortToast("请求失败，请检查网络连接是否正常..");
            }
        } else {
            if (!TextUtils.isEmpty(Namestring) && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(pcid) && !TextUtils.isEmpty(configureBean.YLWIP)) {
                initquery();
            } else {
                ToastUtils.showShortToast("请求失败，请检查网络连接是否正常..");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_zy, container, false);
        nulllinearlayout = inflate.findViewById(R.id.nulllinearlayout);
        // Requires an arguments Bundle; without one getArguments returns null and the next line
        // throws.
        Bundle arguments = getArguments();
        Namestring = arguments.getString("name");
        id = arguments.getString("id");
        pcid = arguments.getString("pcid");
         hospid = arguments.getString("hospid");
        Log.e("hospid", "onCreateView: "+hospid );
        linearLayout = inflate.findViewById(R.id.ll_container);
        // Name, id, pcid and the server address in configureBean.YLWIP must all be non-empty
        // before a request is sent; otherwise only a toast appears and the view is returned
        // without cards.
        if (!TextUtils.isEmpty(Namestring) && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(pcid) && !TextUtils.isEmpty(configureBean.YLWIP)) {
            initquery();
        } else {
            ToastUtils.showShortToast("请求失败，请检查网络连接是否正常..");
        }
        return inflate;
    }
    //查询住院费用
    private void initquery() {
        // The request asks for page 1 with size 10, and no later page is requested anywhere here.
        Map<String, String> map = new HashMap<>();
        map.put("USERID", id);
        map.put("PAGEINDEX", "1");
        map.put("PAGESIZE", "10");
        map.put("TYPE", "I");
        map.put("PCID", pcid);
        map.put("HOSPID", hospid);
        map.put("PNAME", Namestring);
        // The outer envelope wraps the payload under data; its method string is also passed
        // separately to HttpUtils.post1, and the remaining values come from static fields in
        // configureBean.
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_O_FEE_SELECT_APP");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_O_FEE_SELECT_APP", new SimpleCallback(getActivity()) {
            @Override
            public void success(JSONObject json) {
                Log.e("(住院费用查询列表(APP))", "success: " + json.toString());
                try {
                    JSONObject jsonObject = new JSONObject(json.toString());
                    JSONArray data = jsonObject.getJSONArray("data");
                    // An empty array changes nothing: the placeholder and any cards from an
                    // earlier query stay as they were.
                    if (data.length() > 0) {
                        nulllinearlayout.setVisibility(View.GONE);
                        Gson gson = new Gson();
                        gson.fromJson(json.toString(), ZYBean.class);
                        JsonParser parser = new JsonParser();
                        JsonObject obj = parser.parse(json.toString()).getAsJsonObject();
                        JsonArray array = obj.getAsJsonArray("data");
                        // Walks the children from last to first so that removing one does not
                        // shift the indexes still to visit, and removes only ZYView cards. With
                        // children [header, card, card] it removes index 2, then index 1, and
                        // keeps index 0.
                        for (int c = linearLayout.getChildCount() - 1; c >= 0; c--) {
                            if (linearLayout.getChildAt(c) instanceof ZYView) {
                                linearLayout.removeViewAt(c);
                            }
                        }
                        for (int i = 0; i < array.size(); i++) {
                            JsonElement dataBean = array.get(i);
                            ZYBean.DataBean dataBean1 = gson.fromJson(dataBean, ZYBean.DataBean.class);
                            ZYView zyView = new ZYView(getActivity());
                            mLinearLayout = zyView.findViewById(R.id.RelativeLayout1);
                            TextView doctor_name = zyView.findViewById(R.id.doctor_name);
                            TextView tiem = zyView.findViewById(R.id.tiem);
                            TextView fee = zyView.findViewById(R.id.fee);
                            TextView view = zyView.findViewById(R.id.textview_pay);
                            TextView TV_adree = zyView.findViewById(R.id.TV_adree);
                            TextView doctor_name_textview = zyView.findViewById(R.id.doctor_name_textview);
                            doctor_name.setText(dataBean1.getPNAME());
                            fee.setText("¥" + dataBean1.getFEE());
                            TV_adree.setText(dataBean1.getHOSPNM());
                            doctor_name_textview.setText("开单医生: " + dataBean1.getDRNAME());
                            String jsdate = dataBean1.getJSDATE();
                            // Only the first 11 characters of JSDATE are shown; an empty or null
                            // value leaves the time field unset.
                            if(!TextUtils.isEmpty(jsdate)){
                                tiem.setText(jsdate.subSequence(0,11));
                            }
                            for(int m=0;m<dataBean1.getORDERLIST().size();m++){
                                ZYBean.DataBean.ORDERLISTBean orderlistBean = dataBean1.getORDERLIST().get(m);
                                MZJFView2 mzjfView = new MZJFView2(getActivity());
                                // Tags each order with its position in ORDERLIST, e.g. the third
                                // order gets 2, so the click callback below can find it again by
                                // that number.
                                orderlistBean.setSetStae(m);
                                mzjfView.refresh(orderlistBean);
                                //点击收缩的监听
                                mzjfView.setISendInfo(new MZJFView2.SendInfo() {
                                    // On a click, num is compared with the tags set above across
                                    // this record's ORDERLIST, and the matching order is passed to
                                    // refresh2 of the row view captured in this iteration.
                                    @Override
                                    public void sendLocation(int num) {
                                        for(int i =0 ;i<dataBean1.getORDERLIST().size();i++){
                                            Log.e("AAAAA", "sendLocation: "+num );
                                            if(dataBean1.getORDERLIST().get(i).getSetStae()==num){
                                                mzjfView.refresh2(dataBean1.getORDERLIST().get(i));
                                            }
                                        }
                                    }
                                });
                                mLinearLayout.addView(mzjfView);
                            }
                            // The card is attached only after all of its order rows have been
                            // added.
                            linearLayout.addView(zyView);
                        }

                    }
                } catch (JSONException e) {
                    // A missing or non-array data key ends up here: the trace is printed and the
                    // screen is left unchanged.
                    e.printStackTrace();
                }
            }
            // A failed request does nothing here, so the previous cards or the placeholder remain.
            @Override
            public void fail() {

            }
        });
    }
}
