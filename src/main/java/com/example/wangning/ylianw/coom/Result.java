package com.example.wangning.ylianw.coom;

/**
 * Outcome of IDCardUtil.validateIDNum: whether the ID-card number is legal.
 */
public class Result {

    private boolean legal;

    public boolean isLegal() {
        return legal;
    }

    public void setLegal(boolean legal) {
        this.legal = legal;
    }
}
