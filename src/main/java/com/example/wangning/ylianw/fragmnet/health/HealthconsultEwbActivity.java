/*
 * Shows a fixed web page in a WebView, and a back control closes the screen.
 */
package com.example.wangning.ylianw.fragmnet.health;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;

/**
 *咨询的h5页面
 */
public class HealthconsultEwbActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout back;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthconsult_ewb);
        back = (LinearLayout) findViewById(R.id.LinearLayout);
        back.setOnClickListener(this);
        webView = (WebView) findViewById(R.id.consultdetailed_web);
        // Loads the same address once at creation; no intent extra affects what is shown.
        webView.loadUrl("https://www.baidu.com/s?ie=utf-8&wd=%E9%A3%8E%E6%99%AF%E5%9B%BE%E7%89%87");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.LinearLayout:
                finish();
                break;
        }
    }
}
