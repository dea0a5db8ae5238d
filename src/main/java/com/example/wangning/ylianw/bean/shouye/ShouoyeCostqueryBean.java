/*
 * Holds a header (code, bizcode, method, msg) and a list of DataBean rows, giving three nested
 * levels. Each row has an ALLFEE total, a JSDATE string and its own list of FEEINFOBean line
 * items. Reading one item goes through getData, then getFEE_INFO on a row, then a getter on the
 * item, and either list may be null at its step. Nothing computes or checks values.
 */
package com.example.wangning.ylianw.bean.shouye;

import java.util.List;

public class ShouoyeCostqueryBean {

    private int code;
    private int bizcode;
    private String method;
    private String msg;
    /**
     * This is null until setData runs, and getData returns this same list rather than a copy.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getBizcode() {
        return bizcode;
    }

    public void setBizcode(int bizcode) {
        this.bizcode = bizcode;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so rows are built as new ShouoyeCostqueryBean.DataBean() with no outer
     * instance.
     */
    public static class DataBean {

        /**
         * ALLFEE is stored as given and never recomputed, because no code sums the items. With
         * items whose FEE values are "10.00" and "5.50", ALLFEE can still read "20.00".
         */
        private String ALLFEE;
        private String JSDATE;
        /**
         * This is null until setFEE_INFO runs, and the getter returns this same list, so edits
         * through it change the row.
         */
        private List<FEEINFOBean> FEE_INFO;

        public String getJSDATE() {
            return JSDATE;
        }

        public void setJSDATE(String JSDATE) {
            this.JSDATE = JSDATE;
        }

        public String getALLFEE() {
            return ALLFEE;
        }

        public void setALLFEE(String ALLFEE) {
            this.ALLFEE = ALLFEE;
        }

        public List<FEEINFOBean> getFEE_INFO() {
            return FEE_INFO;
        }

        public void setFEE_INFO(List<FEEINFOBean> FEE_INFO) {
            this.FEE_INFO = FEE_INFO;
        }

        /**
         * Static nested inside DataBean, so it is created as new
         * ShouoyeCostqueryBean.DataBean.FEEINFOBean() without any outer instances.
         */
        public static class FEEINFOBean {

            private String FEENAME;
            private String FEETYPE;
            private String MANFNAME;
            private String MODEL;
            private String REMARK;
            /**
             * MANY and FEE are String, so a line total means parsing both. For example,
             * Double.parseDouble on "2" and "3.5" gives 7.0, while a null input throws
             * NullPointerException.
             */
            private String MANY;
            private String FEE;

            public String getFEETYPE() {
                return FEETYPE;
            }

            public void setFEETYPE(String FEETYPE) {
                this.FEETYPE = FEETYPE;
            }

            public String getFEENAME() {
                return FEENAME;
            }

            public void setFEENAME(String FEENAME) {
                this.FEENAME = FEENAME;
            }

            public String getMANFNAME() {
                return MANFNAME;
            }

            public void setMANFNAME(String MANFNAME) {
                this.MANFNAME = MANFNAME;
            }

            public String getREMARK() {
                return REMARK;
            }

            public void setREMARK(String REMARK) {
                this.REMARK = REMARK;
            }

            public String getMODEL() {
                return MODEL;
            }

            public void setMODEL(String MODEL) {
                this.MODEL = MODEL;
            }

            public String getMANY() {
                return MANY;
            }

            public void setMANY(String MANY) {
                this.MANY = MANY;
            }

            public String getFEE() {
                return FEE;
            }

            public void setFEE(String FEE) {
                this.FEE = FEE;
            }
        }
    }
}
