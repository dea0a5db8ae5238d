package com.example.wangning.ylianw.bean.health;

/**
 * Second level of the health-problem bank (APP_PROBLEMBANK_APPGET); each element of "data" is
 * read as a DataBean.
 */
public class HealthgridView2 {

    public static class DataBean {
        private String ID;
        private String NAME;

        public String getID() {
            return ID;
        }

        public String getNAME() {
            return NAME;
        }
    }
}
