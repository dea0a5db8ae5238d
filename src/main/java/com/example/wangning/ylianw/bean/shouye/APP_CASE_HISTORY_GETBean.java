package com.example.wangning.ylianw.bean.shouye;

import java.util.List;

/**
 * Case documents of one visit (APP_CASE_HISTORY_GET): a name and the page URL of each.
 */
public class APP_CASE_HISTORY_GETBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String NAME;
        private String URL;

        public String getNAME() {
            return NAME;
        }

        public String getURL() {
            return URL;
        }
    }
}
