/*
 * Holds the fee-query response in the shape Gson maps it into. A top-level envelope carries code,
 * bizcode, method, msg and a data list; each data record carries its order list, and each order
 * carries its detail lines. Gson fills fields by matching JSON keys to field names, so upper-case
 * names such as FEE or ORDERLIST must keep the exact spelling of the server's keys. ZY parses the
 * data elements one by one into DataBean and reads the record fields as plain strings. SetStae is
 * the one field ZY writes itself after parsing.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Feequeryfragment;

import java.util.List;

/**
 * Envelope of the response; code and bizcode are ints, while method and msg are strings.
 */
public class ZYBean {

    private int code;
    private int bizcode;
    private String method;
    private String msg;
    /**
     * The list of fee records. It stays null when the key is absent, because Gson leaves unmatched
     * fields at their default and this field has no initializer.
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
     * One settlement record. ZY shows PNAME, FEE with a ¥ prefix, HOSPNM, DRNAME after a doctor
     * label, and the first 11 characters of JSDATE.
     */
    public static class DataBean {

        /**
         * Kept as a string, so the amount is displayed exactly as the server sent it and is never
         * reformatted.
         */
        private String FEE;
        private String JSTYPE;
        private String JSDATE;
        private String PNAME;
        private String HOSPNM;
        private String DRNAME;
        /**
         * The orders inside this record; ZY loops over this list to build one row per order.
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
         * One order within a record, handed to an MZJFView2 row through refresh and refresh2.
         */
        public static class ORDERLISTBean {

            private String ORDERID;
            private String ORDERNAME;
            private String ORDERFLAG;
            private String ORDERFEE;
            private String ROW;
            /**
             * The detail lines of this order. Nothing in ZY reads them directly; they travel with
             * the order object into MZJFView2.
             */
            private List<ORDERDETAILBean> ORDERDETAIL;
            /**
             * ZY sets this to the order's index in ORDERLIST right after parsing, e.g. 0, 1 and 2
             * for three orders, overwriting anything Gson put there. The row's click callback then
             * looks orders up by this number.
             */
            private int SetStae;

            public int getSetStae() {
                return SetStae;
            }

            public void setSetStae(int setStae) {
                SetStae = setStae;
            }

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

            public String getORDERFEE() {
                return ORDERFEE;
            }

            public void setORDERFEE(String ORDERFEE) {
                this.ORDERFEE = ORDERFEE;
            }

            public String getROW() {
                return ROW;
            }

            public void setROW(String ROW) {
                this.ROW = ROW;
            }

            public List<ORDERDETAILBean> getORDERDETAIL() {
                return ORDERDETAIL;
            }

            public void setORDERDETAIL(List<ORDERDETAILBean> ORDERDETAIL) {
                this.ORDERDETAIL = ORDERDETAIL;
            }
            /**
             * One fee line of an order; all six values are kept as the strings received.
             */
            public static class ORDERDETAILBean {

                private String FEEID;
                private String FNAME;
                private String SFEE;
                private String MANY;
                private String NPL;
                private String UNIT;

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

                public String getSFEE() {
                    return SFEE;
                }

                public void setSFEE(String SFEE) {
                    this.SFEE = SFEE;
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
            }
        }
    }
}
