/*
 * Opens a page in a WebView with JavaScript enabled and closes on the back bar. It registers with
 * ExitApplication on creation and removes itself on destroy, keeping the two calls paired.
 */
package com.example.wangning.ylianw.fragmnet.health;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.myview.ExitApplication;

/**
 * 健康资讯详情的h5页面: loads the "URL" extra that HealthconsultActivity passes for the tapped news
 * item. It shares the layout of HealthconsultEwbActivity, which shows a fixed page instead.
 */
public class webViewActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout back;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthconsult_ewb);
        ExitApplication.getInstance().addActivity(this);
        // R.id.LinearLayout is the back bar of the shared layout; the click switch keys on it.
        back = (LinearLayout) findViewById(R.id.LinearLayout);
        back.setOnClickListener(this);
        webView = (WebView) findViewById(R.id.consultdetailed_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // The URL extra is read from the launching intent only here, at creation.
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.LinearLayout:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }
}
