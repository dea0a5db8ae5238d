/*
 * Shows one web page in a WebView, chosen by an "id" extra, with the "name" extra as the header
 * title. onCreate reads the extras and calls init to wire the WebView and progress bar, then loads
 * the page. Links stay inside the same view, and the progress bar follows loading and hides when
 * it reaches 100. The Back key first steps back through the WebView's own history, while the
 * header's back area closes the screen at once.
 */
package com.example.wangning.ylianw.fragmnet.health;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.myview.ExitApplication;

/**
 * 科普文章webview显示
 */
public class pathogenysActivity2 extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    private ProgressBar pg1;
    private RelativeLayout back;
    private String id;
    private TextView Title;
    private String name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pathogenys2);
        ExitApplication.getInstance().addActivity(this);
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        // init has to run before the loadUrl call below, because it is the only place webView is
        // assigned; loading first would throw a NullPointerException.
        init();
        Title = (TextView) findViewById(R.id.title);
        Title.setText(name);
        back = (RelativeLayout) findViewById(R.id.RelativeLayout);
        back.setOnClickListener(this);
        Log.e("-----", "onCreate: "+configureBean.getWEBVIEWCOM()+"    "+id );
        // The address is the configured base plus the page path and the id as the ID query value;
        // for example, id "15" gives base + "/WebSystem/ProblemBank/PageIndex?ID=15".
        webView.loadUrl(configureBean.getWEBVIEWCOM()+"/WebSystem/ProblemBank/PageIndex?ID="+id);
    }
    private void init() {
        webView = (WebView) findViewById(R.id.webView);
        pg1 = (ProgressBar) findViewById(R.id.progressBar1);
        // Loading the URL into the same view and returning true keeps link clicks inside this
        // WebView. Each page then joins its back history, which onKeyDown uses.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        //只要使WebView内核支持JavaScript WebSettings的setJavaScriptEnabled方法，对页面中的个别按钮的处理就需要借助JavaScript；
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);


        webView.setWebChromeClient(new WebChromeClient() {

            // Any value below 100 shows the bar and sets it, so 40 shows a bar at 40; exactly 100
            // hides it. The bar reappears if a later page starts loading.
            public void onProgressChanged(WebView view, int newProgress) {
                //newProgress == 100	表示进度完成，隐藏

                if(newProgress == 100){
                    pg1.setVisibility(View.GONE);
                }

                else{
                    pg1.setVisibility(View.VISIBLE);
                    pg1.setProgress(newProgress);
                    //i设置ProgressBar的进度
                }
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has earlier pages, Back goes to the previous page and the event is
        // consumed. Only on the first page does the key reach the superclass handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();// 返回前一个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The header back area finishes the screen without walking the web history.
            case R.id.RelativeLayout:
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the addActivity registration made in onCreate.
        ExitApplication.getInstance().removeActivity(this);
    }
}
