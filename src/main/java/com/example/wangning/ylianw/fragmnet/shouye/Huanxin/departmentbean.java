/*
 * Plain holder of a department's DEPTID and DEPTNAME, written through the setters and read back
 * through the getters.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Huanxin;

/**
 * 科室筛选项：InterrotionnListActivity 从 APP_N_HOSPANDDEPT_GET 的 DEPT 数组填入。
 */
public class departmentbean {

    private String DEPTID;
    private String DEPTNAME;

    public String getDEPTID() {
        return DEPTID;
    }

    public void setDEPTID(String DEPTID) {
        this.DEPTID = DEPTID;
    }

    public String getDEPTNAME() {
        return DEPTNAME;
    }

    public void setDEPTNAME(String DEPTNAME) {
        this.DEPTNAME = DEPTNAME;
    }
}
