/*
 * Holds one response as a plain data object with the same envelope shape as
 * GHYYSuccessdetaileBean: two int status values, a method name, a message text and a list of
 * nested DataBean records. Each record is a flat set of String fields. Every getter returns its
 * stored field and every setter overwrites it, with no conversion or checks. Fields left unset
 * read null, or 0 for the two ints.
 */
package com.example.wangning.ylianw.bean.shouye;

import java.util.List;

public class InquireRecoredBean {

    /**
     * Primitive, so it reads 0 when the response never set it, which looks the same as an explicit
     * zero.
     */
    private int code;
    /**
     * Defaults to 0 independently of code; nothing here keeps the two values consistent.
     */
    private int bizcode;
    private String method;
    private String msg;
    /**
     * Stays null until setData runs, so callers should guard before iterating.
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
     * Returns the live list, not a copy, so edits through it change this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the reference as given, so later edits to the caller's list are visible here, and
     * passing null empties the field.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested record, one per list element, with no reference back to the outer object.
     */
    public static class DataBean {

        /**
         * All fields in this record are Strings that start null, and none of them is parsed or
         * converted here.
         */
        private String CONSULTCONTENT;
        private String RELATEID;
        private String SMALL_IMAGES;
        private String REPLYDATE;
        private String DEPTID;
        private String HOSPID;
        private String TITLE;
        private String ID;
        private String USERID;
        private String DRID;
        private String REPLYCONTENT;
        private String CONSULTDATE;
        private String DR_IMAGES;
        private String USER_IMAGES;
        private String PAT_PIC;
        private String PAT_NAME;
        private String PSEX;
        /**
         * PAGE and PAGEUNIT are separate Strings with no link enforced here, so code that displays
         * them together must handle either one being null on its own.
         */
        private String PAGE;
        private String PAGEUNIT;
        private String USEFLAG;

        public String getCONSULTCONTENT() {
            return CONSULTCONTENT;
        }

        public void setCONSULTCONTENT(String CONSULTCONTENT) {
            this.CONSULTCONTENT = CONSULTCONTENT;
        }

        public String getRELATEID() {
            return RELATEID;
        }

        public void setRELATEID(String RELATEID) {
            this.RELATEID = RELATEID;
        }

        public String getSMALL_IMAGES() {
            return SMALL_IMAGES;
        }

        public void setSMALL_IMAGES(String SMALL_IMAGES) {
            this.SMALL_IMAGES = SMALL_IMAGES;
        }

        public String getREPLYDATE() {
            return REPLYDATE;
        }

        public void setREPLYDATE(String REPLYDATE) {
            this.REPLYDATE = REPLYDATE;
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

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getUSERID() {
            return USERID;
        }

        public void setUSERID(String USERID) {
            this.USERID = USERID;
        }

        public String getDRID() {
            return DRID;
        }

        public void setDRID(String DRID) {
            this.DRID = DRID;
        }

        public String getREPLYCONTENT() {
            return REPLYCONTENT;
        }

        public void setREPLYCONTENT(String REPLYCONTENT) {
            this.REPLYCONTENT = REPLYCONTENT;
        }

        public String getCONSULTDATE() {
            return CONSULTDATE;
        }

        public void setCONSULTDATE(String CONSULTDATE) {
            this.CONSULTDATE = CONSULTDATE;
        }

        public String getDR_IMAGES() {
            return DR_IMAGES;
        }

        public void setDR_IMAGES(String DR_IMAGES) {
            this.DR_IMAGES = DR_IMAGES;
        }

        public String getUSER_IMAGES() {
            return USER_IMAGES;
        }

        public void setUSER_IMAGES(String USER_IMAGES) {
            this.USER_IMAGES = USER_IMAGES;
        }

        public String getPAT_PIC() {
            return PAT_PIC;
        }

        public void setPAT_PIC(String PAT_PIC) {
            this.PAT_PIC = PAT_PIC;
        }

        public String getPAT_NAME() {
            return PAT_NAME;
        }

        public void setPAT_NAME(String PAT_NAME) {
            this.PAT_NAME = PAT_NAME;
        }

        public String getPSEX() {
            return PSEX;
        }

        public void setPSEX(String PSEX) {
            this.PSEX = PSEX;
        }

        public String getPAGE() {
            return PAGE;
        }

        public void setPAGE(String PAGE) {
            this.PAGE = PAGE;
        }

        public String getPAGEUNIT() {
            return PAGEUNIT;
        }

        public void setPAGEUNIT(String PAGEUNIT) {
            this.PAGEUNIT = PAGEUNIT;
        }

        public String getUSEFLAG() {
            return USEFLAG;
        }

        /**
         * A plain overwrite without checks, like every setter in this class.
         */
        public void setUSEFLAG(String USEFLAG) {
            this.USEFLAG = USEFLAG;
        }
    }
}
