package com.example.wangning.ylianw.adpter.shouye;

/**
 * One row of ElseAdpter: the text it shows.
 */
public class ElseBean {

    private String string;

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }
}
