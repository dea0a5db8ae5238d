/*
 * Holds a list of DataBean records beside four scalar fields, code, bizcode, method and msg, each
 * behind a plain getter and setter with no checks or logic. Each DataBean has 17 fields with a
 * getter and a setter apiece; all are String except TOT_CNT, an int, and PARENT_NM, typed Object.
 * Values are read as getData().get(i) followed by the record's accessors, and every list or object
 * field is null until set.
 */
package com.example.wangning.ylianw.bean;

import java.util.List;

public class FristPageHospital {

    private int code;
    private int bizcode;
    private String method;
    private String msg;
    /**
     * Null until setData runs; getData returns this same list, so changes made through it change
     * the bean.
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

    public static class DataBean {

        private String FV_CDE;
        private String HOSPID;
        /**
         * URL is stored as given, with no parsing or validation.
         */
        private String URL;
        private String REMARK;
        private String HOSPNM;
        private String TEL;
        private String MEMO;
        private String PHOTO;
        private String SPELL_CDE;
        /**
         * TOT_CNT is the only int in DataBean, so it reads 0 rather than null when never set.
         */
        private int TOT_CNT;
        private String AREA;
        private String LEVELNM;
        /**
         * LEVEL and LEVELNM are independent fields; changing LEVEL does not update LEVELNM.
         */
        private String LEVEL;
        /**
         * PARENT_ID is a String while PARENT_NM is an Object; they are stored independently, and
         * this class never keeps them in step.
         */
        private String PARENT_ID;
        private String USEFLAG;
        private Object PARENT_NM;
        /**
         * PHOTO_BIG and PHOTO are separate fields; setting one leaves the other as it was.
         */
        private String PHOTO_BIG;

        public String getPHOTO_BIG() {
            return PHOTO_BIG;
        }

        public void setPHOTO_BIG(String PHOTO_BIG) {
            this.PHOTO_BIG = PHOTO_BIG;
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

        public String getFV_CDE() {
            return FV_CDE;
        }

        public void setFV_CDE(String FV_CDE) {
            this.FV_CDE = FV_CDE;
        }

        public String getSPELL_CDE() {
            return SPELL_CDE;
        }

        public void setSPELL_CDE(String SPELL_CDE) {
            this.SPELL_CDE = SPELL_CDE;
        }

        public String getUSEFLAG() {
            return USEFLAG;
        }

        public void setUSEFLAG(String USEFLAG) {
            this.USEFLAG = USEFLAG;
        }

        public String getPARENT_ID() {
            return PARENT_ID;
        }

        public void setPARENT_ID(String PARENT_ID) {
            this.PARENT_ID = PARENT_ID;
        }

        /**
         * Returns the stored object as is; callers must check its type before treating it as text.
         */
        public Object getPARENT_NM() {
            return PARENT_NM;
        }

        public void setPARENT_NM(Object PARENT_NM) {
            this.PARENT_NM = PARENT_NM;
        }

        public int getTOT_CNT() {
            return TOT_CNT;
        }

        public void setTOT_CNT(int TOT_CNT) {
            this.TOT_CNT = TOT_CNT;
        }

        public String getLEVELNM() {
            return LEVELNM;
        }

        public void setLEVELNM(String LEVELNM) {
            this.LEVELNM = LEVELNM;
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
    }
}
