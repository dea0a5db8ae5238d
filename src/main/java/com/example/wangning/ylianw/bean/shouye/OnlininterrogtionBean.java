/*
 * Wraps a list of DataBean records and has no code or msg fields of its own. Each DataBean carries
 * strings, int counters, double prices and two Object fields through plain getters and setters.
 * Three values sit beside their prices: PHONE (Object) with PHONE_PRICE, PICTURE (String) with
 * PICTURE_PRICE, and VIDEO (String) with VIDEO_PRICE. Nothing is computed, so every value is
 * returned as stored.
 */
package com.example.wangning.ylianw.bean.shouye;

import java.util.List;

public class OnlininterrogtionBean {

    /**
     * Null until setData is called. getData returns this same list, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * No explicit constructor, so the implicit one leaves strings and Objects null, ints at 0 and
     * doubles at 0.0.
     */
    public static class DataBean {

        /**
         * UPNUM is declared apart from the other counters, which has no effect on its accessors.
         */
        private int UPNUM;

        public String getSUMMARY() {
            return SUMMARY;
        }

        public void setSUMMARY(String SUMMARY) {
            this.SUMMARY = SUMMARY;
        }

        private String SUMMARY;

        public String getPICTURE() {
            return PICTURE;
        }

        public void setPICTURE(String PICTURE) {
            this.PICTURE = PICTURE;
        }

        private String PICTURE;

        private int APPOINTNUM;
        private String DRNAME;
        private String DEPTNAME;
        private String DEPTID;
        private String HOSPID;
        private String DR;
        private String HOSPNAME;
        private String ID;
        private String SEX;
        private String PHOTO;
        private String TITLE;
        private String REMARK;

        public int getUPNUM() {
            return UPNUM;
        }

        public void setUPNUM(int UPNUM) {
            this.UPNUM = UPNUM;
        }

        /**
         * Returns the stored double unchanged. A price that was never set reads 0.0, the same as
         * an explicit 0.0.
         */
        public double getPHONE_PRICE() {
            return PHONE_PRICE;
        }

        public void setPHONE_PRICE(double PHONE_PRICE) {
            this.PHONE_PRICE = PHONE_PRICE;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public String getSTAFFTYPENAME() {
            return STAFFTYPENAME;
        }

        public void setSTAFFTYPENAME(String STAFFTYPENAME) {
            this.STAFFTYPENAME = STAFFTYPENAME;
        }

        private int FOLLOWNUM;
        private int ASKNUM;
        /**
         * PHONE and ATTENTION are Objects, so their runtime type depends on what was set and must
         * be checked before casting.
         */
        private Object PHONE;
        private Object ATTENTION;
        private String VIDEO;

        public double getPICTURE_PRICE() {
            return PICTURE_PRICE;
        }

        public void setPICTURE_PRICE(double PICTURE_PRICE) {
            this.PICTURE_PRICE = PICTURE_PRICE;
        }

        /**
         * Prices are binary doubles, so a value like 0.1 is stored only approximately. Adding 0.1
         * and 0.2 gives 0.30000000000000004, which matters when prices are summed or shown without
         * rounding.
         */
        private double PHONE_PRICE;
        private String STAFFTYPENAME;
        private double VIDEO_PRICE;
        private double PICTURE_PRICE;

        public String getDEPTNAME() {
            return DEPTNAME;
        }

        public void setDEPTNAME(String DEPTNAME) {
            this.DEPTNAME = DEPTNAME;
        }

        public String getVIDEO() {
            return VIDEO;
        }

        public void setVIDEO(String VIDEO) {
            this.VIDEO = VIDEO;
        }

        public Object getATTENTION() {
            return ATTENTION;
        }

        public void setATTENTION(Object ATTENTION) {
            this.ATTENTION = ATTENTION;
        }

        public Object getPHONE() {
            return PHONE;
        }

        public void setPHONE(Object PHONE) {
            this.PHONE = PHONE;
        }

        /**
         * ASKNUM, FOLLOWNUM, APPOINTNUM and UPNUM are ints, so each reads 0 when never set and
         * cannot represent null.
         */
        public int getASKNUM() {
            return ASKNUM;
        }

        public void setASKNUM(int ASKNUM) {
            this.ASKNUM = ASKNUM;
        }

        public int getFOLLOWNUM() {
            return FOLLOWNUM;
        }

        public void setFOLLOWNUM(int FOLLOWNUM) {
            this.FOLLOWNUM = FOLLOWNUM;
        }

        public String getDRNAME() {
            return DRNAME;
        }

        public void setDRNAME(String DRNAME) {
            this.DRNAME = DRNAME;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
        }

        public String getHOSPNAME() {
            return HOSPNAME;
        }

        public void setHOSPNAME(String HOSPNAME) {
            this.HOSPNAME = HOSPNAME;
        }

        public String getDR() {
            return DR;
        }

        public void setDR(String DR) {
            this.DR = DR;
        }

        /**
         * ID is a String, so an identifier keeps its exact text, including any leading zeros.
         */
        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public double getVIDEO_PRICE() {
            return VIDEO_PRICE;
        }

        public void setVIDEO_PRICE(double VIDEO_PRICE) {
            this.VIDEO_PRICE = VIDEO_PRICE;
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

        public String getPHOTO() {
            return PHOTO;
        }

        public void setPHOTO(String PHOTO) {
            this.PHOTO = PHOTO;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public int getAPPOINTNUM() {
            return APPOINTNUM;
        }

        public void setAPPOINTNUM(int APPOINTNUM) {
            this.APPOINTNUM = APPOINTNUM;
        }
    }
}
