/*
 * Holds a response made of an envelope (code, bizcode, method, msg) and a list of DataBean
 * records, each a flat set of String fields with getter/setter pairs. No field is derived from
 * another and nothing is validated. A getter returns exactly what its setter last stored, or null
 * or 0 if it was never set. The accessors follow a different order from the field declarations, so
 * find a member by name, not by position. A reader calls getData(), checks it for null, then reads
 * each entry's Strings.
 */
package com.example.wangning.ylianw.bean.shouye;

import java.util.List;

public class APP_N_ONLINE_GET_APPBean {

    /**
     * Both ints read 0 when never set, the same as an explicit 0.
     */
    private int code;
    private int bizcode;
    private String method;
    private String msg;
    /**
     * Null until setData runs, because no empty list is assigned by default.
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
     * Returns the stored list, not a copy, so changes made through the result affect this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list by reference, so later edits to that list show up here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class that can be created without an outer instance. Each field starts null.
     */
    public static class DataBean {

        /**
         * Every field here is a String, including FEE, EPOINT and the date fields. None is parsed,
         * so a caller converts the text itself and must guard against null and empty values first.
         */
        private String DEPTID;
        private String ASKID;
        private String DRPROPOSAL;
        private String HOSPNAME;
        private String JSFLAG;
        private String DR;
        private String ID;
        private String ASKNAME;
        private String DRICDNAME;
        private String USERID;
        private String USEFLAG;
        private String ASKDATE;
        private String ASKPHONE;
        private String DEPTNAME;
        private String EVALUATE;
        private String ASKPCID;
        private String FEE;
        private String DRNAME;
        private String SICKNAME;
        private String SICKDETAIL;
        private String ASKUSERID;
        private String PATPHOTO;
        private String EPOINT;
        private String ORDERFLAG;
        private String DRLOGINNAME;
        private String HOSPID;
        private String REFUSE;
        private String DRSEX;
        private String INDATE;
        private String DRPHOTO;
        private String EDATE;
        private String ASKTYPE;
        private String ORDERID;
        /**
         * A single String, not a list. This class does not split it into parts.
         */
        private String IMAGES;

        /**
         * Each getter and setter reads or writes only its own field; none touches another field or
         * adds a default.
         */
        public String getDRSEX() {
            return DRSEX;
        }

        public void setDRSEX(String DRSEX) {
            this.DRSEX = DRSEX;
        }

        public String getORDERID() {
            return ORDERID;
        }

