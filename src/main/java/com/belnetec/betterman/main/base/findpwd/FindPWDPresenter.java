/*
 * Turns the recovery screen's requests into repository calls and reports back to the view. Both
 * requests are tied to the fragment's lifecycle and use a callback built on the fragment's root
 * view.
 */
package com.belnetec.betterman.main.base.findpwd;

import com.belnetec.betterman.base.mvp.BasePresenter;
import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.interfaces.DefaultCallback;

/**
 *
 * 忘记密码
 */

public class FindPWDPresenter extends BasePresenter<CommonRepository, FindPWDContract.View, FindPWDFragment> implements FindPWDContract.Presenter {

    public FindPWDPresenter(CommonRepository model, FindPWDContract.View rootView, FindPWDFragment rxFragment) {
        this.mModel = model;
        this.mView = rootView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void sendCode(String phone) {
        // bindToLifecycle ties the request to the fragment's lifecycle, so it is dropped when the
        // fragment goes away.
        mModel.sendCode(rxFragment.bindToLifecycle(),phone, 0, new DefaultCallback<Result<Object>>(rxFragment.getView()) {
            @Override
            public void onFinish() {
                // sendCodeOk is called from onFinish, not from an ok result, so the countdown
                // starts once the request ends.
                super.onFinish();
                mView.sendCodeOk();
            }
        });
    }

    @Override
    public void recover_password(String phone, String code, String password) {
        mView.setLoadingIndicator(true);
        mModel.recover_password(rxFragment.bindToLifecycle(), phone, code, password, new DefaultCallback<Result<Object>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<Object> model) {
                mView.recoverOk();
                return super.onResultOk(code, model);
            }

            @Override
            public void onFinish() {
                mView.setLoadingIndicator(false);
            }
        });
    }
}
