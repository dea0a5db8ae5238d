// Stand-in for okhttputils 2.6.x Callback<T>: the two results the app overrides (onError, onResponse)
// and one conversion step from the response body text to T. Nothing else of the library's callback.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class Callback<T> {

    /** Turns the body of a 2xx response into T; runs on the network thread. A throw goes to onError. */
    public abstract T parseBody(String body) throws Exception;

    /** On the main thread: an IO failure, a non-2xx response or a failed parseBody. */
    public abstract void onError(Call call, Exception e, int id);

    /** On the main thread: the parsed body of a 2xx response. */
    public abstract void onResponse(T response, int id);
}
