package com.example.wangning.ylianw.coom;

import android.text.TextUtils;

public class MatcherUtil {

    /**
     * 手机号：11 位，1 开头，第二位 3-9（与 BaseActivity.isMobile 相同）
     */
    public static boolean isMobileNumber(String mobiles) {
        return !TextUtils.isEmpty(mobiles) && mobiles.matches("1[3-9]\\d{9}");
    }

    /**
     * 固定电话：可带 3-4 位区号（0 开头，可用 "-" 隔开），本地号 7-8 位
     */
    public static boolean isPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("(0\\d{2,3}-?)?[1-9]\\d{6,7}");
    }
}
