package com.example.wangning.ylianw.bean.shouye;

/**
 * Inpatient deposits (APP_HOSPITALIZATIONFEE_GET_APP); each element of "data" is read as a
 * DataBean.
 */
public class zhuyuanyujiaoBean {

    public static class DataBean {
        private String ID;
        private String PNAME;
        private String FEE;
        private String INDATE;

        public String getID() {
            return ID;
        }

        public String getPNAME() {
            return PNAME;
        }

        public String getFEE() {
            return FEE;
        }

        public String getINDATE() {
            return INDATE;
        }
    }
}
