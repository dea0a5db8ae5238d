/*
 * Holds the response for a sign-up details request as plain mutable objects: an envelope (`data`,
 * two int codes, `method`, `msg`) wraps one `DataBean`, which holds two lists, `PRESIGN` of
 * `PRESIGNBean` rows and `SIGN` of `SIGNBean` rows. Every getter returns its field exactly as
 * stored and every setter stores its argument with no check, copy or conversion. Reading a record
 * therefore means walking `getData()`, then one of its lists, then the row getters, with a null
 * check at each step, because nothing here fills a field.
 */
package com.example.wangning.ylianw.bean.my;

import java.util.List;

/**
 * The nested types are static, so a `DataBean`, `SIGNBean`, `PRESIGNBean` or `GOODATBean` can be
 * created on its own, without an outer `SigndetailsBean` instance.
 */
public class SigndetailsBean {

    /**
     * Holds one `DataBean` object rather than a list, unlike `Yuyueliebiaobean`, whose `data` is a
     * list of rows; it stays null until `setData` is called.
     */
    private DataBean data;
    /**
     * `bizcode` and `code` are the only primitive fields in the envelope, so they start at 0, and
     * a value that was never set cannot be told apart from a real 0.
     */
    private int bizcode;
    /**
     * `method` and `msg` are reference fields and stay null unless they are set.
     */
    private String method;
    private int code;
    private String msg;

    /**
     * Returns the same `DataBean` instance that is stored, so changes made through it also show up
     * in this envelope.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    /**
     * Has no common supertype with anything else, and its two lists hold different row types, so
     * code that handles both lists has to read each type separately.
     */
    public static class DataBean {
        /**
         * Either list can be null or empty, and a caller has to check for null before iterating
         * over it.
         */
        private List<PRESIGNBean> PRESIGN;
        private List<SIGNBean> SIGN;

        /**
         * Returns the stored list reference itself, so adding or removing entries through it
         * changes this bean; the setter below likewise keeps the caller's list without copying it.
         */
        public List<SIGNBean> getSIGN() {
            return SIGN;
        }

        public void setSIGN(List<SIGNBean> SIGN) {
            this.SIGN = SIGN;
        }

        public List<PRESIGNBean> getPRESIGN() {
            return PRESIGN;
        }

        public void setPRESIGN(List<PRESIGNBean> PRESIGN) {
            this.PRESIGN = PRESIGN;
        }

        /**
         * Every field is a String except `REASON`, which is an Object, and `GOODAT`, which is a
         * typed list. No value is parsed or checked on the way in or out.
         */
        public static class SIGNBean {

            /**
             * Because `REASON` is declared as Object, whatever was assigned comes back as is, and
             * a caller has to test its runtime type with `instanceof` before casting it.
             */
            private Object REASON;
            private String SIGNNUM;
            private String TITLECN;
            private String HOSPID;
            private String PHOTO;
            private String USR_ID;
            private String NAME;
            private String SEX;
            private String DEPTID;
            private String SUMMARY;
            private String HOSPCN;
            private String DEPTCN;
            private String REMARK;
            private String ISCONTU;
            /**
             * Typed as a list of `GOODATBean`, unlike the `List<?>` in `PRESIGNBean`, so the
             * elements can be read here without a cast.
             */
            private List<GOODATBean> GOODAT;

            /**
             * The getters and setters below are declared in a different order from the fields, and
             * each one reads or writes only its own field.
             */
            public Object getREASON() {
                return REASON;
            }

            public void setREASON(Object REASON) {
                this.REASON = REASON;
            }

            public String getSUMMARY() {
                return SUMMARY;
            }

            public void setSUMMARY(String SUMMARY) {
                this.SUMMARY = SUMMARY;
            }

            public String getSIGNNUM() {
                return SIGNNUM;
            }

            public void setSIGNNUM(String SIGNNUM) {
                this.SIGNNUM = SIGNNUM;
            }

