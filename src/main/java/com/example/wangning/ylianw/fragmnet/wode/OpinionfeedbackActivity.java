/*
 * Feedback form: the user enters a title and content and submits them, or opens the list of
 * earlier feedback. ButterKnife.bind in onCreate fills the @Bind fields and routes clicks to
 * onViewClicked. The submit path first checks the lengths, then initdata1 posts the suggestion
 * and, when the server returns code "0", clears the form and opens MyOpinoinfeedback.
 */
package com.example.wangning.ylianw.fragmnet.wode;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.myview.ExitApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OpinionfeedbackActivity extends BaseActivity {

    @Bind(R.id.textview_back)
    RelativeLayout textviewBack;
    @Bind(R.id.textview2)
    TextView textview2;
    @Bind(R.id.RelativeLayout)
    RelativeLayout RelativeLayout;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.LinearLayout)
    LinearLayout LinearLayout;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.RelativeLayout2)
    android.widget.RelativeLayout RelativeLayout2;
    @Bind(R.id.view3)
    View view3;
    @Bind(R.id.familydoctor_jiatingdizhi_queding)
    RelativeLayout familydoctorJiatingdizhiQueding;
    @Bind(R.id.EditText_titile)
    EditText EditTextTitile;
    @Bind(R.id.EditText_content)
    EditText EditTextContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinionfeedback);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call just set.
        ButterKnife.bind(this);
        ExitApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    /**
     * RelativeLayout is among the registered ids but has no case in the switch, so tapping it does
     * nothing.
     */
    @OnClick({R.id.textview_back, R.id.familydoctor_jiatingdizhi_queding, R.id.textview2, R.id.RelativeLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textview_back:
                finish();
                break;
            case R.id.familydoctor_jiatingdizhi_queding:

                // Checks run in this order: both fields must be non-empty, then the title must be
                // at most 15 characters and the content at most 50. Lengths count Java chars, so a
                // 16-character title shows the title toast even when the content is valid.
                if (EditTextTitile.getText().toString().length() != 0 && EditTextContent.getText().toString().length() != 0) {

                    if (EditTextTitile.getText().toString().length() <= 15) {
                        if (EditTextContent.getText().toString().length() <= 50) {
                            initdata1();
                        } else {
                            Toast.makeText(getApplication(), "内容不能超过50个字", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplication(), "标题不能超过15个字", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    Toast.makeText(getApplication(), "标题或者内容不能为空", Toast.LENGTH_SHORT).show();

                }


                break;
            case R.id.textview2:
                Intent intent = new Intent(OpinionfeedbackActivity.this, MyOpinoinfeedback.class);
                startActivity(intent);

                break;
        }
    }

    /**
     * Sends the suggestion to APP_SUBMIT_SUGGESTION: the form fields go in a "data" map inside an
     * envelope that also holds the method name, source codes, the configureBean timestamp, and the
     * user id.
     */
    private void initdata1() {
        // The progress dialog is cancelled in success() and fail().
        progress(OpinionfeedbackActivity.this);
        //意见反馈接口
        Map<String, Object> map_login2 = new HashMap<>();
        map_login2.put("USERID", configureBean.useid);
        map_login2.put("TITLE", EditTextTitile.getText().toString());
        map_login2.put("SUGGESTCONTENT", EditTextContent.getText().toString());

        Map<String, Object> ha = new HashMap<>();
        ha.put("method", "APP_SUBMIT_SUGGESTION");
        ha.put("syssource", 2);
        ha.put("timestamp", configureBean.jkid);
        ha.put("userid", configureBean.useid);
        ha.put("appsource", "1");
        ha.put("data", map_login2);
        HttpUtils.post1(configureBean.YLWIP, ha, "APP_SUBMIT_SUGGESTION", new SimpleCallback(OpinionfeedbackActivity.this) {
            @Override
            public void success(JSONObject json) {
                progressCancel();
                Log.e("---json--", "success: " + json.toString());
                try {
                    JSONObject object = new JSONObject(json.toString());
                    // Only code "0" clears the form and opens the feedback list; any other code
                    // leaves the input in place, and a missing "code" key throws a JSONException
                    // that the empty catch ignores.
                    if (object.getString("code").equals("0")) {
                        EditTextContent.setText(null);
                        EditTextTitile.setText(null);
                        Intent intent = new Intent(OpinionfeedbackActivity.this, MyOpinoinfeedback.class);
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                }

            }

            // On failure only the progress dialog is cancelled here.
            @Override
            public void fail() {
                progressCancel();
            }
        });


    }
}
