package com.example.wangning.ylianw.adpter.My;

import java.util.List;

/**
 * Gson model for the APP_HEALTH_SELFTEST_GET response: data is a list of self-test sessions, newest
 * first, each with its date and the values entered in it (DATALIST). The field names are the JSON
 * keys.
 */
public class Healthmytestingbean {

    /**
     * One self-test session: the group row of the query tab.
     */
    public static class DataBean {
        /**
         * TESTDATE : 2018-05-06 10:20:30
         */
        private String TESTDATE;
        private List<DATALISTBean> DATALIST;

        public String getTESTDATE() {
            return TESTDATE;
        }

        public void setTESTDATE(String TESTDATE) {
            this.TESTDATE = TESTDATE;
        }

        public List<DATALISTBean> getDATALIST() {
            return DATALIST;
        }

        public void setDATALIST(List<DATALISTBean> DATALIST) {
            this.DATALIST = DATALIST;
        }

        /**
         * One value of the session: the child row of the query tab.
         */
        public static class DATALISTBean {
            /**
             * PHNAME : 身高
             * PHVALUE : 170
             * PHUNIT : cm
             */
            private String PHNAME;
            private String PHVALUE;
            private String PHUNIT;

            public String getPHNAME() {
                return PHNAME;
            }

            public void setPHNAME(String PHNAME) {
                this.PHNAME = PHNAME;
            }

            public String getPHVALUE() {
                return PHVALUE;
            }

            public void setPHVALUE(String PHVALUE) {
                this.PHVALUE = PHVALUE;
            }

            public String getPHUNIT() {
                return PHUNIT;
            }

            public void setPHUNIT(String PHUNIT) {
                this.PHUNIT = PHUNIT;
            }
        }
    }
}