            public String getUSR_ID() {
                return USR_ID;
            }

            public void setUSR_ID(String USR_ID) {
                this.USR_ID = USR_ID;
            }

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public String getHOSPCN() {
                return HOSPCN;
            }

            public void setHOSPCN(String HOSPCN) {
                this.HOSPCN = HOSPCN;
            }

            public String getISCONTU() {
                return ISCONTU;
            }

            public void setISCONTU(String ISCONTU) {
                this.ISCONTU = ISCONTU;
            }

            public String getREMARK() {
                return REMARK;
            }

            public void setREMARK(String REMARK) {
                this.REMARK = REMARK;
            }

            public String getSEX() {
                return SEX;
            }

            public void setSEX(String SEX) {
                this.SEX = SEX;
            }

            public String getDEPTID() {
                return DEPTID;
            }

            public void setDEPTID(String DEPTID) {
                this.DEPTID = DEPTID;
            }

            public String getTITLECN() {
                return TITLECN;
            }

            public void setTITLECN(String TITLECN) {
                this.TITLECN = TITLECN;
            }

            public String getHOSPID() {
                return HOSPID;
            }

            public void setHOSPID(String HOSPID) {
                this.HOSPID = HOSPID;
            }

            public String getPHOTO() {
                return PHOTO;
            }

            public void setPHOTO(String PHOTO) {
                this.PHOTO = PHOTO;
            }

            public String getDEPTCN() {
                return DEPTCN;
            }

            public void setDEPTCN(String DEPTCN) {
                this.DEPTCN = DEPTCN;
            }

            public List<GOODATBean> getGOODAT() {
                return GOODAT;
            }

            public void setGOODAT(List<GOODATBean> GOODAT) {
                this.GOODAT = GOODAT;
            }

            /**
             * Holds four String fields. Its `NAME` is a separate field from the `NAME` of the
             * enclosing `SIGNBean`, so setting one does not affect the other.
             */
            public static class GOODATBean {

                private String ID;
                private String NAME;
                private String DR;
                private String SICKID;

                /**
                 * Returns null until `setSICKID` is called, like every other getter in this class.
                 */
                public String getSICKID() {
                    return SICKID;
                }

                public void setSICKID(String SICKID) {
                    this.SICKID = SICKID;
                }

                public String getID() {
                    return ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public String getNAME() {
                    return NAME;
                }

                public void setNAME(String NAME) {
                    this.NAME = NAME;
                }

                public String getDR() {
                    return DR;
                }

                public void setDR(String DR) {
                    this.DR = DR;
                }
            }
        }

        /**
         * Holds every field that `SIGNBean` has except `ISCONTU`, plus ten more, and the two types
         * are unrelated. A `PRESIGNBean` cannot be passed where a `SIGNBean` is expected, and
         * fields with the same name must be copied one by one if a row moves between the two
         * lists.
         */
        public static class PRESIGNBean {

            private String SERVICETIME;
            private String SUMMARY;
            private String SIGNNUM;
            private String USR_ID;
            private String PACKID;
            private String NAME;
            private Object REASON;
            /**
             * `CHECKDATE`, `SQDATE` and `SERVICETIME` are plain Strings, so any date handling or
             * comparison is left to the caller.
             */
            private String CHECKDATE;
            private String HOSPCN;
            private String REMARK;
            private String SQDATE;
            private String PPHONE;
            private String SEX;
            private String USEFLAG;
            private String ID;
            private String CHECKFLAG;
            private String PCID;
            private String DEPTID;
            private String TITLECN;
            private String HOSPID;
            private String IMPORTANT;
            private String PHOTO;
            private String DEPTCN;
            /**
             * Because the list is typed `List<?>`, elements read from it come back as Object and
             * need a cast, and nothing except null can be added through this reference.
             */
            private List<?> GOODAT;

            public String getSERVICETIME() {
                return SERVICETIME;
            }

