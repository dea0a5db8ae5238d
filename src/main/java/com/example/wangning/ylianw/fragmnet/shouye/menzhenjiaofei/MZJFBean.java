/*
 * Holds one parsed outpatient payment reply as a plain mutable bean. It has an outer envelope of
 * status fields and a list of DataBean groups, and each group carries its own list of ORDERSBean
 * line items. Every member is a bare field with a getter and setter, so the object keeps no rules
 * of its own and any list may be null until it is set. DataBean and ORDERSBean each also carry an
 * int that is not one of the reply fields and defaults to 0, which a screen can use to track
 * choices per group and per item.
 */
package com.example.wangning.ylianw.fragmnet.shouye.menzhenjiaofei;

import java.util.List;

public class MZJFBean {

    /**
     * The envelope fields bizcode, method, code and msg are copied as given; nothing here checks
     * code or msg, so callers decide what counts as success.
     */
    private int bizcode;
    private String method;
    private int code;
    private String msg;
    /**
     * Null until setData is called or the reply supplies it, so callers that iterate it should
     * check for null as well as for an empty list.
     */
    private List<DataBean> data;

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

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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
     * One group of charges: doctor, department and diagnosis identifiers and names, a FEE total
     * kept as text, and the ORDERS list beneath it.
     */
    public static class DataBean {

        private String FEE;
        private String DIAG;
        private String DRID;
        private String DRNAME;
        private String DIAGCODE;
        private String DEPTID;
        private String DEPTNAME;
        /**
         * Not among the reply's upper-case fields; it starts at 0 and changes only through
         * setstateAA, whose lower-case name is kept as it stands.
         */
        private int stateAA;
        private List<ORDERSBean> ORDERS;

        public int getstateAA() {
            return stateAA;
        }

        public void setstateAA(int stateAA) {
            this.stateAA = stateAA;
        }

        public String getDRNAME() {
            return DRNAME;
        }

        public void setDRNAME(String DRNAME) {
            this.DRNAME = DRNAME;
        }

        public String getDRID() {
            return DRID;
        }

        public void setDRID(String DRID) {
            this.DRID = DRID;
        }

        public String getDEPTNAME() {
            return DEPTNAME;
        }

        public void setDEPTNAME(String DEPTNAME) {
            this.DEPTNAME = DEPTNAME;
        }

        public String getDIAGCODE() {
            return DIAGCODE;
        }

        public void setDIAGCODE(String DIAGCODE) {
            this.DIAGCODE = DIAGCODE;
        }

        public String getDEPTID() {
            return DEPTID;
        }

        public void setDEPTID(String DEPTID) {
            this.DEPTID = DEPTID;
        }

        public String getDIAG() {
            return DIAG;
        }

        public void setDIAG(String DIAG) {
            this.DIAG = DIAG;
        }

        public String getFEE() {
            return FEE;
        }

        public void setFEE(String FEE) {
            this.FEE = FEE;
        }



        public List<ORDERSBean> getORDERS() {
            return ORDERS;
        }

        public void setORDERS(List<ORDERSBean> ORDERS) {
            this.ORDERS = ORDERS;
        }

        /**
         * One charge item inside a group; it repeats the doctor and department identifiers and
         * names, so an item can be shown on its own without its group.
         */
        public static class ORDERSBean {

            private String Row;
            private String Ordername;
            /**
             * Held as a double while the group's FEE is a String, so adding item fees and
             * comparing them with FEE needs a parse step on the FEE side.
             */
            private double Orderfee;
            private String Rdate;
            private String Drname;
            private String Deptname;
            private String Drid;
            private String Orderflag;
            private String Orderno;
            private String Deptid;

            // 选中状态
            private int stateCC = 0;

            /**
             * Per the field comment this is the item's selection marker; it starts at 0 for every
             * new item and only setStateCC changes it.
             */
            public int getStateCC() {
                return stateCC;
            }

            public void setStateCC(int stateCC) {
                this.stateCC = stateCC;
            }

            public String getOrderflag() {
                return Orderflag;
            }

            public void setOrderflag(String orderflag) {
                Orderflag = orderflag;
            }

            public String getRdate() {
                return Rdate;
            }

            public void setRdate(String rdate) {
                Rdate = rdate;
            }

            public String getOrderno() {
                return Orderno;
            }

            public void setOrderno(String orderno) {
                Orderno = orderno;
            }

            public String getDrid() {
                return Drid;
            }

            public void setDrid(String drid) {
                Drid = drid;
            }

            public String getRow() {
                return Row;
            }

            public void setRow(String row) {
                Row = row;
            }

            public String getOrdername() {
                return Ordername;
            }

            public void setOrdername(String ordername) {
                Ordername = ordername;
            }

            public String getDeptid() {
                return Deptid;
            }

            public void setDeptid(String deptid) {
                Deptid = deptid;
            }

            public String getDrname() {
                return Drname;
            }

            public void setDrname(String drname) {
                Drname = drname;
            }

            public double getOrderfee() {
                return Orderfee;
            }

            public void setOrderfee(double orderfee) {
                Orderfee = orderfee;
            }

            public String getDeptname() {
                return Deptname;
            }

            public void setDeptname(String deptname) {
                Deptname = deptname;
            }
        }
    }
}
