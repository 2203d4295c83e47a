/*
 * Carries out the phone-code requests for the fragment and turns the replies into view calls.
 * sendCode and checkCode go through the repository with callbacks tied to the fragment's
 * lifecycle. The two login methods call the service directly and fetch an IM id when the reply
 * lacks one. They then either send the user to the profile form or sign in to the Hyphenate chat
 * client in opHx. The user is saved and the home screen opened only after that chat sign-in
 * succeeds. checkCode and both logins turn the loading indicator on, and their success and error
 * paths turn it off.
 */
package com.belnetec.betterman.main.base.phonecode;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.belnetec.betterman.base.App;
import com.belnetec.betterman.base.mvp.BasePresenter;
import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.data.bean.UserInfo;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.hx.db.HxDBManager;
import com.belnetec.betterman.interfaces.DefaultCallback;
import com.belnetec.betterman.util.HandlerUtils;
import com.belnetec.betterman.util.HxNewHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;

public class PhoneCodePresenter extends BasePresenter<CommonRepository, PhoneCodeContract.View, PhoneCodeFragment> implements PhoneCodeContract.Presenter {

    public PhoneCodePresenter(CommonRepository model, PhoneCodeContract.View view, PhoneCodeFragment rxFragment) {
        this.mModel = model;
        this.mView = view;
        this.rxFragment = rxFragment;
    }

    @Override
    public void sendCode(String phone) {
        mModel.sendCode(rxFragment.bindToLifecycle(), phone, 0, new DefaultCallback<Result<Object>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<Object> result) {
                return super.onResultOk(code, result);
            }

            // sendCodeOk is called from onFinish rather than on success, so the countdown starts
            // whether or not the send went through.
            @Override
            public void onFinish() {
                mView.sendCodeOk();
            }
        });
    }

    @Override
    public void checkCode(String phone, String code) {
        mView.setLoadingIndicator(true);
        mModel.checkCode(rxFragment.bindToLifecycle(), phone, code, 0, new DefaultCallback<Result<Object>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<Object> result) {
                // Reports success with the server message; this method never passes false.
                mView.checkCodeResult(result.getMsg(), true);
                return super.onResultOk(code, result);
            }

            @Override
            public void onFinish() {
                // Clearing the indicator in onFinish rather than in onResultOk ties it to the end
                // of the request, not to its success.
                super.onFinish();
                mView.setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void login(String phone, String code, String jiGuangRegistrationId) {
        mView.setLoadingIndicator(true);
        // Because subscribeOn(io) comes after observeOn(main), the login request runs on IO while
        // flatMap runs on the main thread. The IM-id request subscribes on IO itself, and the last
        // observeOn brings results back to main.
        App.getService().login(phone, code, "", jiGuangRegistrationId,2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(r -> {
                    // A reply with no data becomes an error carrying the server message, which
                    // onError shows as a toast.
                    if (r.getData() == null) {
                        throw new Exception(r.getMsg());
                    }
                    UserInfo userInfo = r.getData();
                    userInfo.setPhone(phone);

                    Observable<UserInfo> observable;
                    // A user without an sn gets one from get_im_id, which updates and emits the
                    // same UserInfo object; otherwise the info passes straight through.
                    if (StringUtils.isEmpty(userInfo.getSn())) {
                        observable = App.getService().get_im_id()
                                .subscribeOn(Schedulers.io())
                                .map(imIdResult -> {
                                    userInfo.setSn(imIdResult.getData());
                                    return userInfo;
                                });
                    } else {
                        observable = Observable.just(userInfo);
                    }
                    return observable;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxFragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver<UserInfo>() {
            @Override
            public void onNext(UserInfo info) {
                // A fill_profile of 0 ends here: the profile form opens with no chat sign-in and
                // nothing saved through UserShared.
                if(info.getFill_profile() == 0){ //未完善资料
                    mView.setLoadingIndicator(false);
                    mView.gotoFillIn(info);
                }else {
                    //完善了资料的，需要登录两次，一次后台，一次环信
                    opHx(info);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A host lookup failure gets a network message. Other exceptions show their own
                // message, which for the empty-data case is the server's msg. Any other Throwable
                // gets a generic failure text.
                if (e instanceof Exception) {
                    if (e instanceof UnknownHostException) {
                        ToastUtils.showLong("网络异常");
                    } else {
                        ToastUtils.showLong(e.getMessage());
                    }
                } else {
                    ToastUtils.showLong("登录失败");
                }
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void login(String phone, String code, String jiGuangRegistrationId, String openid, int fromType, String head_image) {
        mView.setLoadingIndicator(true);
        App.getService().login(phone, code, "",2, jiGuangRegistrationId, openid, fromType, head_image)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(r -> {
                    if (r.getData() == null) {
                        throw new Exception(r.getMsg());
                    }
                    UserInfo userInfo = r.getData();
                    userInfo.setPhone(phone);

                    Observable<UserInfo> observable;
                    if (StringUtils.isEmpty(userInfo.getSn())) {
                        observable = App.getService().get_im_id()
                                .subscribeOn(Schedulers.io())
                                .map(imIdResult -> {
                                    userInfo.setSn(imIdResult.getData());
                                    return userInfo;
                                });
                    } else {
                        observable = Observable.just(userInfo);
                    }
                    return observable;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxFragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver<UserInfo>() {
            @Override
            public void onNext(UserInfo info) {
                if(info.getFill_profile() == 0){ //未完善资料
                    mView.setLoadingIndicator(false);
                    mView.gotoFillIn(info);
                }else {
                    opHx(info);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof Exception) {
                    if (e instanceof UnknownHostException) {
                        ToastUtils.showLong("网络异常");
                    } else {
                        ToastUtils.showLong(e.getMessage());
                    }
                } else {
                    ToastUtils.showLong("登录失败");
                }
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Closes the chat database before switching user, then signs in to the chat client with sn as
     * the user name and the phone number as the password. On success the token already held by
     * UserShared is put onto the new info before UserShared.login saves it. View updates go
     * through HandlerUtils.post instead of being made directly in the callback.
     */
    public void opHx(UserInfo info) {
        HxDBManager.getInstance().closeDB();
        HxNewHelper.getInstance().setCurrentUserName(info.getSn());
        EMClient.getInstance().login("" + info.getSn(), info.getPhone(), new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                // Loads the user's groups and conversations after chat sign-in succeeds.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                //聊天的登录成功后，在此处异步获取当前用户的个人信息。
                HxNewHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();

                // Overwrites the token on info with the one UserShared already holds, so the saved
                // record keeps that stored token.
                info.setToken(UserShared.with().getToken());
                UserShared.with().login(info);

                EMClient.getInstance().pushManager().updatePushNickname(info.getUsername());
                HandlerUtils.post(() -> {
                    mView.loginSucceed();
                    mView.setLoadingIndicator(false);
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                // On chat sign-in failure the chat client is logged out and UserShared.login is
                // never called, so the backend login just made is not kept locally.
                HandlerUtils.post(() -> {
                    mView.showMsg("聊天系统登录失败");
                    mView.setLoadingIndicator(false);
                    EMClient.getInstance().logout(true);
                });
            }
        });
    }
}
