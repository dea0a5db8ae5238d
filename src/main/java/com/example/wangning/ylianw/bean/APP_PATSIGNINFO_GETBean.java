/*
 * Holds a nested record as plain fields with getters and setters: four scalar fields, bizcode,
 * method, code and msg, beside one DataBean that carries two lists, SIGN of SIGNBean and PRESIGN
 * of PRESIGNBean. Each SIGNBean carries its own GOODAT list of GOODATBean, so the deepest values
 * are reached as getData().getSIGN().get(i).getGOODAT().get(j). No method does more than read or
 * write one field, and none checks its argument, so any object or list may be null until set and
 * the int fields read 0. SIGNBean and PRESIGNBean share twelve String field names yet are
 * unrelated classes, so code handling both must treat them separately.
 */
package com.example.wangning.ylianw.bean;

import java.util.List;

public class APP_PATSIGNINFO_GETBean {

    /**
     * Null until setData is called, so code walking down to SIGN or PRESIGN has to check it first.
     */
    private DataBean data;
    /**
     * bizcode and code are separate int fields; both read 0 when never set, so an unset value
     * cannot be told apart from a stored 0.
     */
    private int bizcode;
    private String method;
    private int code;
    private String msg;

    /**
     * Returns the held DataBean itself, so changes made through it alter this object's state.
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

    /**
     * msg and method are kept exactly as given, with no trimming or validation.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Groups the two lists; each can be null independently of the other, and a null list and an
     * empty one are distinct states.
     */
    public static class DataBean {
        private List<SIGNBean> SIGN;
        private List<PRESIGNBean> PRESIGN;

        /**
         * Hands back the list reference, not a copy; adding or removing entries through it changes
         * what later getSIGN calls return.
         */
        public List<SIGNBean> getSIGN() {
            return SIGN;
        }

        /**
         * Replaces the list reference outright; null is accepted, and later getSIGN calls then
         * return null.
         */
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
         * One entry of SIGN; it has ISCONTU, which PRESIGNBean lacks, and types its GOODAT entries
         * as GOODATBean.
         */
        public static class SIGNBean {

            private String SIGNNUM;
            private String USR_ID;
            private String NAME;
            private String HOSPCN;
            private String ISCONTU;
            private String REMARK;
            private String SEX;
            private String DEPTID;
            private String TITLECN;
            private String HOSPID;
            private String PHOTO;
            private String DEPTCN;
            private String SUMMARY;
            /**
             * Typed list, so elements come back as GOODATBean without a cast, unlike the GOODAT
             * list in PRESIGNBean.
             */
            private List<GOODATBean> GOODAT;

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

            /**
             * Returns the live list, so an entry added through it is seen by every holder of this
             * SIGNBean.
             */
            public List<GOODATBean> getGOODAT() {
                return GOODAT;
            }

            public void setGOODAT(List<GOODATBean> GOODAT) {
                this.GOODAT = GOODAT;
            }

            /**
             * Innermost entry with four String fields; its NAME is separate from the enclosing
             * SIGNBean's NAME.
             */
            public static class GOODATBean {

                private String ID;
                private String NAME;
                private String DR;
                private String SICKID;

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

                public String getSICKID() {
                    return SICKID;
                }

                public void setSICKID(String SICKID) {
                    this.SICKID = SICKID;
                }
            }
        }

        /**
         * One entry of PRESIGN; besides the names it shares with SIGNBean, it adds ID, PACKID,
         * CHECKDATE, SQDATE, PPHONE, PCID, IMPORTANT, CHECKFLAG, USEFLAG and REASON.
         */
        public static class PRESIGNBean {

            /**
             * Typed Object, so any value fits, and readers must check its runtime type before
             * using it as text or a number.
             */
            private Object REASON;
            private String CHECKDATE;
            private String HOSPCN;
            private String REMARK;
            private String SQDATE;
            private String PPHONE;
            private String SEX;
            private String ID;
            private String PACKID;
            private String NAME;
            private String PCID;
            private String DEPTID;
            private String TITLECN;
            private String HOSPID;
            private String PHOTO;
            private String DEPTCN;
            private String SIGNNUM;
            private String USR_ID;
            private String IMPORTANT;
            private String CHECKFLAG;
            private String USEFLAG;
            private String SUMMARY;
            /**
             * Wildcard list: elements read back as Object, and nothing but null can be added
             * through this type.
             */
            private List<?> GOODAT;

            public String getSUMMARY() {
                return SUMMARY;
            }

            public void setSUMMARY(String SUMMARY) {
                this.SUMMARY = SUMMARY;
            }

            /**
             * This SIGNBean and the one in SIGNBean are separate fields in unrelated classes, so
             * moving a record between the two lists means copying values one by one.
             */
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

            public List<?> getGOODAT() {
                return GOODAT;
            }

            /**
             * Accepts a list of any element type; the declared type gives no guarantee that
             * entries match GOODATBean.
             */
            public void setGOODAT(List<?> GOODAT) {
                this.GOODAT = GOODAT;
            }
        }
    }
}
