/*
 * Holds one response envelope with int bizcode and code, method and msg strings, and a list of
 * DataBean entries; each DataBean carries its own list of INFOBean items, giving a three-level
 * tree of envelope, entry and item. Every member is a plain field with a getter and setter that
 * return or overwrite it directly, with no checks. Several fields are typed Object rather than
 * String, so whatever value is assigned is kept as is and readers must test its runtime type
 * before use.
 */
package com.example.wangning.ylianw.bean;

import java.util.List;

public class SignManagerBean {

    private int bizcode;
    private String method;
    private int code;
    private String msg;
    /**
     * Null until setData is called; setData stores the given list reference, so the envelope and
     * the caller share one list.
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
     * Static nested class, so entries can be built on their own; String and Object fields start as
     * null, int fields as 0.
     */
    public static class DataBean {
        private String JP;
        private String PACKNAME;
        private String GROUPID;
        /**
         * MODIFYER, MEMO, MODIFYDATE, HOSPID and AREAID are declared Object, so their getters hand
         * back an untyped value that the reader must cast or check with instanceof; a cast to the
         * wrong type throws ClassCastException.
         */
        private Object MODIFYER;
        private String PFLAG;
        /**
         * SEQ and PACKPRICE are int, so an entry that never had them set reads 0, the same as an
         * explicit 0.
         */
        private int SEQ;
        private String INDATE;
        private int PACKPRICE;
        private String TYPENM;
        private Object MEMO;
        private String USEFLAG;
        private String ID;
        private Object MODIFYDATE;
        private String PACKTYPE;
        /**
         * Unlike HealthRecrdBean.DataBean, where HOSPID is a String, here it is Object, so the two
         * values cannot be compared without a conversion first.
         */
        private Object HOSPID;
        private Object AREAID;
        /**
         * Null until setINFO is called, so code walking the nested items must check it as well as
         * the outer data list.
         */
        private List<INFOBean> INFO;

        public String getJP() {
            return JP;
        }

        public void setJP(String JP) {
            this.JP = JP;
        }

        public String getPACKNAME() {
            return PACKNAME;
        }

        public void setPACKNAME(String PACKNAME) {
            this.PACKNAME = PACKNAME;
        }

        public String getGROUPID() {
            return GROUPID;
        }

        public void setGROUPID(String GROUPID) {
            this.GROUPID = GROUPID;
        }

        public Object getMODIFYER() {
            return MODIFYER;
        }

        public void setMODIFYER(Object MODIFYER) {
            this.MODIFYER = MODIFYER;
        }

        public String getPFLAG() {
            return PFLAG;
        }

        public void setPFLAG(String PFLAG) {
            this.PFLAG = PFLAG;
        }

        public int getSEQ() {
            return SEQ;
        }

        public void setSEQ(int SEQ) {
            this.SEQ = SEQ;
        }

        public String getINDATE() {
            return INDATE;
        }

        public void setINDATE(String INDATE) {
            this.INDATE = INDATE;
        }

        public int getPACKPRICE() {
            return PACKPRICE;
        }

        public void setPACKPRICE(int PACKPRICE) {
            this.PACKPRICE = PACKPRICE;
        }

        public String getTYPENM() {
            return TYPENM;
        }

        public void setTYPENM(String TYPENM) {
            this.TYPENM = TYPENM;
        }

        public Object getMEMO() {
            return MEMO;
        }

        public void setMEMO(Object MEMO) {
            this.MEMO = MEMO;
        }

        public String getUSEFLAG() {
            return USEFLAG;
        }

        public void setUSEFLAG(String USEFLAG) {
            this.USEFLAG = USEFLAG;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public Object getMODIFYDATE() {
            return MODIFYDATE;
        }

        public void setMODIFYDATE(Object MODIFYDATE) {
            this.MODIFYDATE = MODIFYDATE;
        }

        public String getPACKTYPE() {
            return PACKTYPE;
        }

        public void setPACKTYPE(String PACKTYPE) {
            this.PACKTYPE = PACKTYPE;
        }

        public Object getHOSPID() {
            return HOSPID;
        }

        public void setHOSPID(Object HOSPID) {
            this.HOSPID = HOSPID;
        }

        public Object getAREAID() {
            return AREAID;
        }

        public void setAREAID(Object AREAID) {
            this.AREAID = AREAID;
        }

        public List<INFOBean> getINFO() {
            return INFO;
        }

        /**
         * Keeps the caller's list itself, so later edits to it show up through getINFO.
         */
        public void setINFO(List<INFOBean> INFO) {
            this.INFO = INFO;
        }

        /**
         * Nested inside DataBean but static, so items hold no reference to their parent entry; the
         * link exists only through the parent's INFO list.
         */
        public static class INFOBean {
            private String ID;
            private int SEQ;
            /**
             * INDATE, JP and STYPE are Object here, while DataBean keeps INDATE and JP as String,
             * so the same names carry different types at the two levels.
             */
            private Object INDATE;
            private Object JP;
            private String SERVICENAME;
            private Object STYPE;
            private String ITEMID;
            /**
             * USEDNUMBER starts at 0 and nothing here bounds it, so negative values are stored as
             * given.
             */
            private int USEDNUMBER;
            private String SERVICEID;

            public Object getJP() {
                return JP;
            }

            public void setJP(Object JP) {
                this.JP = JP;
            }

            public String getSERVICENAME() {
                return SERVICENAME;
            }

            public void setSERVICENAME(String SERVICENAME) {
                this.SERVICENAME = SERVICENAME;
            }

            public Object getSTYPE() {
                return STYPE;
            }

            public void setSTYPE(Object STYPE) {
                this.STYPE = STYPE;
            }

            public String getITEMID() {
                return ITEMID;
            }

            public void setITEMID(String ITEMID) {
                this.ITEMID = ITEMID;
            }

            public int getUSEDNUMBER() {
                return USEDNUMBER;
            }

            public void setUSEDNUMBER(int USEDNUMBER) {
                this.USEDNUMBER = USEDNUMBER;
            }

            public String getSERVICEID() {
                return SERVICEID;
            }

            public void setSERVICEID(String SERVICEID) {
                this.SERVICEID = SERVICEID;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public int getSEQ() {
                return SEQ;
            }

            public void setSEQ(int SEQ) {
                this.SEQ = SEQ;
            }

            public Object getINDATE() {
                return INDATE;
            }

            public void setINDATE(Object INDATE) {
                this.INDATE = INDATE;
            }
        }
    }
}
