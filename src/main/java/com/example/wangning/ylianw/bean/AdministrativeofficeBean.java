/*
 * Holds a list of DataBean records beside four scalar fields, code, bizcode, method and msg, all
 * behind plain getters and setters. Values are read as getData().get(i) followed by the record's
 * own accessors. No method does more than read or write one field, and none checks its argument.
 * DataBean has 33 fields, each with a getter and a setter: five int counters, three fields typed
 * Object, and the rest String.
 */
package com.example.wangning.ylianw.bean;

import java.util.List;

public class AdministrativeofficeBean {

    /**
     * int fields read 0 until set, so an unset value and a stored 0 look the same.
     */
    private int code;
    private int bizcode;
    private String method;
    private String msg;
    /**
     * Null until setData is called, which differs from an empty list.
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

    /**
     * Returns the stored list itself, not a copy, so changes through it change this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Accessor order here does not follow field order; this has no effect, since each pair touches
     * only its own field.
     */
    public static class DataBean {

        private String USR_ID;
        private String NAME;
        private String HOSPNM;
        private String DEPTNM;
        private String DR;
        private String EMPTYPENM;
        private String PHOTO;
        /**
         * QRCODE, SCHEL and ISFOLLOW are typed Object, so any value fits, and readers must check
         * the runtime type before use.
         */
        private Object QRCODE;
        private String TITLETYPENM;
        private String TITLE;
        private String STAFFTYPE;
        private String SUMMARY;
        private String SEX;
        /**
         * COUNT is a String, unlike int counters such as FOLLOWNUM and APPOINTNUM, so any
         * arithmetic on it needs parsing first.
         */
        private String COUNT;
        private String HOSPID;
        private String DEPTID;
        /**
         * The five int fields, FOLLOWNUM, POINT, APPOINTNUM, ASKNUM and UPNUM, default to 0 and
         * cannot hold null.
         */
        private int FOLLOWNUM;
        private String REGTYPE;
        /**
         * FEE is held as text; a value such as 12.5 stays a String until a caller parses it, and a
         * non-numeric value would fail that parse.
         */
        private String FEE;
        private int POINT;
        private String BIRTHDAY;
        private int APPOINTNUM;
        private int ASKNUM;
        private String PCID;
        private String ALIAS;
        private int UPNUM;
        private String HOSPPHONE;
        private Object SCHEL;
        /**
         * OUTDATE, INDATE and BIRTHDAY are plain Strings, so no date format is checked or enforced
         * here.
         */
        private String OUTDATE;
        private String PHONE;
        private String REMARK;
        private String INDATE;
        private Object ISFOLLOW;

        /**
         * Every getter in this class returns its field unchanged and every setter overwrites it,
         * so the bean keeps no derived or cached values.
         */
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

        public String getDEPTID() {
            return DEPTID;
        }

        public void setDEPTID(String DEPTID) {
            this.DEPTID = DEPTID;
        }

        public String getHOSPID() {
            return HOSPID;
        }

        public void setHOSPID(String HOSPID) {
            this.HOSPID = HOSPID;
        }

        /**
         * Returns whatever object was stored, with no conversion to a boolean or a number.
         */
        public Object getISFOLLOW() {
            return ISFOLLOW;
        }

        public void setISFOLLOW(Object ISFOLLOW) {
            this.ISFOLLOW = ISFOLLOW;
        }


        public String getHOSPNM() {
            return HOSPNM;
        }

        public void setHOSPNM(String HOSPNM) {
            this.HOSPNM = HOSPNM;
        }

        public String getDEPTNM() {
            return DEPTNM;
        }

        public void setDEPTNM(String DEPTNM) {
            this.DEPTNM = DEPTNM;
        }

        public String getDR() {
            return DR;
        }

        public void setDR(String DR) {
            this.DR = DR;
        }

        public int getAPPOINTNUM() {
            return APPOINTNUM;
        }

        public void setAPPOINTNUM(int APPOINTNUM) {
            this.APPOINTNUM = APPOINTNUM;
        }

        public int getASKNUM() {
            return ASKNUM;
        }

        public void setASKNUM(int ASKNUM) {
            this.ASKNUM = ASKNUM;
        }

        public int getFOLLOWNUM() {
            return FOLLOWNUM;
        }

        public void setFOLLOWNUM(int FOLLOWNUM) {
            this.FOLLOWNUM = FOLLOWNUM;
        }

        public int getUPNUM() {
            return UPNUM;
        }

        public void setUPNUM(int UPNUM) {
            this.UPNUM = UPNUM;
        }

        public int getPOINT() {
            return POINT;
        }

        public void setPOINT(int POINT) {
            this.POINT = POINT;
        }

        public Object getSCHEL() {
            return SCHEL;
        }

        /**
         * Accepts any object, including null, and replaces the earlier value outright.
         */
        public void setSCHEL(Object SCHEL) {
            this.SCHEL = SCHEL;
        }

        public String getCOUNT() {
            return COUNT;
        }

        public void setCOUNT(String COUNT) {
            this.COUNT = COUNT;
        }

        public String getEMPTYPENM() {
            return EMPTYPENM;
        }

        public void setEMPTYPENM(String EMPTYPENM) {
            this.EMPTYPENM = EMPTYPENM;
        }

        public String getTITLETYPENM() {
            return TITLETYPENM;
        }

        public void setTITLETYPENM(String TITLETYPENM) {
            this.TITLETYPENM = TITLETYPENM;
        }

        public String getFEE() {
            return FEE;
        }

        public void setFEE(String FEE) {
            this.FEE = FEE;
        }

        public String getREGTYPE() {
            return REGTYPE;
        }

        public void setREGTYPE(String REGTYPE) {
            this.REGTYPE = REGTYPE;
        }

        public String getALIAS() {
            return ALIAS;
        }

        public void setALIAS(String ALIAS) {
            this.ALIAS = ALIAS;
        }

        public String getBIRTHDAY() {
            return BIRTHDAY;
        }

        public void setBIRTHDAY(String BIRTHDAY) {
            this.BIRTHDAY = BIRTHDAY;
        }

        public String getHOSPPHONE() {
            return HOSPPHONE;
        }

        public void setHOSPPHONE(String HOSPPHONE) {
            this.HOSPPHONE = HOSPPHONE;
        }

        public String getINDATE() {
            return INDATE;
        }

        public void setINDATE(String INDATE) {
            this.INDATE = INDATE;
        }

        public String getOUTDATE() {
            return OUTDATE;
        }

        public void setOUTDATE(String OUTDATE) {
            this.OUTDATE = OUTDATE;
        }

        public String getPCID() {
            return PCID;
        }

        public void setPCID(String PCID) {
            this.PCID = PCID;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
        }

        public String getSTAFFTYPE() {
            return STAFFTYPE;
        }

        public void setSTAFFTYPE(String STAFFTYPE) {
            this.STAFFTYPE = STAFFTYPE;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public String getPHOTO() {
            return PHOTO;
        }

        public void setPHOTO(String PHOTO) {
            this.PHOTO = PHOTO;
        }

        public Object getQRCODE() {
            return QRCODE;
        }

        /**
         * QRCODE takes any object, and nothing in this class converts it.
         */
        public void setQRCODE(Object QRCODE) {
            this.QRCODE = QRCODE;
        }
        public String getSUMMARY() {
            return SUMMARY;
        }

        public void setSUMMARY(String SUMMARY) {
            this.SUMMARY = SUMMARY;
        }
    }
}
