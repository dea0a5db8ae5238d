package com.example.wangning.ylianw.bean;

/**
 * Numbered slots of one schedule day (APP_N_DR_SCHEL_NUMBER_GET); the callers parse each element
 * of "data" into a DataBean.
 */
public class AdministrativeofficelistViewBean {

    /**
     * One free slot. aBoolean is not sent by the server: it marks the slot picked in the list.
     */
    public static class DataBean {
        private int ID;
        private int SCHEL_ID;
        private int REGNO;
        private String SCHEL_DT;
        private String AMPM;
        private boolean aBoolean;

        public int getID() {
            return ID;
        }

        public int getSCHEL_ID() {
            return SCHEL_ID;
        }

        public int getREGNO() {
            return REGNO;
        }

        public String getSCHEL_DT() {
            return SCHEL_DT;
        }

        public String getAMPM() {
            return AMPM;
        }

        public boolean getaBoolean() {
            return aBoolean;
        }

        public void setaBoolean(boolean aBoolean) {
            this.aBoolean = aBoolean;
        }
    }
}
