package com.example.wangning.ylianw.bean.health;

/**
 * Health news (APP_HOTNEWS_GET); the callers read each element of "data.list" as a ListBean.
 */
public class Health {

    public static class DataBean {

        /**
         * One article. INDATE comes as "date" + "T" + "time"; IMAGEURL is relative to the image
         * server, URL is the full address of the page.
         */
        public static class ListBean {
            private String TITLE;
            private String INDATE;
            private String IMAGEURL;
            private String URL;
            private String CONTENT;

            public String getTITLE() {
                return TITLE;
            }

            public String getINDATE() {
                return INDATE;
            }

            public String getIMAGEURL() {
                return IMAGEURL;
            }

            public String getURL() {
                return URL;
            }

            public String getCONTENT() {
                return CONTENT;
            }
        }
    }
}
