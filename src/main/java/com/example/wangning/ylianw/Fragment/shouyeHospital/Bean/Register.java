package com.example.wangning.ylianw.Fragment.shouyeHospital.Bean;

import java.io.Serializable;

/**
 * Serializable guide entry of Activty_zhenzhaung's register lists. Nothing reads or writes a field
 * of it, so it declares none.
 */
public class Register implements Serializable {
}
