/*
 * Holds one response as a plain data object: two int status values, a method name, a message text
 * and a single nested DataBean record rather than a list. Getters return the stored fields and
 * setters overwrite them, with no conversion or checks. Any field never set reads null, or 0 for
 * the two ints.
 */
package com.example.wangning.ylianw.bean.shouye;

public class HealthRecrdBeanDetail {

    /**
     * Defaults to 0 when unset, so absence and a genuine zero cannot be told apart.
     */
    private int code;
    private int bizcode;
    private String method;
    private String msg;
    /**
     * Holds one record, not a list, and stays null until setData runs; chaining a getter onto
     * getData() before that throws NullPointerException.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built on its own and then passed to setData; it keeps no
     * reference to the wrapper.
     */
    public static class DataBean {

        private String Indate;
        private String Regtype;
        private String Pname;
        private String DeptName;
        private String Reason;
        private String NowResult;
        private String Surgery;
        private String DrugInfo;
        private String CheckInfo;
        private String DrName;
        /**
         * The three fee fields are separate Strings with no link between them. Nothing here checks
         * that the parts add up to AllFee, so callers must parse each one and do any such check
         * themselves.
         */
        private String AllFee;
        private String SelfFee;
        private String InsuranceFee;

        public String getIndate() {
            return Indate;
        }

        public void setIndate(String Indate) {
            this.Indate = Indate;
        }

        public String getRegtype() {
            return Regtype;
        }

        public void setRegtype(String Regtype) {
            this.Regtype = Regtype;
        }

        public String getPname() {
            return Pname;
        }

        public void setPname(String Pname) {
            this.Pname = Pname;
        }

        public String getDeptName() {
            return DeptName;
        }

        public void setDeptName(String DeptName) {
            this.DeptName = DeptName;
        }

        public String getReason() {
            return Reason;
        }

        public void setReason(String Reason) {
            this.Reason = Reason;
        }

        public String getNowResult() {
            return NowResult;
        }

        public void setNowResult(String NowResult) {
            this.NowResult = NowResult;
        }

        public String getSurgery() {
            return Surgery;
        }

        public void setSurgery(String Surgery) {
            this.Surgery = Surgery;
        }

        public String getDrugInfo() {
            return DrugInfo;
        }

        public void setDrugInfo(String DrugInfo) {
            this.DrugInfo = DrugInfo;
        }

        public String getCheckInfo() {
            return CheckInfo;
        }

        public void setCheckInfo(String CheckInfo) {
            this.CheckInfo = CheckInfo;
        }

        public String getDrName() {
            return DrName;
        }

        public void setDrName(String DrName) {
            this.DrName = DrName;
        }

        public String getAllFee() {
            return AllFee;
        }

        public void setAllFee(String AllFee) {
            this.AllFee = AllFee;
        }

        public String getSelfFee() {
            return SelfFee;
        }

        public void setSelfFee(String SelfFee) {
            this.SelfFee = SelfFee;
        }

        public String getInsuranceFee() {
            return InsuranceFee;
        }

        /**
         * Stores the text without parsing, so non-numeric input is accepted here and only fails
         * later, when a caller tries to parse it.
         */
        public void setInsuranceFee(String InsuranceFee) {
            this.InsuranceFee = InsuranceFee;
        }
    }
}
