package com.example.wangning.ylianw.bean.shouye;

/**
 * Important notices (APP_N_NOTICE_SELECT); each element of "data" is read as a DataBean.
 */
public class ImaportantBean {

    /**
     * INDATE comes as "date" + "T" + "time"; CONTENT is handed to the detail page as it is.
     */
    public static class DataBean {
        private String TITLE;
        private String INDATE;
        private String CONTENT;

        public String getTITLE() {
            return TITLE;
        }

        public String getINDATE() {
            return INDATE;
        }

        public String getCONTENT() {
            return CONTENT;
        }
    }
}
