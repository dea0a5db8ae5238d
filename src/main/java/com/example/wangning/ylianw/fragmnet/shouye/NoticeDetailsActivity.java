/*
 * Opens a news detail web page in a JavaScript-enabled WebView. The page is selected by the "Hos"
 * and "ID" intent extras, which become the HOSPID and ID query values. The header back area only
 * finishes the activity.
 */
package com.example.wangning.ylianw.fragmnet.shouye;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.myview.ExitApplication;

public class NoticeDetailsActivity extends BaseActivity {
    private WebView webView;
    private RelativeLayout Back;
    private String databean;
    private String hos;
    private String id;
    private String blank = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_details);
        ExitApplication.getInstance().addActivity(this);
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        Back = (RelativeLayout) findViewById(R.id.RelativeLayout);
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        hos = getIntent().getStringExtra("Hos");
        id= getIntent().getStringExtra("ID");
        String url = configureBean.getWEBVIEWCOM();
        // The path is appended to the base with no slash added, so the base must end with one. For
        // example, hos "H1" and id "7" give base +
        // "WeChatManage/WeChatContent/NewsDetail?HOSPID=H1&ID=7".
        webView.loadUrl(url+"WeChatManage/WeChatContent/NewsDetail?HOSPID="+hos+"&ID="+id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the addActivity registration made in onCreate.
        ExitApplication.getInstance().removeActivity(this);
    }
}
