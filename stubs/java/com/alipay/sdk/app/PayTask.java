// Stand-in for the Alipay SDK's PayTask: payment is billing, and the real payV2 blocks waiting for the
// Alipay app, which this machine lacks. payV2 always answers unpaid at once: resultStatus "6001" (user
// cancelled), result "" and memo "支付未完成". There is no way to make it answer paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付未完成");
        return result;
    }
}
