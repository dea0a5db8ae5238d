/*
 * Gson model for the APP_FEE_INFO_GET response: a data list of fee groups, each with its name, its
 * total and its detail lines. The field names are the JSON keys. This is another reply than the
 * one CoastBean models (FEE, DRNAME, ORDERLIST), so the two stay apart.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Healthives;

import java.util.List;

public class CoastBean2 {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * FNAME : 西药费
         * AllFee : 35.6
         * FeeDetail : [{"CNAME":"阿莫西林胶囊","NUM":"2","PRICE":"12.8","FEE":"25.6"}]
         */
        private String FNAME;
        private String AllFee;
        private List<FeeDetailBean> FeeDetail;
        /**
         * The fragment's open or closed state of the group (true = closed); not part of the reply.
         */
        private boolean mBoolean;

        public String getFNAME() {
            return FNAME;
        }

        public String getAllFee() {
            return AllFee;
        }

        public List<FeeDetailBean> getFeeDetail() {
            return FeeDetail;
        }

        public boolean getmBoolean() {
            return mBoolean;
        }

        public void setmBoolean(boolean mBoolean) {
            this.mBoolean = mBoolean;
        }

        public static class FeeDetailBean {
            private String CNAME;
            private String NUM;
            private String PRICE;
            private String FEE;

            public String getCNAME() {
                return CNAME;
            }

            public String getNUM() {
                return NUM;
            }

            public String getPRICE() {
                return PRICE;
            }

            public String getFEE() {
                return FEE;
            }
        }
    }
}
