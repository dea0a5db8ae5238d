package com.example.wangning.ylianw.fragmnet.wode.Collection;

/**
 * Gson model for the collected hospitals of the APP_MY_COLLECTION_GET response (TABFLAG "1"). The
 * caller parses each data element into a DataBean; the field names are the JSON keys.
 */
public class HPBean {

    /**
     * One collected hospital.
     */
    public static class DataBean {
        /**
         * HOSPID : 201401180003
         * HOSPNM : 第一人民医院
         * LEVELNAME : 三级甲等
         * ADDRESS : 人民路1号
         * PHOTO : /Images/hosp/1.png
         */
        private String HOSPID;
        private String HOSPNM;
        private String LEVELNAME;
        private String ADDRESS;
        private String PHOTO;

        public String getHOSPID() {
            return HOSPID;
        }

        public String getHOSPNM() {
            return HOSPNM;
        }

        public String getLEVELNAME() {
            return LEVELNAME;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public String getPHOTO() {
            return PHOTO;
        }

        /** HPfragment sets the row's position here; nothing reads it, so it is not kept. */
        public void setSTATE_PHONE(int STATE_PHONE) {
        }
    }
}
