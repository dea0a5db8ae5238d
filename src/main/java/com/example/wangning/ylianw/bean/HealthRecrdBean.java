/*
 * Holds one response envelope as plain mutable fields: an int code and bizcode, method and msg
 * strings, and a list of DataBean rows, each row being a flat set of fourteen String fields.
 * Nothing here parses, validates or derives values; every getter returns the field as last set,
 * and every setter overwrites it. Callers fill an instance, then read the rows through getData.
 */
package com.example.wangning.ylianw.bean;

import java.util.List;

public class HealthRecrdBean {
    /**
     * Both int fields start at 0 until set, so a reader cannot tell an unset code from an explicit
     * 0.
     */
    private int code;
    private int bizcode;
    private String method;
    private String msg;
    /**
     * Stays null until setData is called, so a caller looping over getData must check for null as
     * well as for an empty list.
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

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list, or to the list
     * returned by getData, are seen by both sides.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so rows can be created without an outer instance; each field keeps its
     * upper-case name as written and starts as null.
     */
    public static class DataBean {
        private String DR;
        private String DRNAME;
        private String DRDEPTID;
        private String DRDEPTNM;
        private String DRSEX;
        private String DRTITLE;
        private String HOSPID;
        private String HOSPNM;
        private String DEPTID;
        private String DEPTNM;
        private String PHOTO;
        /**
         * INDATE is held as a String, so any ordering or date arithmetic needs the caller to parse
         * it first.
         */
        private String INDATE;
        private String REGID;
        private String JZTYPE;

        public String getDR() {
            return DR;
        }

        public void setDR(String DR) {
            this.DR = DR;
        }

        public String getDRNAME() {
            return DRNAME;
        }

        public void setDRNAME(String DRNAME) {
            this.DRNAME = DRNAME;
        }

        public String getDRDEPTID() {
            return DRDEPTID;
        }

        public void setDRDEPTID(String DRDEPTID) {
            this.DRDEPTID = DRDEPTID;
        }

        public String getDRDEPTNM() {
            return DRDEPTNM;
        }

        public void setDRDEPTNM(String DRDEPTNM) {
            this.DRDEPTNM = DRDEPTNM;
        }

        public String getDRSEX() {
            return DRSEX;
        }

        public void setDRSEX(String DRSEX) {
            this.DRSEX = DRSEX;
        }

        public String getDRTITLE() {
            return DRTITLE;
        }

        public void setDRTITLE(String DRTITLE) {
            this.DRTITLE = DRTITLE;
        }

        public String getHOSPID() {
            return HOSPID;
        }

        public void setHOSPID(String HOSPID) {
            this.HOSPID = HOSPID;
        }

        public String getHOSPNM() {
            return HOSPNM;
        }

        public void setHOSPNM(String HOSPNM) {
            this.HOSPNM = HOSPNM;
        }

        public String getDEPTID() {
            return DEPTID;
        }

        public void setDEPTID(String DEPTID) {
            this.DEPTID = DEPTID;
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

        public String getINDATE() {
            return INDATE;
        }

        public void setINDATE(String INDATE) {
            this.INDATE = INDATE;
        }

        public String getREGID() {
            return REGID;
        }

        public void setREGID(String REGID) {
            this.REGID = REGID;
        }

        public String getJZTYPE() {
            return JZTYPE;
        }

        /**
         * Like every setter in this class, this accepts null or empty strings unchanged.
         */
        public void setJZTYPE(String JZTYPE) {
            this.JZTYPE = JZTYPE;
        }
    }
}
