/*
 * Holds a response whose outer object keeps int bizcode and code, String method and msg, and a
 * list of DataBean records. Each DataBean is a flat record of mostly String fields, with three
 * fields typed as Object. The accessors only read and write fields, with no conversion or
 * validation, so values come out exactly as they went in and null is kept as null.
 */
package com.example.wangning.ylianw.bean.shouye;

import java.util.List;

public class ContectpeopleBean3 {

    /**
     * Primitive ints default to 0, so an absent bizcode or code looks the same as a real 0.
     */
    private int bizcode;
    private String method;
    private int code;
    private String msg;
    /**
     * Null until setData runs; the getter returns this same list, not a copy.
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
     * Static nested record; it can be built without an outer instance. The accessors are declared
     * in a different order from the fields, which has no effect on behaviour.
     */
    public static class DataBean {

        private String ADDTIME;
        private String YBBH;
        private String DEFAULTFLAG;
        private String PPHONE;
        /**
         * Typed as Object, like PCIDIMGZ and PATID, so any value type can be stored; readers must
         * check its runtime type before casting, and it is null when unset.
         */
        private Object PCIDIMGF;
        private String PADDRESS;
        private String ID;
        private String PAGE;
        private Object PCIDIMGZ;
        private String PEMIAL;
        /**
         * ISCHECKED and DEFAULTFLAG are Strings, not booleans, so any test on them has to compare
         * text, and null must be handled separately from any flag value.
         */
        private String ISCHECKED;
        private String PNAME;
        private Object PATID;
        /**
         * PCID is a String with no format or length check here.
         */
        private String PCID;
        private String PSEX;
        private String RELATIONSHIP;
        private String USERID;

        public Object getPCIDIMGZ() {
            return PCIDIMGZ;
        }

        public void setPCIDIMGZ(Object PCIDIMGZ) {
            this.PCIDIMGZ = PCIDIMGZ;
        }

        public String getPAGE() {
            return PAGE;
        }

        public void setPAGE(String PAGE) {
            this.PAGE = PAGE;
        }

        public String getPSEX() {
            return PSEX;
        }

        public void setPSEX(String PSEX) {
            this.PSEX = PSEX;
        }

        public String getPNAME() {
            return PNAME;
        }

        public void setPNAME(String PNAME) {
            this.PNAME = PNAME;
        }

        public String getADDTIME() {
            return ADDTIME;
        }

        public void setADDTIME(String ADDTIME) {
            this.ADDTIME = ADDTIME;
        }

        public String getYBBH() {
            return YBBH;
        }

        public void setYBBH(String YBBH) {
            this.YBBH = YBBH;
        }

        public String getDEFAULTFLAG() {
            return DEFAULTFLAG;
        }

        public void setDEFAULTFLAG(String DEFAULTFLAG) {
            this.DEFAULTFLAG = DEFAULTFLAG;
        }

        public String getPPHONE() {
            return PPHONE;
        }

        public void setPPHONE(String PPHONE) {
            this.PPHONE = PPHONE;
        }

        public Object getPCIDIMGF() {
            return PCIDIMGF;
        }

        public void setPCIDIMGF(Object PCIDIMGF) {
            this.PCIDIMGF = PCIDIMGF;
        }

        public String getPADDRESS() {
            return PADDRESS;
        }

        public void setPADDRESS(String PADDRESS) {
            this.PADDRESS = PADDRESS;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getISCHECKED() {
            return ISCHECKED;
        }

        public void setISCHECKED(String ISCHECKED) {
            this.ISCHECKED = ISCHECKED;
        }

        public String getPEMIAL() {
            return PEMIAL;
        }

        public void setPEMIAL(String PEMIAL) {
            this.PEMIAL = PEMIAL;
        }

        public Object getPATID() {
            return PATID;
        }

        public void setPATID(Object PATID) {
            this.PATID = PATID;
        }

        public String getPCID() {
            return PCID;
        }

        public void setPCID(String PCID) {
            this.PCID = PCID;
        }

        public String getRELATIONSHIP() {
            return RELATIONSHIP;
        }

        public void setRELATIONSHIP(String RELATIONSHIP) {
            this.RELATIONSHIP = RELATIONSHIP;
        }

        public String getUSERID() {
            return USERID;
        }

        public void setUSERID(String USERID) {
            this.USERID = USERID;
        }
    }
}
