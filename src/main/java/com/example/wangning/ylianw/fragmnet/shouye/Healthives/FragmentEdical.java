/*
 * Shows the details of one visit record. onCreateView inflates the layout, looks up thirteen text
 * views, then posts an APP_VISIT_RECORD_DETAIL_GET request built from static configureBean values.
 * The success callback parses the response's data object with Gson into HealthRecrdBeanDetail and
 * writes each field into its text view. The three fees get a yuan sign in front. The view lookups
 * must come before the request, because the callback writes into the fields they assign; a failed
 * request leaves every view as the layout defined it.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Healthives;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wangning.ylianw.BSFfragment;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.HealthRecrdBean;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.HealthRecrdBeanDetail;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//就诊信息 获取 就诊详细信息
public class FragmentEdical extends BSFfragment {
    private TextView edical_time_text;//就诊时间
    private TextView edical_type_text;//就诊类型
    private TextView edical_names;//就诊人
    private TextView edical_keshi;//科室
    private TextView jia_cause_text;//就诊原因
    private TextView edical_diagnose_text;//初步诊断
    private TextView edical_operation_text;//手术情况
    private TextView edical_medicinal_text;//用药情况
    private TextView check_tetxview;//检查
    private TextView doctor_name;//接诊医生
    private TextView SelfFee;//自费
    private TextView InsuranceFee;//保险
    private TextView AllFee;//总价
    private HealthRecrdBean.DataBean dataBean;
    private View view;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_edical_informatio, null);
        // initView has to run before the request is posted, since the success callback calls
        // setText on the fields it assigns; with the order reversed those fields would still be
        // null when written.
        initView();
        APP_VISIT_RECORD_DETAIL_GET();
        return view;
    }

    private void initView() {
        edical_time_text = (TextView) view.findViewById(R.id.edical_time_text);
        edical_type_text = (TextView) view.findViewById(R.id.edical_type_text);
        edical_names = (TextView) view.findViewById(R.id.edical_names_text);
        edical_keshi = (TextView) view.findViewById(R.id.edical_keshi_text);
        jia_cause_text = (TextView) view.findViewById(R.id.jia_cause_text);
        edical_diagnose_text = (TextView) view.findViewById(R.id.edical_diagnose_text);
        edical_operation_text = (TextView) view.findViewById(R.id.edical_operation_text);
        edical_medicinal_text = (TextView) view.findViewById(R.id.edical_medicinal_text);
        check_tetxview = (TextView) view.findViewById(R.id.check_tetxview);
        doctor_name = (TextView) view.findViewById(R.id.doctor_name);
        SelfFee = (TextView) view.findViewById(R.id.SelfFee);
        InsuranceFee = (TextView) view.findViewById(R.id.InsuranceFee);
        AllFee = (TextView) view.findViewById(R.id.AllFee);
    }

    /**
     * Builds a two-level body: an inner data map with the department, hospital, PCID and REGID
     * values from configureBean, the device IP and a fixed HOSCODE, wrapped in an envelope with
     * the method name, syssource 2, timestamp taken from configureBean.jkid, userid and appsource
     * "1". The same method name is also passed to post1 as its third argument.
     */
    private void APP_VISIT_RECORD_DETAIL_GET() {
        Map<String, String> map = new HashMap<>();
        map.put("DEPTID", configureBean.getHealthDeptid());
        map.put("HOSPID", configureBean.getHealthHospid());
        map.put("PCID", configureBean.getHealthPcid());
        map.put("REGID", configureBean.getHealthRegid());
        map.put("IP", getIPAddress(getActivity()));
        map.put("HOSCODE", "个人");
        // USERID repeats the PCID value, while configureBean.useid goes only into the envelope's
        // userid.
        map.put("USERID", configureBean.getHealthPcid());
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("method", "APP_VISIT_RECORD_DETAIL_GET");
        objectMap.put("syssource", 2);
        objectMap.put("timestamp", configureBean.jkid);
        objectMap.put("userid", configureBean.useid);
        objectMap.put("appsource", "1");
        objectMap.put("data", map);
        HttpUtils.post1(configureBean.YLWIP, objectMap, "APP_VISIT_RECORD_DETAIL_GET", new SimpleCallback(getActivity()) {


            @Override
            public void success(JSONObject t) {
                Log.e("获取就诊详细信息", "success: " + t.toString());

                try {
                    // getJSONObject throws JSONException when "data" is absent or not an object;
                    // the catch below only prints the trace, so the views keep their previous
                    // text.
                    JSONObject jsonObject = new JSONObject(t.toString());
                    JSONObject object = jsonObject.getJSONObject("data");
                    if (object != null) {
                        Gson gson = new Gson();
                        // Gson parses the whole response text a second time into the bean, and
                        // getData() yields the same data object read above.
                        HealthRecrdBeanDetail recrdBeanDetail = gson.fromJson(t.toString(), HealthRecrdBeanDetail.class);
                        HealthRecrdBeanDetail.DataBean recrdBean = recrdBeanDetail.getData();
                        edical_time_text.setText(recrdBean.getIndate());
                        edical_type_text.setText(recrdBean.getRegtype());
                        edical_names.setText(recrdBean.getPname());
                        edical_keshi.setText(recrdBean.getDeptName());
                        jia_cause_text.setText(recrdBean.getReason());
                        edical_diagnose_text.setText(recrdBean.getNowResult());
                        edical_operation_text.setText(recrdBean.getSurgery());
                        edical_medicinal_text.setText(recrdBean.getDrugInfo());
                        check_tetxview.setText(recrdBean.getCheckInfo());
                        doctor_name.setText(recrdBean.getDrName());
                        // The fees are joined to the yuan sign by string concatenation, so a null
                        // fee shows as the sign followed by the text null.
                        SelfFee.setText("￥" + recrdBean.getSelfFee());
                        InsuranceFee.setText("￥" + recrdBean.getInsuranceFee());
                        AllFee.setText("￥" + recrdBean.getAllFee());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failure does nothing here: no message, no retry, and the text views stay as
            // inflated.
            @Override
            public void fail() {

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
