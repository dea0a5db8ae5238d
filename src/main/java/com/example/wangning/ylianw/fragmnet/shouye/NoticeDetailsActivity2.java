/*
 * Renders a notice's HTML content, passed as the "databean" string extra, in a JavaScript-enabled
 * WebView. ImportanceNoticeActivity starts this screen with a notice's CONTENT, and the back area
 * only finishes it.
 */
package com.example.wangning.ylianw.fragmnet.shouye;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.myview.ExitApplication;

public class NoticeDetailsActivity2 extends BaseActivity {
    private WebView webView;
    private LinearLayout Back;
    private String databean;
    private String hos;
    private String id;
    private String blank = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_details2);
        ExitApplication.getInstance().addActivity(this);
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        Back = (LinearLayout) findViewById(R.id.LinearLayout);
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        databean = getIntent().getStringExtra("databean");
        // A null or empty extra skips loading entirely, leaving the WebView blank.
        if (!TextUtils.isEmpty(databean)) {
            // With a null base URL, the HTML is shown as UTF-8 text/html that has no base address
            // for resolving relative links, and no history URL is recorded.
            webView.loadDataWithBaseURL(null, databean, "text/html", "utf-8", null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the addActivity registration made in onCreate.
        ExitApplication.getInstance().removeActivity(this);
    }
}
