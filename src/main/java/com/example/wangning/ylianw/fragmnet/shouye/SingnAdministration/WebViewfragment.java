/*
 * Shows a protocol page in a WebView with JavaScript enabled. The URL is a fixed path appended to
 * configureBean.getWEBVIEWCOM().
 */
package com.example.wangning.ylianw.fragmnet.shouye.SingnAdministration;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.example.wangning.ylianw.BSFfragment;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;

public class WebViewfragment extends BSFfragment {

    private View inflate;

    private SharedPreferences test;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        inflate = inflater.inflate(R.layout.fragment_web_viewfragment, container, false);

        WebView wView = (WebView) inflate.findViewById(R.id.webView);

        // configureapp_page_url from the Data preferences is only logged and plays no part in the
        // loaded URL, which depends solely on the getWEBVIEWCOM() base value.
        test = getActivity().getSharedPreferences("Data", Context.MODE_PRIVATE);
        String configureapp_page_url = test.getString("configureapp_page_url","");
        // 设置WebView属性，能够执行Javascript脚本
        wView.getSettings().setJavaScriptEnabled(true);
        // 加载数据

        Log.e("-------", "onCreateView: "+configureapp_page_url);
        wView.loadUrl(configureBean.getWEBVIEWCOM()+"/Protocol/Protocol/SignProtocol");
        return inflate;
    }

}
