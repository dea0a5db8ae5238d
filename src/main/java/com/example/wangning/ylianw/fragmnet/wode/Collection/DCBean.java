/*
 * Gson model of the collection-query reply: a status envelope (code, bizcode, method, msg) plus a
 * data list with one DataBean per collected doctor. The fragment parses each element of "data"
 * into a DataBean on its own and hands the resulting list to the adapter, which reads the getters
 * to fill rows and click callbacks.
 */
package com.example.wangning.ylianw.fragmnet.wode.Collection;

import java.util.List;

public class DCBean {

    /**
     * code : 1
     * bizcode : 100
     * method : APP_MY_COLLECTION_GET
     * msg : 调用成功！
     */

    private int code;
    private int bizcode;
    private String method;
    private String msg;
    /**
     * Stays null when the reply has no "data" key, since Gson leaves absent fields unset.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Gson fills these fields from JSON keys of exactly the same upper-case names. Renaming a
     * field without a matching annotation silently leaves it null or 0. USR_ID, REGTYPE, DEPTID
     * and HOSPID travel with row and booking taps; the name, title, department, hospital, count,
     * remark, sex and photo fields feed the row display.
     */
    public static class DataBean {
        /**
         * USR_ID : YHC007
         * DEPTID : 5020209
         * HOSPID : 201401180003
         * NAME :
         * REGTYPE : B
         * DEPTNAME : 呼吸内科
         * HOSPNAME :
         * PHOTO :
         * SEX : M
         * TITLENAME : 检验
         * POINT : 0
         * UPNUM : 0
         * FOLLOWNUM : 55
         * ASKNUM : 3120
         * APPOINTNUM : 0
         */

        private String USR_ID;
        private String DEPTID;
        private String HOSPID;
        private String NAME;
        private String REGTYPE;
        private String DEPTNAME;
        private String HOSPNAME;
        private String PHOTO;
        private String SEX;
        private String TITLENAME;
        /**
         * Counters default to 0 when their key is missing from an entry.
         */
        private int POINT;
        private int UPNUM;
        private int FOLLOWNUM;
        private int ASKNUM;
        private int APPOINTNUM;

        /**
         * When this is null or empty, the adapter hides the "good at" section of the row.
         */
        private String REMARK;

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public int getASKNUM() {
            return ASKNUM;
        }

        public void setASKNUM(int ASKNUM) {
            this.ASKNUM = ASKNUM;
        }

        public int getAPPOINTNUM() {
            return APPOINTNUM;
        }

        public void setAPPOINTNUM(int APPOINTNUM) {
            this.APPOINTNUM = APPOINTNUM;
        }

        public int getFOLLOWNUM() {
            return FOLLOWNUM;
        }

        public void setFOLLOWNUM(int FOLLOWNUM) {
            this.FOLLOWNUM = FOLLOWNUM;
        }

        public int getUPNUM() {
            return UPNUM;
        }

        public void setUPNUM(int UPNUM) {
            this.UPNUM = UPNUM;
        }

        public int getPOINT() {
            return POINT;
        }

        public void setPOINT(int POINT) {
            this.POINT = POINT;
        }

        public String getUSR_ID() {
            return USR_ID;
        }

        public void setUSR_ID(String USR_ID) {
            this.USR_ID = USR_ID;
        }

        public String getDEPTID() {
            return DEPTID;
        }

        public void setDEPTID(String DEPTID) {
            this.DEPTID = DEPTID;
        }

        public String getHOSPID() {
            return HOSPID;
        }

        public void setHOSPID(String HOSPID) {
            this.HOSPID = HOSPID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getREGTYPE() {
            return REGTYPE;
        }

        public void setREGTYPE(String REGTYPE) {
            this.REGTYPE = REGTYPE;
        }

        public String getDEPTNAME() {
            return DEPTNAME;
        }

        public void setDEPTNAME(String DEPTNAME) {
            this.DEPTNAME = DEPTNAME;
        }

        public String getHOSPNAME() {
            return HOSPNAME;
        }

        public void setHOSPNAME(String HOSPNAME) {
            this.HOSPNAME = HOSPNAME;
        }

        /**
         * A relative path that the adapter appends to the server prefix to build the photo URL.
         */
        public String getPHOTO() {
            return PHOTO;
        }

        public void setPHOTO(String PHOTO) {
            this.PHOTO = PHOTO;
        }

        /**
         * The adapter compares this with "F" and "M"; any other value gets no sex icon and no
         * photo.
         */
        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
        }

        public String getTITLENAME() {
            return TITLENAME;
        }

        public void setTITLENAME(String TITLENAME) {
            this.TITLENAME = TITLENAME;
        }
    }
}
