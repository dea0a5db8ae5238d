/*
 * Opens a web page inside the app. The Intent supplies a title ("Name") and a path ("mURL"), and
 * the path is appended to the base that configureBean.getWEBVIEWCOM() returns. The back layout
 * closes the screen.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Healthives;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;

public class Case extends BaseActivity {
    private String mURL, Name;
    private TextView title_TV;
    private RelativeLayout RL_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case);
        mURL = getIntent().getStringExtra("mURL");
        Name = getIntent().getStringExtra("Name");
        title_TV= (TextView) findViewById(R.id.title_TV);
        title_TV.setText(Name);
        RL_back= (RelativeLayout) findViewById(R.id.RL_back);
        RL_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        /////////////////////////////////////加载webview/////////////////////////////////////
        WebView wView = (WebView) findViewById(R.id.webView);
        // JavaScript is turned on before loadUrl so that scripts run on the first load.
        wView.getSettings().setJavaScriptEnabled(true);
        Log.e("-------", "onCreate: "+mURL);
        Log.e("-------", "onCreate: "+ configureBean.getWEBVIEWCOM());
        // The extra is a suffix, not a full address; for example, base "B" and mURL "p" load "Bp".
        wView.loadUrl(configureBean.getWEBVIEWCOM()+mURL);
    }

}
