/*
 * Holds static URL strings: a base server address plus page URLs built by joining
 * configureBean.getWEBVIEWCOM() with a page path that ends in a query parameter name, so the
 * caller appends the value. Static initializers run once, when the class loads, so later changes
 * to the web-view base are not picked up.
 */
package com.example.wangning.ylianw.coom;

import com.example.wangning.ylianw.bean.configureBean;

public class Https {
    /**
     * The trailing slash lets HttpUtils.post(url, Map<String, String>, callback) append a relative
     * path directly.
     */
    public static String ip = "http://203.0.113.10:8666/";


    /*********************************************************************************************
     * @说明: 问卷调查
     *********************************************************************************************/
    public static String YLsatisfaction = configureBean.getWEBVIEWCOM() + "QuestionNaire/QuestionNaire/Details?FLAG=0&UID=";

    /*********************************************************************************************
     * @说明:  重要通知
     *********************************************************************************************/
    public static String YLWImportant = configureBean.getWEBVIEWCOM() + "WeChatManage/WeChatContent/NewsDetail?HOSPID=";

    /*********************************************************************************************
     * @说明:  重要通知图片展示
     *********************************************************************************************/
    public static String YLWpicture = null ;

    /*********************************************************************************************
     * @说明:   常见问题
     *********************************************************************************************/
    public static String YLWCJproblem =  configureBean.getWEBVIEWCOM()+ "WebSystem/ProblemBank/PageIndex?ID=" ;


}
