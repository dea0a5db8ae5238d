/*
 * Gson binding model for the outpatient fee query reply: a status block with a data list of
 * settlement records, each record holding its orders and each order its itemised detail lines.
 * Field names match the JSON keys exactly, since Gson binds by field name and no annotations
 * rename them. MZ binds each data element to DataBean, MZJFView3 renders an ORDERLISTBean as a
 * header with its ORDERDETAILBean entries as rows, and setStae carries the index MZ assigns for
 * tap handling.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Feequeryfragment;

import java.util.List;

public class MZBean {


    /**
     * code : 0
     * bizcode : 0
     * method : APP_O_FEE_SELECT_APP
     * msg : 查询成功!
     */

    private int code;
    private int bizcode;
    private String method;
    private String msg;
    /**
     * MZ does not read records through this list; it walks the raw data array and binds each
     * element to DataBean itself.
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
     * One settlement record. Amounts and dates arrive as strings, so MZ shows FEE as received
     * after a ¥ sign and cuts JSDATE to its first 11 characters rather than parsing it.
     */
    public static class DataBean {
        /**
         * FEE : 27.46
         * JSTYPE : 自费
         * JSDATE : 2018-10-30 11:51:45.0
         * ORDERLIST : [{"ORDERID":"70001","ORDERNAME":"西药费","ORDERFLAG":"1","ORDERFEE":"20.90","ROW":"3","ORDERDETAIL":[{"FNAME":"硝羟安妥明胶囊  ","UNIT":"盒 ","SFEE":"3.00","MANY":"1","NPL":"","ADMISSION":"","FREQUERY":"","CCGG":""},{"FNAME":"复方甘草合剂  ","UNIT":"瓶 ","SFEE":"1.45","MANY":"1","NPL":"","ADMISSION":"","FREQUERY":"","CCGG":""},{"FNAME":"静脉推注注射","UNIT":"次 ","SFEE":"16.45","MANY":"1.00","NPL":"","ADMISSION":"","FREQUERY":"","CCGG":""}]},{"ORDERID":"40031","ORDERNAME":"诊疗费","ORDERFLAG":"2","ORDERFEE":"6.56","ROW":"0","ORDERDETAIL":[]}]
         */

        private String FEE;
        private String JSTYPE;
        private String JSDATE;
        /**
         * PNAME, HOSPNM and DRNAME are absent from the sample above but are read by MZ to fill the
         * card's name, hospital and ordering-doctor lines.
         */
        private String PNAME;
        private String HOSPNM;
        private String DRNAME;
        /**
         * MZ creates one MZJFView3 per entry, in list order, and uses each entry's position as its
         * SetStae.
         */
        private List<ORDERLISTBean> ORDERLIST;

        public String getFEE() {
            return FEE;
        }

        public void setFEE(String FEE) {
            this.FEE = FEE;
        }

        public String getJSTYPE() {
            return JSTYPE;
        }

        public void setJSTYPE(String JSTYPE) {
            this.JSTYPE = JSTYPE;
        }

        public String getJSDATE() {
            return JSDATE;
        }

        public void setJSDATE(String JSDATE) {
            this.JSDATE = JSDATE;
        }

        public String getPNAME() {
            return PNAME;
        }

        public void setPNAME(String PNAME) {
            this.PNAME = PNAME;
        }

        public String getHOSPNM() {
            return HOSPNM;
        }

        public void setHOSPNM(String HOSPNM) {
            this.HOSPNM = HOSPNM;
        }

        public String getDRNAME() {
            return DRNAME;
        }

        public void setDRNAME(String DRNAME) {
            this.DRNAME = DRNAME;
        }

        public List<ORDERLISTBean> getORDERLIST() {
            return ORDERLIST;
        }

        public void setORDERLIST(List<ORDERLISTBean> ORDERLIST) {
            this.ORDERLIST = ORDERLIST;
        }


        /**
         * One order within a record, shown as a collapsible header whose detail rows come from
         * ORDERDETAIL.
         */
        public static class ORDERLISTBean {
            /**
             * ORDERID : 70001
             * ORDERNAME : 西药费
             * ORDERFLAG : 1
             * ORDERFEE : 20.90
             * ROW : 3
             * ORDERDETAIL : [{"FNAME":"硝羟安妥明胶囊  ","UNIT":"盒 ","SFEE":"3.00","MANY":"1","NPL":"","ADMISSION":"","FREQUERY":"","CCGG":""},{"FNAME":"复方甘草合剂  ","UNIT":"瓶 ","SFEE":"1.45","MANY":"1","NPL":"","ADMISSION":"","FREQUERY":"","CCGG":""},{"FNAME":"静脉推注注射","UNIT":"次 ","SFEE":"16.45","MANY":"1.00","NPL":"","ADMISSION":"","FREQUERY":"","CCGG":""}]
             */

            private String ORDERID;
            private String ORDERNAME;
            private String ORDERFLAG;
            private String ORDERFEE;
            /**
             * Row count held as a string; MZJFView3 parses it with Integer.parseInt and shows the
             * marker block when it is above zero. In the sample the order with ROW 3 carries three
             * detail entries and the one with ROW 0 an empty list.
             */
            private String ROW;
            private List<ORDERDETAILBean> ORDERDETAIL;

            /**
             * Not part of the reply sample; MZ sets it to the order's index in ORDERLIST, and the
             * tap callback compares it with the number the view reports to pick which order's
             * details to render.
             */
            private int setStae;

            public int getSetStae() {
                return setStae;
            }

            public void setSetStae(int setStae) {
                this.setStae = setStae;
            }

            public String getORDERID() {
                return ORDERID;
            }

            public void setORDERID(String ORDERID) {
                this.ORDERID = ORDERID;
            }

            public String getORDERNAME() {
                return ORDERNAME;
            }

            public void setORDERNAME(String ORDERNAME) {
                this.ORDERNAME = ORDERNAME;
            }

            public String getORDERFLAG() {
                return ORDERFLAG;
            }

            public void setORDERFLAG(String ORDERFLAG) {
                this.ORDERFLAG = ORDERFLAG;
            }

            public String getORDERFEE() {
                return ORDERFEE;
            }

            public void setORDERFEE(String ORDERFEE) {
                this.ORDERFEE = ORDERFEE;
            }

            public String getROW() {
                return ROW;
            }

            public void setROW(String ROW) {
                this.ROW = ROW;
            }

            public List<ORDERDETAILBean> getORDERDETAIL() {
                return ORDERDETAIL;
            }

            public void setORDERDETAIL(List<ORDERDETAILBean> ORDERDETAIL) {
                this.ORDERDETAIL = ORDERDETAIL;
            }

            /**
             * One itemised line of an order, rendered by MZJFView3.refresh2 as one ContenView4
             * row.
             */
            public static class ORDERDETAILBean {
                /**
                 * FNAME : 硝羟安妥明胶囊
                 * UNIT : 盒
                 * SFEE : 3.00
                 * MANY : 1
                 * NPL :
                 * ADMISSION :
                 * FREQUERY :
                 * CCGG :
                 */

                private String FNAME;
                private String UNIT;
                /**
                 * Line amount as a string, shown after a ¥ sign without reformatting.
                 */
                private String SFEE;
                /**
                 * Quantity as a string; the sample holds both 1 and 1.00, and it is printed as
                 * received directly before UNIT.
                 */
                private String MANY;
                private String NPL;
                /**
                 * ADMISSION, FREQUERY and CCGG are empty in the sample; MZJFView3 still appends
                 * each with two-space separators, so empty values leave only spaces.
                 */
                private String ADMISSION;
                private String FREQUERY;
                private String CCGG;
                private String FEEID;

                public String getFEEID() {
                    return FEEID;
                }

                public void setFEEID(String FEEID) {
                    this.FEEID = FEEID;
                }

                public String getFNAME() {
                    return FNAME;
                }

                public void setFNAME(String FNAME) {
                    this.FNAME = FNAME;
                }

                public String getSFEE() {
                    return SFEE;
                }

                public void setSFEE(String SFEE) {
                    this.SFEE = SFEE;
                }

                public String getMANY() {
                    return MANY;
                }

                public void setMANY(String MANY) {
                    this.MANY = MANY;
                }

                public String getNPL() {
                    return NPL;
                }

                public void setNPL(String NPL) {
                    this.NPL = NPL;
                }

                public String getUNIT() {
                    return UNIT;
                }

                public void setUNIT(String UNIT) {
                    this.UNIT = UNIT;
                }

                public String getADMISSION() {
                    return ADMISSION;
                }

                public void setADMISSION(String ADMISSION) {
                    this.ADMISSION = ADMISSION;
                }

                public String getFREQUERY() {
                    return FREQUERY;
                }

                public void setFREQUERY(String FREQUERY) {
                    this.FREQUERY = FREQUERY;
                }

                public String getCCGG() {
                    return CCGG;
                }

                public void setCCGG(String CCGG) {
                    this.CCGG = CCGG;
                }
            }
        }
    }
}
