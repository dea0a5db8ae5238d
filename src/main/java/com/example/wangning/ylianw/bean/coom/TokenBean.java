/*
 * Parsed token answer: a data list whose entries each carry an access_token string.
 */
package com.example.wangning.ylianw.bean.coom;

import java.util.List;

public class TokenBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String access_token;

        public String getAccess_token() {
            return access_token;
        }
    }
}
