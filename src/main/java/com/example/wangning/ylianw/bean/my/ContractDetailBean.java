/*
 * Holds a response envelope with two int status values, method and msg strings, and a list of
 * DataBean records. Each DataBean carries String and Object fields plus its own list of
 * PACKINFOBean entries, which gives two levels of nesting. Every member is a plain field with a
 * getter and setter and no logic, so nothing is checked, derived or copied. Field declarations are
 * scattered among the accessors, which Java allows because a method may use a field declared later
 * in the same class. Unset ints read 0, and all other unset fields read null.
 */
package com.example.wangning.ylianw.bean.my;

import java.util.List;

/**
 * 签约服务
 */

public class ContractDetailBean {

    /**
     * bizcode and code are ints, so 0 is both their default and a possible real value, and the
     * class gives no way to tell the two apart.
     */
    private int bizcode;
    private String method;
    private int code;
    private String msg;
    /**
     * Null until setData is called; getData hands back this same reference, so changes made
     * through it land in the bean.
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
     * A static nested class with no reference to the outer envelope, so instances are built and
     * filled independently.
     */
    public static class DataBean {

        /**
         * BIRTHDAY, PSEX, EDUCATION and PACKINFO are declared further down, after some accessors;
         * search the whole class before adding a field, because declaring a name twice will not
         * compile.
         */
        private String PACKID;
        private String NAME;
        private String PACKTYPE;
        private String PACKPRICE;
        private String PAGE;
        private String INDATE;
        private String VALIDDATE;
        private String PATID;
        private String ID;
        private String PHOTO;

        private String PHONE;
        private String SPELL_CDE;
        private String PCID;
        /**
         * BIRTHPLACE, NATION, MARRIAGE, OCCUPATION, COMPANY and ISIMPORTANT are typed Object, as
         * are BIRTHDAY and EDUCATION below; they accept any value, so callers test the runtime
         * type before casting.
         */
        private Object BIRTHPLACE;
        private Object NATION;
        private Object MARRIAGE;
        private Object OCCUPATION;
        private Object COMPANY;
        private String SOURCE;
        private String PADDRESS;
        /**
         * ISIMPORTANT (Object) and IMPORTANT (String) are separate fields of different types, and
         * setting one leaves the other unchanged.
         */
        private Object ISIMPORTANT;
        private String IMPORTANT;
        /**
         * AGEUNIT and AGEUNITCN are independent Strings and no code here derives one from the
         * other, so each must be set on its own if both are wanted.
         */
        private String AGEUNIT;
        private String AGEUNITCN;
        private String IMGURL;

        public String getAGEUNITCN() {
            return AGEUNITCN;
        }

        public void setAGEUNITCN(String AGEUNITCN) {
            this.AGEUNITCN = AGEUNITCN;
        }

        public Object getBIRTHPLACE() {
            return BIRTHPLACE;
        }

        public void setBIRTHPLACE(Object BIRTHPLACE) {
            this.BIRTHPLACE = BIRTHPLACE;
        }

        public Object getISIMPORTANT() {
            return ISIMPORTANT;
        }

