/*
 * Logs the user into the Hyphenate (EMClient) chat service with fields from a UserInfo. On success
 * it saves that user locally and tells the view; on failure it reports the error and logs out of
 * chat. The presenter keeps the repository, view and fragment passed to its constructor. opHx is
 * the one entry point, and all work after the login call runs inside the SDK callback.
 */
package com.belnetec.betterman.main.base.logincode;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.belnetec.betterman.base.mvp.BasePresenter;
import com.belnetec.betterman.data.bean.UserInfo;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.data.source.AppHaoNanRepository;
import com.belnetec.betterman.hx.db.HxDBManager;
import com.belnetec.betterman.util.HandlerUtils;
import com.belnetec.betterman.util.HxNewHelper;

public class LoginCodePresenter extends BasePresenter<AppHaoNanRepository, LoginCodeContract.View, LoginCodeFragment> implements LoginCodeContract.Presenter {

    public LoginCodePresenter(AppHaoNanRepository appHaoNanRepository, LoginCodeContract.View rootView,
                         LoginCodeFragment rxFragment) {
        mModel = appHaoNanRepository;
        mView = rootView;
        this.rxFragment = rxFragment;

    }

    /**
     * 登录环信
     */
    @Override
    public void opHx(UserInfo info) {
        //关闭环信数据库
        HxDBManager.getInstance().closeDB();
        //重新设置当前用户ID
        HxNewHelper.getInstance().setCurrentUserName(info.getSn());
        //登录环信
        EMClient.getInstance().login("" + info.getSn(), info.getPhone(), new EMCallBack() {
            // The sn, turned into a String, is the chat user name and the phone value is the
            // second login argument. These callbacks run after the login finishes, not inside opHx
            // itself.
            @Override
            public void onSuccess() {

                //加载群组和会话
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                //同步登录的用户信息
                HxNewHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();


                // Copies the token already held by UserShared into info before calling
                // UserShared.login(info), so the stored user keeps that token rather than whatever
                // info carried.
                info.setToken(UserShared.with().getToken());
                UserShared.with().login(info);

                //推送用户信息 给环信服务器
                EMClient.getInstance().pushManager().updatePushNickname(info.getUsername());



                // View updates are posted through HandlerUtils instead of being made directly from
                // the SDK callback; the loading indicator stops only after loginSucceed has run.
                HandlerUtils.post(() -> {
                    mView.loginSucceed();
                    mView.setLoadingIndicator(false);
                });
            }

            @Override
            public void onError(int i, String s) {
                // On failure the user sees a message and loading stops. logout(true) runs inside
                // the same posted block, after those view updates.
                HandlerUtils.post(() -> {
                    mView.showMsg("聊天系统登录失败");
                    mView.setLoadingIndicator(false);
                    //退出环信
                    EMClient.getInstance().logout(true);
                });
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }
}
