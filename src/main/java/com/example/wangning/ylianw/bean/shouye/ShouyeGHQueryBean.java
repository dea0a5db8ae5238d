/*
 * Holds a header (code, bizcode, method, msg) and a list of DataBean rows. All twelve row fields
 * are String, including REGNO, NOWREGNO and RESTNO. Each accessor only stores or returns a value,
 * so readers must handle null and do any parsing themselves.
 */
package com.example.wangning.ylianw.bean.shouye;

import java.util.List;

public class ShouyeGHQueryBean {

    /**
     * This is an int, so it reads 0 when never set, the same as an explicit 0.
     */
    private int code;
    private int bizcode;
    private String method;
    private String msg;
    /**
     * This is null until setData runs. The getter returns this list itself, not a copy, so changes
     * through it affect this object.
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
     * Overrides neither equals nor hashCode, so two rows holding the same values are different
     * objects and a set or contains check will not merge them.
     */
    public static class DataBean {

        private String APN;
        /**
         * REGNO, MYRENO, NOWREGNO and RESTNO are String, so compareTo orders them by characters.
         * "10".compareTo("9") is negative, so numeric order needs Integer.parseInt first, and that
         * throws NumberFormatException on null or blank values.
         */
        private String REGNO;
        private String HOSPNM;
        private String DEPTNM;
        private String DRNM;
        private String EMPID;
        private String NAME;
        private String MYRENO;
        private String NOWREGNO;
        private String RESTNO;
        private String REGTYPE;
        private String TITLE;

        public String getAPN() {
            return APN;
        }

        public void setAPN(String APN) {
            this.APN = APN;
        }

        public String getREGNO() {
            return REGNO;
        }

        public void setREGNO(String REGNO) {
            this.REGNO = REGNO;
        }

        public String getHOSPNM() {
            return HOSPNM;
        }

        public void setHOSPNM(String HOSPNM) {
            this.HOSPNM = HOSPNM;
        }

        public String getDEPTNM() {
            return DEPTNM;
        }

        public void setDEPTNM(String DEPTNM) {
            this.DEPTNM = DEPTNM;
        }

        public String getDRNM() {
            return DRNM;
        }

        public void setDRNM(String DRNM) {
            this.DRNM = DRNM;
        }

        public String getEMPID() {
            return EMPID;
        }

        public void setEMPID(String EMPID) {
            this.EMPID = EMPID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getMYRENO() {
            return MYRENO;
        }

        public void setMYRENO(String MYRENO) {
            this.MYRENO = MYRENO;
        }

        public String getNOWREGNO() {
            return NOWREGNO;
        }

        public void setNOWREGNO(String NOWREGNO) {
            this.NOWREGNO = NOWREGNO;
        }

        public String getRESTNO() {
            return RESTNO;
        }

        public void setRESTNO(String RESTNO) {
            this.RESTNO = RESTNO;
        }

        public String getREGTYPE() {
            return REGTYPE;
        }

        public void setREGTYPE(String REGTYPE) {
            this.REGTYPE = REGTYPE;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }
    }
}
