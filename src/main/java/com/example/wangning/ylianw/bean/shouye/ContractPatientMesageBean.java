/*
 * Holds a response whose outer object keeps int code and bizcode, String method and msg, and a
 * single DataBean rather than a list. The DataBean is a flat record of nineteen String fields with
 * matching getters and setters. Nothing is derived, parsed or validated; each accessor reads or
 * replaces one field, so callers get back exactly what was stored, null included.
 */
package com.example.wangning.ylianw.bean.shouye;

public class ContractPatientMesageBean {

    /**
     * Primitive ints start at 0, so an absent value reads as 0.
     */
    private int code;
    private int bizcode;
    private String method;
    private String msg;
    /**
     * One object, not a list; it stays null until setData runs, so callers must check it before
     * reading any patient field.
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
     * Static nested record. Field names use mixed case such as Pcid and Hisid, and each accessor
     * keeps that casing, so getPcid reads Pcid and getHisid reads Hisid.
     */
    public static class DataBean {

        private String Pcid;
        private String Pname;
        private String Psex;
        private String Marry;
        private String Photo;
        private String HisInstitution;
        /**
         * Kept as a String: no date parsing happens, so any format, or an empty string, is stored
         * unchanged.
         */
        private String Pbirthday;
        private String Paddress;
        /**
         * Phone and UrgentPhone are independent Strings with no format check and no link between
         * them.
         */
        private String Phone;
        private String PayMethod;
        private String BloodType;
        private String SignDr;
        private String SignDrName;
        /**
         * Chronic, AllergyHistory, PastHistory and FamilyHistory are each one free-text String, so
         * any list structure must be parsed by the reader.
         */
        private String Chronic;
        private String AllergyHistory;
        private String UrgentPhone;
        private String PastHistory;
        private String FamilyHistory;
        private String Hisid;

        public String getPcid() {
            return Pcid;
        }

        public void setPcid(String Pcid) {
            this.Pcid = Pcid;
        }

        public String getPname() {
            return Pname;
        }

        public void setPname(String Pname) {
            this.Pname = Pname;
        }

        public String getPsex() {
            return Psex;
        }

        public void setPsex(String Psex) {
            this.Psex = Psex;
        }

        public String getMarry() {
            return Marry;
        }

        public void setMarry(String Marry) {
            this.Marry = Marry;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }

        public String getHisInstitution() {
            return HisInstitution;
        }

        public void setHisInstitution(String HisInstitution) {
            this.HisInstitution = HisInstitution;
        }

        public String getPbirthday() {
            return Pbirthday;
        }

        public void setPbirthday(String Pbirthday) {
            this.Pbirthday = Pbirthday;
        }

        public String getPaddress() {
            return Paddress;
        }

        public void setPaddress(String Paddress) {
            this.Paddress = Paddress;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getPayMethod() {
            return PayMethod;
        }

        public void setPayMethod(String PayMethod) {
            this.PayMethod = PayMethod;
        }

        public String getBloodType() {
            return BloodType;
        }

        public void setBloodType(String BloodType) {
            this.BloodType = BloodType;
        }

        public String getSignDr() {
            return SignDr;
        }

        public void setSignDr(String SignDr) {
            this.SignDr = SignDr;
        }

        public String getSignDrName() {
            return SignDrName;
        }

        public void setSignDrName(String SignDrName) {
            this.SignDrName = SignDrName;
        }

        public String getChronic() {
            return Chronic;
        }

        public void setChronic(String Chronic) {
            this.Chronic = Chronic;
        }

        public String getAllergyHistory() {
            return AllergyHistory;
        }

        public void setAllergyHistory(String AllergyHistory) {
            this.AllergyHistory = AllergyHistory;
        }

        public String getUrgentPhone() {
            return UrgentPhone;
        }

        public void setUrgentPhone(String UrgentPhone) {
            this.UrgentPhone = UrgentPhone;
        }

        public String getPastHistory() {
            return PastHistory;
        }

        public void setPastHistory(String PastHistory) {
            this.PastHistory = PastHistory;
        }

        public String getFamilyHistory() {
            return FamilyHistory;
        }

        public void setFamilyHistory(String FamilyHistory) {
            this.FamilyHistory = FamilyHistory;
        }

        public String getHisid() {
            return Hisid;
        }

        public void setHisid(String Hisid) {
            this.Hisid = Hisid;
        }
    }
}
