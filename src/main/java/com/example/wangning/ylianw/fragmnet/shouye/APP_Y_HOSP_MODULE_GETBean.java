package com.example.wangning.ylianw.fragmnet.shouye;

import java.util.List;

/**
 * Gson model for the APP_Y_HOSP_MODULE_GET response: the modules a hospital offers. The field names
 * are the JSON keys.
 */
public class APP_Y_HOSP_MODULE_GETBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One module tile. DICT_CDE is the module number and ISOPEN "1" means open; both are numeric
     * strings, as the callers parse them.
     */
    public static class DataBean {
        /**
         * DICT_CDE : 1
         * NAME : 预约挂号
         * ICON : /Images/module/1.png
         * ISOPEN : 1
         * REMARK :
         */
        private String DICT_CDE;
        private String NAME;
        private String ICON;
        private String ISOPEN;
        private String REMARK;

        public String getDICT_CDE() {
            return DICT_CDE;
        }

        public String getNAME() {
            return NAME;
        }

        public String getICON() {
            return ICON;
        }

        public String getISOPEN() {
            return ISOPEN;
        }

        public String getREMARK() {
            return REMARK;
        }
    }
}
