package com.example.wangning.ylianw.fragmnet.familydoctor.moble;

import java.util.List;

/**
 * Gson model for the APP_BASEDICTIONARIES_GET response of the key-crowd dictionary (DICT_TYPE
 * IMPORTPROP). The field names are the JSON keys.
 */
public class Evaluate {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One key-crowd tag. INFO.TYPE names its group ("1" single choice, "2" and "3" multiple
     * choice); is_check and is_choosed are the screen's own selection flags, false after parsing.
     */
    public static class DataBean {
        /**
         * DICT_CDE : 01
         * NAME : 普通人群
         * INFO : {"TYPE":"1"}
         */
        private String DICT_CDE;
        private String NAME;
        private INFOBean INFO;
        /**
         * Checked state of a tag of the single-choice group.
         */
        private boolean is_check;
        /**
         * Chosen state of a tag of the multiple-choice groups, read and written directly.
         */
        public boolean is_choosed;

        public String getDICT_CDE() {
            return DICT_CDE;
        }

        public String getNAME() {
            return NAME;
        }

        public INFOBean getINFO() {
            return INFO;
        }

        public boolean getIs_check() {
            return is_check;
        }

        public void setIs_check(boolean is_check) {
            this.is_check = is_check;
        }

        public static class INFOBean {
            private String TYPE;

            public String getTYPE() {
                return TYPE;
            }
        }
    }
}
