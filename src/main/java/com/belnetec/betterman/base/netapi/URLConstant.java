/*
 * Holds the API and web base addresses and the web page addresses built from them.
 */
package com.belnetec.betterman.base.netapi;

public class URLConstant {
    /**
     * Public and not final, so any code can reassign it at runtime.
     */
    public static String BASE_URL = "https://api.app.example";

    public static String BASE_URL_WEB = "http://web.app.example";
    /**
     * Computed once at class load from BASE_URL_WEB, so later reassigning that field does not
     * update this line or the ones below. The value ends in a query key, so callers append the
     * user value.
     */
    public static String BASE_URL_WEB_USER = BASE_URL_WEB+"/user/user_info?user=";
    public static String BASE_URL_WEB_POST = BASE_URL_WEB+"/forum/detail?id=";
    public static String BASE_URL_WEB_INVITE = BASE_URL_WEB+"/user/invite?c=";
    public static String BASE_URL_WEB_AGREEMENT = BASE_URL_WEB+"/index/agreement.html";
    public static String BASE_URL_WEB_PRIVACY = BASE_URL_WEB+"/index/privacy.html";
    public static String BASE_URL_WEB_HELP = BASE_URL_WEB+"/index/help.html";
}
