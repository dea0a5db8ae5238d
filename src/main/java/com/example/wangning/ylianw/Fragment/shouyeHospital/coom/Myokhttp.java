/*
 * Builds OkHttp requests and hands out one shared OkHttpClient. gethttp creates the client lazily
 * under the class lock, so concurrent first calls receive the same instance. getdata either posts
 * the JSON object as a body of the given media type or, without a body, builds a GET request for
 * the URL.
 */
package com.example.wangning.ylianw.Fragment.shouyeHospital.coom;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import org.json.JSONObject;

public class Myokhttp {
    public static OkHttpClient okHttpClient = null;
    public static final MediaType json = MediaType.parse("application/json; charset=utf-8");

    public synchronized static OkHttpClient gethttp() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    public static Request getdata(MediaType json, JSONObject jsonObject, String url) {
        RequestBody body = RequestBody.create(json, jsonObject.toString());
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        return request;
    }

    public static Request getdata(String url) {
        Request request = new Request.Builder()
                .url(url)
                .build();
        return request;
    }

}
