/*
 * Holds a two-level response: the outer object keeps int code and bizcode, String method and msg,
 * and a list of DataBean records, and each DataBean keeps its own string fields plus a list of
 * DATADETAILBean rows with five string fields each. Nothing is computed or checked here; each
 * getter returns the stored reference and each setter replaces it, so a list handed to a setter is
 * the same list the caller keeps. Fields stay null or zero until something sets them.
 */
package com.example.wangning.ylianw.bean.shouye;

import java.util.List;

public class CheckpresentationBean {

    /**
     * Primitive int, so an unset code reads as 0 and cannot be told apart from an explicit 0; the
     * same holds for bizcode.
     */
    private int code;
    private int bizcode;
    private String method;
    private String msg;
    /**
     * Null until setData is called, so callers must check for null before iterating; an empty list
     * and a missing list are different states.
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
     * Static nested, so instances need no enclosing CheckpresentationBean. Every value, PAGE
     * included, is kept as a String, so no number or date parsing happens here and any text passes
     * through unchanged.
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
         * May be null when unset; getDATADETAIL hands out this same list, so edits made through it
         * change this record.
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
         * One row of the detail list. All five values are plain Strings: RESULT and RVALUE are
         * stored side by side, but nothing here compares them or checks UNIT against them.
         */
        public static class DATADETAILBean {

            private String ITEMNAME;
            private String RESULT;
            private String RVALUE;
            private String UNIT;
            private String CONTRAST;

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

            public String getRVALUE() {
                return RVALUE;
            }

            public void setRVALUE(String RVALUE) {
                this.RVALUE = RVALUE;
            }

            public String getUNIT() {
                return UNIT;
            }

            public void setUNIT(String UNIT) {
                this.UNIT = UNIT;
            }

            public String getCONTRAST() {
                return CONTRAST;
            }

            public void setCONTRAST(String CONTRAST) {
                this.CONTRAST = CONTRAST;
            }
        }
    }
}
