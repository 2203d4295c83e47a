package com.belnetec.betterman.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

/**
 * 环信：初始化、当前账号
 */
public class HxNewHelper {
    private static final HxNewHelper instance = new HxNewHelper();

    public static HxNewHelper getInstance() {
        return instance;
    }

    private Handler handler;
    private String currentUserName;

    public void init(Context context) {
        EMClient.getInstance().init(context, new EMOptions());
    }

    /**
     * 环信事件回到界面线程处理
     */
    public void initHandler(Looper looper) {
        handler = new Handler(looper);
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    public void setCurrentUserName(String userName) {
        currentUserName = userName;
    }

    public String getCurrentUserName() {
        return currentUserName != null ? currentUserName : EMClient.getInstance().getCurrentUser();
    }
}
