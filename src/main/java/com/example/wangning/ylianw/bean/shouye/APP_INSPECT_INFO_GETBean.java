/*
 * Holds a response made of an envelope (code, bizcode, method, msg) and a list of DataBean
 * entries. Each entry nests its own list of DATADETAILBean rows, giving a two-level tree of String
 * values. No method computes anything: each getter returns its field as last set, and each setter
 * overwrites it without checks. A reader walks getData(), then each entry's getDATADETAIL(), and
 * must null-check both lists, since neither list is created here.
 */
package com.example.wangning.ylianw.bean.shouye;

import java.util.List;

public class APP_INSPECT_INFO_GETBean {

    /**
     * code and bizcode are separate ints. When never set, each reads 0, which cannot be told apart
     * from a value explicitly set to 0.
     */
    private int code;
    private int bizcode;
    private String method;
    private String msg;
    /**
     * Null until setData is called, because no empty-list default is assigned, so a reader must
     * check for null before iterating.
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
     * Returns the stored list itself, not a copy. Sorting or removing items through the result
     * changes what every later caller of getData sees.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so an entry can be created as new APP_INSPECT_INFO_GETBean.DataBean()
     * without an outer bean. Every field starts null.
     */
    public static class DataBean {

        /**
         * All scalar fields of an entry are Strings with no parsing or trimming. Any value a
         * caller needs as a number must be parsed by that caller, after handling null and empty
         * text.
         */
        private String CHECKNAME;
        private String PNAME;
        private String PAGE;
        private String PAGEUNIT;
        private String PSEX;
        private String DEPTNAME;
        private String TYPE;
        private String ID;
        private String INSEPCTNAME;
        private String DRNAME;
        private String HOSPNM;
        private String SDATE;
        /**
         * Second level of the tree. It may be null even when the entry itself is present, so check
         * it before looping over rows.
         */
        private List<DATADETAILBean> DATADETAIL;

        public String getCHECKNAME() {
            return CHECKNAME;
        }

        public void setCHECKNAME(String CHECKNAME) {
            this.CHECKNAME = CHECKNAME;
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

        public String getPAGEUNIT() {
            return PAGEUNIT;
        }

        public void setPAGEUNIT(String PAGEUNIT) {
            this.PAGEUNIT = PAGEUNIT;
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

        public String getINSEPCTNAME() {
            return INSEPCTNAME;
        }

        public void setINSEPCTNAME(String INSEPCTNAME) {
            this.INSEPCTNAME = INSEPCTNAME;
        }

        public String getDRNAME() {
            return DRNAME;
        }

        public void setDRNAME(String DRNAME) {
            this.DRNAME = DRNAME;
        }

        public String getHOSPNM() {
            return HOSPNM;
        }

        public void setHOSPNM(String HOSPNM) {
            this.HOSPNM = HOSPNM;
        }

        public String getSDATE() {
            return SDATE;
        }

        public void setSDATE(String SDATE) {
            this.SDATE = SDATE;
        }

        public List<DATADETAILBean> getDATADETAIL() {
            return DATADETAIL;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show through
         * getDATADETAIL.
         */
        public void setDATADETAIL(List<DATADETAILBean> DATADETAIL) {
            this.DATADETAIL = DATADETAIL;
        }

        /**
         * One row under an entry. Its six String fields are independent of each other, and any of
         * them may be null.
         */
        public static class DATADETAILBean {

            private String PRIRESULTCE;
            private String ITEMNAME;
            private String RESULT;
            private String RVALUE;
            private String UNIT;
            private String CONTRAST;

            public String getPRIRESULTCE() {
                return PRIRESULTCE;
            }

            public void setPRIRESULTCE(String PRIRESULTCE) {
                this.PRIRESULTCE = PRIRESULTCE;
            }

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

            /**
             * Returns null when UNIT was never set. For example, getRESULT() + getUNIT() with
             * RESULT "5.2" and no UNIT yields "5.2null", so check before joining.
             */
            public String getUNIT() {
                return UNIT;
            }

            public void setUNIT(String UNIT) {
                this.UNIT = UNIT;
            }

            /**
             * No field in this row is derived from another; each getter returns its own field
             * untouched.
             */
            public String getCONTRAST() {
                return CONTRAST;
            }

            public void setCONTRAST(String CONTRAST) {
                this.CONTRAST = CONTRAST;
            }
        }
    }
}
