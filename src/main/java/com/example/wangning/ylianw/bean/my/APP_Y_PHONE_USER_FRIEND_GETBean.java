/*
 * Holds a response envelope: two int status values, method and msg strings, and a list of DataBean
 * records, each a flat set of String and Object fields. Every member is a plain field with a
 * getter and setter, and nothing is validated, computed or copied, so a value reads back exactly
 * as it was set. Fields never set keep Java defaults: 0 for the ints and null for everything else,
 * which callers must handle before use.
 */
package com.example.wangning.ylianw.bean.my;

import java.util.List;

/**
 * des：获取常用就诊人信息
 */

public class APP_Y_PHONE_USER_FRIEND_GETBean {

    /**
     * code and bizcode are primitives, so an unset value reads as 0 and cannot be told apart from
     * an explicit 0; nothing in the class links the two.
     */
    private int code;
    private int bizcode;
    private String method;
    private String msg;
    /**
     * Null until setData is called; a missing list and an empty list are different states, so
     * loops over getData need a null check first.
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
     * Returns the stored list reference itself, so adding to or removing from it changes this
     * bean's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so a DataBean can be created without an outer instance, and it keeps
     * no link back to the envelope that lists it.
     */
    public static class DataBean {

        private String USERID;
        private String PNAME;
        private String PSEX;
        private String PCID;
        private String PAGE;
        private String PPHONE;
        /**
         * PEMIAL, YBBH, PCIDIMGZ and PCIDIMGF are typed Object, so any value fits and readers must
         * check with instanceof before casting; the other fourteen fields are Strings.
         */
        private Object PEMIAL;
        private String PADDRESS;
        private String DEFAULTFLAG;
        private String RELATIONSHIP;
        private String ADDTIME;
        private String ID;
        private Object YBBH;
        /**
         * ISCHECKED is a String, so comparisons against it need equals or a null-safe check,
         * because == tests references, not text.
         */
        private String ISCHECKED;
        private Object PCIDIMGZ;
        private Object PCIDIMGF;
        private String PATID;
        /**
         * Nothing in the class ties PAGE and PAGEUNIT together; each is set and read on its own.
         */
        private String PAGEUNIT;

        public String getUSERID() {
            return USERID;
        }

        public void setUSERID(String USERID) {
            this.USERID = USERID;
        }

        public String getPNAME() {
            return PNAME;
        }

        public void setPNAME(String PNAME) {
            this.PNAME = PNAME;
        }

        public String getPSEX() {
            return PSEX;
        }

        public void setPSEX(String PSEX) {
            this.PSEX = PSEX;
        }

        public String getPCID() {
            return PCID;
        }

        public void setPCID(String PCID) {
            this.PCID = PCID;
        }

        public String getPAGE() {
            return PAGE;
        }

        public void setPAGE(String PAGE) {
            this.PAGE = PAGE;
        }

        public String getPPHONE() {
            return PPHONE;
        }

        public void setPPHONE(String PPHONE) {
            this.PPHONE = PPHONE;
        }

        public Object getPEMIAL() {
            return PEMIAL;
        }

        public void setPEMIAL(Object PEMIAL) {
            this.PEMIAL = PEMIAL;
        }

        public String getPADDRESS() {
            return PADDRESS;
        }

        public void setPADDRESS(String PADDRESS) {
            this.PADDRESS = PADDRESS;
        }

        public String getDEFAULTFLAG() {
            return DEFAULTFLAG;
        }

        public void setDEFAULTFLAG(String DEFAULTFLAG) {
            this.DEFAULTFLAG = DEFAULTFLAG;
        }

        public String getRELATIONSHIP() {
            return RELATIONSHIP;
        }

        public void setRELATIONSHIP(String RELATIONSHIP) {
            this.RELATIONSHIP = RELATIONSHIP;
        }

        public String getADDTIME() {
            return ADDTIME;
        }

        public void setADDTIME(String ADDTIME) {
            this.ADDTIME = ADDTIME;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public Object getYBBH() {
            return YBBH;
        }

        public void setYBBH(Object YBBH) {
            this.YBBH = YBBH;
        }

        public String getISCHECKED() {
            return ISCHECKED;
        }

        public void setISCHECKED(String ISCHECKED) {
            this.ISCHECKED = ISCHECKED;
        }

        public Object getPCIDIMGZ() {
            return PCIDIMGZ;
        }

        public void setPCIDIMGZ(Object PCIDIMGZ) {
            this.PCIDIMGZ = PCIDIMGZ;
        }

        public Object getPCIDIMGF() {
            return PCIDIMGF;
        }

        public void setPCIDIMGF(Object PCIDIMGF) {
            this.PCIDIMGF = PCIDIMGF;
        }

        public String getPATID() {
            return PATID;
        }

        public void setPATID(String PATID) {
            this.PATID = PATID;
        }

        public String getPAGEUNIT() {
            return PAGEUNIT;
        }

        public void setPAGEUNIT(String PAGEUNIT) {
            this.PAGEUNIT = PAGEUNIT;
        }
    }
}
