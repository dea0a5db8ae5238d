/*
 * Holds app-wide constants and a few mutable static fields shared between screens. The int codes
 * mark which flow a screen was opened from (register, appointment, guide, consultation,
 * examination booking) and which payment channel was chosen. The non-final statics such as City,
 * CityName, register_appointment and tpey act as global state that any class can read or
 * overwrite. Each starts from the value set here until the process restarts.
 */
package com.example.wangning.ylianw.Fragment.shouyeHospital.coom;

public class Constant {
    public static final int FROM_REGISTER = 1;//挂号
    public static final int FROM_APPOINT = 2;//预约
    public static final int FROM_DOCTODR = 3;//导诊
    public static final int FROM_WENZHEN = 4;//问诊
    public static final int Examination = 5;//检查预约

    /**
     * 第三方字符
     **/

    public static final String SinaLogin_APP_ID = "YOUR_SINA_APP_ID";//微博
    public static String QQLogin_APP_ID = "YOUR_QQ_APP_ID"; //qq
    public static String WXLogin_APP_ID = "YOUR_WX_APP_ID";//微信
    public static String Ty_regfcode = "";
    public static String City = "0";
    public static String CityName = "";
    public static String Ty_regfcode1 = "";

    /**
     * 百度定位
     **/
    public static final int LOCATION_SPAN = 0;

    //新浪

    public static final String REDIRECT_URL = "http://www.sina.com";
    public static final String SCOPE =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog,"
                    + "invitation_write";

    /**
     * 是否预约挂号
     */
    public static int register_appointment = 0;
    /**
     * 预约标识
     */
    public static String tpey = "0";

    /**
     * 支付宝支付
     */
    public static final int PAY_VALUE_ALIPAY = 1;

    /**
     * 微信支付
     */
    public static final int PAY_VALUE_WCHAT = 2;

    /**
     * 银联支付
     */
    public static final int PAY_VALUE_BANK = 3;

    /**
     * 微信支付
     */
    public static final String WXPAY_APP_ID = "YOUR_WX_APP_ID";


}
