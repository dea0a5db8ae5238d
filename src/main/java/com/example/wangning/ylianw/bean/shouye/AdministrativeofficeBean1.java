/*
 * Holds a response made of an envelope (code, msg, method) and a list of DataBean records of mixed
 * types: mostly Strings, one int and several Object fields. The Object fields carry no
 * compile-time type, so a reader must check what each one holds before casting. Every getter
 * returns exactly what its setter stored, and no field is derived or validated. A reader calls
 * getData(), checks it for null, then reads each entry.
 */
package com.example.wangning.ylianw.bean.shouye;

import java.util.List;

public class AdministrativeofficeBean1 {

    /**
     * Reads 0 if never set. Unlike APP_INSPECT_INFO_GETBean, this envelope has no bizcode field.
     */
    private int code;
    private String msg;
    private String method;
    /**
     * Null until setData runs. getData returns the same list reference that was set, so edits
     * through either side are shared.
     */
    private List<DataBean> data;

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

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class. A new instance has every String and Object field null and ISFOLLOW at
     * 0.
     */
    public static class DataBean {

        private String DEPTNM;
        private String HOSPID;
        private String USR_ID;
        private String HOSPNM;
        private String BIRTHDAY;
        private String NAME;
        private String POWER;
        private String TITLE;
        private String PHONE;
        private String SEX;
        private String PASSWORD;
        /**
         * TIMESTAMP, LASTLOGINTIME, SOURCE, QRCODE, SCHEL and TITLETYPENM are typed Object. A
         * caller must test them with instanceof before casting, or a wrong cast throws
         * ClassCastException.
         */
        private Object TIMESTAMP;
        private Object LASTLOGINTIME;
        /**
         * The only primitive in the entry. It cannot hold null and reads 0 when never set, so
         * "unset" and 0 look the same.
         */
        private int ISFOLLOW;
        private String ALIAS;
        private String PHOTO;
        private Object SOURCE;
        private String DEPTID;
        private String FV_CDE;
        private Object QRCODE;
        private String USEFLAG;
        private Object SCHEL;
        private String HOSPPHONE;
        private String REGTYPE;
        private String SUMMARY;
        private String STAF_CDE;
        /**
         * COUNT is a String, and "3" + 1 builds "31". Parse it with Integer.parseInt first, and
         * guard against null and empty text, which make parseInt throw NumberFormatException.
         */
        private String COUNT;
        private String SPELL_CDE;
        private String EMPTYPENM;
        private Object TITLETYPENM;
        /**
         * FEE is also kept only as text, with no numeric copy stored alongside it.
         */
        private String FEE;
        /**
         * INDATE and OUTDATE are separate Strings. Nothing here checks their format or the order
         * between them.
         */
        private String INDATE;
        private String OUTDATE;
        private String PCID;
        private String REMARK;
        private String STAFFTYPE;

        public String getDEPTNM() {
            return DEPTNM;
        }

        public void setDEPTNM(String DEPTNM) {
            this.DEPTNM = DEPTNM;
        }

        public String getHOSPID() {
            return HOSPID;
        }

        public void setHOSPID(String HOSPID) {
            this.HOSPID = HOSPID;
        }

        public String getUSR_ID() {
            return USR_ID;
        }

        public void setUSR_ID(String USR_ID) {
            this.USR_ID = USR_ID;
        }

        public String getHOSPNM() {
            return HOSPNM;
        }

        public void setHOSPNM(String HOSPNM) {
            this.HOSPNM = HOSPNM;
        }

        public String getBIRTHDAY() {
            return BIRTHDAY;
        }

