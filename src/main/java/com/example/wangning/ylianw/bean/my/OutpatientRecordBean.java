/*
 * Holds a response envelope with int code and bizcode, method and msg strings, and a list of
 * DataBean records, each made of one int and twelve String fields. Every member is a plain field
 * with a getter and setter, and nothing is validated or copied, so values read back exactly as
 * set. Unset ints read 0 and unset references read null.
 */
package com.example.wangning.ylianw.bean.my;

import java.util.List;

/**
 * 门诊记录
 */

public class OutpatientRecordBean {

    /**
     * code and bizcode are ints declared apart from each other; both default to 0, which cannot be
     * told apart from a real 0.
     */
    private int code;
    private String method;
    private String msg;
    private int bizcode;
    /**
     * Null until setData is called; getData returns this same list, so edits made through it
     * change the bean.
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
     * A static nested class with no tie to the enclosing envelope, so records can be built on
     * their own.
     */
    public static class DataBean {

        private String HOSPNM;
        /**
         * REGID is the only int among these fields, so it reads 0 rather than null when never set
         * and needs String.valueOf or similar to become text.
         */
        private int REGID;
        private String DEPTIDIN;
        private String DRNM;
        private String OPDR;
        private String PATID;
        private String HOSPID;
        private String PHOTO;
        private String ADMID;
        private String SERVICE;
        private String DEPTNM;
        private String SERIES;
        private String STAY;

        /**
         * Returns a primitive, so no null check is needed, but a 0 may mean the value was never
         * set.
         */
        public int getREGID() {
            return REGID;
        }

        public void setREGID(int REGID) {
            this.REGID = REGID;
        }

        public String getDEPTIDIN() {
            return DEPTIDIN;
        }

        public void setDEPTIDIN(String DEPTIDIN) {
            this.DEPTIDIN = DEPTIDIN;
        }

        public String getOPDR() {
            return OPDR;
        }

        public void setOPDR(String OPDR) {
            this.OPDR = OPDR;
        }

        public String getDEPTNM() {
            return DEPTNM;
        }

        public void setDEPTNM(String DEPTNM) {
            this.DEPTNM = DEPTNM;
        }

        public String getSERVICE() {
            return SERVICE;
        }

        public void setSERVICE(String SERVICE) {
            this.SERVICE = SERVICE;
        }

        public String getSERIES() {
            return SERIES;
        }

        public void setSERIES(String SERIES) {
            this.SERIES = SERIES;
        }

        public String getDRNM() {
            return DRNM;
        }

        public void setDRNM(String DRNM) {
            this.DRNM = DRNM;
        }

        public String getPATID() {
            return PATID;
        }

        public void setPATID(String PATID) {
            this.PATID = PATID;
        }

        public String getHOSPNM() {
            return HOSPNM;
        }

        public void setHOSPNM(String HOSPNM) {
            this.HOSPNM = HOSPNM;
        }

        public String getADMID() {
            return ADMID;
        }

        public void setADMID(String ADMID) {
            this.ADMID = ADMID;
        }

        public String getHOSPID() {
            return HOSPID;
        }

        public void setHOSPID(String HOSPID) {
            this.HOSPID = HOSPID;
        }

        public String getPHOTO() {
            return PHOTO;
        }

        public void setPHOTO(String PHOTO) {
            this.PHOTO = PHOTO;
        }

        /**
         * Returns null if setSTAY was never called, as does every String getter in this class.
         */
        public String getSTAY() {
            return STAY;
        }

        public void setSTAY(String STAY) {
            this.STAY = STAY;
        }
    }
}
