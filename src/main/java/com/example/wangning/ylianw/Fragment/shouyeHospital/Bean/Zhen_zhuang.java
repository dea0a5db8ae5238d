package com.example.wangning.ylianw.Fragment.shouyeHospital.Bean;

import java.io.Serializable;

/**
 * Serializable symptom entry of Activty_zhenzhaung's list_zhen. Nothing reads or writes a field of
 * it, so it declares none.
 */
public class Zhen_zhuang implements Serializable {
}