            public void setSERVICETIME(String SERVICETIME) {
                this.SERVICETIME = SERVICETIME;
            }

            public String getSUMMARY() {
                return SUMMARY;
            }

            public void setSUMMARY(String SUMMARY) {
                this.SUMMARY = SUMMARY;
            }

            public String getSIGNNUM() {
                return SIGNNUM;
            }

            public void setSIGNNUM(String SIGNNUM) {
                this.SIGNNUM = SIGNNUM;
            }

            public String getUSR_ID() {
                return USR_ID;
            }

            public void setUSR_ID(String USR_ID) {
                this.USR_ID = USR_ID;
            }

            public String getPACKID() {
                return PACKID;
            }

            public void setPACKID(String PACKID) {
                this.PACKID = PACKID;
            }

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            /**
             * Like `SIGNBean`'s `REASON`, this returns an Object, so its runtime type must be
             * checked before it is cast.
             */
            public Object getREASON() {
                return REASON;
            }

            public void setREASON(Object REASON) {
                this.REASON = REASON;
            }

            public String getCHECKDATE() {
                return CHECKDATE;
            }

            public void setCHECKDATE(String CHECKDATE) {
                this.CHECKDATE = CHECKDATE;
            }

            public String getHOSPCN() {
                return HOSPCN;
            }

            public void setHOSPCN(String HOSPCN) {
                this.HOSPCN = HOSPCN;
            }

            public String getREMARK() {
                return REMARK;
            }

            public void setREMARK(String REMARK) {
                this.REMARK = REMARK;
            }

            public String getSQDATE() {
                return SQDATE;
            }

            public void setSQDATE(String SQDATE) {
                this.SQDATE = SQDATE;
            }

            public String getPPHONE() {
                return PPHONE;
            }

            public void setPPHONE(String PPHONE) {
                this.PPHONE = PPHONE;
            }

            public String getSEX() {
                return SEX;
            }

            public void setSEX(String SEX) {
                this.SEX = SEX;
            }

            public String getUSEFLAG() {
                return USEFLAG;
            }

            public void setUSEFLAG(String USEFLAG) {
                this.USEFLAG = USEFLAG;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getCHECKFLAG() {
                return CHECKFLAG;
            }

            public void setCHECKFLAG(String CHECKFLAG) {
                this.CHECKFLAG = CHECKFLAG;
            }

            public String getPCID() {
                return PCID;
            }

            public void setPCID(String PCID) {
                this.PCID = PCID;
            }

            public String getDEPTID() {
                return DEPTID;
            }

            public void setDEPTID(String DEPTID) {
                this.DEPTID = DEPTID;
            }

            public String getTITLECN() {
                return TITLECN;
            }

            public void setTITLECN(String TITLECN) {
                this.TITLECN = TITLECN;
            }

            public String getHOSPID() {
                return HOSPID;
            }

            public void setHOSPID(String HOSPID) {
                this.HOSPID = HOSPID;
            }

            public String getIMPORTANT() {
                return IMPORTANT;
            }

            public void setIMPORTANT(String IMPORTANT) {
                this.IMPORTANT = IMPORTANT;
            }

            public String getPHOTO() {
                return PHOTO;
            }

            public void setPHOTO(String PHOTO) {
                this.PHOTO = PHOTO;
            }

            public String getDEPTCN() {
                return DEPTCN;
            }

            public void setDEPTCN(String DEPTCN) {
                this.DEPTCN = DEPTCN;
            }

            /**
             * The wildcard return type means callers get `List<?>` and cannot treat it as a list
             * of `GOODATBean` without an unchecked cast.
             */
            public List<?> getGOODAT() {
                return GOODAT;
            }

            /**
             * Accepts a list of any element type, including a `List<SIGNBean.GOODATBean>`, because
             * of the wildcard, and stores that same reference.
             */
            public void setGOODAT(List<?> GOODAT) {
                this.GOODAT = GOODAT;
            }
        }
    }
}
