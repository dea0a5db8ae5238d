package com.example.wangning.ylianw.guide;

/**
 * Gson model for the APP_N_HOSPT_LIST_ISPAY response: whether each hospital takes online payment.
 * The callers parse each data element into a DataBean; the field names are the JSON keys.
 */
public class Hspaynoyes {

    /**
     * One hospital. ISPAY is a numeric string: "0" means pay at the hospital only.
     */
    public static class DataBean {
        /**
         * HOSPID : 201401180003
         * ISPAY : 1
         */
        private String HOSPID;
        private String ISPAY;

        public String getHOSPID() {
            return HOSPID;
        }

        public String getISPAY() {
            return ISPAY;
        }
    }
}
