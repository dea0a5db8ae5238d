/*
 * Holds application-wide settings and session values as static fields, so every class that reads
 * or writes configureBean shares the same single copy for the life of the process. Most fields are
 * public and written directly; a few also have static getters and setters that read and write the
 * same field, and Openflag can only be reached through its accessors. No accessor checks its
 * argument, and most fields start as null or 0 until some other code assigns them.
 */
package com.example.wangning.ylianw.bean;

import com.example.wangning.ylianw.coom.Https;

public class configureBean {
    public static final String chatName="123123";
    public static final String chatName4="123456";
    public static String YLW_LOCATION= "http://service.example:319/";
    public static String TOKENURL="http://service.example:319/api/OAuth2/Access_Token";
    public static String TOKENURL_DOCTOR=null;
    public static String TOKEN_1;
    public static String tokken = null;
    /**
     * These three fields take the value the named Https fields hold when configureBean is first
     * initialized; a later change to the Https fields does not reach them.
     */
    public static String Stirngcommnewebview= Https.YLWCJproblem;
    public static String Stringclientid;
    public static String StringlianxirenName;
    public static String NoticeDetails_URL= Https.YLWImportant;
    public static String satisfaction_URL= Https.YLsatisfaction;
    public static String useid=null;
    public static String jkid=null;
    public static String headimage=null;
    public static String PATIA=null;
    public static String HOPITName=null;
    public static String HOPIITiamge=null;
    public static String HOPITName2=null;
    public static String Hospid;
    public static String Stringprcie=null;
    /**
     * Private, unlike its neighbours, so getOpenflag and setOpenflag are the only way in from
     * outside the class.
     */
    private static String Openflag;
    public static String YLWIP;
    public static String stringIP;
    public static int StateContinue=0;
    /**
     * Returns the same public TOKEN_1 field that other code can also assign directly, so both
     * paths see each other's writes.
     */
    public static String getToken1() {
        return TOKEN_1;
    }

    public static void setToken1(String token1) {
        TOKEN_1 = token1;
    }
    public static String getOpenflag() {
        return Openflag;
    }

    public static void setOpenflag(String openflag) {
        Openflag = openflag;
    }
    //App微信支付查询接口
   public static int WX_PHONE=0;
    //App微信支付首页弹窗
    public static int XW_PICYURE=0;
    //App微信支付部分
    public static String WX_FEE=null;
    public static String WX_ORDERCODE=null;
    public static String WX_ID=null;
    public static String WX_APPID="YOUR_WX_APPID";
    /**
     * These int flags start at 0 and nothing here limits them to particular values.
     */
    public static int WX_MZpay=0;
    public static int WX_VOIDE=0;
    public static String WX_MZ_uerID;
    public static int WX_GHLB=0;
    public static int push_sign=0;
    public static String Marea;

    public static String getMarea() {
        return Marea;
    }

    public static void setMarea(String marea) {
        Marea = marea;
    }

    /**
     * Boxed Boolean, so it can be set to null, and unboxing a null value in a condition throws
     * NullPointerException.
     */
    public static Boolean UPDATE_APP_STATE = true;


    public static  int TOUpdate=0;
    public static  int SCTOUpdate=0;

    public static String getYLWIP() {
        return YLWIP;
    }

    public static void setYLWIP(String YLWIP) {
        // The parameter shadows the static field, so the class-name qualifier is needed; a plain
        // YLWIP = YLWIP would assign the parameter to itself.
        configureBean.YLWIP = YLWIP;
    }

    public static int regstesate=0;

    public static String getStringIP() {
        return stringIP;
    }

    public static void setStringIP(String stringIP) {
        configureBean.stringIP = stringIP;
    }

    //APP内置WebView新开的窗口地址
    public static String WEBVIEWCOM;

    public static String getWEBVIEWCOM() {
        return WEBVIEWCOM;
    }

    public static void setWEBVIEWCOM(String WEBVIEWCOM) {
        configureBean.WEBVIEWCOM = WEBVIEWCOM;
    }
    //App使用时保存的帐号
    public static String MY_NAME;
    public static String getMyName() {
        return MY_NAME;
    }
    public static void setMyName(String myName) {
        MY_NAME = myName;
    }
    //App使用时保存的pcid
    public static String MY_PCID;
    /**
     * Reads only MY_PCID; the separate fields myPCID and MYPCID at the end of the class are not
     * touched by these accessors.
     */
    public static String getMyPcid() {
        return MY_PCID;
    }
    public static void setMyPcid(String myPcid) {
        MY_PCID = myPcid;
    }
    //App使用时保存的HEALTHpcid
    public static String HEALTH_PCID;
    public static String getHealthPcid() { return HEALTH_PCID; }
    public static void setHealthPcid(String healthPcid) { HEALTH_PCID = healthPcid; }
    //App使用时保存的regid
    public static String HEALTH_REGID;
    public static String getHealthRegid() { return HEALTH_REGID; }
    public static void setHealthRegid(String healthRegid) { HEALTH_REGID = healthRegid; }
    //App使用时保存的hospid
    public static String HEALTH_HOSPID;
    public static String getHealthHospid() { return HEALTH_HOSPID; }
    public static void setHealthHospid(String healthHospid) { HEALTH_HOSPID = healthHospid; }
    //App使用时保存的deptid
    public static String HEALTH_DEPTID;
    public static String getHealthDeptid() { return HEALTH_DEPTID; }
    public static void setHealthDeptid(String healthDeptid) { HEALTH_DEPTID = healthDeptid; }
    //App使用时保存的type
    public static String HEALTH_TYPE;
    public static String getHealthType() { return HEALTH_TYPE; }
    public static void setHealthType(String healthType) { HEALTH_TYPE = healthType; }
    //App使用时保存的myPcid
    public static String myPCID;
    /**
     * A distinct field from myPCID and MY_PCID despite the similar names; writing one leaves the
     * others unchanged.
     */
    public static String MYPCID;
}
