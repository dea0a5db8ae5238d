package com.example.wangning.ylianw.fragmnet.shouye.choicevisitingperson;

/**
 * Gson model for the hospitals of the APP_HOSPITAL_LIST_GET response, whose data holds them under
 * "list". The caller parses each list element into a ListBean; the field names are the JSON keys.
 */
public class DoctorDean {

    /**
     * One hospital row.
     */
    public static class ListBean {
        /**
         * HOSPID : 201401180003
         * HOSPNM : 第一人民医院
         * LEVELNM : 三级甲等
         * PHOTO : /Images/hosp/1.png
         */
        private String HOSPID;
        private String HOSPNM;
        private String LEVELNM;
        private String PHOTO;

        public String getHOSPID() {
            return HOSPID;
        }

        public String getHOSPNM() {
            return HOSPNM;
        }

        public String getLEVELNM() {
            return LEVELNM;
        }

        public String getPHOTO() {
            return PHOTO;
        }
    }
}
