/*
 * Holds one response as a plain data object: two int status values, a method name, a message text
 * and a list of nested DataBean records. Each record is a flat set of String or Object values.
 * Nothing here computes or checks anything: every getter returns its stored field and every setter
 * overwrites it. A value read back is therefore exactly what was last set, or the Java default if
 * it was never set. The outer object and its rows are filled and read field by field, with no
 * required call order.
 */
package com.example.wangning.ylianw.bean.shouye;

import java.util.List;

public class GHYYSuccessdetaileBean {

    /**
     * Primitive int, so a response object whose code was never set reads 0, and a real zero cannot
     * be told apart from an absent value.
     */
    private int code;
    /**
     * Like code, this defaults to 0 when never set, and nothing here ties its value to code.
     */
    private int bizcode;
    private String method;
    private String msg;
    /**
     * Stays null until setData is called, so callers should check for null before looping over the
     * rows; an empty list simply yields no rows.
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
     * Returns the held list itself, not a copy, so adding or removing rows through the returned
     * reference changes this object's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given reference as is, so passing null clears the rows, and later changes to the
     * caller's list also show up here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so a row can be created without an outer instance; each instance is one
     * element of the data list and keeps no link back to the wrapper.
     */
    public static class DataBean {

        /**
         * Held as text rather than a number, so any sum or comparison must parse it first, and a
         * non-numeric value surfaces only at that parse, as a NumberFormatException from the
         * standard parsers.
         */
        private String FEE;
        private String INDATE;
        private String REGNO;
        /**
         * Typed Object, unlike most fields here, so it holds whatever value was set, including
         * null, and readers must check its runtime type before casting.
         */
        private Object SCHEL_DT;
        private String PADDRESS;
        private String ID;
        private String SEX;
        private String DEPTNM;
        private String AMDT;
        private String YPHONE;
        private String JSDATE;
        private String REGTYPE;
        /**
         * Also typed Object; casting it to String or to a number throws ClassCastException when
         * the stored value has a different runtime type.
         */
        private Object SCHELLISTID;
        private String PATID;
        private String PHONE;
        /**
         * Object-typed like SCHEL_DT, so no conversion happens on set or get, and the caller
         * decides how to interpret the value.
         */
        private Object PHOTO;
        private String EMPNM;
        private String JSTYPE;
        /**
         * Object-typed; when never set, the getter returns null unchanged.
         */
        private Object REMARK;
        private String AGEUNITNM;
        private String STAY;
        private String ORDERFLAG;
        private String YNAME;
        private String ORDERNO;
        private String YUSERID;
        private String REGID;
        /**
         * Like every String field in this class, this starts null, so joining it into text while
         * unset inserts the word null rather than leaving a blank.
         */
        private String NAME;
        private String ORDERTYPE;
        private String PAGE;
        private String DR;
        private String HOSPID;
        private String DEPTID;
        private String USEFLAG;
        private String JSFLAG;
        private String YPCID;
        private String AMPM;
        private String HOSPNM;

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

        public String getREGNO() {
            return REGNO;
        }

        public void setREGNO(String REGNO) {
            this.REGNO = REGNO;
        }

        public Object getSCHEL_DT() {
            return SCHEL_DT;
        }

        public void setSCHEL_DT(Object SCHEL_DT) {
            this.SCHEL_DT = SCHEL_DT;
        }

        public String getPADDRESS() {
            return PADDRESS;
        }

        public void setPADDRESS(String PADDRESS) {
            this.PADDRESS = PADDRESS;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
        }

        public String getDEPTNM() {
            return DEPTNM;
        }

        public void setDEPTNM(String DEPTNM) {
            this.DEPTNM = DEPTNM;
        }

        public String getAMDT() {
            return AMDT;
        }

        public void setAMDT(String AMDT) {
            this.AMDT = AMDT;
        }

        public String getYPHONE() {
            return YPHONE;
        }

        public void setYPHONE(String YPHONE) {
            this.YPHONE = YPHONE;
        }

        public String getJSDATE() {
            return JSDATE;
        }

