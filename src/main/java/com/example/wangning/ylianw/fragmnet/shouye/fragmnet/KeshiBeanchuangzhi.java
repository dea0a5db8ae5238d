/*
 * Immutable wrapper for one string, received as an EventBus event by the fragment subscribers.
 */
package com.example.wangning.ylianw.fragmnet.shouye.fragmnet;

public class KeshiBeanchuangzhi {
    private String string;

    public KeshiBeanchuangzhi(String mstring) {

        this.string = mstring;
    }

    public String getString() {
        return string;
    }
}
