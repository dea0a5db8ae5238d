// Stand-in for okhttputils 2.6.x PostFormBuilder: a real okhttp3 multipart/form-data POST, the params as
// text parts and each file as a file part (an empty url-encoded form when there is nothing to send). Only
// the chain members the app calls.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder {

    private String url;
    private final Headers.Builder headers = new Headers.Builder();
    private Map<String, String> params;
    private final List<Object[]> files = new ArrayList<>(); // {name, filename, File}

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder addHeader(String name, String value) {
        headers.add(name, value);
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new Object[]{name, filename, file});
        return this;
    }

    /** Throws IllegalArgumentException when the url is not an http(s) url, as okhttp3 does. */
    public RequestCall build() {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        boolean empty = true;
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
                empty = false;
            }
        }
        for (Object[] f : files) {
            String filename = (String) f[1];
            String type = URLConnection.guessContentTypeFromName(filename);
            MediaType mediaType = MediaType.get(type != null ? type : "application/octet-stream");
            multipart.addFormDataPart((String) f[0], filename, RequestBody.create(mediaType, (File) f[2]));
            empty = false;
        }
        // a multipart body needs at least one part; with nothing to send, an empty url-encoded form
        RequestBody body = empty ? new FormBody.Builder().build() : multipart.build();
        Request request = new Request.Builder().url(url).headers(headers.build()).post(body).build();
        return new RequestCall(request);
    }
}
