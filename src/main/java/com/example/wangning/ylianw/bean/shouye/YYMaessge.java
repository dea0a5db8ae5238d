/*
 * Carries code, method and msg plus a List of DataBean rows, without the bizcode field found in
 * the other header classes here. Each row holds sixteen fields, fourteen of them String; ID is
 * kept as a String and PCIDIMGZ and PCIDIMGF are Object. No accessor transforms or checks values,
 * so defaults are 0 for code and null for everything else.
 */
package com.example.wangning.ylianw.bean.shouye;

import java.util.List;

public class YYMaessge {

    /**
     * This is a primitive int, so an unset code reads 0.
     */
    private int code;
    private String method;
    private String msg;
    /**
     * This is null until setData runs. setData keeps the caller's list and getData returns it
     * unchanged, so both sides share one list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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
     * Static nested with identity equality only, so finding a row by content means comparing
     * fields such as ID by hand. Objects.equals does this without throwing NullPointerException
     * when ID is null.
     */
    public static class DataBean {

        /**
         * ID is String here, unlike the int IDs in the other row classes, so matching them needs
         * conversion. "007" and "7" are unequal strings even though both parse to 7.
         */
        private String ID;
        private String PNAME;
        private String PSEX;
        private String PCID;
        private String PAGE;
        private String PPHONE;
        private String PEMIAL;
        private String PADDRESS;
        /**
         * DEFAULTFLAG and ISCHECKED are String, not boolean, so a flag check must compare text and
         * treat null as its own case.
         */
        private String DEFAULTFLAG;
        private String RELATIONSHIP;
        private String ADDTIME;
        private String ISCHECKED;
        /**
         * Typed as Object, so the getters return whatever was set and callers must test the
         * runtime type before casting.
         */
        private Object PCIDIMGZ;
        private Object PCIDIMGF;
        private String YBBH;
        private String USERID;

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

        public String getPEMIAL() {
            return PEMIAL;
        }

        public void setPEMIAL(String PEMIAL) {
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

        public String getYBBH() {
            return YBBH;
        }

        public void setYBBH(String YBBH) {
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
    }
}
