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

        public List<DATALISTBean> getDATALIST() {
            return DATALIST;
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

            public String getPHVALUE() {
                return PHVALUE;
            }

            public String getPHUNIT() {
                return PHUNIT;
            }
        }
    }
}
