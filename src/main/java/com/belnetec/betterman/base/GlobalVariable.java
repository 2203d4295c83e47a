/*
 * Shared app-wide constants. They cover server result codes, the screen adaptation width, SDK and
 * customer-service ids, the encryption key and salt, and permission settings. PERMISSIONS and
 * PERMISSIONS_STR are parallel arrays matched by index, so index 2 pairs CAMERA with its label.
 * The file also holds the notification payload keys, a mutable TOKEN, and the main-page enum.
 */
package com.belnetec.betterman.base;

/**
 * 全局变量
 */
public class GlobalVariable {
    //请求成功
    public static final int REQUEST_CODE_SUCCEED = 1;
    //请求失败
    public static final int REQUEST_CODE_FAIL  = 0;
    //没有登录
    public static final int REQUEST_CODE_NO_LOGIN = 233;

    //屏幕适配尺寸
    public static  final int ADAPT_SCREEN_SIZE = 360;

    // 用于视频压缩的缓存文件夹名
    public static final String COMPRESS_DIR = "_video";

    // QQ AppId
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    // 微信 AppId
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    //数据加密KEY
    public static final String XxxXxxxX = "YOUR_SECRET_KEY";
    //数据加密盐值
    public static final String YyyYyyyY = "YOUR_SECRET_SALT";

    //权限申请码
    public static final int PERMISSIONS_REQUEST_CODE = 1;
    //需申请的权限
    public static final String [] PERMISSIONS = {"STORAGE","PHONE","CAMERA","LOCATION"};
    //需申请的权限-对应字符串
    public static final String [] PERMISSIONS_STR = {"读写手机存储","获取手机信息","允许启用摄像头","位置信息"};

    //环信key
    public static final String HX_ACCOUNT_TAG = "";

    //客服默认的配置
    public static final String DEFAULT_CUSTOMER_APPKEY = "YOUR_CUSTOMER_APPKEY";//开通的环信客服
    public static final String DEFAULT_TENANT_ID = "YOUR_TENANT_ID";
    public static final String DEFAULT_PROJECT_ID = "YOUR_PROJECT_ID";
    public static final String DEFAULT_CUSTOMER_ACCOUNT= "YOUR_CUSTOMER_ACCOUNT";

    //环信推送key
    public static final String KEY_NOTIFYCATION_TYPE = "notify_type" ;//通知类型
    public static final String KEY_NOTIFYCATION_TITLE = "title" ;//通知标题
    /**
     * Key of the payload field that carries the in-app path used to choose a screen to open.
     */
    public static final String KEY_NOTIFYCATION_ACTIVITY_APPPATH = "_appPath" ;//需要维护一个跳转表
    public static final String KEY_NOTIFYCATION_ID = "id" ;//主键id
    public static final String KEY_NOTIFYCATION_MSG_TYPE = "msg_type" ;//消息类型
    public static final String KEY_NOTIFYCATION_PUSH_TIME = "push_time" ;//推送时间
    public static final String KEY_NOTIFYCATION_OPEN_URL = "open_url" ;//打开的url
    /**
     * This key and the next two hold the target activity class, the app package, and the H5
     * address used when a notification is opened.
     */
    public static final String KEY_NOTIFYCATION_ACTIVITY_CLASS = "_activity" ;//打开定位的activity类
    public static final String KEY_NOTIFYCATION_ACTIVITY_PACKAGE = "_package" ;//打开定位的app包名
    public static final String KEY_NOTIFYCATION_ACTIVITY_URL = "_url" ;//打开定位的h5跳转地址
    public static final String KEY_NOTIFYCATION_CONTENT = "content" ;//通知内容
    public static final String KEY_NOTIFYCATION_INTRO = "intro" ;//通知备注
    /**
     * The only non-final field here. It starts empty and can be reassigned at runtime.
     */
    public static String TOKEN = "" ;//设置在线用户的校验token

    
    //枚举标准App的几个主页面
    public enum FragmentAppType{
        /**
         * Declaration order fixes the ordinal values: HAONAN 0, DISCOVER 1, MESSAGE 2, MINE 3.
         * Reordering changes any ordinal-based lookup.
         */
        HAONAN,
        DISCOVER,
        MESSAGE,
        MINE ,
    }

}
