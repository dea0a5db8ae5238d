package com.example.wangning.ylianw.bean.my;

/**
 * Dictionary entries (APP_BASEDICTIONARIES_GET, DICT_TYPE "RELATIONSHIP"); each element of "data"
 * is read as a DataBean.
 */
public class MemberRelationShipBean {

    /**
     * NAME is shown to the user; DICT_CDE is the code sent back as RELATIONSHIP.
     */
    public static class DataBean {
        private String DICT_CDE;
        private String NAME;

        public String getDICT_CDE() {
            return DICT_CDE;
        }

        public String getNAME() {
            return NAME;
        }
    }
}
