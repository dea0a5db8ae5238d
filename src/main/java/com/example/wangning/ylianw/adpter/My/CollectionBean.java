/*
 * Holds a header of bizcode, method, code and msg, plus a list of DataBean entries, each carrying
 * a set of string fields and a nested GOODATBean list. Every class here is a plain holder with no
 * logic: each getter returns its field, and each setter stores its argument as given, null
 * included, with no checks or copies. Upper-case field names are kept unchanged in the accessor
 * names, so getUSR_ID reads USR_ID.
 */
package com.example.wangning.ylianw.adpter.My;

import java.util.List;

/**
 * A new instance has bizcode and code at 0 and every other field null until its setter runs.
 */
public class CollectionBean {

    private int bizcode;
    private String method;
    private int code;
    private String msg;
    /**
     * Null until setData runs; getData hands back this same list object, so changes made through
     * it are seen by everything that holds the bean.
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
     * Twenty of its twenty-two fields are String; QRCODE is an untyped Object and GOODAT a nested
     * list, and all start as null.
     */
    public static class DataBean {

        private String SUMMARY;
        private String PHOTO;
        private String PCID;
        private String DEPTID;
        private String TITLECN;
        private String HOSPID;
        private String TITLE;
        private String HOSPCN;
        private String DEPTCN;
        private String USR_ID;
        private String NAME;
        private String STAFFTYPE;
        private String REMARK;
        /**
         * INDATE, BIRTHDAY and OUTDATE are kept as raw strings; nothing here parses or checks
         * their format.
         */
        private String INDATE;
        private String BIRTHDAY;
        private String OUTDATE;
        private String ALIAS;
        /**
         * Declared as Object, so it can hold a value of any type; code reading it has to check and
         * cast before use.
         */
        private Object QRCODE;
        private String PHONE;
        private String SEX;
        private String HOSPPHONE;
        /**
         * Null until set; like getData above, getGOODAT returns the stored list itself rather than
         * a copy.
         */
        private List<GOODATBean> GOODAT;

        public String getSUMMARY() {
            return SUMMARY;
        }

        public void setSUMMARY(String SUMMARY) {
            this.SUMMARY = SUMMARY;
        }

        public String getPHOTO() {
            return PHOTO;
        }

        public void setPHOTO(String PHOTO) {
            this.PHOTO = PHOTO;
        }

        public String getPCID() {
            return PCID;
        }

        public void setPCID(String PCID) {
            this.PCID = PCID;
        }

        public String getDEPTID() {
            return DEPTID;
        }

        public void setDEPTID(String DEPTID) {
            this.DEPTID = DEPTID;
        }

        public String getTITLECN() {
            return TITLECN;
        }

        public void setTITLECN(String TITLECN) {
            this.TITLECN = TITLECN;
        }

        public String getHOSPID() {
            return HOSPID;
        }

        public void setHOSPID(String HOSPID) {
            this.HOSPID = HOSPID;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public String getHOSPCN() {
            return HOSPCN;
        }

        public void setHOSPCN(String HOSPCN) {
            this.HOSPCN = HOSPCN;
        }

        public String getDEPTCN() {
            return DEPTCN;
        }

        public void setDEPTCN(String DEPTCN) {
            this.DEPTCN = DEPTCN;
        }

        public String getUSR_ID() {
            return USR_ID;
        }

        public void setUSR_ID(String USR_ID) {
            this.USR_ID = USR_ID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getSTAFFTYPE() {
            return STAFFTYPE;
        }

        public void setSTAFFTYPE(String STAFFTYPE) {
            this.STAFFTYPE = STAFFTYPE;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public String getINDATE() {
            return INDATE;
        }

        public void setINDATE(String INDATE) {
            this.INDATE = INDATE;
        }

        public String getBIRTHDAY() {
            return BIRTHDAY;
        }

        public void setBIRTHDAY(String BIRTHDAY) {
            this.BIRTHDAY = BIRTHDAY;
        }

        public String getOUTDATE() {
            return OUTDATE;
        }

        public void setOUTDATE(String OUTDATE) {
            this.OUTDATE = OUTDATE;
        }

        public String getALIAS() {
            return ALIAS;
        }

        public void setALIAS(String ALIAS) {
            this.ALIAS = ALIAS;
        }

        public Object getQRCODE() {
            return QRCODE;
        }

        public void setQRCODE(Object QRCODE) {
            this.QRCODE = QRCODE;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
        }

        public String getHOSPPHONE() {
            return HOSPPHONE;
        }

        public void setHOSPPHONE(String HOSPPHONE) {
            this.HOSPPHONE = HOSPPHONE;
        }

        public List<GOODATBean> getGOODAT() {
            return GOODAT;
        }

        public void setGOODAT(List<GOODATBean> GOODAT) {
            this.GOODAT = GOODAT;
        }

        /**
         * Innermost holder with three String fields, each null until its setter runs.
         */
        public static class GOODATBean {

            private String SICKID;
            private String ID;
            private String DR;

            public String getSICKID() {
                return SICKID;
            }

            public void setSICKID(String SICKID) {
                this.SICKID = SICKID;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getDR() {
                return DR;
            }

            public void setDR(String DR) {
                this.DR = DR;
            }
        }
    }
}
