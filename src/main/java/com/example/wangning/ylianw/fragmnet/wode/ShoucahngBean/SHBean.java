/*
 * Holds a phone string, a name, an int and a list of MyhelpBean, read and written only through
 * getters and setters that do no checks.
 */
package com.example.wangning.ylianw.fragmnet.wode.ShoucahngBean;

import com.example.wangning.ylianw.bean.my.MyhelpBean;

import java.util.List;

public class SHBean {

    private String PHONE;
    private String Name;
    /**
     * Defaults to 0 until setMmint is called; the other fields default to null.
     */
    private int mmint;
    List<MyhelpBean>  list2;

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getMmint() {
        return mmint;
    }

    public void setMmint(int mmint) {
        this.mmint = mmint;
    }

    public List<MyhelpBean> getList2() {
        return list2;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getList2.
     */
    public void setList2(List<MyhelpBean> list2) {
        this.list2 = list2;
    }
}
