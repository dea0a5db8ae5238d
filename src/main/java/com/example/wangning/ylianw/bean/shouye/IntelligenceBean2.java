/*
 * Holds three string values, SEX, Namme and ID, each read and written through its own getter and
 * setter with no checks or conversion.
 */
package com.example.wangning.ylianw.bean.shouye;

public class IntelligenceBean2 {
    private String SEX;
    private String Namme;

    public String getSEX() {
        return SEX;
    }

    public void setSEX(String SEX) {
        this.SEX = SEX;
    }

    public String getNamme() {
        return Namme;
    }

    public void setNamme(String namme) {
        Namme = namme;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    private String ID;


}
