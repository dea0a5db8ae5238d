/*
 * Holds the response for a list request as plain mutable objects. The envelope has the same
 * `code`, `bizcode`, `method` and `msg` fields as `SigndetailsBean`, but its `data` is a list of
 * `DataBean` rows. Each getter returns its field as stored and each setter stores its argument
 * with no check, copy or conversion. The row type mixes String, Object and int fields, so readers
 * must null-check and type-check values themselves.
 */
package com.example.wangning.ylianw.bean.my;

import java.util.List;

/**
 * Nothing here fills any field, so a new instance has null references and zero ints until its
 * setters are called.
 */
public class Yuyueliebiaobean {

    /**
     * Being ints, `code` and `bizcode` start at 0, and an unset value looks the same as a real 0.
     */
    private int code;
    private int bizcode;
    private String method;
    private String msg;
    /**
     * Can be null or empty, and a caller should check for null before iterating over it.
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
     * Returns the stored list itself, so adding, removing or sorting entries through it changes
     * this bean's list.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so rows can be built on their own. Apart from `HS_SIGN`, every field is a String or
     * an Object, and no value is parsed, so numeric or date text stays as text.
     */
    public static class DataBean {

        private String AMDT;
        /**
         * `REMARK` is one of six Object fields, together with `YNAME`, `SCHELLISTID`, `JSTYPE`,
         * `ORDERNO` and `SCHEL_DT`. Their getters return whatever was assigned, so a caller has to
         * check the runtime type before casting. `String.valueOf` on a null one yields the text
         * "null".
         */
        private Object REMARK;
        private String REGNO;
        private Object YNAME;
        private String INDATE;
        private String USEFLAG;
        private String DR;
        private String HOSPID;
        private String DEPTID;
        private String YPCID;
        private String YPHONE;
        private String AMPM;
        private String STAY;
        private Object SCHELLISTID;
        private String ORDERTYPE;
        private String PATID;
        /**
         * `FEE` is kept as a String, so any arithmetic on it needs parsing by the caller, and that
         * can fail on null or non-numeric text.
         */
        private String FEE;
        private String YUSERID;
        private Object JSTYPE;
        private String JSDATE;
        private String JSFLAG;
        private Object ORDERNO;
        private String REGID;
        private String ORDERFLAG;
        private String HOSPNM;
        private String DEPTNM;
        private String PHOTO;
        private String EMPNM;
        private Object SCHEL_DT;
        private String NAME;
        private String REGTYPENM;
        private String HOSPIMG;
        /**
         * Whether the row's hospital takes online payment, filled in by GuaHaoFragment from
         * APP_N_HOSPT_LIST_ISPAY.
         */
        private String ISPAY;

        /**
         * Reads `HS_SIGN`, which is declared further down. Java allows a method to use a field
         * declared later in the same class.
         */
        public int getHS_SIGN() {
            return HS_SIGN;
        }

        public void setHS_SIGN(int HS_SIGN) {
            this.HS_SIGN = HS_SIGN;
        }

        /**
         * This is the only primitive field in `DataBean`, so it reads 0 until `setHS_SIGN` is
         * called.
         */
        private int HS_SIGN;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * `ID` and `REGTYPE` are declared after their accessors, and they behave the same as the
         * fields declared at the top.
         */
        private String ID;

        public String getREGTYPE() {
            return REGTYPE;
        }

        public void setREGTYPE(String REGTYPE) {
            this.REGTYPE = REGTYPE;
        }

        /**
         * `REGTYPE` and `REGTYPENM` are separate fields, so setting one leaves the other
         * unchanged.
         */
        private String REGTYPE;

        public String getAMDT() {
            return AMDT;
        }

        public void setAMDT(String AMDT) {
            this.AMDT = AMDT;
        }

        public Object getREMARK() {
            return REMARK;
        }

        public void setREMARK(Object REMARK) {
            this.REMARK = REMARK;
        }

        public String getREGNO() {
            return REGNO;
        }

        public void setREGNO(String REGNO) {
            this.REGNO = REGNO;
        }

