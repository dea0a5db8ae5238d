/*
 * Holds a flat record of three int fields and one String, with no header or list wrapper. Each
 * accessor only stores or returns its value, so the ints read 0 and NAME reads null until set.
 */
package com.example.wangning.ylianw.bean.shouye;

public class ZNDZbean {

        private int ID;
        private int DICT_CDE;
        private int INTEL_ID;
        private String NAME;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getDICT_CDE() {
            return DICT_CDE;
        }

        public void setDICT_CDE(int DICT_CDE) {
            this.DICT_CDE = DICT_CDE;
        }

        public int getINTEL_ID() {
            return INTEL_ID;
        }

        public void setINTEL_ID(int INTEL_ID) {
            this.INTEL_ID = INTEL_ID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }
}
