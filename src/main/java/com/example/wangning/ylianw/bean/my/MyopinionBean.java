package com.example.wangning.ylianw.bean.my;

/**
 * The user's suggestions and their replies (APP_GETSUGGESTION); each element of "data" is read as
 * a DataBean.
 */
public class MyopinionBean {

    /**
     * REPLYFLAG is a number in text, "0" while unanswered. Dates come as "date" + "T" + "time";
     * pictures are paths relative to the image server.
     */
    public static class DataBean {
        private String TITLE;
        private String SUGGESTCONTENT;
        private String SUGGESTDATE;
        private String USER_PIC;
        private String REPLYFLAG;
        private String REPLYCONTENT;
        private String REPLYDATE;
        private String REPLY_PIC;

        public String getTITLE() {
            return TITLE;
        }

        public String getSUGGESTCONTENT() {
            return SUGGESTCONTENT;
        }

        public String getSUGGESTDATE() {
            return SUGGESTDATE;
        }

        public String getUSER_PIC() {
            return USER_PIC;
        }

        public String getREPLYFLAG() {
            return REPLYFLAG;
        }

        public String getREPLYCONTENT() {
            return REPLYCONTENT;
        }

        public String getREPLYDATE() {
            return REPLYDATE;
        }

        public String getREPLY_PIC() {
            return REPLY_PIC;
        }
    }
}
