// Stand-in for okhttputils 2.6.x RequestCall: execute(callback) runs the built request asynchronously on
// one shared okhttp3 OkHttpClient and delivers the result on the Android main thread. IO failures and
// non-2xx responses go to onError; id is always 0. No cancel, timeouts per call or progress callbacks.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestCall {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(() -> callback.onError(call, e, 0));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                final T result;
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message()
                                + " for " + call.request().url());
                    }
                    result = callback.parseBody(body == null ? "" : body.string());
                } catch (final Exception e) {
                    main.post(() -> callback.onError(call, e, 0));
                    return;
                }
                main.post(() -> callback.onResponse(result, 0));
            }
        });
    }
}