        public Object getYNAME() {
            return YNAME;
        }

        public void setYNAME(Object YNAME) {
            this.YNAME = YNAME;
        }

        public String getINDATE() {
            return INDATE;
        }

        public void setINDATE(String INDATE) {
            this.INDATE = INDATE;
        }

        public String getUSEFLAG() {
            return USEFLAG;
        }

        public void setUSEFLAG(String USEFLAG) {
            this.USEFLAG = USEFLAG;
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

        public String getYPCID() {
            return YPCID;
        }

        public void setYPCID(String YPCID) {
            this.YPCID = YPCID;
        }

        public String getYPHONE() {
            return YPHONE;
        }

        public void setYPHONE(String YPHONE) {
            this.YPHONE = YPHONE;
        }

        public String getAMPM() {
            return AMPM;
        }

        public void setAMPM(String AMPM) {
            this.AMPM = AMPM;
        }

        public String getSTAY() {
            return STAY;
        }

        public void setSTAY(String STAY) {
            this.STAY = STAY;
        }

        public Object getSCHELLISTID() {
            return SCHELLISTID;
        }

        public void setSCHELLISTID(Object SCHELLISTID) {
            this.SCHELLISTID = SCHELLISTID;
        }

        public String getORDERTYPE() {
            return ORDERTYPE;
        }

        public void setORDERTYPE(String ORDERTYPE) {
            this.ORDERTYPE = ORDERTYPE;
        }

        public String getPATID() {
            return PATID;
        }

        public void setPATID(String PATID) {
            this.PATID = PATID;
        }

        public String getFEE() {
            return FEE;
        }

        public void setFEE(String FEE) {
            this.FEE = FEE;
        }

        public String getYUSERID() {
            return YUSERID;
        }

        public void setYUSERID(String YUSERID) {
            this.YUSERID = YUSERID;
        }

        public Object getJSTYPE() {
            return JSTYPE;
        }

        public void setJSTYPE(Object JSTYPE) {
            this.JSTYPE = JSTYPE;
        }

        public String getJSDATE() {
            return JSDATE;
        }

        public void setJSDATE(String JSDATE) {
            this.JSDATE = JSDATE;
        }

        public String getJSFLAG() {
            return JSFLAG;
        }

        public void setJSFLAG(String JSFLAG) {
            this.JSFLAG = JSFLAG;
        }

        public Object getORDERNO() {
            return ORDERNO;
        }

        public void setORDERNO(Object ORDERNO) {
            this.ORDERNO = ORDERNO;
        }

        public String getREGID() {
            return REGID;
        }

        public void setREGID(String REGID) {
            this.REGID = REGID;
        }

        public String getORDERFLAG() {
            return ORDERFLAG;
        }

        public void setORDERFLAG(String ORDERFLAG) {
            this.ORDERFLAG = ORDERFLAG;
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

        public String getPHOTO() {
            return PHOTO;
        }

        public void setPHOTO(String PHOTO) {
            this.PHOTO = PHOTO;
        }

        public String getEMPNM() {
            return EMPNM;
        }

        public void setEMPNM(String EMPNM) {
            this.EMPNM = EMPNM;
        }

        public Object getSCHEL_DT() {
            return SCHEL_DT;
        }

        public void setSCHEL_DT(Object SCHEL_DT) {
            this.SCHEL_DT = SCHEL_DT;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getREGTYPENM() {
            return REGTYPENM;
        }

        public void setREGTYPENM(String REGTYPENM) {
            this.REGTYPENM = REGTYPENM;
        }

        public String getHOSPIMG() {
            return HOSPIMG;
        }

        public void setHOSPIMG(String HOSPIMG) {
            this.HOSPIMG = HOSPIMG;
        }

        /**
         * Returns null until `setISPAY` is called, because nothing in this class assigns `ISPAY`.
         */
        public String getISPAY() {
            return ISPAY;
        }

        public void setISPAY(String ISPAY) {
            this.ISPAY = ISPAY;
        }
    }
}
