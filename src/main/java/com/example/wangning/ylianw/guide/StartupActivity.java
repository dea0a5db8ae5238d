/*
 * Runs a fixed startup chain. onCreate registers the activity with ExitApplication and requests a
 * token. Only a token response with code 0 triggers the open-city request. Only a city response
 * with code 0 fills the static OpenCity_list, posts it as a sticky EventBus event and replaces
 * this screen with RegisterActivity. After any other response, nothing in this class moves on.
 */
package com.example.wangning.ylianw.guide;

import android.content.Intent;
import android.os.Bundle;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.Fragment.shouyeHospital.coom.SimpleCallback;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.RegisterActivity;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.coom.TokenBean;
import com.example.wangning.ylianw.bean.shouye.locationBean;
import com.example.wangning.ylianw.coom.HttpUtils;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动页：获取中心服务器的token和已开通的地区，然后进入登录页
 */
public class StartupActivity extends BaseActivity {
    //已开通的地区
    public static List<locationBean.DataBean> OpenCity_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup);
        // Registered so ExitApplication.finishAllActivity can close it; onDestroy removes it
        // again.
        ExitApplication.getInstance().addActivity(this);
        Getdatatoken();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    //获取中心服务器的token
    private void Getdatatoken() {
        Map<String, Object> map = new HashMap<>();
        map.put("ClientID", "ANDROID");
        map.put("ClientSecret", "YOUR_CLIENT_SECRET");
        map.put("GrantType", "client_credentials");
        // The token request sends a JSONObject built from the map, while the city request below
        // passes the map itself together with a method name.
        HttpUtils.post(configureBean.TOKENURL, new JSONObject(map), new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                try {
                    // Any code other than 0 skips the rest, so the city request and the navigation
                    // never happen.
                    if (json != null && json.getInt("code") == 0) {
                        TokenBean tokenBean = new Gson().fromJson(json.toString(), TokenBean.class);
                        // Only the first data element's access token is used; it is stored through
                        // setToken1 and then copied to tokken.
                        configureBean.setToken1(tokenBean.getData().get(0).getAccess_token());
                        configureBean.tokken = configureBean.getToken1();
                        // Chained inside the token callback so the city request starts only after
                        // the token has been stored.
                        APP_OPEN_CITY_GET();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail() {
            }
        });
    }

    //获取已开通的地区
    private void APP_OPEN_CITY_GET() {
        Map<String, Object> ha = new HashMap<String, Object>();
        ha.put("method", "APP_OPEN_CITY_GET");
        ha.put("syssource", 2);
        ha.put("timestamp", "");
        ha.put("data", "");
        HttpUtils.post1(configureBean.YLW_LOCATION, ha, "APP_OPEN_CITY_GET", new SimpleCallback(this) {
            @Override
            public void success(JSONObject json) {
                try {
                    // A null or unsuccessful response leaves OpenCity_list as it was and stays on
                    // this screen.
                    if (json == null || json.getInt("code") != 0) {
                        return;
                    }
                    JSONArray data = json.getJSONArray("data");
                    // Cleared first so a repeated response replaces the list instead of appending
                    // duplicate cities.
                    OpenCity_list.clear();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject city = data.getJSONObject(i);
                        locationBean.DataBean dataBean = new locationBean.DataBean();
                        // getString throws JSONException when a key is missing; the catch then
                        // ends the loop with the list partly filled and no navigation.
                        dataBean.setDATA_CODE(city.getString("DATA_CODE"));
                        dataBean.setDATA_NAME(city.getString("DATA_NAME"));
                        dataBean.setAPP_URL(city.getString("APP_URL"));
                        dataBean.setAPP_IMAGE_URL(city.getString("APP_IMAGE_URL"));
                        dataBean.setAPP_PAGE_URL(city.getString("APP_PAGE_URL"));
                        dataBean.setOPENFLAG(city.getString("OPENFLAG"));
                        OpenCity_list.add(dataBean);
                    }
                    // Posted sticky, so subscribers that register after this call still receive
                    // the latest list.
                    EventBus.getDefault().postSticky(OpenCity_list);
                    startActivity(new Intent(StartupActivity.this, RegisterActivity.class));
                    // Finishing removes the startup screen from the back stack, so Back from
                    // RegisterActivity does not return here.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail() {
            }
        });
    }
}
