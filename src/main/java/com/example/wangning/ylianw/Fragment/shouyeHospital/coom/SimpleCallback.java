/*
 * String-response callback that parses every reply as JSON and turns the server's code into
 * success or fail calls plus user messages. Subclasses supply success and fail. onResponse calls
 * success with the parsed object first. Then, only for replies without a result key, it reads code
 * and may also call fail, show a toast, or open a login-required dialog that leads to
 * RegisterActivity. Network errors and unparsable bodies both end in fail.
 */
package com.example.wangning.ylianw.Fragment.shouyeHospital.coom;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.example.wangning.ylianw.RegisterActivity;
import com.example.wangning.ylianw.bean.configureBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SimpleCallback extends StringCallback {

    private Context context;
    private String status2;

    public SimpleCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // fail runs before the toast, so subclasses can undo their loading state for any network
        // error.
        fail();
        ToastUtils.showShortToast("请求失败，请检查网络连接是否正常..");
    }

    @Override
    public void onResponse(String response, int id) {
        // 响应可能带有会话等登录信息，只记录长度
        Log.e("返回数据打印", "length=" + response.length());
        JSONObject json = null;
        try {
            json = new JSONObject(response);
            // success is called once for every parsed response; the "code" then decides the rest.
            success(json);
            // Replies that carry a result key end after success; the code branches below run only
            // without it. For example, a reply holding only code 605 gives success(json), then the
            // duplicate-booking toast, then fail().
            if (!json.has("result")) {
                String status = json.getString("code");
                // getInt throws JSONException for a code that is not numeric; that goes to the
                // catch block, which calls fail.
                int status1 = json.getInt("code");
                status2 = status;
                status2 = status1 + "";
                Log.e("--------", "onResponse: " + status);
                switch (status2) {
                    // Code 1 needs nothing beyond the success call already made.
                    case "1":
                        break;
                    case "600":
                        // success is called a second time here, with null, so subclass
                        // implementations must accept a null argument.
                        success(null);
                        break;
                    case "602":
                        fail();
                        // The dialog cannot be closed without confirming; confirming sets
                        // UPDATE_APP_STATE to false and opens RegisterActivity from the callback's
                        // context.
                        new MyDialog(context).setDialogCntent("未登录/账号被异地登录，请重新登录").setIsCancelable(false).setOnConfirm(new MyDialog.OptionListener() {
                            @Override
                            public void onConfirm() {
                                configureBean.UPDATE_APP_STATE = false;
                                context.startActivity(new Intent(context, RegisterActivity.class));
                            }
                        }).show();
                        break;
                    case "603":
                        ToastUtils.showShortToast("程序报错");
                        fail();
                        break;
                    case "604":
                        ToastUtils.showShortToast("该用户已注册");
                        fail();
                        break;
                    case "605":
                        ToastUtils.showShortToast("挂号或预约已存在，无法重复预约");
                        fail();
                        break;

                    case "606":
                        ToastUtils.showShortToast("当前号已被预约，请刷新后重试");
                        fail();
                        break;
                    case "9004":
                        // regstesate works as a once-only guard: the first 9004 reply shows the
                        // dialog and sets it to 1, so later 9004 replies show nothing until other
                        // code sets it back to 0. This branch does not call fail.
                        if (configureBean.regstesate == 0) {
                            new MyDialog(context).setDialogCntent("未登录/账号被异地登录，请重新登录").setIsCancelable(false).setOnConfirm(new MyDialog.OptionListener() {
                                @Override
                                public void onConfirm() {

                                    Intent intent = new Intent(context, RegisterActivity.class);
                                    intent.putExtra("Stringac", "Stringac");
                                    context.startActivity(intent);
                                }
                            }).show();
                            configureBean.regstesate = 1;
                        }

                        break;


                    case "9002":
                        fail();
                        break;
                    default:
                        // Any code not listed, such as 500, ends in fail without a message.
                        fail();
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            fail();
        }
    }

    public abstract void success(JSONObject json);

    public abstract void fail();
}
