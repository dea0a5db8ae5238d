/*
 * Holds a response made of four status fields (bizcode, method, code, msg) and a list of DataBean
 * entries, each carrying a code, an open flag, a name and three URL strings. Every member is a
 * plain getter or setter with no checks, so fields stay at their Java defaults (0 or null) until
 * set.
 */
package com.example.wangning.ylianw.bean.shouye;

import java.util.List;

public class locationBean {

    private int bizcode;
    private String method;
    private int code;
    private String msg;
    /**
     * Starts null, and getData returns that same list reference, so callers must null-check and
     * their changes affect this object.
     */
    private List<DataBean> data;

    public int getBizcode() {
        return bizcode;
    }

    public void setBizcode(int bizcode) {
        this.bizcode = bizcode;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so entries can be created without an outer locationBean instance.
     */
    public static class DataBean {

        private String DATA_CODE;
        /**
         * Kept as a String rather than a boolean, so callers must compare its text themselves.
         */
        private String OPENFLAG;
        private String DATA_NAME;
        private String APP_URL;
        private String APP_PAGE_URL;
        private String APP_IMAGE_URL;

        /**
         * Getter and setter names copy the upper-case field names exactly, for example
         * getDATA_CODE for DATA_CODE.
         */
        public String getDATA_CODE() {
            return DATA_CODE;
        }

        public void setDATA_CODE(String DATA_CODE) {
            this.DATA_CODE = DATA_CODE;
        }

        public String getOPENFLAG() {
            return OPENFLAG;
        }

        public void setOPENFLAG(String OPENFLAG) {
            this.OPENFLAG = OPENFLAG;
        }

        public String getDATA_NAME() {
            return DATA_NAME;
        }

        public void setDATA_NAME(String DATA_NAME) {
            this.DATA_NAME = DATA_NAME;
        }

        public String getAPP_URL() {
            return APP_URL;
        }

        public void setAPP_URL(String APP_URL) {
            this.APP_URL = APP_URL;
        }

        public String getAPP_PAGE_URL() {
            return APP_PAGE_URL;
        }

        public void setAPP_PAGE_URL(String APP_PAGE_URL) {
            this.APP_PAGE_URL = APP_PAGE_URL;
        }

        public String getAPP_IMAGE_URL() {
            return APP_IMAGE_URL;
        }

        public void setAPP_IMAGE_URL(String APP_IMAGE_URL) {
            this.APP_IMAGE_URL = APP_IMAGE_URL;
        }
    }
}
