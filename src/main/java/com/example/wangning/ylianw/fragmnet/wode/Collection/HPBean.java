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
        /**
         * The row's position in the list, set by HPfragment; not part of the reply.
         */
        private int STATE_PHONE;

        public String getHOSPID() {
            return HOSPID;
        }

        public void setHOSPID(String HOSPID) {
            this.HOSPID = HOSPID;
        }

        public String getHOSPNM() {
            return HOSPNM;
        }

        public void setHOSPNM(String HOSPNM) {
            this.HOSPNM = HOSPNM;
        }

        public String getLEVELNAME() {
            return LEVELNAME;
        }

        public void setLEVELNAME(String LEVELNAME) {
            this.LEVELNAME = LEVELNAME;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getPHOTO() {
            return PHOTO;
        }

        public void setPHOTO(String PHOTO) {
            this.PHOTO = PHOTO;
        }

        public void setSTATE_PHONE(int STATE_PHONE) {
            this.STATE_PHONE = STATE_PHONE;
        }
    }
}
