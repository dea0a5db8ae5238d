// Stand-in for okhttputils 2.6.x (com.zhy:okhttputils): the three entry points the app calls. The requests
// they build are real HTTP calls made with okhttp3 (see request.RequestCall). Nothing else of the library.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

public class OkHttpUtils {

    private OkHttpUtils() {
    }

    /** A GET with query parameters and headers. */
    public static GetBuilder get() {
        return new GetBuilder();
    }

    /** A multipart/form-data POST of params and files. */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /** A POST whose body is the given text, sent as text/plain;charset=utf-8. */
    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }
}
