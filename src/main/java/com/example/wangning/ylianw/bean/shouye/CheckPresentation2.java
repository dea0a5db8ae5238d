/*
 * Holds a response made of an envelope (bizcode, code, method, msg) and a list of DataBean
 * entries, each with a nested list of DATADETAILBean item/result pairs. It has the same two-level
 * layout as APP_INSPECT_INFO_GETBean but a smaller set of fields, so the two types are not
 * interchangeable. A reader walks getData(), then each entry's getDATADETAIL(), null-checking both
 * lists because neither is created here.
 */
package com.example.wangning.ylianw.bean.shouye;

import java.util.List;

public class CheckPresentation2 {

    /**
     * Both ints read 0 when never set, which looks the same as an explicit 0.
     */
    private int bizcode;
    private int code;
    private String method;
    private String msg;
    /**
     * Null until setData runs. The list is stored and returned by reference, not copied.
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
     * A static nested class, so it can be created without an outer bean. All its fields start
     * null.
     */
    public static class DataBean {

        private String CNAME;
        private String DRNAME;
        private String PNAME;
        private String ID;
        private String SDATE;
        private String HOSPNAME;
        private String PSEX;
        private String USEFLAG;
        private String PAGE;
        private String DEPTNAME;
        private String TYPE;
        /**
         * May be null for an entry even when data is present. The setter keeps the caller's
         * reference, so later edits to that list show through.
         */
        private List<DATADETAILBean> DATADETAIL;

        public String getCNAME() {
            return CNAME;
        }

        public void setCNAME(String CNAME) {
            this.CNAME = CNAME;
        }

        public String getDRNAME() {
            return DRNAME;
        }

        public void setDRNAME(String DRNAME) {
            this.DRNAME = DRNAME;
        }

        public String getPNAME() {
            return PNAME;
        }

        public void setPNAME(String PNAME) {
            this.PNAME = PNAME;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getSDATE() {
            return SDATE;
        }

        public void setSDATE(String SDATE) {
            this.SDATE = SDATE;
        }

        public String getHOSPNAME() {
            return HOSPNAME;
        }

        public void setHOSPNAME(String HOSPNAME) {
            this.HOSPNAME = HOSPNAME;
        }

        public String getPSEX() {
            return PSEX;
        }

        public void setPSEX(String PSEX) {
            this.PSEX = PSEX;
        }

        public String getUSEFLAG() {
            return USEFLAG;
        }

        public void setUSEFLAG(String USEFLAG) {
            this.USEFLAG = USEFLAG;
        }

        public String getPAGE() {
            return PAGE;
        }

        public void setPAGE(String PAGE) {
            this.PAGE = PAGE;
        }

        public String getDEPTNAME() {
            return DEPTNAME;
        }

        public void setDEPTNAME(String DEPTNAME) {
            this.DEPTNAME = DEPTNAME;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        /**
         * Returns the stored list itself, so removing or reordering rows through it changes this
         * entry.
         */
        public List<DATADETAILBean> getDATADETAIL() {
            return DATADETAIL;
        }

        public void setDATADETAIL(List<DATADETAILBean> DATADETAIL) {
            this.DATADETAIL = DATADETAIL;
        }

        /**
         * Holds only two Strings. For example, with ITEMNAME set and RESULT unset, getRESULT()
         * returns null, and string concatenation renders it as "null".
         */
        public static class DATADETAILBean {

            private String ITEMNAME;
            private String RESULT;

            public String getITEMNAME() {
                return ITEMNAME;
            }

            public void setITEMNAME(String ITEMNAME) {
                this.ITEMNAME = ITEMNAME;
            }

            public String getRESULT() {
                return RESULT;
            }

            public void setRESULT(String RESULT) {
                this.RESULT = RESULT;
            }
        }
    }
}
