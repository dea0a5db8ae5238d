/*
 * Maps a server status string to a user-facing message. get_error returns true for statuses 600,
 * 602, 603 and 605 and stores the matching text in the static error_tring, which callers read
 * afterwards. Any other status, or a missing status key, returns false and leaves error_tring
 * unchanged.
 */
package com.example.wangning.ylianw.Fragment.shouyeHospital.coom;

import org.json.JSONException;
import org.json.JSONObject;

public class Error_code {
    public static String error_tring = "";

    public static Boolean get_error(JSONObject jsonObject) {
        String error_code = "";
        try {
            error_code = jsonObject.getString("status");
            if (error_code.equals("600")) {
                error_tring = "数据为空请重新获取";
                return true;
            } else if (error_code.equals("602")) {
                error_tring = "请求超时";
                return true;
            } else if (error_code.equals("603")) {
                error_tring = "账号已存在";
                return true;
            } else if (error_code.equals("605")) {
                error_tring = "您已有挂号，请勿重新挂号";
                return true;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
