/*
 * Carries out the three launch steps for the fragment: a runtime permission request, a version
 * check on a background thread, and a token request through the common repository. Each step
 * reports back only by calling the view, which then picks the next step. The only state it adds
 * beyond its injected fields is a flag that keeps the version callback from reaching the view
 * twice.
 */
package com.belnetec.betterman.main.common.launch;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.base.mvp.BasePresenter;
import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.data.bean.common.Token;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.interfaces.DefaultCallback;
import com.belnetec.betterman.util.DialogHelper;
import com.belnetec.betterman.util.UpdateUtils;

import java.util.List;

@FragmentScope
public class LaunchPresenter extends BasePresenter<CommonRepository, LaunchContract.View, LaunchFragment> implements LaunchContract.Presenter {

    /**
     * The fragment is passed twice: once as the view that receives callbacks, and once as the
     * fragment whose activity and lifecycle the version and token steps use.
     */
    public LaunchPresenter(CommonRepository commonRepository, LaunchContract.View view, LaunchFragment rxFragment) {
        this.mModel = commonRepository;
        this.mView = view;
        this.rxFragment = rxFragment;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void checkP(String[] permission) {
        PermissionUtils.permission(permission)
                .rationale((activity, shouldRequest) -> {
                    DialogHelper.showRationaleDialog(shouldRequest);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        LogUtils.d(permissionsGranted);
                        mView.checkPermissionPass();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Permanently denied permissions can no longer be requested, so the
                        // settings dialog is shown instead and checkPermissionFail, with its retry
                        // dialog, is not called.
                        if (!permissionsDeniedForever.isEmpty()) {
                            DialogHelper.showOpenAppSettingDialog();
                        } else {
                            mView.checkPermissionFail("请开启请求的权限");
                        }
                    }
                })
                .theme((activity -> ScreenUtils.setFullScreen(activity)))
                .request();
    }

    boolean once;
    @Override
    public void updateV() {
        // The version check runs on a new plain thread; only the first run of the Runnable calls
        // updateVersionPass, and later runs find once already true.
        new Thread(() -> {
            UpdateUtils.initVersion(true, 998, rxFragment.getActivity(), new Runnable() {
                @Override
                public void run() {
                    if(!once)
                    mView.updateVersionPass();
                    once = true;
                }
            });
         }).start();

    }

    @Override
    public void updateT() {
        // The request is bound to the fragment's lifecycle. On success the returned token is saved
        // to UserShared, and on failure only the error message is logged. onFinish calls
        // updateTokenPass in both cases, so launch goes on without a token when the request fails.
        mModel.getToken(rxFragment.bindToLifecycle(), new DefaultCallback<Result<Token>>() {
            @Override
            public boolean onResultOk(int code, Result<Token> result) {
                UserShared.with().updateToken(result.getData().getToken());
                return super.onResultOk(code, result);
            }

            @Override
            public boolean onCallException(Throwable e, Result.Error errorInfo) {
                LogUtils.e(errorInfo.getErrorMessage());
                return super.onCallException(e, errorInfo);
            }

            @Override
            public void onFinish() {
                mView.updateTokenPass();
            }
        });
    }
}
