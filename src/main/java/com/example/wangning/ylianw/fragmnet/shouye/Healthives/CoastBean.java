/*
 * Gson model for a fee response: a data list of groups, each with a fee total, a doctor name and
 * an order list. Each order has a name, an order name and its own list of detail items, each
 * carrying one FNAME. Gson fills fields by matching their names against JSON keys, so the
 * upper-case field names must stay exactly as the response spells them. Lists come back null, not
 * empty, when their key is absent.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Healthives;

import java.util.List;

public class CoastBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String FEE;
        private String DRNAME;
        /**
         * Filled from JSON only if the response has a key with this name; as a boxed Boolean it
         * stays null until setmBoolean is called.
         */
        private Boolean mBoolean;

        private List<ORDERLISTBean> ORDERLIST;

        public Boolean getmBoolean() {
            return mBoolean;
        }

        public void setmBoolean(Boolean mBoolean) {
            this.mBoolean = mBoolean;
        }
        public String getFEE() {
            return FEE;
        }

        public void setFEE(String FEE) {
            this.FEE = FEE;
        }

        public String getDRNAME() {
            return DRNAME;
        }

        public void setDRNAME(String DRNAME) {
            this.DRNAME = DRNAME;
        }

        public List<ORDERLISTBean> getORDERLIST() {
            return ORDERLIST;
        }

        public void setORDERLIST(List<ORDERLISTBean> ORDERLIST) {
            this.ORDERLIST = ORDERLIST;
        }

        public static class ORDERLISTBean {
            private String NAME;
            private String ORDERNAME;
            /**
             * A primitive int, so it reads 0 when the response has no such key and nothing has set
             * it.
             */
            private int setStae;

            private List<ORDERDETAILBean> ORDERDETAIL;

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public String getORDERNAME() {
                return ORDERNAME;
            }

            public void setORDERNAME(String ORDERNAME) {
                this.ORDERNAME = ORDERNAME;
            }

            public int getSetStae() {
                return setStae;
            }

            public void setSetStae(int setStae) {
                this.setStae = setStae;
            }

            public List<ORDERDETAILBean> getORDERDETAIL() {
                return ORDERDETAIL;
            }

            public void setORDERDETAIL(List<ORDERDETAILBean> ORDERDETAIL) {
                this.ORDERDETAIL = ORDERDETAIL;
            }

            public static class ORDERDETAILBean {
                private String FNAME;

                public String getFNAME() {
                    return FNAME;
                }

                public void setFNAME(String FNAME) {
                    this.FNAME = FNAME;
                }
            }
        }
    }
}
