/*
 * Uses the same header-plus-rows layout as PaibaMassge: code, bizcode, method and msg sit
 * alongside a List of DataBean rows. Its rows carry separate AM and PM integer counts and totals
 * next to the combined AMPMCOUNT and ALLNO, plus a LIMTSEL string, and EMPID is typed as Object
 * rather than String. Every member is a plain accessor with no checks, so ints default to 0 and
 * references default to null. Consistency between related fields is left to the code that fills
 * them.
 */
package com.example.wangning.ylianw.bean.shouye;

import java.util.List;

public class Paibangbianhuao {

    /**
     * Defaults to 0 when never set, so a reader cannot distinguish an unset code from a real 0.
     */
    private int code;
    private int bizcode;
    private String method;
    private String msg;
    /**
     * This is null until setData is called, and a null list and an empty list are separate states
     * that readers must handle.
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
     * Hands out the stored list directly, so changes made through it are visible to every other
     * holder of this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the reference as passed, with no copy, null check or duplicate check.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class with no equals or hashCode override, so rows compare by identity. Two
     * rows with the same ID are still distinct list entries.
     */
    public static class DataBean {

        private int ID;
        private String DEPTID;
        /**
         * EMPID is Object here, unlike the String EMPID in PaibaMassge.DataBean, so moving values
         * between the two needs a cast or String.valueOf. String.valueOf on a null Object gives
         * the text "null" rather than throwing.
         */
        private Object EMPID;
        private String REGTYPE;
        /**
         * Values such as ACTIVEAM and TOTALAM stay String even though the int counts beside them
         * are numeric, so they must be parsed before any arithmetic. Integer.parseInt turns "5"
         * into 5, but null or blank input throws NumberFormatException.
         */
        private String ACTIVEAM;
        private String TOTALAM;
        private String POPNUMAM;
        private String POPPEOPLEAM;
        private String ACTIVEPM;
        private String TOTALPM;
        private String POPNUMPM;
        private String POPPEOPLEPM;
        /**
         * ADDRESS is also Object, so check its runtime type before casting, or a
         * ClassCastException results.
         */
        private Object ADDRESS;
        private String USEFLAG;
        private String HOSPID;
        private String CLINICFCODE;
        private String REGFCODE;
        private String GHTYPE;
        private String SCHEL_DT;
        private String ISLIMT;
        private String AMSTART;
        private String AMEND;
        private String PMSTART;
        private String PMEND;
        /**
         * AMCOUNT, PMCOUNT and AMPMCOUNT are independent ints, because no setter updates another
         * field. Setting AMCOUNT to 3 and PMCOUNT to 2 leaves AMPMCOUNT at 0 unless setAMPMCOUNT
         * is also called.
         */
        private int AMCOUNT;
        private int PMCOUNT;
        /**
         * AMALLNO, PMALLNO and ALLNO likewise have no link, so ALLNO is never derived from the two
         * halves and may disagree with their sum.
         */
        private int AMALLNO;
        private int PMALLNO;
        private String ISNOW;
        private int AMPMCOUNT;
        private int ALLNO;
        private String FEE;
        private String REGTYPENM;
        /**
         * A plain String that reads null until setLIMTSEL runs, with no restriction on its
         * content.
         */
        private String LIMTSEL;

        public String getLIMTSEL() {
            return LIMTSEL;
        }

        public void setLIMTSEL(String LIMTSEL) {
            this.LIMTSEL = LIMTSEL;
        }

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

        public Object getEMPID() {
            return EMPID;
        }

        public void setEMPID(Object EMPID) {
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

        /**
         * ISLIMT is held as text rather than boolean, so any yes/no test must compare strings and
         * treat null as its own case.
         */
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

        public int getAMCOUNT() {
            return AMCOUNT;
        }

        public void setAMCOUNT(int AMCOUNT) {
            this.AMCOUNT = AMCOUNT;
        }

        public int getPMCOUNT() {
            return PMCOUNT;
        }

        public void setPMCOUNT(int PMCOUNT) {
            this.PMCOUNT = PMCOUNT;
        }

        public int getAMALLNO() {
            return AMALLNO;
        }

        public void setAMALLNO(int AMALLNO) {
            this.AMALLNO = AMALLNO;
        }

        public int getPMALLNO() {
            return PMALLNO;
        }

        public void setPMALLNO(int PMALLNO) {
            this.PMALLNO = PMALLNO;
        }

        public String getISNOW() {
            return ISNOW;
        }

        public void setISNOW(String ISNOW) {
            this.ISNOW = ISNOW;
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