        public void setBIRTHDAY(String BIRTHDAY) {
            this.BIRTHDAY = BIRTHDAY;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getPOWER() {
            return POWER;
        }

        public void setPOWER(String POWER) {
            this.POWER = POWER;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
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

        public String getPASSWORD() {
            return PASSWORD;
        }

        public void setPASSWORD(String PASSWORD) {
            this.PASSWORD = PASSWORD;
        }

        /**
         * Returns the Object exactly as stored. For example, if a Long was set, (String)
         * getTIMESTAMP() throws ClassCastException.
         */
        public Object getTIMESTAMP() {
            return TIMESTAMP;
        }

        public void setTIMESTAMP(Object TIMESTAMP) {
            this.TIMESTAMP = TIMESTAMP;
        }

        public Object getLASTLOGINTIME() {
            return LASTLOGINTIME;
        }

        public void setLASTLOGINTIME(Object LASTLOGINTIME) {
            this.LASTLOGINTIME = LASTLOGINTIME;
        }

        /**
         * Returns a primitive, so a caller cannot tell "not set" from 0.
         */
        public int getISFOLLOW() {
            return ISFOLLOW;
        }

        public void setISFOLLOW(int ISFOLLOW) {
            this.ISFOLLOW = ISFOLLOW;
        }

        public String getALIAS() {
            return ALIAS;
        }

        public void setALIAS(String ALIAS) {
            this.ALIAS = ALIAS;
        }

        public String getPHOTO() {
            return PHOTO;
        }

        public void setPHOTO(String PHOTO) {
            this.PHOTO = PHOTO;
        }

        public Object getSOURCE() {
            return SOURCE;
        }

        public void setSOURCE(Object SOURCE) {
            this.SOURCE = SOURCE;
        }

        public String getDEPTID() {
            return DEPTID;
        }

        public void setDEPTID(String DEPTID) {
            this.DEPTID = DEPTID;
        }

        public String getFV_CDE() {
            return FV_CDE;
        }

        public void setFV_CDE(String FV_CDE) {
            this.FV_CDE = FV_CDE;
        }

        public Object getQRCODE() {
            return QRCODE;
        }

        public void setQRCODE(Object QRCODE) {
            this.QRCODE = QRCODE;
        }

        public String getUSEFLAG() {
            return USEFLAG;
        }

        public void setUSEFLAG(String USEFLAG) {
            this.USEFLAG = USEFLAG;
        }

        public Object getSCHEL() {
            return SCHEL;
        }

        public void setSCHEL(Object SCHEL) {
            this.SCHEL = SCHEL;
        }

        public String getHOSPPHONE() {
            return HOSPPHONE;
        }

        public void setHOSPPHONE(String HOSPPHONE) {
            this.HOSPPHONE = HOSPPHONE;
        }

        public String getREGTYPE() {
            return REGTYPE;
        }

        public void setREGTYPE(String REGTYPE) {
            this.REGTYPE = REGTYPE;
        }

        public String getSUMMARY() {
            return SUMMARY;
        }

        public void setSUMMARY(String SUMMARY) {
            this.SUMMARY = SUMMARY;
        }

        public String getSTAF_CDE() {
            return STAF_CDE;
        }

        public void setSTAF_CDE(String STAF_CDE) {
            this.STAF_CDE = STAF_CDE;
        }

        public String getCOUNT() {
            return COUNT;
        }

        public void setCOUNT(String COUNT) {
            this.COUNT = COUNT;
        }

        public String getSPELL_CDE() {
            return SPELL_CDE;
        }

        public void setSPELL_CDE(String SPELL_CDE) {
            this.SPELL_CDE = SPELL_CDE;
        }

        public String getEMPTYPENM() {
            return EMPTYPENM;
        }

        public void setEMPTYPENM(String EMPTYPENM) {
            this.EMPTYPENM = EMPTYPENM;
        }

        /**
         * Unlike EMPTYPENM, this value is an Object. Check it with instanceof rather than treating
         * it as a String.
         */
        public Object getTITLETYPENM() {
            return TITLETYPENM;
        }

        public void setTITLETYPENM(Object TITLETYPENM) {
            this.TITLETYPENM = TITLETYPENM;
        }

        public String getFEE() {
            return FEE;
        }

        public void setFEE(String FEE) {
            this.FEE = FEE;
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

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public String getSTAFFTYPE() {
            return STAFFTYPE;
        }

        /**
         * Like every setter in the entry, it overwrites without validation, so an empty String and
         * null are each stored as given.
         */
        public void setSTAFFTYPE(String STAFFTYPE) {
            this.STAFFTYPE = STAFFTYPE;
        }
    }
}
