/*
 * Wraps the Map returned by an Alipay payment call, reading its two string entries once when the
 * object is built.
 */
package com.example.wangning.ylianw.fragmnet.shouye.alipay;

import java.util.Map;

/**
 * 支付宝支付结果：PayTask.payV2 返回的 Map 中的 resultStatus（"9000" 为支付成功）和 result（同步返回的结果信息）。
 */
public class PayResult {

    private String resultStatus;
    private String result;

    /**
     * A key missing from the map leaves its field null, and a null map throws
     * NullPointerException.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
