package com.example.wangning.ylianw.bean.shouye;

/**
 * Symptoms of one body part (APP_INTELLIGENT_SICK with a part's DICT_CDE); each element of
 * "data" is read as a DataBean.
 */
public class IntelligenceSymptomBean {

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
