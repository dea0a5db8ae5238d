/*
 * Carries a single String value through a getter and setter; the value stays null until it is set.
 */
package com.example.wangning.ylianw.bean.shouye;

public class GuahaoSuccessAPTID {

    private String aptaid;

    public String getAptaid() {
        return aptaid;
    }

    public void setAptaid(String aptaid) {
        this.aptaid = aptaid;
    }
}
