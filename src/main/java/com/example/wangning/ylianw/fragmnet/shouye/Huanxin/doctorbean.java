/*
 * Plain holder of a hospital's HOSPID and HOSPNM, written through the setters and read back
 * through the getters.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Huanxin;

/**
 * 医院筛选项：InterrotionnListActivity 从 APP_N_HOSPANDDEPT_GET 的 HOSP 数组填入。
 */
public class doctorbean {

    private String HOSPID;
    private String HOSPNM;

    public String getHOSPID() {
        return HOSPID;
    }

    public void setHOSPID(String HOSPID) {
        this.HOSPID = HOSPID;
    }

    public String getHOSPNM() {
        return HOSPNM;
    }

    public void setHOSPNM(String HOSPNM) {
        this.HOSPNM = HOSPNM;
    }
}
