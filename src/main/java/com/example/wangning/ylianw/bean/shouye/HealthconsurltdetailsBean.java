/*
 * Wraps only a list of DataBean records, without the int status values and message text that the
 * other response classes in this package carry. Each record is a flat set of String fields with
 * plain getters and setters. Nothing converts, checks or links the values, so an unset field reads
 * null.
 */
package com.example.wangning.ylianw.bean.shouye;

import java.util.List;

public class HealthconsurltdetailsBean {

    /**
     * Stays null until setData runs, so a missing list and an empty list behave differently for
     * callers: only the missing one throws when iterated.
     */
    private List<DataBean> data;

    /**
     * Hands out the stored list itself, so changes made through the returned reference alter this
     * object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's reference rather than copying it, so both sides see the same list
     * afterwards.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One element of the data list; because the class is static, it can be built on its own, and
     * it keeps no reference to the wrapper.
     */
    public static class DataBean {

        /**
         * Every field in this record is a String, so nothing is parsed or converted here, and any
         * date or number handling belongs to the caller.
         */
        private String SMALLIMAGES;
        private String CONTENT;
        private String IMAGES;
        private String DATETIME;
        private String PIC;
        private String SEX;
        private String USEROLE;
        private String REPLYCONTENT;
        private String DRID;
        private String CONSULTCONTENT;
        private String USER_PIC;
        private String ID;
        private String CONSULTDATE;
        private String USER_IMAGES;
        private String DR_IMAGES;
        private String DR_PIC;
        private String USEFLAG;
        private String REPLYDATE;
        private String DEPTID;
        private String HOSPID;
        /**
         * Since the fields start null, joining TITLE or any other unset field into text inserts
         * the word null.
         */
        private String TITLE;
        private String USERID;

        public String getSMALLIMAGES() {
            return SMALLIMAGES;
        }

        public void setSMALLIMAGES(String SMALLIMAGES) {
            this.SMALLIMAGES = SMALLIMAGES;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public String getIMAGES() {
            return IMAGES;
        }

        public void setIMAGES(String IMAGES) {
            this.IMAGES = IMAGES;
        }

        public String getDATETIME() {
            return DATETIME;
        }

        public void setDATETIME(String DATETIME) {
            this.DATETIME = DATETIME;
        }

        public String getPIC() {
            return PIC;
        }

        public void setPIC(String PIC) {
            this.PIC = PIC;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
        }

        public String getUSEROLE() {
            return USEROLE;
        }

        public void setUSEROLE(String USEROLE) {
            this.USEROLE = USEROLE;
        }

        public String getREPLYCONTENT() {
            return REPLYCONTENT;
        }

        public void setREPLYCONTENT(String REPLYCONTENT) {
            this.REPLYCONTENT = REPLYCONTENT;
        }

        public String getDRID() {
            return DRID;
        }

        public void setDRID(String DRID) {
            this.DRID = DRID;
        }

        public String getCONSULTCONTENT() {
            return CONSULTCONTENT;
        }

        public void setCONSULTCONTENT(String CONSULTCONTENT) {
            this.CONSULTCONTENT = CONSULTCONTENT;
        }

        public String getUSER_PIC() {
            return USER_PIC;
        }

        public void setUSER_PIC(String USER_PIC) {
            this.USER_PIC = USER_PIC;
        }

        public String getCONSULTDATE() {
            return CONSULTDATE;
        }

        public void setCONSULTDATE(String CONSULTDATE) {
            this.CONSULTDATE = CONSULTDATE;
        }

        public String getUSER_IMAGES() {
            return USER_IMAGES;
        }

        public void setUSER_IMAGES(String USER_IMAGES) {
            this.USER_IMAGES = USER_IMAGES;
        }

        public String getDR_IMAGES() {
            return DR_IMAGES;
        }

        public void setDR_IMAGES(String DR_IMAGES) {
            this.DR_IMAGES = DR_IMAGES;
        }

        public String getDR_PIC() {
            return DR_PIC;
        }

        public void setDR_PIC(String DR_PIC) {
            this.DR_PIC = DR_PIC;
        }

        public String getUSEFLAG() {
            return USEFLAG;
        }

        public void setUSEFLAG(String USEFLAG) {
            this.USEFLAG = USEFLAG;
        }

        /**
         * Getters and setters are matched to fields only by name, so the order in which they
         * appear relative to the field list has no effect.
         */
        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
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

        public String getUSERID() {
            return USERID;
        }

        /**
         * No setter here trims, validates or rejects null, so a null passed in is stored and later
         * returned as is.
         */
        public void setUSERID(String USERID) {
            this.USERID = USERID;
        }
    }
}
