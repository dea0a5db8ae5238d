package com.example.wangning.ylianw.bean.health;

/**
 * Only named as the element type of a list that HealthconsultActivity declares and never fills.
 */
public class Health1 {

    public static class DataBean {

        public static class ListBean {

        }
    }
}
