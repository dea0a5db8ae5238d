/*
 * Holds a header of four values (code, bizcode, method, msg) and a list of DataBean rows, each a
 * flat set of values with many AM and PM counterparts. Nothing here computes or checks anything:
 * each getter returns the stored value and each setter overwrites it, so all meaning comes from
 * the code that fills and reads the object. The int fields start at 0 and the reference fields
 * start at null until a setter runs.
 */
package com.example.wangning.ylianw.bean.shouye;

import java.util.List;

public class PaibaMassge {

    /**
     * This is a primitive int, so an object whose code was never set reads 0, which cannot be told
     * apart from an explicit 0.
     */
    private int code;
    private int bizcode;
    private String method;
    private String msg;
    /**
     * This is null until setData runs, so callers that iterate it must check for null first; an
     * absent list and an empty list are different states here.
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
     * Returns the stored list itself, not a copy, so adding or removing rows through the result
     * changes this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference without copying or validating it, so null, an empty list
     * and a list with duplicate rows are all accepted as given.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so rows are created with new PaibaMassge.DataBean() without an outer
     * instance. It overrides neither equals nor hashCode, so two rows with identical values still
     * compare unequal and a HashSet keeps both.
     */
    public static class DataBean {

        private int ID;
        private String DEPTID;
        private String EMPID;
        private String REGTYPE;
        private String ACTIVEAM;
        /**
         * Counts such as TOTALAM and POPNUMAM are held as String, so any arithmetic needs parsing
         * by the caller. A null or non-numeric value makes Integer.parseInt throw
         * NumberFormatException.
         */
        private String TOTALAM;
        private String POPNUMAM;
        private String POPPEOPLEAM;
        private String ACTIVEPM;
        private String TOTALPM;
        private String POPNUMPM;
        private String POPPEOPLEPM;
        /**
         * Declared as Object, so getADDRESS returns whatever type was stored. Callers must test
         * with instanceof before casting, or a ClassCastException results.
         */
        private Object ADDRESS;
        private String USEFLAG;
        private String HOSPID;
        private String CLINICFCODE;
        private String REGFCODE;
        private String GHTYPE;
        /**
         * SCHEL_DT and the AMSTART to PMEND fields are plain String with no parsing or ordering
         * check, so a start later than its end is stored unchanged.
         */
        private String SCHEL_DT;
        private String ISLIMT;
        private String AMSTART;
        private String AMEND;
        private String PMSTART;
        private String PMEND;
        /**
         * AMPMCOUNT and ALLNO are, with ID, the only int fields in the row. They read 0 when unset
         * while the String fields read null, so emptiness checks differ by field.
         */
        private int AMPMCOUNT;
        private int ALLNO;
        private String ISNOW;
        private String FEE;
        private String REGTYPENM;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getDEPTID() {
            return DEPTID;
        }

        public void setDEPTID(String DEPTID) {
            this.DEPTID = DEPTID;
        }

        public String getEMPID() {
            return EMPID;
        }

        public void setEMPID(String EMPID) {
            this.EMPID = EMPID;
        }

        public String getREGTYPE() {
            return REGTYPE;
        }

        public void setREGTYPE(String REGTYPE) {
            this.REGTYPE = REGTYPE;
        }

        public String getACTIVEAM() {
            return ACTIVEAM;
        }

        public void setACTIVEAM(String ACTIVEAM) {
            this.ACTIVEAM = ACTIVEAM;
        }

        public String getTOTALAM() {
            return TOTALAM;
        }

        public void setTOTALAM(String TOTALAM) {
            this.TOTALAM = TOTALAM;
        }

        public String getPOPNUMAM() {
            return POPNUMAM;
        }

        public void setPOPNUMAM(String POPNUMAM) {
            this.POPNUMAM = POPNUMAM;
        }

        public String getPOPPEOPLEAM() {
            return POPPEOPLEAM;
        }

        public void setPOPPEOPLEAM(String POPPEOPLEAM) {
            this.POPPEOPLEAM = POPPEOPLEAM;
        }

        public String getACTIVEPM() {
            return ACTIVEPM;
        }

        public void setACTIVEPM(String ACTIVEPM) {
            this.ACTIVEPM = ACTIVEPM;
        }

        public String getTOTALPM() {
            return TOTALPM;
        }

        public void setTOTALPM(String TOTALPM) {
            this.TOTALPM = TOTALPM;
        }

        public String getPOPNUMPM() {
            return POPNUMPM;
        }

        public void setPOPNUMPM(String POPNUMPM) {
            this.POPNUMPM = POPNUMPM;
        }

        public String getPOPPEOPLEPM() {
            return POPPEOPLEPM;
        }

        public void setPOPPEOPLEPM(String POPPEOPLEPM) {
            this.POPPEOPLEPM = POPPEOPLEPM;
        }

        public Object getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(Object ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getUSEFLAG() {
            return USEFLAG;
        }

        public void setUSEFLAG(String USEFLAG) {
            this.USEFLAG = USEFLAG;
        }

        public String getHOSPID() {
            return HOSPID;
        }

        public void setHOSPID(String HOSPID) {
            this.HOSPID = HOSPID;
        }

        public String getCLINICFCODE() {
            return CLINICFCODE;
        }

        public void setCLINICFCODE(String CLINICFCODE) {
            this.CLINICFCODE = CLINICFCODE;
        }

        public String getREGFCODE() {
            return REGFCODE;
        }

        public void setREGFCODE(String REGFCODE) {
            this.REGFCODE = REGFCODE;
        }

        public String getGHTYPE() {
            return GHTYPE;
        }

        public void setGHTYPE(String GHTYPE) {
            this.GHTYPE = GHTYPE;
        }

        public String getSCHEL_DT() {
            return SCHEL_DT;
        }

        public void setSCHEL_DT(String SCHEL_DT) {
            this.SCHEL_DT = SCHEL_DT;
        }

        public String getISLIMT() {
            return ISLIMT;
        }

        public void setISLIMT(String ISLIMT) {
            this.ISLIMT = ISLIMT;
        }

        public String getAMSTART() {
            return AMSTART;
        }

        public void setAMSTART(String AMSTART) {
            this.AMSTART = AMSTART;
        }

        public String getAMEND() {
            return AMEND;
        }

        public void setAMEND(String AMEND) {
            this.AMEND = AMEND;
        }

        public String getPMSTART() {
            return PMSTART;
        }

        public void setPMSTART(String PMSTART) {
            this.PMSTART = PMSTART;
        }

        public String getPMEND() {
            return PMEND;
        }

        public void setPMEND(String PMEND) {
            this.PMEND = PMEND;
        }

        public int getAMPMCOUNT() {
            return AMPMCOUNT;
        }

        public void setAMPMCOUNT(int AMPMCOUNT) {
            this.AMPMCOUNT = AMPMCOUNT;
        }

        public int getALLNO() {
            return ALLNO;
        }

        public void setALLNO(int ALLNO) {
            this.ALLNO = ALLNO;
        }

        public String getISNOW() {
            return ISNOW;
        }

        public void setISNOW(String ISNOW) {
            this.ISNOW = ISNOW;
        }

        public String getFEE() {
            return FEE;
        }

        public void setFEE(String FEE) {
            this.FEE = FEE;
        }

        public String getREGTYPENM() {
            return REGTYPENM;
        }

        public void setREGTYPENM(String REGTYPENM) {
            this.REGTYPENM = REGTYPENM;
        }
    }
}
