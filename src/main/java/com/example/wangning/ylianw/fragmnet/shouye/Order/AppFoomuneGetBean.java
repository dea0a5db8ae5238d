/*
 * Holds a server reply made of code, bizcode, method, msg and a data field whose elements are
 * themselves lists of DataBean. Each DataBean pairs a DTYPE string with a MUNE list of MUNEBean
 * items. A MUNEBean carries two independent sets of fields: uppercase ones reached through getters
 * and setters, and public lowercase ones filled by its constructor. Because the constructor sets
 * only the lowercase set, the uppercase values stay at null or 0 until their setters run.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Order;

import java.util.List;

public class AppFoomuneGetBean {

    private int code;
    /**
     * bizcode is typed int, so any reply filling it must carry a whole number.
     */
    private int bizcode;
    private String method;
    private String msg;
    /**
     * Two levels of lists: each outer element is a list of DataBean, not a single DataBean.
     */
    private List<List<DataBean>> data;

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

    public List<List<DataBean>> getData() {
        return data;
    }

    public void setData(List<List<DataBean>> data) {
        this.data = data;
    }

    /**
     * Pairs a DTYPE string with its MUNE item list.
     */
    public static class DataBean {

        private String DTYPE;
        private List<MUNEBean> MUNE;

        public String getDTYPE() {
            return DTYPE;
        }

        public void setDTYPE(String DTYPE) {
            this.DTYPE = DTYPE;
        }

        public List<MUNEBean> getMUNE() {
            return MUNE;
        }

        public void setMUNE(List<MUNEBean> MUNE) {
            this.MUNE = MUNE;
        }

        public static class MUNEBean {

            private String TIME;
            private String DNAME;
            private String DID;
            private String CDATE;

            /**
             * The item's own DTYPE, separate from the DTYPE of the enclosing DataBean.
             */
            private String DTYPE;
            private String DUNITNAME;
            private String LEVELNAME;
            /**
             * RULE, SHOPCARTNUM, DPRICE and IMAGEURL are ints here, while FoodData keeps DPRICE,
             * SHOPCARTNUM and IMAGEURL as strings, so values moving between the two need
             * conversion.
             */
            private int RULE;
            private int SHOPCARTNUM;
            private int DPRICE;
            private int IMAGEURL;
            private String DUNIT;

            /**
             * count and typeId also have accessors, while rating, id, price, name and typeName are
             * reached only as fields.
             */
            public int count;
            public int rating;
            public int id;
            public int price;
            public String name;
            public int typeId;
            public String typeName;

            /**
             * Sets only the lowercase fields. count and rating start at 0, and every uppercase
             * field starts at null or 0.
             */
            public MUNEBean(int id, int price, String name, int typeId, String typeName) {
                this.id = id;
                this.price = price;
                this.name = name;
                this.typeId = typeId;
                this.typeName = typeName;
            }

            public int getTypeId() {
                return typeId;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getTIME() {
                return TIME;
            }

            public void setTIME(String TIME) {
                this.TIME = TIME;
            }

            public String getDID() {
                return DID;
            }

            public void setDID(String DID) {
                this.DID = DID;
            }

            public String getCDATE() {
                return CDATE;
            }

            public void setCDATE(String CDATE) {
                this.CDATE = CDATE;
            }

            public int getDPRICE() {
                return DPRICE;
            }

            public void setDPRICE(int DPRICE) {
                this.DPRICE = DPRICE;
            }

            public String getDUNIT() {
                return DUNIT;
            }

            public void setDUNIT(String DUNIT) {
                this.DUNIT = DUNIT;
            }

            public String getDTYPE() {
                return DTYPE;
            }

            public void setDTYPE(String DTYPE) {
                this.DTYPE = DTYPE;
            }

            public String getDNAME() {
                return DNAME;
            }

            public void setDNAME(String DNAME) {
                this.DNAME = DNAME;
            }

            public int getIMAGEURL() {
                return IMAGEURL;
            }

            public void setIMAGEURL(int IMAGEURL) {
                this.IMAGEURL = IMAGEURL;
            }

            public String getDUNITNAME() {
                return DUNITNAME;
            }

            public void setDUNITNAME(String DUNITNAME) {
                this.DUNITNAME = DUNITNAME;
            }

            public String getLEVELNAME() {
                return LEVELNAME;
            }

            public void setLEVELNAME(String LEVELNAME) {
                this.LEVELNAME = LEVELNAME;
            }

            public int getRULE() {
                return RULE;
            }

            public void setRULE(int RULE) {
                this.RULE = RULE;
            }

            public int getSHOPCARTNUM() {
                return SHOPCARTNUM;
            }

            public void setSHOPCARTNUM(int SHOPCARTNUM) {
                this.SHOPCARTNUM = SHOPCARTNUM;
            }
        }
    }
}
