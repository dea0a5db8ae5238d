/*
 * Holds a response whose data list carries DataBean entries of six String values. Each value is
 * read and written through a plain getter/setter pair with no checks or defaults.
 */
package com.example.wangning.ylianw.bean.shouye;

import java.util.List;

public class APP_N_ANDROID_EDITION_Bean {

    private int code;
    private String method;
    private String msg;
    private List<DataBean> data;

    /**
     * A static nested class. Instances start with every field null and change only through the
     * setters below.
     */
    public static class DataBean {

        private String CODE;
        private String APPNAME;
        private String EDITION;
        private String SERVERFLAG;
        private String URL;
        private String UPGRADEINFO;

        public String getCODE() {
            return CODE;
        }

        public void setCODE(String CODE) {
            this.CODE = CODE;
        }

        public String getAPPNAME() {
            return APPNAME;
        }

        public void setAPPNAME(String APPNAME) {
            this.APPNAME = APPNAME;
        }

        /**
         * Returned as raw text. A numeric comparison of two EDITION values must parse them first,
         * since plain String comparison orders "10" before "9".
         */
        public String getEDITION() {
            return EDITION;
        }

        public void setEDITION(String EDITION) {
            this.EDITION = EDITION;
        }

        public String getSERVERFLAG() {
            return SERVERFLAG;
        }

        public void setSERVERFLAG(String SERVERFLAG) {
            this.SERVERFLAG = SERVERFLAG;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }

        public String getUPGRADEINFO() {
            return UPGRADEINFO;
        }

        public void setUPGRADEINFO(String UPGRADEINFO) {
            this.UPGRADEINFO = UPGRADEINFO;
        }
    }
}
