package com.example.wangning.ylianw.bean.shouye;

/**
 * Declares no fields, so filling it from a response keeps nothing and a new instance holds no
 * state.
 */
public class ImportanceNoticeBean {

}
