package com.example.wangning.ylianw.bean.health;

/**
 * Top level of the health-problem bank (APP_PROBLEMBANK_APPGET, PARENTID "0"); each element of
 * "data" is read as a DataBean.
 */
public class HealthgridView {

    /**
     * One category. select is not sent by the server: it marks the tapped cell of the grid.
     */
    public static class DataBean {
        private String ID;
        private String NAME;
        private boolean select;

        public String getID() {
            return ID;
        }

        public String getNAME() {
            return NAME;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
