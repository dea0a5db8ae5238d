package com.example.wangning.ylianw.bean.shouye;

/**
 * Banner pictures (APP_PICTURE_RETURN_GET); each element of "data" is read as a DataBean.
 */
public class PictrueBean {

    /**
     * IMAGE is a path relative to the image server; NO is the banner's number in text.
     */
    public static class DataBean {
        private String IMAGE;
        private String NO;

        public String getIMAGE() {
            return IMAGE;
        }

        public String getNO() {
            return NO;
        }
    }
}
