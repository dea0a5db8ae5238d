/*
 * Lists the signed-in user's registration orders page by page and runs the row actions: cancel,
 * refund, or resume an unpaid order through Alipay or WeChat Pay. Start-up fetches the hospital
 * pay list first, and its success handler requests the current page. Each adapter row action
 * writes the chosen order's id, fee, patient and user fields into shared fields, then opens a
 * popup; the confirm and pay handlers read those fields back. An Alipay result returns through the
 * SDK_PAY_FLAG handler, which posts APP_PAY_RESULT using the order code saved from the signing
 * response. All popups share the single window field, which always holds the most recently created
 * one.
 */
package com.example.wangning.ylianw.fragmnet.health;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.example.wangning.ylianw.BSFfragment;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.adpter.My.MyYuyueSuccessAdpter2;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.coom.WechatBean;
import com.example.wangning.ylianw.bean.my.Yuyueliebiaobean;
import com.example.wangning.ylianw.bean.shouye.ShouyeGHQueryBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.coom.NetworkUtils;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.YuguahaochenggongdingdangxiiaingqingActivity;
import com.example.wangning.ylianw.fragmnet.shouye.MakeAnAppointmentRegister.YuyuechenggongActivity;
import com.example.wangning.ylianw.fragmnet.shouye.alipay.PayResult;
import com.example.wangning.ylianw.guide.Hspaynoyes;
import com.example.wangning.ylianw.myview.CustomListView;
import com.example.wangning.ylianw.myview.PullToRefreshView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment listing the user's registration orders (ORDERTYPE "3"), with cancel, refund and
 * resume-payment actions. The per-hospital pay-list request must finish before the first
 * order-list request goes out, because each row takes the ISPAY of its hospital from
 * listHS_Pay.
 */
public class GuaHaoFragment extends BSFfragment  implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener{

