// Stand-in for okhttputils 2.6.x PostStringBuilder: a real okhttp3 POST whose body is the content text,
// sent as "text/plain;charset=utf-8". Only the chain members the app calls.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder {

    private static final MediaType TEXT = MediaType.get("text/plain;charset=utf-8");

    private String url;
    private final Headers.Builder headers = new Headers.Builder();
    private String content = "";

    public PostStringBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostStringBuilder addHeader(String name, String value) {
        headers.add(name, value);
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content == null ? "" : content;
        return this;
    }

    /** Throws IllegalArgumentException when the url is not an http(s) url, as okhttp3 does. */
    public RequestCall build() {
        Request request = new Request.Builder()
                .url(url)
                .headers(headers.build())
                .post(RequestBody.create(TEXT, content))
                .build();
        return new RequestCall(request);
    }
}
