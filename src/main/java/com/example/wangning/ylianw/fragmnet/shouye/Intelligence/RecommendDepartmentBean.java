/*
 * Holds the JSON response of the recommended-department request as Gson maps it: status fields at
 * the top level and a list of DataBean rows under data. Gson fills fields by name through
 * reflection, so each field name must equal its JSON key, case included, and the getters and
 * setters only read and write those fields. RecommendDepartmentActivity parses whole responses
 * into this type and also parses each data element into a DataBean on its own. Both that activity
 * and the adapter read rows only through these getters.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Intelligence;

import java.util.List;

public class RecommendDepartmentBean {

    /**
     * code, bizcode, method and msg mirror the top-level response keys, and the activity and
     * adapter read none of them.
     */
    private int code;
    private int bizcode;
    private String method;
    private String msg;
    /**
     * This stays null rather than empty when the response lacks a data key, since Gson leaves
     * absent fields at their default.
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The class is static and nested, so Gson can build it without an outer instance, as the
     * activity does when it converts each array element alone.
     */
    public static class DataBean {

        /**
         * Field names stay in upper case because Gson matches them to the server's keys, and
         * renaming any of them, for example NAME to name, leaves that value null after parsing.
         */
        private String DEPTID;
        /**
         * NAME is the row title and HOSPNM the hospital line in the adapter, and the click handler
         * also copies both into configureBean.
         */
        private String NAME;
        private String DEPTTYPE;
        private String BIGDEPTID;
        /**
         * HOSPID and DEPTID are copied into configureBean.Hospid and configureBean.PATIA when a
         * row is tapped.
         */
        private String HOSPID;
        private String HOSPNM;
        private String REMARK;
        private String IMETHOD;
        private String LEVELNAME;
        private String DEPTTYPENAME;
        private String AREA;
        private String MEMO;
        private String TEL;
        private String URL;
        /**
         * PHOTO is a path appended to configureBean.stringIP for the row image, and it is also
         * stored in configureBean.HOPIITiamge on tap.
         */
        private String PHOTO;
        private String LEVEL;
        /**
         * Coordinates are held as strings, so any numeric use needs parsing first.
         */
        private String LONGITUDE;
        private String LATITUDE;
        private String PENTIME;
        private String CANCEL_TIME;
        private String DEFAULT_NMB;

        public String getDEPTID() {
            return DEPTID;
        }

        public void setDEPTID(String DEPTID) {
            this.DEPTID = DEPTID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getDEPTTYPE() {
            return DEPTTYPE;
        }

        public void setDEPTTYPE(String DEPTTYPE) {
            this.DEPTTYPE = DEPTTYPE;
        }

        public String getBIGDEPTID() {
            return BIGDEPTID;
        }

        public void setBIGDEPTID(String BIGDEPTID) {
            this.BIGDEPTID = BIGDEPTID;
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

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public String getIMETHOD() {
            return IMETHOD;
        }

        public void setIMETHOD(String IMETHOD) {
            this.IMETHOD = IMETHOD;
        }

        public String getLEVELNAME() {
            return LEVELNAME;
        }

        public void setLEVELNAME(String LEVELNAME) {
            this.LEVELNAME = LEVELNAME;
        }

        public String getDEPTTYPENAME() {
            return DEPTTYPENAME;
        }

        public void setDEPTTYPENAME(String DEPTTYPENAME) {
            this.DEPTTYPENAME = DEPTTYPENAME;
        }

        public String getAREA() {
            return AREA;
        }

        public void setAREA(String AREA) {
            this.AREA = AREA;
        }

        public String getMEMO() {
            return MEMO;
        }

        public void setMEMO(String MEMO) {
            this.MEMO = MEMO;
        }

        public String getTEL() {
            return TEL;
        }

        public void setTEL(String TEL) {
            this.TEL = TEL;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }

        public String getPHOTO() {
            return PHOTO;
        }

        public void setPHOTO(String PHOTO) {
            this.PHOTO = PHOTO;
        }

        public String getLEVEL() {
            return LEVEL;
        }

        public void setLEVEL(String LEVEL) {
            this.LEVEL = LEVEL;
        }

        public String getLONGITUDE() {
            return LONGITUDE;
        }

        public void setLONGITUDE(String LONGITUDE) {
            this.LONGITUDE = LONGITUDE;
        }

        public String getLATITUDE() {
            return LATITUDE;
        }

        public void setLATITUDE(String LATITUDE) {
            this.LATITUDE = LATITUDE;
        }

        public String getPENTIME() {
            return PENTIME;
        }

        public void setPENTIME(String PENTIME) {
            this.PENTIME = PENTIME;
        }

        public String getCANCEL_TIME() {
            return CANCEL_TIME;
        }

        public void setCANCEL_TIME(String CANCEL_TIME) {
            this.CANCEL_TIME = CANCEL_TIME;
        }

        public String getDEFAULT_NMB() {
            return DEFAULT_NMB;
        }

        public void setDEFAULT_NMB(String DEFAULT_NMB) {
            this.DEFAULT_NMB = DEFAULT_NMB;
        }
    }
}
