/*
 * Holds one reply in memory: an int code and bizcode, method and msg strings, and a data list of
 * records. Each record has eleven string fields and a nested list of ITEMNAME/RESULT pairs. Every
 * member is a plain getter or setter with no checks or conversion, so whatever a caller or mapper
 * stores, null included, comes back unchanged.
 */
package com.example.wangning.ylianw.fragmnet.shouye.choicevisitingperson;

import java.util.List;

public class CheckBean {

    /**
     * Both codes are primitive ints, so an instance whose codes were never set holds 0 rather than
     * null.
     */
    private int code;
    private int bizcode;
    private String method;
    private String msg;
    /**
     * Stays null until setData runs; getData returns this same list object, so a caller that edits
     * the returned list edits the bean.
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
     * One record of the data list. Every field is a String, so values such as SDATE or PAGE are
     * kept as text and are never parsed into dates or numbers here.
     */
    public static class DataBean {

        private String CNAME;
        private String SDATE;
        private String USEFLAG;
        private String PNAME;
        private String PAGE;
        private String PSEX;
        private String DEPTNAME;
        private String TYPE;
        private String ID;
        private String HOSPNAME;
        private String DRNAME;
        /**
         * Detail rows for this record. Like data above, this is null until set, and its getter and
         * setter pass the list object itself rather than a copy.
         */
        private List<DATADETAILBean> DATADETAIL;

        public String getCNAME() {
            return CNAME;
        }

        public void setCNAME(String CNAME) {
            this.CNAME = CNAME;
        }

        public String getSDATE() {
            return SDATE;
        }

        public void setSDATE(String SDATE) {
            this.SDATE = SDATE;
        }

        public String getUSEFLAG() {
            return USEFLAG;
        }

        public void setUSEFLAG(String USEFLAG) {
            this.USEFLAG = USEFLAG;
        }

        public String getPNAME() {
            return PNAME;
        }

        public void setPNAME(String PNAME) {
            this.PNAME = PNAME;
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

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getHOSPNAME() {
            return HOSPNAME;
        }

        public void setHOSPNAME(String HOSPNAME) {
            this.HOSPNAME = HOSPNAME;
        }

        public String getDRNAME() {
            return DRNAME;
        }

        public void setDRNAME(String DRNAME) {
            this.DRNAME = DRNAME;
        }

        public List<DATADETAILBean> getDATADETAIL() {
            return DATADETAIL;
        }

        public void setDATADETAIL(List<DATADETAILBean> DATADETAIL) {
            this.DATADETAIL = DATADETAIL;
        }

        /**
         * A single name/value pair, with ITEMNAME and RESULT both kept as unparsed text.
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
