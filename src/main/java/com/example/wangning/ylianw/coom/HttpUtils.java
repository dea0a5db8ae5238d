/*
 * Static wrappers around OkHttpUtils that build GET, JSON-string POST and multipart POST requests
 * and pass each response to the caller's StringCallback. Some variants add an Authorization header
 * "Bearer " plus configureBean.tokken, read at call time, and others send none. The overloads also
 * build the target URL differently: some append the gateway path, one prefixes Https.ip, and the
 * rest use the URL as given.
 */
package com.example.wangning.ylianw.coom;

import android.util.Log;

import com.example.wangning.ylianw.bean.configureBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public class HttpUtils {
    /**
     * Sends a plain GET with no auth header and no query parameters.
     */
    public static void get(String url, StringCallback callback) {
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(callback);
    }

    public static void post(String url, Map<String, Object> params, String json, StringCallback callback) {
        JSONObject jsonObject = new JSONObject(params);
        Log.e("返回后台数据", jsonObject.toString());
        OkHttpUtils
                .postString()
                .url(url+"api/EnjoyorApp/Gateway")
                .addHeader("Authorization", "Bearer "+configureBean.tokken)
                .content(jsonObject.toString())
                .build()
                .execute(callback);
    }

    /**
     * Builds the same request as the post overload above; only the log tag differs.
     */
    public static void post1(String url, Map<String, Object> params, String json, StringCallback callback) {
        JSONObject jsonObject = new JSONObject(params);
        Log.e("传给后端数据", jsonObject.toString());
        OkHttpUtils
                .postString()
                .url(url+"api/EnjoyorApp/Gateway")
                .addHeader("Authorization", "Bearer "+configureBean.tokken)
                .content(jsonObject.toString())
                .build()
                .execute(callback);
    }
    /**
     * OkHttpUtils adds the params to url as query parameters, and this is the only GET that sends
     * the bearer token.
     */
    public static void get(String url, Map<String, String> params, StringCallback callback) {
        OkHttpUtils.get().addHeader("Authorization", "Bearer "+configureBean.tokken)
                .url(url)
                .params(params)
                .build()
                .execute(callback);
    }

    /**
     * Treats url as a path relative to Https.ip, so "a/b" goes to Https.ip + "a/b", and it sends
     * no auth header.
     */
    public static void post(String url, Map<String, String> params, StringCallback callback) {
        JSONObject jsonObject = new JSONObject(params);
        OkHttpUtils
                .postString()
                .url(Https.ip+url)
                .content(jsonObject.toString())
                .build()
                .execute(callback);
    }

    /**
     * The caller supplies the full URL and a ready-made JSON object, and a null content fails at
     * toString().
     */
    public static void post(String url, JSONObject content, StringCallback callback) {
        OkHttpUtils
                .postString()
                .url(url)
                .content(content.toString())
                .build()
                .execute(callback);
    }

    //文件上传
    public static void post(String url, Map<String, String> params, String file_name, File file, StringCallback callback) {
        // Sends one file part under file_name, always labelled "image.jpg" whatever the file is,
        // with no auth header.
        OkHttpUtils.post()
                .url(url)
                .params(params)
                .addFile(file_name, "image.jpg", file)
                .build()
                .execute(callback);
    }

    public static void post(String url, Map<String, String> params, Map<String, File> map, StringCallback callback) {
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url).addHeader("Authorization", "Bearer "+configureBean.tokken).params(params);
        // Each map key becomes the part name for its file, all labelled "image.jpg", and an empty
        // map sends only the form fields.
        for (String str : map.keySet()) {
            postFormBuilder.addFile(str, "image.jpg", map.get(str));
        }
        postFormBuilder.build().execute(callback);
    }
}
