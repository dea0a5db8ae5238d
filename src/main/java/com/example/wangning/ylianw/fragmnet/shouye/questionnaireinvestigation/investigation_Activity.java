/*
 * Shows a satisfaction questionnaire page in a WebView under a back bar. onCreate inflates the
 * layout, adds a Backview into the top RelativeLayout and wires its inner LinearLayout to finish
 * the screen, registers the activity with ExitApplication, then configures the WebView and loads
 * the page. onDestroy removes the registration, so the two calls stay paired.
 */
package com.example.wangning.ylianw.fragmnet.shouye.questionnaireinvestigation;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.myview.Backview;
import com.example.wangning.ylianw.myview.ExitApplication;

// 问卷调查
public class investigation_Activity extends BaseActivity {

    private RelativeLayout RelativeLayout;     // 返回栏容器
    private View backLinearLayout;   //返回
    private WebView webView;

    private LinearLayout back;      //返回

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investigation_);
        RelativeLayout = (RelativeLayout) findViewById(R.id.RelativeLayout);
        // Backview is built in code rather than found in the layout, so its R.id.LinearLayout
        // child is looked up on backview itself, not on the activity.
        final Backview backview = new Backview(investigation_Activity.this);
        backLinearLayout = backview.findViewById(R.id.LinearLayout);
        //返回按钮
        backLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RelativeLayout.addView(backview);

        ExitApplication.getInstance().addActivity(this);  //退出软件


        webView =  findViewById(R.id.webView);
        // 获取webSettings对象
        WebSettings wSet = webView.getSettings();
        wSet.setJavaScriptEnabled(true);
        // 允许js自动打开窗口
        wSet.setJavaScriptCanOpenWindowsAutomatically(true);
        // 自动适配分辨率
        wSet.setUseWideViewPort(true);
        // 支持自动布局
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //  设置隐藏缩放控件
        wSet.setDisplayZoomControls(false);
        wSet.setJavaScriptEnabled(true);
        wSet.setAllowFileAccess(true);// 设置允许访问文件数据
        wSet.setBuiltInZoomControls(true);
        wSet.setSupportZoom(true); // 支持缩放
        // The URL is the page base of the chosen region with configureBean.useid appended directly, so
        // the page is tied to whichever user id is set when onCreate runs.
        webView.loadUrl((configureBean.getWEBVIEWCOM() + "QuestionNaire/QuestionNaire/Details?FLAG=0&UID=" + configureBean.useid));
    }


    @Override
    protected void onDestroy() {      //退出软件
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }


}
