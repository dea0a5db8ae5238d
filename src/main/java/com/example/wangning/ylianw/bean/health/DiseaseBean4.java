package com.example.wangning.ylianw.bean.health;

/**
 * Answer of APP_SICKBANK_APPGET for the entries of one disease; each element of "data" is read
 * as a DataBean.
 */
public class DiseaseBean4 {

    public static class DataBean {
        private String NAME;

        public String getNAME() {
            return NAME;
        }
    }
}
