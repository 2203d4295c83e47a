/*
 * Wraps the chat SDK's EMClient for the app through one shared instance: it initialises the SDK,
 * remembers the current chat user name, and logs in and out. login closes the per-account
 * database, records the user's sn, then signs in. On success it stores the user and opens the main
 * screen; on failure it shows an error and signs out. Both paths run done on the UI thread. logout
 * clears the name and closes the database before the SDK logout.
 */
package com.belnetec.betterman.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belnetec.betterman.data.bean.UserInfo;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.hx.db.HxDBManager;
import com.belnetec.betterman.main.index.IndexHaoNanAppActivity;
import com.belnetec.betterman.util.haonan.ToastHaonanUtil;
import com.hyphenate.EMCallBack;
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
    /**
     * Set before login and cleared on logout; while null, getCurrentUserName falls back to the
     * SDK's own current user.
     */
    private String currentUserName;
    private final UserProfileManager userProfileManager = new UserProfileManager();

    public void init(Context context) {
        // Must run before any other EMClient call; it uses default options.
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

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    /**
     * 当前聊天用户的信息
     */
    public class UserProfileManager {
        /**
         * 聊天登录成功后同步当前账号
         */
        public void asyncGetCurrentUserInfo() {
            // As an inner class, this writes the SDK's current user into the enclosing shared
            // helper's currentUserName.
            setCurrentUserName(EMClient.getInstance().getCurrentUser());
        }
    }

    /**
     * 退出环信，关闭本账号的数据库
     */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        // The name and the database are released before the SDK call, so they are gone whatever
        // the callback later reports.
        setCurrentUserName(null);
        HxDBManager.getInstance().closeDB();
        EMClient.getInstance().logout(unbindDeviceToken, callback);
    }

    /**
     * 登录环信（账号 sn，密码为手机号），成功后保存登录用户并进入主界面，同登录页的 opHx；
     * 失败时提示并退出环信。done 最后在界面线程调用
     */
    public void login(Activity activity, UserInfo info, Runnable done) {
        // Any earlier account's database is closed before switching. The name is set before
        // sign-in, so getCurrentUserName already returns this sn while the login is under way.
        HxDBManager.getInstance().closeDB();
        setCurrentUserName(info.getSn());
        // The "" + concatenation turns sn into a String whatever its type; the phone number is the
        // password.
        EMClient.getInstance().login("" + info.getSn(), info.getPhone(), new EMCallBack() {
            @Override
            public void onSuccess() {
                // All UI and storage work is posted to the activity rather than done on the SDK
                // callback's thread.
                activity.runOnUiThread(() -> {
                    EMClient.getInstance().chatManager().loadAllConversations();
                    // The token already saved is copied into info before login(info) stores it, so
                    // the new user record keeps the current token.
                    info.setToken(UserShared.with().getToken());
                    UserShared.with().login(info);
                    IndexHaoNanAppActivity.startAction(activity);
                    done.run();
                });
            }

            @Override
            public void onError(int code, String error) {
                activity.runOnUiThread(() -> {
                    ToastHaonanUtil.showError("聊天系统登录失败");
                    // Passes true to also unbind the device token, dropping the partly opened chat
                    // session.
                    EMClient.getInstance().logout(true);
                    done.run();
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }
}