        public void setJSDATE(String JSDATE) {
            this.JSDATE = JSDATE;
        }

        public String getREGTYPE() {
            return REGTYPE;
        }

        public void setREGTYPE(String REGTYPE) {
            this.REGTYPE = REGTYPE;
        }

        public Object getSCHELLISTID() {
            return SCHELLISTID;
        }

        public void setSCHELLISTID(Object SCHELLISTID) {
            this.SCHELLISTID = SCHELLISTID;
        }

        public String getPATID() {
            return PATID;
        }

        public void setPATID(String PATID) {
            this.PATID = PATID;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public Object getPHOTO() {
            return PHOTO;
        }

        public void setPHOTO(Object PHOTO) {
            this.PHOTO = PHOTO;
        }

        public String getEMPNM() {
            return EMPNM;
        }

        public void setEMPNM(String EMPNM) {
            this.EMPNM = EMPNM;
        }

        public String getJSTYPE() {
            return JSTYPE;
        }

        public void setJSTYPE(String JSTYPE) {
            this.JSTYPE = JSTYPE;
        }

        public Object getREMARK() {
            return REMARK;
        }

        public void setREMARK(Object REMARK) {
            this.REMARK = REMARK;
        }

        public String getAGEUNITNM() {
            return AGEUNITNM;
        }

        public void setAGEUNITNM(String AGEUNITNM) {
            this.AGEUNITNM = AGEUNITNM;
        }

        public String getSTAY() {
            return STAY;
        }

        public void setSTAY(String STAY) {
            this.STAY = STAY;
        }

        public String getORDERFLAG() {
            return ORDERFLAG;
        }

        public void setORDERFLAG(String ORDERFLAG) {
            this.ORDERFLAG = ORDERFLAG;
        }

        public String getYNAME() {
            return YNAME;
        }

        public void setYNAME(String YNAME) {
            this.YNAME = YNAME;
        }

        public String getORDERNO() {
            return ORDERNO;
        }

        public void setORDERNO(String ORDERNO) {
            this.ORDERNO = ORDERNO;
        }

        public String getYUSERID() {
            return YUSERID;
        }

        public void setYUSERID(String YUSERID) {
            this.YUSERID = YUSERID;
        }

        public String getREGID() {
            return REGID;
        }

        public void setREGID(String REGID) {
            this.REGID = REGID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getORDERTYPE() {
            return ORDERTYPE;
        }

        public void setORDERTYPE(String ORDERTYPE) {
            this.ORDERTYPE = ORDERTYPE;
        }

        public String getPAGE() {
            return PAGE;
        }

        public void setPAGE(String PAGE) {
            this.PAGE = PAGE;
        }

        public String getDR() {
            return DR;
        }

        public void setDR(String DR) {
            this.DR = DR;
        }

        public String getHOSPID() {
            return HOSPID;
        }

        public void setHOSPID(String HOSPID) {
            this.HOSPID = HOSPID;
        }

        public String getDEPTID() {
            return DEPTID;
        }

        public void setDEPTID(String DEPTID) {
            this.DEPTID = DEPTID;
        }

        public String getUSEFLAG() {
            return USEFLAG;
        }

        public void setUSEFLAG(String USEFLAG) {
            this.USEFLAG = USEFLAG;
        }

        public String getJSFLAG() {
            return JSFLAG;
        }

        public void setJSFLAG(String JSFLAG) {
            this.JSFLAG = JSFLAG;
        }

        public String getYPCID() {
            return YPCID;
        }

        public void setYPCID(String YPCID) {
            this.YPCID = YPCID;
        }

        public String getAMPM() {
            return AMPM;
        }

        public void setAMPM(String AMPM) {
            this.AMPM = AMPM;
        }

        public String getHOSPNM() {
            return HOSPNM;
        }

        /**
         * A plain overwrite with no trimming or validation, as in every setter in this class; any
         * checks a caller needs must happen before the value is stored.
         */
        public void setHOSPNM(String HOSPNM) {
            this.HOSPNM = HOSPNM;
        }
    }
}
