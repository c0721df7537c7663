/*
 * Holds the server's base address and one path per server call, and HttpUtils.okPost joins the two
 * by plain string concatenation.
 */
package com.garvorix.sixian.utils;

public class Constants {
    /**
     * The server's address: the system property "sixian.server", else this machine. HttpUtils
     * puts it before every path below.
     */
    public static String SERVER_URL = System.getProperty("sixian.server", "http://127.0.0.1:8080");

    /**
     * Every path starts with "/" and ends in ".json", so the base address must not end in a slash,
     * as the default doesn't, or the joined address gets a double slash.
     */
    public static final String URL_system_queryStart = "/system/queryStart.json";
    public static final String URL_COUNTFIND_LIST = "/countFind/list.json";
    public static final String URL_countFind_isPushPrivateLetter = "/countFind/isPushPrivateLetter.json";
    public static final String URL_countFind_guideUrl = "/countFind/guideUrl.json";
    public static final String URL_buyAndSellGood_list = "/buyAndSellGood/list.json";
    public static final String url_buyandsellgood_mydetial = "/buyAndSellGood/mydetial.json";
    public static final String URL_buyAndSellGood_goRun = "/buyAndSellGood/goRun.json";
    public static final String URL_buyAndSellGood_businessCircleList = "/buyAndSellGood/businessCircleList.json";
    /**
     * This call replies with a UserVo body.
     */
    public static final String URL_USER_OPERINFO = "/user/operInfo.json";
    /**
     * The sign-in call; okPost still sends the operId header, which is empty when no one has
     * signed in.
     */
    public static final String URL_USER_LOGIN = "/user/login.json";
    public static final String URL_USER_IM_SIG = "/user/imSign.json";
    public static final String URL_buyAndSellGood_businessShopList = "/buyAndSellGood/businessShopList.json";
    public static final String URL_shopCar_list = "/shopCar/list.json";
    /**
     * Posted by ServerPort.httpSavecollect with contentType and id.
     */
    public static final String URL_collect_save = "/collect/save.json";
    /**
     * Posted by PopupUtils.showJuBao with id, contentType and the reason text.
     */
    public static final String URL_report_save = "/report/save.json";
    public static final String URL_sysNotice_list = "/sysNotice/list.json";
    public static final String URL_recharge_list = "/recharge/list.json";
}
