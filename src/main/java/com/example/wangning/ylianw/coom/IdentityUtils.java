/*
 * Widens a 15-digit ID number to 18 digits by adding the century and a check character.
 */
package com.example.wangning.ylianw.coom;

public class IdentityUtils {

    /**
     * 15 位身份证号码转为 18 位：出生年份补 "19"，再加校验码；其他长度原样返回。
     */
    public static String getNewIDCard(String oldIDCard) {
        if (oldIDCard == null || oldIDCard.length() != 15) {
            return oldIDCard;
        }
        // Six region digits, then "19" before the old six-digit yyMMdd and three sequence digits,
        // give the 17 digits checkCode needs.
        String id17 = oldIDCard.substring(0, 6) + "19" + oldIDCard.substring(6);
        return id17 + IDCardUtil.checkCode(id17);
    }
}
