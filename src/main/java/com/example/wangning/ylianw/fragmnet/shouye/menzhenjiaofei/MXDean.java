/*
 * Holds a fee-detail response: the status fields code, bizcode, method and msg, plus a list of
 * charged items in data. Each DataBean is one item whose values are kept as strings. MZFYAdpter
 * reads FNAME, FEE, MANY, UNIT, ADMISSION, FREQUERY and CCGG to draw one detail line per item.
 */
package com.example.wangning.ylianw.fragmnet.shouye.menzhenjiaofei;

import java.util.List;

/**
 * 明细查询
 */

public class MXDean {

    /**
     * Numeric status values of the response. They stay 0 unless set, and no method here checks
     * them.
     */
    private int code;
    private int bizcode;
    private String method;
    private String msg;
    /**
     * The item list. It is null until setData is called or a data array is filled in, so code that
     * iterates it needs a null check.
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
     * One charged item. Quantities and fees stay as strings, so the adapter joins them as text and
     * does no arithmetic. For example, MANY "2" and UNIT "box" are shown as "2box".
     */
    public static class DataBean {

        private String FEEID;
        private String FNAME;
        private String FEE;
        private String MANY;
        private String NPL;
        private String UNIT;
        private String ADMISSION;
        private String FREQUERY;
        private String CCGG;
        /**
         * An int flag that defaults to 0. Unlike every other field in DataBean it is not a string,
         * and it is reached only through getAaa and setAaa.
         */
        private int aaa = 0;

        public int getAaa() {
            return aaa;
        }

        public void setAaa(int aaa) {
            this.aaa = aaa;
        }

        public String getFEEID() {
            return FEEID;
        }

        public void setFEEID(String FEEID) {
            this.FEEID = FEEID;
        }

        public String getFNAME() {
            return FNAME;
        }

        public void setFNAME(String FNAME) {
            this.FNAME = FNAME;
        }

        public String getFEE() {
            return FEE;
        }

        public void setFEE(String FEE) {
            this.FEE = FEE;
        }

        public String getMANY() {
            return MANY;
        }

        public void setMANY(String MANY) {
            this.MANY = MANY;
        }

        public String getNPL() {
            return NPL;
        }

        public void setNPL(String NPL) {
            this.NPL = NPL;
        }

        public String getUNIT() {
            return UNIT;
        }

        public void setUNIT(String UNIT) {
            this.UNIT = UNIT;
        }

        public String getADMISSION() {
            return ADMISSION;
        }

        public void setADMISSION(String ADMISSION) {
            this.ADMISSION = ADMISSION;
        }

        public String getFREQUERY() {
            return FREQUERY;
        }

        public void setFREQUERY(String FREQUERY) {
            this.FREQUERY = FREQUERY;
        }

        public String getCCGG() {
            return CCGG;
        }

        public void setCCGG(String CCGG) {
            this.CCGG = CCGG;
        }
    }
}
