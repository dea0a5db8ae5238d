package com.example.wangning.ylianw.bean.health;

/**
 * Whole answer of APP_DRUGBANK_APPGET (top level). Its elements are read on their own as
 * DataBean rows of the table "yaopingku".
 */
public class IllnessBean2 {

}
