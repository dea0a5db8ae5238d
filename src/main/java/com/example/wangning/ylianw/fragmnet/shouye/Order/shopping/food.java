/*
 * Holds a nested record: a status block of code, bizcode, method and msg, plus data, which is a
 * list of lists of DataBean. Each DataBean carries a DTYPE string and a MUNE list of MUNEBean
 * entries, and each MUNEBean carries item strings and an int DPRICE. None of the classes has
 * logic: every getter returns the stored field, and every setter overwrites it with no checks or
 * copies. Unset fields keep Java defaults, which are null for references and 0 for ints.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Order.shopping;

import java.util.List;

public class food
    {


         private int code;
         private int bizcode;
         private String method;
         private String msg;
         /**
          * Has two levels of lists: the outer list holds inner lists, and each inner list holds
          * DataBean entries. Either level, or the field itself, stays null until something sets
          * it.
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

         /**
          * Returns the stored reference rather than a copy, so edits made through the returned
          * list change this object's data.
          */
         public List<List<DataBean>> getData() {
             return data;
         }

         public void setData(List<List<DataBean>> data) {
             this.data = data;
         }

         /**
          * Being static and nested, it can be built without a food instance, and it groups one
          * DTYPE with the MUNE list beneath it.
          */
         public static class DataBean {
             /**
              * This field is separate from the DTYPE field in MUNEBean, so setting one leaves the
              * other unchanged.
              */
             private String DTYPE;

             public String getDTYPE() {
                 return DTYPE;
             }

             public void setDTYPE(String DTYPE) {
                 this.DTYPE = DTYPE;
             }

             /**
              * Stays null until setMUNE is called, because no empty list is created by default.
              */
             private List<MUNEBean> MUNE;

             public List<MUNEBean> getMUNE() {
                 return MUNE;
             }

             public void setMUNE(List<MUNEBean> MUNE) {
                 this.MUNE = MUNE;
             }

             /**
              * Describes one entry of a MUNE list; every field is a String except DPRICE.
              */
             public static class MUNEBean {
                 private String TIME;

                 public String getTIME() {
                     return TIME;
                 }

                 public void setTIME(String TIME) {
                     this.TIME = TIME;
                 }

                 /**
                  * DID :
                  * SHOPCARTNUM :
                  * DPRICE : 1
                  * DUNIT : 1
                  * DNAME : 苹果
                  * IMAGEURL : 图片地址
                  * DUNITNAME : 单位
                  * LEVELNAME : 药品等级
                  * MNAME : 厂商
                  * RULE : 规格
                  */
                 private String CDATE;
                 private String DID;
                 /**
                  * Held as a String, so any arithmetic on it requires parsing first.
                  */
                 private String SHOPCARTNUM;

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

                 /**
                  * An int that defaults to 0, so an unset price and a price of 0 read the same,
                  * and it cannot hold fractions.
                  */
                 private int DPRICE;
                 private String DTYPE;
                 private String DUNIT;
                 private String DNAME;
                 private String IMAGEURL;
                 private String DUNITNAME;
                 private String LEVELNAME;
                 private String MNAME;
                 private String RULE;


                 public int getDPRICE() {
                     return DPRICE;
                 }

                 /**
                  * Has no range check, so negative values are stored exactly as given.
                  */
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

                 public String getIMAGEURL() {
                     return IMAGEURL;
                 }

                 public void setIMAGEURL(String IMAGEURL) {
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

                 public String getMNAME() {
                     return MNAME;
                 }

                 public void setMNAME(String MNAME) {
                     this.MNAME = MNAME;
                 }

                 public String getRULE() {
                     return RULE;
                 }

                 public void setRULE(String RULE) {
                     this.RULE = RULE;
                 }

                 public String getSHOPCARTNUM() {
                     return SHOPCARTNUM;
                 }

                 public void setSHOPCARTNUM(String SHOPCARTNUM) {
                     this.SHOPCARTNUM = SHOPCARTNUM;
                 }
             }
    }
}
