package com.example.wangning.ylianw.bean.my;

/**
 * Bare answer of a write (APP_FAMILYCONTACT_ADD reads code, APP_FAMILYCONTACT_EDIT reads bizcode);
 * 0 means done, msg tells why not.
 */
public class ConstructionSuccessBean {

    private int code;
    private int bizcode;
    private String msg;

    public int getCode() {
        return code;
    }

    public int getBizcode() {
        return bizcode;
    }

    public String getMsg() {
        return msg;
    }
}
