/*
 * Shows a web page inside a WebView, using the URL passed in the "rd" intent extra, with
 * JavaScript and zooming enabled; tapping the LinearLayout closes the screen. The activity adds
 * itself to the ExitApplication collection in onCreate and removes itself in onDestroy, so those
 * two calls must stay paired.
 */
package com.example.wangning.ylianw.fragmnet.wode.ShoucahngBean;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.myview.ExitApplication;

public class SCdetailActivity extends BaseActivity{
    private String rd;
    private WebView webView;
    private LinearLayout RelativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scdetail);
        ExitApplication.getInstance().addActivity(this);//将Activty添加进集合
        // The "rd" extra is read once here and passed unchanged to loadUrl below; nothing checks
        // that it is present or well formed.
        rd=getIntent().getStringExtra("rd");
        RelativeLayout=findViewById(R.id.LinearLayout);
        webView=  findViewById(R.id.webView);
        WebSettings wSet = webView.getSettings();
        wSet.setJavaScriptEnabled(true);
        wSet.setJavaScriptCanOpenWindowsAutomatically(true);
        //下面2个参数结合使用
        wSet.setUseWideViewPort(true);
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //是否显示缩放按钮
        wSet.setDisplayZoomControls(false);
        //启用JavaScript
        wSet.setJavaScriptEnabled(true);
        //设置WebView是否可以访问文件
        wSet.setAllowFileAccess(true);
        //设置是否使用内置的缩放机制,当为:false表示不使用缩放机制，屏幕显示为原来大小，当为true屏幕可以缩放
        wSet.setBuiltInZoomControls(true);
        //设置WebView是否支持缩放
        webView.getSettings().setSupportZoom(true);

        //加载内容
        webView.loadUrl(rd);

        // Calling finish() ends the activity, and Android then calls onDestroy, where the activity
        // is removed from the ExitApplication collection.
        RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This mirrors the addActivity call in onCreate; without it, the collection would keep a
        // reference to a finished activity.
        ExitApplication.getInstance().removeActivity(this);//将Activity中集合中移除
    }


}
