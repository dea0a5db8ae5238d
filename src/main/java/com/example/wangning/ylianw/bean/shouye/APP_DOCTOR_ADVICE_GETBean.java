/*
 * Parsed doctor's-orders answer: a top-level data list whose entries each carry nine text fields
 * of one order, read only through getters.
 */
package com.example.wangning.ylianw.bean.shouye;

import java.util.List;

/**
 * Doctor's orders of one visit (APP_DOCTOR_ADVICE_GET). Unlike most answers, the keys of an
 * order are in mixed case.
 */
public class APP_DOCTOR_ADVICE_GETBean {

    /**
     * Has no initial value, so it stays null unless the parser fills it; callers should check
     * before looping.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Field names match the server's mixed-case keys exactly, so a name-matching JSON parser can
     * fill them; renaming one leaves it null.
     */
    public static class DataBean {
        private String Name;
        private String Type;
        private String Format;
        private String Frequency;
        private String TakeWay;
        private String Dose;
        private String DeptName;
        private String DrName;
        /**
         * Kept as the server's raw text; nothing here parses it into a date.
         */
        private String Date;

        public String getName() {
            return Name;
        }

        public String getType() {
            return Type;
        }

        public String getFormat() {
            return Format;
        }

        public String getFrequency() {
            return Frequency;
        }

        public String getTakeWay() {
            return TakeWay;
        }

        public String getDose() {
            return Dose;
        }

        public String getDeptName() {
            return DeptName;
        }

        public String getDrName() {
            return DrName;
        }

        public String getDate() {
            return Date;
        }
    }
}
