/*
 * Holds one row for HomeAdapter: an int type, a name and a title, plus string values for time, id,
 * date, price, item name, image path and cart count, each with a getter and setter. The
 * constructor fills every field except number, which stays 0 until setNumber is called.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Order;

public class FoodData {

    /**
     * number has no constructor parameter and changes only through setNumber.
     */
    private int number;
    private int type;
    private String name;
    private String title;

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

    private String CDATE;

    public String getMNAME() {
        return MNAME;
    }

    public void setMNAME(String MNAME) {
        this.MNAME = MNAME;
    }

    private String TIME;
    private String DID;

    private String MNAME;


    public String getIMAGEURL() {
        return IMAGEURL;
    }

    public void setIMAGEURL(String IMAGEURL) {
        this.IMAGEURL = IMAGEURL;
    }

    private String IMAGEURL;
    /**
     * Because DPRICE and SHOPCARTNUM are strings, HomeAdapter passes them straight to
     * TextView.setText. An int there would select the overload that takes a resource id.
     */
    private String DPRICE;

    public String getDPRICE() {
        return DPRICE;
    }

    public void setDPRICE(String DPRICE) {
        this.DPRICE = DPRICE;
    }

    public String getSHOPCARTNUM() {
        return SHOPCARTNUM;
    }

    public void setSHOPCARTNUM(String SHOPCARTNUM) {
        this.SHOPCARTNUM = SHOPCARTNUM;
    }

    private String SHOPCARTNUM;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public  int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public  String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public  String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The parameter order differs from the field order: SHOPCARTNUM comes fourth, before TIME,
     * DID, CDATE, DPRICE, MNAME and IMAGEURL. Arguments of the same String type are not checked by
     * the compiler, so callers must keep this order.
     */
    public FoodData(int type, String name, String title, String SHOPCARTNUM,
            String TIME,
            String DID,
            String CDATE,
            String DPRICE,
            String MNAME,
            String IMAGEURL) {

        this.type = type;
        this.name = name;
        this.title = title;
        this.SHOPCARTNUM=SHOPCARTNUM;
        this.TIME=TIME;
        this.DID=DID;
        this.CDATE=CDATE;
        this.DPRICE=DPRICE;
        this.MNAME=MNAME;
        this.IMAGEURL=IMAGEURL;

    }



}
