package com.example.wangning.ylianw.bean.my;

/**
 * Vital signs a user can record (APP_VITALSIGNS_GET); each element of "data" is read as a
 * DataBean.
 */
public class MyhealthtestingBean {

    public static class DataBean {
        private String PHCODE;
        private String PHNAME;
        private String PHUNIT;

        public String getPHCODE() {
            return PHCODE;
        }

        public String getPHNAME() {
            return PHNAME;
        }

        public String getPHUNIT() {
            return PHUNIT;
        }
    }
}
