package com.example.wangning.ylianw.bean.health;

/**
 * Answer of APP_DRUGBANK_APPGET for the entries of one drug; each element of "data" is read as a
 * DataBean.
 */
public class IllnessBean4 {

    public static class DataBean {
        private String NAME;

        public String getNAME() {
            return NAME;
        }
    }
}
