// Stand-in for the Easemob (Hyphenate) SDK's EMCallBack: the three callbacks the app overrides.
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
