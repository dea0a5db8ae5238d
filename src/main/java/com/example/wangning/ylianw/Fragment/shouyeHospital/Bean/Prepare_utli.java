/*
 * Serializable holder of four strings, GhFee, InDate, PayOrderCode and PName, each with a plain
 * getter and setter that store input unchanged.
 */
package com.example.wangning.ylianw.Fragment.shouyeHospital.Bean;

import java.io.Serializable;

public class Prepare_utli implements Serializable {

    /**
     * GhFee and InDate are kept as text, so any amount or date arithmetic must parse them first.
     */
    private String GhFee;
    private String InDate;
    private String PayOrderCode;
    private String PName;

    public String getGhFee() {
        return GhFee;
    }

    public void setGhFee(String ghFee) {
        GhFee = ghFee;
    }

    public String getInDate() {
        return InDate;
    }

    public void setInDate(String inDate) {
        InDate = inDate;
    }

    public String getPayOrderCode() {
        return PayOrderCode;
    }

    public void setPayOrderCode(String payOrderCode) {
        PayOrderCode = payOrderCode;
    }

    public String getPName() {
        return PName;
    }

    public void setPName(String PName) {
        this.PName = PName;
    }
}
