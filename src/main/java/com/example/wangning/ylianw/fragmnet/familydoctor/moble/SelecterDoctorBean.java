/*
 * Holds a response made of a status envelope (bizcode, method, code, msg) and a list of DataBean
 * entries, each with a nested list of GOODATBean entries. The types only store and return values
 * through getters and setters, with no checks, copies or required call order.
 */
package com.example.wangning.ylianw.fragmnet.familydoctor.moble;

import java.util.List;

public class SelecterDoctorBean {

    /**
     * bizcode and code are ints here, while SelectServcePackageBean stores the same-named fields
     * as Strings, so code shared between the two needs a conversion; both ints read 0 until set.
     */
    private int bizcode;
    private String method;
    private int code;
    private String msg;
    /**
     * Null until setData is called; getData returns the stored list itself, so changes made
     * through it show up in this bean.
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
     * Static nested, so entries are created without an outer SelecterDoctorBean; every field
     * except SIGNNUM is a reference that stays null until its setter runs.
     */
    public static class DataBean {

        private String SUMMARY;
        /**
         * Primitive int, so an unset entry reads 0, which is indistinguishable from an explicit
         * zero.
         */
        private int SIGNNUM;
        private String NAME;
        private String SEX;
        private String HOSPCN;
        private String DR;
        private String REMARK;
        private String DEPTID;
        private String TITLECN;
        private String HOSPID;
        private String PHOTO;
        private String DEPTCN;
        /**
         * Null until setGOODAT is called; the getter returns the same list reference without
         * copying, so callers must guard against null before iterating.
         */
        private List<GOODATBean> GOODAT;

        public String getSUMMARY() {
            return SUMMARY;
        }

        public void setSUMMARY(String SUMMARY) {
            this.SUMMARY = SUMMARY;
        }

        public int getSIGNNUM() {
            return SIGNNUM;
        }

        public void setSIGNNUM(int SIGNNUM) {
            this.SIGNNUM = SIGNNUM;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
        }

        public String getHOSPCN() {
            return HOSPCN;
        }

        public void setHOSPCN(String HOSPCN) {
            this.HOSPCN = HOSPCN;
        }

        public String getDR() {
            return DR;
        }

        public void setDR(String DR) {
            this.DR = DR;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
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
         * Holds four String fields, each null until set, with no equals or hashCode defined, so
         * two entries with identical values still compare unequal and duplicates are not merged in
         * sets or maps.
         */
        public static class GOODATBean {

            private String ID;
            private String NAME;
            private String DR;
            private String SICKID;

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
}
