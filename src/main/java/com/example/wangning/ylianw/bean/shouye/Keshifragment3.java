/*
 * Models a response with int code and bizcode, method and msg strings, and a list of DataBean
 * records. Each DataBean is a flat set of values: mostly strings, plus five int counters
 * (APPOINTNUM, ASKNUM, FOLLOWNUM, UPNUM, POINT) and one Object field, QRCODE, each reached through
 * a plain getter and setter. Nothing is computed or validated, so values come out exactly as they
 * were put in. Unset strings read as null and unset ints read as 0.
 */
package com.example.wangning.ylianw.bean.shouye;

import java.util.List;

public class Keshifragment3 {

    private int code;
    /**
     * A second int status next to code. Both start at 0, so an unset value and a real 0 look the
     * same.
     */
    private int bizcode;
    private String method;
    private String msg;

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
     * Null until setData runs. getData returns this same list, so changes made through it show up
     * in the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has no explicit constructor, so Java supplies the public no-argument one and every field
     * starts at its default.
     */
    public static class DataBean {

        private String NAME;
        private String USR_ID;
        private String HOSPNM;
        private String DEPTNM;
        private String ALIAS;
        private String OUTDATE;
        private String INDATE;
        private String REMARK;
        private String TITLETYPENM;
        private String REGTYPE;
        private String EMPTYPENM;
        private String HOSPINFO;
        private String PHONE;
        private String BIRTHDAY;
        private String STAFFTYPE;
        private String SEX;
        private String TITLE;
        private String PHOTO;
        /**
         * Declared as Object, so any value can be stored here and callers must check its runtime
         * type before casting.
         */
        private Object QRCODE;
        private String SUMMARY;
        /**
         * ISFOLLOW is a String here, not an int, so comparisons must be done on the text with
         * equals rather than ==.
         */
        private String ISFOLLOW;
        private String DEPTID;
        private String HOSPID;
        private String DR;
        /**
         * An int counter cannot hold null, so a record whose APPOINTNUM was never set returns 0
         * from getAPPOINTNUM.
         */
        private int APPOINTNUM;

        public String getPCID() {
            return PCID;
        }

        public void setPCID(String PCID) {
            this.PCID = PCID;
        }

        /**
         * Declared below its accessors, which is fine: field order in Java does not affect access,
         * so getPCID works wherever this line sits.
         */
        private String PCID;

        public int getASKNUM() {
            return ASKNUM;
        }

        public void setASKNUM(int ASKNUM) {
            this.ASKNUM = ASKNUM;
        }

        /**
         * ASKNUM, FOLLOWNUM, UPNUM and POINT are int counters like APPOINTNUM and also start at 0.
         */
        private int ASKNUM;
        private int FOLLOWNUM;
        private int UPNUM;
        private int POINT;
        private String HOSPPHONE;


        public int getAPPOINTNUM() {
            return APPOINTNUM;
        }

        public void setAPPOINTNUM(int APPOINTNUM) {
            this.APPOINTNUM = APPOINTNUM;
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

        /**
         * DEPTNM, HOSPNM and HOSPINFO are plain strings returned unchanged, and this class does
         * not distinguish an empty value from null.
         */
        public String getDEPTNM() {
            return DEPTNM;
        }

        public void setDEPTNM(String DEPTNM) {
            this.DEPTNM = DEPTNM;
        }

        public String getHOSPNM() {
            return HOSPNM;
        }

        public void setHOSPNM(String HOSPNM) {
            this.HOSPNM = HOSPNM;
        }

        public String getHOSPINFO() {
            return HOSPINFO;
        }

        public void setHOSPINFO(String HOSPINFO) {
            this.HOSPINFO = HOSPINFO;
        }

        public String getEMPTYPENM() {
            return EMPTYPENM;
        }

        public void setEMPTYPENM(String EMPTYPENM) {
            this.EMPTYPENM = EMPTYPENM;
        }

        public String getREGTYPE() {
            return REGTYPE;
        }

        public void setREGTYPE(String REGTYPE) {
            this.REGTYPE = REGTYPE;
        }

        public String getTITLETYPENM() {
            return TITLETYPENM;
        }

        public void setTITLETYPENM(String TITLETYPENM) {
            this.TITLETYPENM = TITLETYPENM;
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

        /**
         * Returns the stored Object as it is, without copying or converting it.
         */
        public Object getQRCODE() {
            return QRCODE;
        }

        public void setQRCODE(Object QRCODE) {
            this.QRCODE = QRCODE;
        }


        public int getFOLLOWNUM() {
            return FOLLOWNUM;
        }

        public void setFOLLOWNUM(int FOLLOWNUM) {
            this.FOLLOWNUM = FOLLOWNUM;
        }


        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        /**
         * USR_ID is a String, like DEPTID and HOSPID, so an id that looks numeric keeps any
         * leading zeros.
         */
        public String getUSR_ID() {
            return USR_ID;
        }

        public void setUSR_ID(String USR_ID) {
            this.USR_ID = USR_ID;
        }

        public String getSUMMARY() {
            return SUMMARY;
        }

        public void setSUMMARY(String SUMMARY) {
            this.SUMMARY = SUMMARY;
        }

        /**
         * Returns the follow flag as text. A caller reading it as a number needs Integer.parseInt,
         * which throws NumberFormatException on null or non-numeric text.
         */
        public String getISFOLLOW() {
            return ISFOLLOW;
        }

        public void setISFOLLOW(String ISFOLLOW) {
            this.ISFOLLOW = ISFOLLOW;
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

        public String getDR() {
            return DR;
        }

        public void setDR(String DR) {
            this.DR = DR;
        }
    }
}
