// Stand-in for okhttputils 2.6.x GetBuilder: url, headers and params become a real okhttp3 GET request
// (params as the query string). Only the chain members the app calls.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder {

    private String url;
    private final Headers.Builder headers = new Headers.Builder();
    private Map<String, String> params;

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public GetBuilder addHeader(String name, String value) {
        headers.add(name, value);
        return this;
    }

    public GetBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    /** Throws IllegalArgumentException when the url is not an http(s) url, as okhttp3 does. */
    public RequestCall build() {
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                httpUrl.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        Request request = new Request.Builder().url(httpUrl.build()).headers(headers.build()).get().build();
        return new RequestCall(request);
    }
}
