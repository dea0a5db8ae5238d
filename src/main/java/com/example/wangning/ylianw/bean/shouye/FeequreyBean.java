/*
 * Holds a response whose outer object keeps int code and bizcode, String method and msg, and a
 * list of DataBean records, each with its own list of ORDERLISTBean rows. Amounts and flags are
 * kept as Strings, so no arithmetic or parsing happens here. Each accessor only reads or replaces
 * a field, so lists returned are the stored lists themselves.
 */
package com.example.wangning.ylianw.bean.shouye;

import java.util.List;

public class FeequreyBean {

    private int code;
    private int bizcode;
    private String method;
    private String msg;
    /**
     * Null until setData runs; callers must check before iterating.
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

    public static class DataBean {

        /**
         * FEE is text; it is never summed or compared with the FEE values of the ORDERLIST rows,
         * so nothing checks that they add up.
         */
        private String FEE;
        private String JSTYPE;
        /**
         * JSDATE is stored as a String with no date parsing or format check.
         */
        private String JSDATE;
        private String PNAME;
        private String HOSPNM;
        private String DRNAME;
        /**
         * May be null when unset; the getter returns this same list, not a copy.
         */
        private List<ORDERLISTBean> ORDERLIST;

        public String getFEE() {
            return FEE;
        }

        public void setFEE(String FEE) {
            this.FEE = FEE;
        }

        public String getJSTYPE() {
            return JSTYPE;
        }

        public void setJSTYPE(String JSTYPE) {
            this.JSTYPE = JSTYPE;
        }

        public String getJSDATE() {
            return JSDATE;
        }

        public void setJSDATE(String JSDATE) {
            this.JSDATE = JSDATE;
        }

        public String getPNAME() {
            return PNAME;
        }

        public void setPNAME(String PNAME) {
            this.PNAME = PNAME;
        }

        public String getHOSPNM() {
            return HOSPNM;
        }

        public void setHOSPNM(String HOSPNM) {
            this.HOSPNM = HOSPNM;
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

        /**
         * One row of ORDERLIST with four String values; it holds its own FEE, separate from the
         * outer record's FEE.
         */
        public static class ORDERLISTBean {

            private String ORDERID;
            private String ORDERNAME;
            /**
             * ORDERFLAG is a String, so tests on it compare text and must allow for null.
             */
            private String ORDERFLAG;
            private String FEE;

            public String getORDERID() {
                return ORDERID;
            }

            public void setORDERID(String ORDERID) {
                this.ORDERID = ORDERID;
            }

            public String getORDERNAME() {
                return ORDERNAME;
            }

            public void setORDERNAME(String ORDERNAME) {
                this.ORDERNAME = ORDERNAME;
            }

            public String getORDERFLAG() {
                return ORDERFLAG;
            }

            public void setORDERFLAG(String ORDERFLAG) {
                this.ORDERFLAG = ORDERFLAG;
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
