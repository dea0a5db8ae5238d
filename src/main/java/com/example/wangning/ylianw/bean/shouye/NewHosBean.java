/*
 * Nests a ListBean for one news item inside an empty DataBean; the caller creates each ListBean
 * and sets its four text fields one by one, as this class parses nothing.
 */
package com.example.wangning.ylianw.bean.shouye;

/**
 * A hospital's news (APP_NEWS_GET, "data.list"); the caller builds each ListBean by hand from the
 * JSON.
 */
public class NewHosBean {

    public static class DataBean {

        /**
         * Every field starts null, so a setter the caller skips leaves that value null for the
         * list to show.
         */
        public static class ListBean {
            /**
             * Kept as text, as sent, not as a number.
             */
            private String ID;
            private String TITLE;
            private String INDATE;
            private String CONTENT;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getTITLE() {
                return TITLE;
            }

            public void setTITLE(String TITLE) {
                this.TITLE = TITLE;
            }

            public String getINDATE() {
                return INDATE;
            }

            public void setINDATE(String INDATE) {
                this.INDATE = INDATE;
            }

            public String getCONTENT() {
                return CONTENT;
            }

            public void setCONTENT(String CONTENT) {
                this.CONTENT = CONTENT;
            }
        }
    }
}
