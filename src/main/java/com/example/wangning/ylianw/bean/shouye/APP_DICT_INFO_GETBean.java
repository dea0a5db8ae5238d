package com.example.wangning.ylianw.bean.shouye;

import java.util.List;

/**
 * Filters for doctor's orders (APP_DICT_INFO_GET): data[0] lists the order types, data[1] the
 * order categories.
 */
public class APP_DICT_INFO_GETBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<DictListsBean> DictLists;

        public List<DictListsBean> getDictLists() {
            return DictLists;
        }

        /**
         * CODE is sent back as the filter; NAME is shown in the popup.
         */
        public static class DictListsBean {
            private String CODE;
            private String NAME;

            public String getCODE() {
                return CODE;
            }

            public String getNAME() {
                return NAME;
            }
        }
    }
}
