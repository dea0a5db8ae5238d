/*
 * Holds a response made of a status envelope (bizcode, method, code, msg) and a list of DataBean
 * entries, each of which carries its own list of INFOBean entries. Everything is plain mutable
 * state reached through getters and setters, with no validation, copying or ordering between
 * calls: a caller fills a bean with setters, then reads the same values and references back with
 * getters.
 */
package com.example.wangning.ylianw.fragmnet.familydoctor.moble;

import java.util.List;

/**
 * No constructor is declared, so Java supplies the no-arg one; every field starts at its default
 * until a setter runs, which is null for references and 0 for ints.
 */
public class SelectServcePackageBean {

    private String bizcode;
    private String method;
    private String code;
    private String msg;
    /**
     * Stays null until setData is called; getData hands back the stored list itself, so adding or
     * removing entries through it changes this bean's contents.
     */
    private List<DataBean> data;

    public String getBizcode() {
        return bizcode;
    }

    public void setBizcode(String bizcode) {
        this.bizcode = bizcode;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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
     * Declared static, so entries can be created on their own without an enclosing
     * SelectServcePackageBean instance.
     */
    public static class DataBean {

        private String JP;
        private String PACKNAME;
        /**
         * GROUPID, MODIFYER and MODIFYDATE are typed Object, so any value fits; a caller must
         * check the runtime type before casting, or a ClassCastException follows.
         */
        private Object GROUPID;
        private Object MODIFYER;
        private String PFLAG;
        /**
         * SEQ and PACKPRICE are primitive ints, so an entry whose setters were never called reads
         * 0, and 0 cannot be told apart from a value that was set to zero.
         */
        private int SEQ;
        private String INDATE;
        private int PACKPRICE;
        private String TYPENM;
        private String MEMO;
        private String USEFLAG;
        private String ID;
        private Object MODIFYDATE;
        private String PACKTYPE;
        private String HOSPID;
        private String AREAID;
        /**
         * Null until setINFO is called; getINFO returns the same list reference, with no copy and
         * no empty-list fallback, so callers iterating it must handle null.
         */
        private List<INFOBean> INFO;

        /**
         * Boxed Boolean, so it and stateboolean start as null; code such as if
         * (bean.getMboolean()) unboxes the value and throws NullPointerException until a setter
         * has stored true or false.
         */
        private Boolean mboolean;

        /**
         * Declared above its field; Java resolves fields regardless of where they appear in the
         * class body, so this order changes nothing.
         */
        public Boolean getStateboolean() {
            return stateboolean;
        }

        private Boolean stateboolean;

        public void setStateboolean(Boolean stateboolean) {
            this.stateboolean = stateboolean;
        }

        public Boolean getMboolean() {
            return mboolean;
        }

        public void setMboolean(Boolean mboolean) {
            this.mboolean = mboolean;
        }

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

        public Object getGROUPID() {
            return GROUPID;
        }

        public void setGROUPID(Object GROUPID) {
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

        public String getMEMO() {
            return MEMO;
        }

        public void setMEMO(String MEMO) {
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

        public String getHOSPID() {
            return HOSPID;
        }

        public void setHOSPID(String HOSPID) {
            this.HOSPID = HOSPID;
        }

        public String getAREAID() {
            return AREAID;
        }

        public void setAREAID(String AREAID) {
            this.AREAID = AREAID;
        }

        public List<INFOBean> getINFO() {
            return INFO;
        }

        public void setINFO(List<INFOBean> INFO) {
            this.INFO = INFO;
        }

        /**
         * Also static and nested only for grouping; its instances do not reference the DataBean
         * that lists them.
         */
        public static class INFOBean {

            private String ID;
            /**
             * INDATE and JP are Object here, while the fields of the same names in DataBean are
             * String, so values cannot be moved between the two levels without a cast or
             * conversion.
             */
            private Object INDATE;
            private String ITEMID;
            private Object JP;
            private int SEQ;
            private String SERVICEID;
            private String SERVICENAME;
            private Object STYPE;
            /**
             * Primitive int, so it reads 0 when never set; SEQ behaves the same way.
             */
            private int USEDNUMBER;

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
