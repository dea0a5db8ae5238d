package com.example.wangning.ylianw.bean.coom;

/**
 * WeChat Pay order signed by the server (APP_PAY_WECATPAY_SIGN); the callers parse "data" into a
 * DataBean and copy it into a PayReq.
 */
public class WechatBean {

    public static class DataBean {
        private String OrderCode;
        private String PartnerId;
        private String PrepayId;
        private String NonceStr;
        private String TimeStamp;
        private String Sign;

        public String getOrderCode() {
            return OrderCode;
        }

        public String getPartnerId() {
            return PartnerId;
        }

        public String getPrepayId() {
            return PrepayId;
        }

        public String getNonceStr() {
            return NonceStr;
        }

        public String getTimeStamp() {
            return TimeStamp;
        }

        public String getSign() {
            return Sign;
        }
    }
}