        public void setISIMPORTANT(Object ISIMPORTANT) {
            this.ISIMPORTANT = ISIMPORTANT;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getSOURCE() {
            return SOURCE;
        }

        public void setSOURCE(String SOURCE) {
            this.SOURCE = SOURCE;
        }

        public String getPADDRESS() {
            return PADDRESS;
        }

        public void setPADDRESS(String PADDRESS) {
            this.PADDRESS = PADDRESS;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getIMGURL() {
            return IMGURL;
        }

        public void setIMGURL(String IMGURL) {
            this.IMGURL = IMGURL;
        }

        public String getPCID() {
            return PCID;
        }

        public void setPCID(String PCID) {
            this.PCID = PCID;
        }

        public String getIMPORTANT() {
            return IMPORTANT;
        }

        public void setIMPORTANT(String IMPORTANT) {
            this.IMPORTANT = IMPORTANT;
        }

        public String getVALIDDATE() {
            return VALIDDATE;
        }

        public void setVALIDDATE(String VALIDDATE) {
            this.VALIDDATE = VALIDDATE;
        }

        public Object getCOMPANY() {
            return COMPANY;
        }

        public void setCOMPANY(Object COMPANY) {
            this.COMPANY = COMPANY;
        }

        /**
         * Reads BIRTHDAY, which is declared below this method; Java resolves fields across the
         * whole class body, so this order is legal.
         */
        public Object getBIRTHDAY() {
            return BIRTHDAY;
        }

        public void setBIRTHDAY(Object BIRTHDAY) {
            this.BIRTHDAY = BIRTHDAY;
        }

        public String getPACKID() {
            return PACKID;
        }

        public void setPACKID(String PACKID) {
            this.PACKID = PACKID;
        }

        /**
         * Declared between accessors rather than with the other fields; its position has no effect
         * on behaviour.
         */
        private Object BIRTHDAY;

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getPAGE() {
            return PAGE;
        }

        public void setPAGE(String PAGE) {
            this.PAGE = PAGE;
        }

        public Object getOCCUPATION() {
            return OCCUPATION;
        }

        public void setOCCUPATION(Object OCCUPATION) {
            this.OCCUPATION = OCCUPATION;
        }

        public String getPSEX() {
            return PSEX;
        }

        public void setPSEX(String PSEX) {
            this.PSEX = PSEX;
        }

        public String getINDATE() {
            return INDATE;
        }

        public void setINDATE(String INDATE) {
            this.INDATE = INDATE;
        }

        public String getPACKPRICE() {
            return PACKPRICE;
        }

        public void setPACKPRICE(String PACKPRICE) {
            this.PACKPRICE = PACKPRICE;
        }

        public String getSPELL_CDE() {
            return SPELL_CDE;
        }

        public void setSPELL_CDE(String SPELL_CDE) {
            this.SPELL_CDE = SPELL_CDE;
        }

        public Object getMARRIAGE() {
            return MARRIAGE;
        }

        public void setMARRIAGE(Object MARRIAGE) {
            this.MARRIAGE = MARRIAGE;
        }

        public String getAGEUNIT() {
            return AGEUNIT;
        }

        public void setAGEUNIT(String AGEUNIT) {
            this.AGEUNIT = AGEUNIT;
        }

        /**
         * PSEX sits here, after its getter and setter, and still defaults to null until setPSEX is
         * called.
         */
        private String PSEX;

        public Object getEDUCATION() {
            return EDUCATION;
        }

        public void setEDUCATION(Object EDUCATION) {
            this.EDUCATION = EDUCATION;
        }

        public Object getNATION() {
            return NATION;
        }

        public void setNATION(Object NATION) {
            this.NATION = NATION;
        }

        public String getPATID() {
            return PATID;
        }

        public void setPATID(String PATID) {
            this.PATID = PATID;
        }

        public String getPACKTYPE() {
            return PACKTYPE;
        }

        public void setPACKTYPE(String PACKTYPE) {
            this.PACKTYPE = PACKTYPE;
        }

        private Object EDUCATION;

        public String getPHOTO() {
            return PHOTO;
        }

        public void setPHOTO(String PHOTO) {
            this.PHOTO = PHOTO;
        }

        /**
         * Returns the live PACKINFO list, or null if setPACKINFO was never called, so callers that
         * iterate it need a null check.
         */
        public List<PACKINFOBean> getPACKINFO() {
            return PACKINFO;
        }

        public void setPACKINFO(List<PACKINFOBean> PACKINFO) {
            this.PACKINFO = PACKINFO;
        }

        private List<PACKINFOBean> PACKINFO;

        /**
         * A static nested class inside DataBean; each DataBean holds its own list of these, and no
         * entry refers back to its DataBean.
         */
        public static class PACKINFOBean {
            private String SERVICENAME;
            private String ID;
            private String SERVICEID;
            private Object STYPE;
            private String ITEMID;
            /**
             * INDATE here is an Object while DataBean.INDATE is a String, so copying a value
             * between the two levels needs an explicit conversion.
             */
            private Object INDATE;
            /**
             * USEDNUMBER and SEQ are ints, so they read 0 when never set and, unlike the String
             * fields, can never be null.
             */
            private int USEDNUMBER;
            private int SEQ;
            /**
             * STYPE, INDATE and JP are the Object-typed fields of this class; the rest are Strings
             * and ints.
             */
            private Object JP;

            public Object getJP() {
                return JP;
            }

            public void setJP(Object JP) {
                this.JP = JP;
            }

            public String getSERVICENAME() {
                return SERVICENAME;
            }

            public void setSERVICENAME(String SERVICENAME) {
                this.SERVICENAME = SERVICENAME;
            }

            public Object getSTYPE() {
                return STYPE;
            }

            public void setSTYPE(Object STYPE) {
                this.STYPE = STYPE;
            }

            public String getITEMID() {
                return ITEMID;
            }

            public void setITEMID(String ITEMID) {
                this.ITEMID = ITEMID;
            }

            public int getUSEDNUMBER() {
                return USEDNUMBER;
            }

            public void setUSEDNUMBER(int USEDNUMBER) {
                this.USEDNUMBER = USEDNUMBER;
            }

            public String getSERVICEID() {
                return SERVICEID;
            }

            public void setSERVICEID(String SERVICEID) {
                this.SERVICEID = SERVICEID;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public int getSEQ() {
                return SEQ;
            }

            public void setSEQ(int SEQ) {
                this.SEQ = SEQ;
            }

            public Object getINDATE() {
                return INDATE;
            }

            public void setINDATE(Object INDATE) {
                this.INDATE = INDATE;
            }
        }
    }
}
