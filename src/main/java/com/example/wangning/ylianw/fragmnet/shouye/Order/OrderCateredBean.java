/*
 * Holds one row of the meal table: a display name plus a list of DataBean entries. Each DataBean
 * has an ID, a name and a list of DataBean2 items, and each DataBean2 carries only a name. The
 * setters store the list reference they receive without copying it, so later changes to that list
 * show through the getters. Fields stay null until set.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Order;

import java.util.List;

public class OrderCateredBean {


    private String name;
    private List<DataBean> data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Middle level: one meal entry inside a row.
     */
    public static class DataBean {

        private String HOSPID;
        private String HOSPNM;
        private List<DataBean2> dataBean2s;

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

        public List<DataBean2> getDataBean2s() {
            return dataBean2s;
        }

        public void setDataBean2s(List<DataBean2> dataBean2s) {
            this.dataBean2s = dataBean2s;
        }

        /**
         * Innermost level: one named item listed under a meal entry.
         */
        public static class DataBean2 {

            private String HOSPNM;

            public String getHOSPNM() {
                return HOSPNM;
            }

            public void setHOSPNM(String HOSPNM) {
                this.HOSPNM = HOSPNM;
            }
        }
    }
}
