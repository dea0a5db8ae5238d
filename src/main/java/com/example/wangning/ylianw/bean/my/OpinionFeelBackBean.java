package com.example.wangning.ylianw.bean.my;

/**
 * One row of the feedback list, filled by hand with its title.
 */
public class OpinionFeelBackBean {

    private String string1;

    public String getString1() {
        return string1;
    }

    public void setString1(String string1) {
        this.string1 = string1;
    }
}
