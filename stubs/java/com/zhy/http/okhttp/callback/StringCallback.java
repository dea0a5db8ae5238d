// Stand-in for okhttputils 2.6.x StringCallback: a Callback whose result is the response body as text.
package com.zhy.http.okhttp.callback;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseBody(String body) {
        return body;
    }
}
