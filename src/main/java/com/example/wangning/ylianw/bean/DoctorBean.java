/*
 * Holds one String, Drsreing, behind a plain getter and setter.
 */
package com.example.wangning.ylianw.bean;

public class DoctorBean {
    private String Drsreing;

    public String getDrsreing() {
        return Drsreing;
    }

    public void setDrsreing(String drsreing) {
        Drsreing = drsreing;
    }
}