    /**
     * Root view from onCreateView; every findViewById outside the popups searches it, so it must
     * be set before initView runs.
     */
    private View inflate;
    /**
     * Every popup builder assigns a new PopupWindow here, and later dismiss calls close the latest
     * one.
     */
    private PopupWindow window;
    private RelativeLayout alpayment;
    private RelativeLayout wachatpayment;
    private PullToRefreshView mPullToRefreshView;
    private String midgh;
    /**
     * Page index for the order list. It is 1-based, reset to 1 on header refresh or after a cancel
     * or refund, and sent as PAGEINDEX.
     */
    private int mpage = 1;
    private String HospID;
    private CustomListView listView;
    private TextView yuyuetextview;
    /**
     * Order id of the row whose action button was last pressed. The cancel, refund and pay paths
     * all use it and do nothing while it is null.
     */
    private String mid;
    /**
     * Copy of mid made only by the resume-payment action; both signing requests send it as the
     * order ID.
     */
    private String orderid;
    /**
     * Fee string from the resume-payment row, shown as the amount due and handed on to the success
     * screen and the WeChat fields.
     */
    private String mmfee;
    private TextView CostTextview;
    private LinearLayout nulllinearlayout;
    GuaHaoFragment guaHaoFragment;
    /**
     * Patient name, PCID and user id of the order being paid. They are filled only by the
     * resume-payment action and sent in both signing requests.
     */
    private String mNAME;
    private String mPcid;
    private String mmUerId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The empty-state layout is looked up here because initdata1 toggles it against the list
        // on every successful response.
        inflate = inflater.inflate(R.layout.fragment_gua_hao, container, false);
        nulllinearlayout = inflate.findViewById(R.id.nulllinearlayout);
        initView();
        // Starts the load chain; the order list is first requested from this request's success
        // callback.
        APP_N_HOSPT_LIST_ISPAY();
        return inflate;
    }



    private void initView() {
        mPullToRefreshView = inflate.findViewById(R.id.main_pull_refresh_view);
        listView = inflate.findViewById(R.id.listview);

        // Tapping a row opens the order detail screen with the row's order id. Rows with an empty
        // id are ignored.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the shared list that the adapter was built on, so the two
                // stay in step only while the adapter is rebuilt after every change to the list.
                String id = list.get(i).getID();
                Log.e("--------", "onItemClick: "+id );
                if (!TextUtils.isEmpty(id)) {
                    Intent intent = new Intent(getActivity(), YuguahaochenggongdingdangxiiaingqingActivity.class);
                    intent.putExtra("guahao","guahao");
                    intent.putExtra("orderid",id);
                    startActivity(intent);
                }
            }
        });

        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        // The "last updated" label is set only when a network is available; otherwise it keeps its
        // default.
        if (NetworkUtils.isNetworkAvailable(getActivity())){
            mPullToRefreshView.setLastUpdated(new Date().toLocaleString());
        }


    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The runnable finishes the footer animation first and then loads the next page, so the
        // new rows arrive after the spinner is gone.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullToRefreshView.onFooterRefreshComplete();
                // The page number is incremented before the request. A failed page still moves
                // the counter forward; an empty page sets it back. Both refresh callbacks
                // wait 3000 ms before loading.
                mpage = mpage + 1;
                initdata1(""+mpage);
            }
        }, 3000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {

        // Header refresh reloads page 1, which clears the list in initdata1, and resets the page
        // counter to match.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Two completion calls are made: the first passes a timestamp label and the second
                // takes no argument.
                mPullToRefreshView.onHeaderRefreshComplete("------"+ Calendar.getInstance()
                        .getTime().toLocaleString());
                mPullToRefreshView.onHeaderRefreshComplete();
                initdata1("1");
                mpage = 1;
            }
        }, 3000);

    }

    /**
     * Confirms an Alipay payment with the server after the SDK reports status 9000. A progress
     * indicator is shown and is cancelled in both the success and the fail path.
     */
    private void initPay() {
        progress(getActivity());
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("ID", mid);
        // myordercode comes from the latest APP_PAY_ALIPAY_SIGN response, so this call only makes
        // sense after initdatalpay has succeeded.
        map_login2.put("ORDERCODE", myordercode);
        map_login2.put("JSTYPE", "1");

        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_PAY_RESULT");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);

        // Every request in this class uses the same envelope: method name, syssource 2, timestamp,
        // userid and appsource "1", with the parameters nested under "data".
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_PAY_RESULT", new SimpleCallback(getActivity()) {
            private String jsflag;
            private  int bizcode;
            private  String orderno;

            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("—获取服务器支付成功的返回结果———", "success: "+json.toString() );
                try {
                    JSONObject jsonObject = new JSONObject(json.toString());
                     bizcode = jsonObject.getInt("bizcode");
                    JSONObject data = jsonObject.getJSONObject("data");
                    jsflag = data.getString("JSFLAG");
                    orderno = data.getString("ORDERNO");
                    // JSFLAG 1 opens the success screen and carries the order id, the server's
                    // ORDERNO and the fee. Any other value shows a failure toast and leaves the
                    // popup open.
                    if (Integer.parseInt(jsflag) == 1) {
                        Intent intent = new Intent(getActivity(), YuyuechenggongActivity.class);
                        intent.putExtra("Continueone", "-1");
                        intent.putExtra("Continueorderid",mid );//预约订单ID
                        intent.putExtra("Continueorderno", orderno);//预约订单
                        intent.putExtra("Continueprice", mmfee);
                        intent.putExtra("Continueguahao", "Continueguahao");
                        intent.putExtra("ContinueGHSCJFTAGE","ContinueGHSCJFTAGE");
                        startActivity(intent);
                        window.dismiss();
                    } else {
                        Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail() {
                progressCancel();
            }
        });
    }


    //初始化数据1
    private void initdata1(final String mage) {
        // Requests one page of ten orders of ORDERTYPE "3" for the current user. mage is the page
        // number as a string, so "1" can be compared directly.
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("YUSERID", configureBean.useid);
        map_login2.put("PAGEINDEX", mage);
        map_login2.put("PAGESIZE","10");
        map_login2.put("ORDERTYPE","3");

        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_Y_APPOINTMENT_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);

        HttpUtils.post1(configureBean.YLWIP, ha, "APP_Y_APPOINTMENT_GET", new SimpleCallback(getActivity()) {

            @Override
            public void success(JSONObject json) {
                Log.e("预约挂号列表", "success: " + json.toString());

                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json.toString());
                        JSONArray data = jsonObject.getJSONArray("data");
                        // Page 1 clears the list before rows are added. An empty later page rolls
                        // mpage back; for example, an empty page 3 sets mpage to 2, so the next
                        // footer pull asks for page 3 again.
                        if ("1".equals(mage)) {
                            list.clear();
                        } else if (data.length() == 0) {
                            mpage = Integer.parseInt(mage) - 1;
                        }
                        // An empty page leaves the list and the adapter untouched, but the
                        // visibility check below still runs.
                        if (data.length() > 0) {
                            Gson gson = new Gson();
                            Yuyueliebiaobean yuyuesuccessbean = gson.fromJson(json.toString(), Yuyueliebiaobean.class);
                            JsonParser parser = new JsonParser();
                            JsonArray jsonArray = parser.parse(json.toString()).getAsJsonObject().getAsJsonArray("data");
                            if (jsonArray.size() > 0) {
                                // Page 1 replaces the list; later pages are appended to it.

                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JsonElement el = jsonArray.get(i);
                                    Yuyueliebiaobean.DataBean dataBean = gson.fromJson(el, Yuyueliebiaobean.DataBean.class);
                                    list.add(dataBean);
                                }
                            }

                            // Each row takes the ISPAY of its own hospital in listHS_Pay. A row
                            // whose hospital is not listed keeps a null ISPAY.
                            for (int i = 0; i< listHS_Pay.size(); i++){

                                for (int j = 0; j<list.size(); j++){

                                    if (listHS_Pay.get(i).getHOSPID().equals(list.get(j).getHOSPID())){
                                        list.get(j).setISPAY(listHS_Pay.get(i).getISPAY());
                                    }
                                }



                            }

                            // The adapter is rebuilt over the whole list on every non-empty page,
                            // so rows from earlier pages and fresh ISPAY values are shown
                            // together.
                            myYuyueSuccessAdpter2 = new MyYuyueSuccessAdpter2(getActivity(), list, new MyYuyueSuccessAdpter2.SendInfo() {
                                @Override
                                public void sendLocation(View viwe,String s, String ss, String fee,String hospID,String YouID,String PCID,String NAME) {

                                    // The row reports its order id (s), its action label (ss), the
                                    // fee, the hospital, the user, PCID and the patient name. Only
                                    // the label picks the popup; each branch stores just the
                                    // fields that its own later request needs.
                                    if (ss.equals("挂号")) {
                                        mid = s;
                                        HospID = hospID;
                                        showPopwindow(viwe, ss);
                                    }else if (ss.equals("继续支付")) {
                                        mid = s;
                                        orderid = s;
                                        mmfee = fee;
                                        mNAME = NAME;
                                        mPcid = PCID;
                                        mmUerId = YouID;
                                        showPopwindow2(viwe);
                                    }else {
                                        mid = s;
                                        showPopwindowGH(viwe);
                                    }

                                }
                            },HS_SIAN);
                            listView.setAdapter(myYuyueSuccessAdpter2);
                            myYuyueSuccessAdpter2.notifyDataSetChanged();

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs after any parse failure as well, so the list or the empty-state view
                    // always matches what the list holds at that point.
                    if (list.size() > 0) {
                        listView.setVisibility(View.VISIBLE);
                        nulllinearlayout.setVisibility(View.GONE);
                    } else {
                        listView.setVisibility(View.GONE);
                        nulllinearlayout.setVisibility(View.VISIBLE);
                    }

                }

            }

            @Override
            public void fail() {

            }
        });
    }




    /**
     * Confirmation popup for cancelling a registration. On confirm it sends initcancel for mid and
     * closes the popup; HospID must already be set by the same row action.
     */
    private void showPopwindow(View view1, String s) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.family_doctor_qupianyue, null);
        // A full-screen, focusable PopupWindow, so touches outside the content still land on the
        // popup layout rather than on the list.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        TextView quxiao = view.findViewById(R.id.familydoctor_JiaTingXingXi_cancel);
        TextView queding = view.findViewById(R.id.familydoctor_JiaTingXingXi_ensure);
        yuyuetextview = view.findViewById(R.id.yujioakuang);
        yuyuetextview.setText("您确定取消挂号吗？");
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("----mid---", "onClick: "+mid );
                // A null mid leaves the popup open and sends nothing.
                if (mid != null) {
                    initcancel(mid);
                    window.dismiss();
                }
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });

        window.showAtLocation(view1, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Confirmation popup for a refund. It has the same layout logic as the cancel popup but calls
     * initcancelGH for mid.
     */
    private void showPopwindowGH(View view1) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.my_query_tuihao_papa, null);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        TextView quxiao = view.findViewById(R.id.familydoctor_JiaTingXingXi_cancel);
        TextView queding = view.findViewById(R.id.familydoctor_JiaTingXingXi_ensure);
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mid != null) {
                    initcancelGH(mid);
                    window.dismiss();
                }
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });

        window.showAtLocation(view1, Gravity.BOTTOM, 0, 0);
    }

    //取消预约
    private void initcancel(String id) {
        // Cancels a registration by id and hospital. A progress indicator is shown until success
        // or failure.
        progress(getActivity());
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("ID", id);
        map_login2.put("HOSPID",HospID);
        map_login2.put("ORDERTYPE", "3");

        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_Y_APPOINTMENT_CANCEL");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);

        HttpUtils.post1(configureBean.YLWIP, ha, "APP_Y_APPOINTMENT_CANCEL", new SimpleCallback(getActivity()) {
            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("取消挂号", "success: " + json.toString());
                // The list is cleared, hidden and reloaded from page 1 whatever bizcode comes
                // back; the toasts below only report the outcome.
                list.clear();
                listView.setVisibility(View.GONE);
                initdata1("1");
                mpage = 1;
                if (json.toString() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json.toString());
                        // bizcode 6100 and 6106 each show their own toast and dismiss the popup.
                        // Any other code shows nothing, though the reload has already been sent.
                        if (jsonObject.getString("bizcode").equals("6100")) {
                            Toast.makeText(getActivity(), "您的挂号已经取消成功", Toast.LENGTH_LONG).show();
                            window.dismiss();
                        }else if (jsonObject.getString("bizcode").equals("6106")){
                            Toast.makeText(getActivity(), "您的预约已经取消成功，请勿重复取消预约", Toast.LENGTH_LONG).show();
                            window.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail() {
                progressCancel();
            }
        });
    }
    //退号退款
    private void initcancelGH(String id) {
        // Requests a refund for one order. On success page 1 is reloaded without reading the
        // response; on failure only the progress indicator is cancelled.
        progress(getActivity());
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("ORDERID", id);
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_ORDER_BACKFEE_APP");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);

        HttpUtils.post1(configureBean.YLWIP, ha, "APP_ORDER_BACKFEE_APP", new SimpleCallback(getActivity()) {
            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("退款APP", "success: " + json.toString());
                // Clearing the list first means a refresh with no rows leaves it empty, and the
                // empty-state view is shown.
                list.clear();
                initdata1("1");
                mpage = 1;
            }

            @Override
            public void fail() {
                progressCancel();
            }
        });
    }
    private void showPopwindow2(View v) {
        // Payment-method popup for resuming an unpaid order. Only the Alipay and WeChat rows get
        // this fragment as their click listener.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.guahao_pay, null);

        alpayment = view.findViewById(R.id.zhifubao_RelativeLayout);
        wachatpayment = view.findViewById(R.id.weixin_RelativeLayout);
        backpayment = view.findViewById(R.id.yinlian_RelativeLayout);
        paycancel = view.findViewById(R.id.familydoctor_Pay_quxiao_textView);
        CostTextview = view.findViewById(R.id.cost_textview);

        // The fee label is set through a message so that setText runs on the thread that owns the
        // Handler field. CostTextview is assigned just above, before the thread starts, so it is
        // already there when the message is handled.
        new Thread() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                // Here Handler names the instance field of type Handler, which hides the class
                // name, so this call is the field's sendMessage, not a static method.
                Handler.sendMessage(msg);
            }
        }.start();



        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        alpayment.setOnClickListener(this);
        wachatpayment.setOnClickListener(this);
        paycancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }
    /**
     * Alipay order code from the signing response; initPay reads it once the SDK reports success.
     */
    private String myordercode;
    /**
     * Gets a signed Alipay order string for the pending order, then runs the Alipay SDK on a
     * worker thread.
     */
    private void initdatalpay() {
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("ID", orderid);
        map_login2.put("YUSERID", mmUerId);
        map_login2.put("PCID", mPcid);
        map_login2.put("PNAME", mNAME);
        map_login2.put("SYSTEM", "ANDORID");

        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_PAY_ALIPAY_SIGN");
        ha.put("syssource", 2);
        ha.put("data", map_login2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");

        HttpUtils.post1(configureBean.YLWIP, ha, "APP_PAY_ALIPAY_SIGN", new SimpleCallback(getActivity()) {
            private String sign;

            @Override
            public void success(JSONObject json) {
                Log.e("----获取支付宝签名----", "success: " + json.toString());
                if (json.toString() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json.toString());
                        JSONObject data = jsonObject.getJSONObject("data");
                         // sign is kept in a field of the callback, so if parsing fails it stays
                         // null and the empty check below skips the payment.
                         sign = data.getString("sign");
                        myordercode = data.getString("OrderCode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                final String orderInfo = sign;// 订单信息
                if (!TextUtils.isEmpty(orderInfo)) {
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // PayTask.payV2 blocks until the user leaves the Alipay flow, which is
                            // why it runs on its own thread and not on the callback thread.
                            PayTask alipay = new PayTask(getActivity());
                            Map<String, String> result = alipay.payV2(orderInfo, true);

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            // The result map goes to the handler with what = SDK_PAY_FLAG, where
                            // it is wrapped in PayResult and checked for status 9000.
                            handler.sendMessage(msg);
                        }

                    };


                    // 支付调用放在子线程中执行
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }

            @Override
            public void fail() {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the two payment rows reach this method. Both need mid, which a row action sets
        // before the popup opens.
        switch (view.getId()) {
            case R.id.zhifubao_RelativeLayout:
                if (mid != null){
                    initdatalpay();
                }
                break;
            case R.id.weixin_RelativeLayout:
                Log.e("-----------", "onClick: "+mid);
                if (mid != null){
                    Log.e("-----------", "onClick: "+mid);
                    initdataWechat();
                }
                break;
        }
    }
    private IWXAPI api;
    PayReq req;
    /**
     * Gets WeChat Pay prepay parameters for the pending order and passes a PayReq to the WeChat
     * app.
     */
    private void initdataWechat() {
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("ID", orderid);
        map_login2.put("YUSERID", mmUerId);
        map_login2.put("PCID", mPcid);
        map_login2.put("PNAME", mNAME);
        map_login2.put("SYSTEM", "ANDORID");

        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_PAY_WECATPAY_SIGN");
        ha.put("syssource", 2);
        ha.put("data", map_login2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");

        HttpUtils.post1(configureBean.YLWIP, ha, "APP_PAY_WECATPAY_SIGN", new SimpleCallback(getActivity()) {

            private WechatBean.DataBean dataBean;

            @Override
            public void success(JSONObject json) {
                Log.e("----获取微信签名----", "success: " + json.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(json.toString());
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data != null) {
                            Gson gson = new Gson();
                            WechatBean weChatOderBean = gson.fromJson(json.toString(), WechatBean.class);
                            JsonParser parser = new JsonParser();
                            JsonObject data1 = parser.parse(json.toString()).getAsJsonObject().getAsJsonObject("data");
                            dataBean = gson.fromJson(data1.toString(), WechatBean.DataBean.class);
                            // wxlist is cleared first so that index 0 is always the newest
                            // response.
                            wxlist.clear();
                            wxlist.add(dataBean);
                        }

                        // The order code, order id, the flag 1 and the fee are written into
                        // configureBean's shared static fields before the request is sent.
                        configureBean.WX_ORDERCODE = wxlist.get(0).getOrderCode();
                        configureBean.WX_ID = orderid;
                        configureBean.WX_GHLB = 1;
                        configureBean.WX_FEE = mmfee;


                        // The API object is created and registered with configureBean.WX_APPID on
                        // every payment attempt.
                        api = WXAPIFactory.createWXAPI(getActivity(), configureBean.WX_APPID, false);
                        api.registerApp(configureBean.WX_APPID);


                        req = new PayReq();
                        req.appId = configureBean.WX_APPID;
                        req.partnerId = wxlist.get(0).getPartnerId();
                        req.prepayId = wxlist.get(0).getPrepayId();
                        // "Sign=WXPay" is the fixed package value that the WeChat Pay SDK expects
                        // for app payments.
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = wxlist.get(0).getNonceStr();
                        // The timestamp is turned into a string by concatenation because
                        // PayReq.timeStamp is a String.
                        req.timeStamp = "" + wxlist.get(0).getTimeStamp();
                        req.sign = wxlist.get(0).getSign();

                        // The payment result does not come back to this fragment; this method ends
                        // once the request is handed to the WeChat app.
                        api.sendReq(req);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * Message code used only by the Alipay result handler. The Handler field also uses what = 1,
     * but it is a separate Handler instance, so the two never meet.
     */
    private static final int SDK_PAY_FLAG = 1;
    private LinearLayout paycancel;
    /**
     * Created without a Looper argument, so it is bound to the thread that constructs the
     * fragment, and handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Status 9000 starts the server-side confirmation, shows a toast and
                        // closes the pay popup. Every other status is ignored without feedback.
                        initPay();

                        Toast.makeText(getActivity(), "支付宝支付成功", Toast.LENGTH_SHORT).show();

                        window.dismiss();
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };


    private RelativeLayout backpayment;

    /**
     * Backing list for the adapter, shared by paging, the ISPAY merge, the item click and the
     * cancel or refund reloads.
     */
    private List<Yuyueliebiaobean.DataBean> list = new ArrayList<Yuyueliebiaobean.DataBean>();
    private List<Yuyueliebiaobean.DataBean> WZlist = new ArrayList<Yuyueliebiaobean.DataBean>();
    private List<Yuyueliebiaobean.DataBean> GHlist = new ArrayList<Yuyueliebiaobean.DataBean>();
    private MyYuyueSuccessAdpter2 myYuyueSuccessAdpter2;

    /**
     * Handler used only by showPopwindow2 to set the fee label. Its name matches the class name,
     * which is why "Handler." inside this class resolves to this field.
     */
    private Handler Handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    // mmfee must be set by the resume-payment action before showPopwindow2 runs,
                    // or the label reads null.
                    CostTextview.setText("实付款:¥" + mmfee);
                    break;
            }
        }
    };

    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    break;


            }


        }
    };

    private List<WechatBean.DataBean> wxlist = new ArrayList<WechatBean.DataBean>();
    /**
     * Per-hospital ISPAY values, filled once at start-up and only appended to. initdata1 copies
     * them onto rows with the same HOSPID.
     */
    private List<Hspaynoyes.DataBean> listHS_Pay = new ArrayList<Hspaynoyes.DataBean>();
    private String HS_SIAN;

    //获取所有显示医院列表请求
    private void APP_N_HOSPT_LIST_ISPAY() {
        // The hospital pay-list request sends an empty timestamp, userid and data, unlike the
        // per-user requests.
        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_N_HOSPT_LIST_ISPAY");
        ha.put("syssource", 2);
        ha.put("timestamp", "");
        ha.put("userid", "");
        ha.put("appsource", "1");
        ha.put("data", "");

        HttpUtils.post1(configureBean.YLWIP, ha, "APP_N_HOSPT_LIST_ISPAY", new SimpleCallback(getActivity()) {
            @Override
            public void success(JSONObject json) {
                Log.e("获取所有显示医院", "success: " + json.toString());

                try {
                    // If "data" is missing, the JSONException is caught and listHS_Pay stays
                    // empty, but the order list is still requested below.
                    JSONArray data = json.getJSONArray("data");
                    if (data.length() > 0) {
                        Gson gson = new Gson();
                        ShouyeGHQueryBean shouyeGHQueryBean = gson.fromJson(json.toString(), ShouyeGHQueryBean.class);
                        JsonParser parser = new JsonParser();
                        JsonArray jsonArray = parser.parse(json.toString()).getAsJsonObject().getAsJsonArray("data");
                        if (jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JsonElement el = jsonArray.get(i);
                                Hspaynoyes.DataBean dataBean = gson.fromJson(el, Hspaynoyes.DataBean.class);
                                // Each element becomes one Hspaynoyes.DataBean carrying a HOSPID
                                // and its ISPAY.
                                listHS_Pay.add(dataBean);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Clearing before the request keeps page 1 from showing rows twice; mpage is still
                // 1 at start-up.
                list.clear();
                initdata1(""+mpage);

            }

            // On failure nothing further happens, so the order list stays unloaded until the user
            // pulls to refresh.
            @Override
            public void fail() {

            }
        });
    }
}
