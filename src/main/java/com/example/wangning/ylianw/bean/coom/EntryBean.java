/*
 * Mutable holder for a response record: the outer object carries code, bizcode, method and msg
 * plus a nested DataBean, which in turn holds a nested USERINFORMATIONBean. All three types are
 * plain get/set pairs with no logic, validation or copying, so each getter returns exactly the
 * value or reference last stored. Fields keep Java defaults (0 for the two ints, null for
 * everything else) until set, so reading a nested value means walking getData() and then
 * getUSERINFORMATION() with a null check at each step.
 */
package com.example.wangning.ylianw.bean.coom;

public class EntryBean {
    /**
     * Starts at 0 when never set; setCode and setBizcode accept any int, negatives included, and
     * nothing in this class relates code to bizcode.
     */
    private int code;
    private int bizcode;
    private String method;
    private String msg;
    /**
     * Null until setData is called, so a chain such as getData().getSID() throws
     * NullPointerException on a fresh instance.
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
     * Static nested class, so it can be built as new EntryBean.DataBean() without an outer
     * EntryBean and keeps no reference to one.
     */
    public static class DataBean {
        /**
         * Field names stay all capitals and each accessor repeats them, as in getERRORSTATE; under
         * the JavaBeans decapitalize rule a name whose first two letters are capitals is kept as
         * is, so the property is "ERRORSTATE", while getCode in the outer class yields "code".
         * Renaming a field or accessor changes the property name any reflective mapper would see.
         */
        private String ERRORSTATE;
        /**
         * Nothing here ties ERRORSTATE and ERRORMSG to the outer code and msg; each level is set
         * and read independently.
         */
        private String ERRORMSG;
        private String LOGINID;
        private String LOGINPWD;
        private String SID;
        private String INFORMATIONSTART;
        private String USERID;
        private String REGDATE;
        /**
         * REGDATE and LASTLOGINDATE are Strings; nothing here parses or checks their format, so
         * any text set is returned unchanged.
         */
        private String LASTLOGINDATE;
        private String REGNAME;
        private String PATID;
        /**
         * Null until setUSERINFORMATION is called; the bean is stored by reference, so changes
         * made to it after setting show through getUSERINFORMATION.
         */
        private USERINFORMATIONBean USERINFORMATION;

        public String getERRORSTATE() {
            return ERRORSTATE;
        }

        public void setERRORSTATE(String ERRORSTATE) {
            this.ERRORSTATE = ERRORSTATE;
        }

        public String getERRORMSG() {
            return ERRORMSG;
        }

        public void setERRORMSG(String ERRORMSG) {
            this.ERRORMSG = ERRORMSG;
        }

        public String getLOGINID() {
            return LOGINID;
        }

        public void setLOGINID(String LOGINID) {
            this.LOGINID = LOGINID;
        }

        public String getLOGINPWD() {
            return LOGINPWD;
        }

        public void setLOGINPWD(String LOGINPWD) {
            this.LOGINPWD = LOGINPWD;
        }

        public String getSID() {
            return SID;
        }

        public void setSID(String SID) {
            this.SID = SID;
        }

        public String getINFORMATIONSTART() {
            return INFORMATIONSTART;
        }

        public void setINFORMATIONSTART(String INFORMATIONSTART) {
            this.INFORMATIONSTART = INFORMATIONSTART;
        }

        public String getUSERID() {
            return USERID;
        }

        public void setUSERID(String USERID) {
            this.USERID = USERID;
        }

        public String getREGDATE() {
            return REGDATE;
        }

        public void setREGDATE(String REGDATE) {
            this.REGDATE = REGDATE;
        }

        public String getLASTLOGINDATE() {
            return LASTLOGINDATE;
        }

        public void setLASTLOGINDATE(String LASTLOGINDATE) {
            this.LASTLOGINDATE = LASTLOGINDATE;
        }

        public String getREGNAME() {
            return REGNAME;
        }

        public void setREGNAME(String REGNAME) {
            this.REGNAME = REGNAME;
        }

        public String getPATID() {
            return PATID;
        }

        public void setPATID(String PATID) {
            this.PATID = PATID;
        }

        public USERINFORMATIONBean getUSERINFORMATION() {
            return USERINFORMATION;
        }

        public void setUSERINFORMATION(USERINFORMATIONBean USERINFORMATION) {
            this.USERINFORMATION = USERINFORMATION;
        }

        /**
         * Also static, so it is created as new EntryBean.DataBean.USERINFORMATIONBean() with no
         * enclosing instance.
         */
        public static class USERINFORMATIONBean {
            private String USENAME;
            private String REALNAME;
            private String PSEX;
            private String PCID;
            private String PHONE;
            private String ADDDATE;
            /**
             * PAGE and PAGEUNIT are separate Strings; this class never combines them or converts
             * either to a number.
             */
            private String PAGE;
            private String PAGEUNIT;
            private String EMAIL;
            private String PHOTO;
            private String PADDRESS;
            private String GROUPID;
            private String GRADE;
            private String REMARK;
            private String ISCHECKDE;
            /**
             * Typed Object, unlike the String fields beside it, so it can hold any value; callers
             * must check its runtime type before casting, since a wrong cast throws
             * ClassCastException.
             */
            private Object YBBH;

            public String getUSENAME() {
                return USENAME;
            }

            public void setUSENAME(String USENAME) {
                this.USENAME = USENAME;
            }

            public String getREALNAME() {
                return REALNAME;
            }

            public void setREALNAME(String REALNAME) {
                this.REALNAME = REALNAME;
            }

            public String getPSEX() {
                return PSEX;
            }

            public void setPSEX(String PSEX) {
                this.PSEX = PSEX;
            }

            public String getPCID() {
                return PCID;
            }

            public void setPCID(String PCID) {
                this.PCID = PCID;
            }

            public String getPHONE() {
                return PHONE;
            }

            public void setPHONE(String PHONE) {
                this.PHONE = PHONE;
            }

            public String getADDDATE() {
                return ADDDATE;
            }

            public void setADDDATE(String ADDDATE) {
                this.ADDDATE = ADDDATE;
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

            public String getEMAIL() {
                return EMAIL;
            }

            public void setEMAIL(String EMAIL) {
                this.EMAIL = EMAIL;
            }

            public String getPHOTO() {
                return PHOTO;
            }

            public void setPHOTO(String PHOTO) {
                this.PHOTO = PHOTO;
            }

            public String getPADDRESS() {
                return PADDRESS;
            }

            public void setPADDRESS(String PADDRESS) {
                this.PADDRESS = PADDRESS;
            }

            public String getGROUPID() {
                return GROUPID;
            }

            public void setGROUPID(String GROUPID) {
                this.GROUPID = GROUPID;
            }

            public String getGRADE() {
                return GRADE;
            }

            public void setGRADE(String GRADE) {
                this.GRADE = GRADE;
            }

            public String getREMARK() {
                return REMARK;
            }

            public void setREMARK(String REMARK) {
                this.REMARK = REMARK;
            }

            public String getISCHECKDE() {
                return ISCHECKDE;
            }

            public void setISCHECKDE(String ISCHECKDE) {
                this.ISCHECKDE = ISCHECKDE;
            }

            public Object getYBBH() {
                return YBBH;
            }

            /**
             * Accepts any object or null without checking.
             */
            public void setYBBH(Object YBBH) {
                this.YBBH = YBBH;
            }
        }
    }
}
