package com.example.wangning.ylianw.bean.health;

/**
 * Whole answer of APP_DRUGBANK_APPGET (second level). Its elements are read on their own as
 * DataBean3 rows of the table "yaopingku2".
 */
public class IllnessBean3 {

}
