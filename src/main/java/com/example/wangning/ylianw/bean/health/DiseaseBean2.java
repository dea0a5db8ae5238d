package com.example.wangning.ylianw.bean.health;

/**
 * Whole answer of APP_SICKBANK_APPGET (second level). The caller parses it and drops the result;
 * each element of "data" is read on its own as a DiseaseDataBean2 row.
 */
public class DiseaseBean2 {

}