        public void setORDERID(String ORDERID) {
            this.ORDERID = ORDERID;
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

        public String getDRLOGINNAME() {
            return DRLOGINNAME;
        }

        public void setDRLOGINNAME(String DRLOGINNAME) {
            this.DRLOGINNAME = DRLOGINNAME;
        }

        public String getDRNAME() {
            return DRNAME;
        }

        public void setDRNAME(String DRNAME) {
            this.DRNAME = DRNAME;
        }

        public String getDRPHOTO() {
            return DRPHOTO;
        }

        public void setDRPHOTO(String DRPHOTO) {
            this.DRPHOTO = DRPHOTO;
        }

        public String getDEPTID() {
            return DEPTID;
        }

        public void setDEPTID(String DEPTID) {
            this.DEPTID = DEPTID;
        }

        public String getDEPTNAME() {
            return DEPTNAME;
        }

        public void setDEPTNAME(String DEPTNAME) {
            this.DEPTNAME = DEPTNAME;
        }

        public String getHOSPID() {
            return HOSPID;
        }

        public void setHOSPID(String HOSPID) {
            this.HOSPID = HOSPID;
        }

        public String getHOSPNAME() {
            return HOSPNAME;
        }

        public void setHOSPNAME(String HOSPNAME) {
            this.HOSPNAME = HOSPNAME;
        }

        public String getASKID() {
            return ASKID;
        }

        public void setASKID(String ASKID) {
            this.ASKID = ASKID;
        }

        public String getASKTYPE() {
            return ASKTYPE;
        }

        public void setASKTYPE(String ASKTYPE) {
            this.ASKTYPE = ASKTYPE;
        }

        public String getUSERID() {
            return USERID;
        }

        public void setUSERID(String USERID) {
            this.USERID = USERID;
        }

        public String getPATPHOTO() {
            return PATPHOTO;
        }

        public void setPATPHOTO(String PATPHOTO) {
            this.PATPHOTO = PATPHOTO;
        }

        public String getSICKNAME() {
            return SICKNAME;
        }

        public void setSICKNAME(String SICKNAME) {
            this.SICKNAME = SICKNAME;
        }

        public String getSICKDETAIL() {
            return SICKDETAIL;
        }

        public void setSICKDETAIL(String SICKDETAIL) {
            this.SICKDETAIL = SICKDETAIL;
        }

        /**
         * Returns null when IMAGES was never set. A caller that calls split on the result must
         * check first, or a NullPointerException is thrown.
         */
        public String getIMAGES() {
            return IMAGES;
        }

        public void setIMAGES(String IMAGES) {
            this.IMAGES = IMAGES;
        }

        public String getASKDATE() {
            return ASKDATE;
        }

        public void setASKDATE(String ASKDATE) {
            this.ASKDATE = ASKDATE;
        }

        public String getASKPHONE() {
            return ASKPHONE;
        }

        public void setASKPHONE(String ASKPHONE) {
            this.ASKPHONE = ASKPHONE;
        }

        public String getASKNAME() {
            return ASKNAME;
        }

        public void setASKNAME(String ASKNAME) {
            this.ASKNAME = ASKNAME;
        }

        public String getASKPCID() {
            return ASKPCID;
        }

        public void setASKPCID(String ASKPCID) {
            this.ASKPCID = ASKPCID;
        }

        public String getASKUSERID() {
            return ASKUSERID;
        }

        public void setASKUSERID(String ASKUSERID) {
            this.ASKUSERID = ASKUSERID;
        }

        public String getUSEFLAG() {
            return USEFLAG;
        }

        public void setUSEFLAG(String USEFLAG) {
            this.USEFLAG = USEFLAG;
        }

        public String getREFUSE() {
            return REFUSE;
        }

        public void setREFUSE(String REFUSE) {
            this.REFUSE = REFUSE;
        }

        public String getINDATE() {
            return INDATE;
        }

        public void setINDATE(String INDATE) {
            this.INDATE = INDATE;
        }

        public String getEVALUATE() {
            return EVALUATE;
        }

        public void setEVALUATE(String EVALUATE) {
            this.EVALUATE = EVALUATE;
        }

        /**
         * Returned as text. In Java, "5" + 1 builds "51", so parse the value before adding to it.
         */
        public String getEPOINT() {
            return EPOINT;
        }

        public void setEPOINT(String EPOINT) {
            this.EPOINT = EPOINT;
        }

        public String getEDATE() {
            return EDATE;
        }

        public void setEDATE(String EDATE) {
            this.EDATE = EDATE;
        }

        /**
         * FEE is text. For example, "12.50" needs Double.parseDouble or new BigDecimal before
         * arithmetic, and "12.50" + 1 concatenates to "12.501". A null value makes both
         * conversions throw.
         */
        public String getFEE() {
            return FEE;
        }

        public void setFEE(String FEE) {
            this.FEE = FEE;
        }

        public String getDRICDNAME() {
            return DRICDNAME;
        }

        public void setDRICDNAME(String DRICDNAME) {
            this.DRICDNAME = DRICDNAME;
        }

        public String getDRPROPOSAL() {
            return DRPROPOSAL;
        }

        public void setDRPROPOSAL(String DRPROPOSAL) {
            this.DRPROPOSAL = DRPROPOSAL;
        }

        public String getJSFLAG() {
            return JSFLAG;
        }

        public void setJSFLAG(String JSFLAG) {
            this.JSFLAG = JSFLAG;
        }

        /**
         * Each flag getter in this class, including this one, returns its raw String. The class
         * interprets none of these values.
         */
        public String getORDERFLAG() {
            return ORDERFLAG;
        }

        public void setORDERFLAG(String ORDERFLAG) {
            this.ORDERFLAG = ORDERFLAG;
        }
    }
}
