/*
 * Holds one entry made of seven String fields and an int State, all with plain getters and setters
 * and no logic. The only constructor takes the seven Strings, so every instance starts with them
 * set and State at 0.
 */
package com.example.wangning.ylianw.bean.my;

/**
 * 帮助中心内容
 */

public class MyhelpBean {
    private String NAME;
    private String PROBLEM;
    private String ANSWER;
    private String DICT_CDE;
    private String RN;
    private String INFO;
    private String URL;

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public int getState() {
        return State;
    }

    /**
     * The assignment needs no this. because the parameter state differs from the field State only
     * in case.
     */
    public void setState(int state) {
        State = state;
    }

    /**
     * The constructor does not set this field, so it stays 0 until setState is called.
     */
    private int State;

    /**
     * Parameters come in a different order from the field declarations, with DICT_CDE first; all
     * seven are Strings, so swapped arguments still compile and the values silently land in the
     * wrong fields.
     */
    public MyhelpBean(String DICT_CDE, String NAME, String PROBLEM, String ANSWER, String RN,String INFO,String URL) {
        this.DICT_CDE = DICT_CDE;
        this.NAME = NAME;
        this.PROBLEM = PROBLEM;
        this.ANSWER = ANSWER;
        this.RN = RN;
        this.INFO=INFO;
        this.URL=URL;
    }

    public String getINFO() {
        return INFO;
    }

    public void setINFO(String INFO) {
        this.INFO = INFO;
    }

    public String getDICT_CDE() {
        return DICT_CDE;
    }

    public void setDICT_CDE(String DICT_CDE) {
        this.DICT_CDE = DICT_CDE;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getPROBLEM() {
        return PROBLEM;
    }

    public void setPROBLEM(String PROBLEM) {
        this.PROBLEM = PROBLEM;
    }

    public String getANSWER() {
        return ANSWER;
    }

    public void setANSWER(String ANSWER) {
        this.ANSWER = ANSWER;
    }

    public String getRN() {
        return RN;
    }

    public void setRN(String RN) {
        this.RN = RN;
    }
}
