/*
 * Carries out logout for the settings screen by calling the repository and then telling the view
 * once the request finishes.
 */
package com.belnetec.betterman.main.mine.setting;

import com.belnetec.betterman.base.mvp.BasePresenter;
import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.interfaces.DefaultCallback;

/**
 * description: 设置页面
 */
public class SettingPresenter extends BasePresenter<CommonRepository, SettingContract.View, SettingFragment>
        implements SettingContract.Presenter {

    /**
     * SettingModule passes the same fragment as both mView and rxFragment.
     */
    public SettingPresenter(CommonRepository mModel, SettingContract.View mView,
                            SettingFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    /**
     * 退出登录
     */
    @Override
    public void logout() {
        // The transformer from bindToLifecycle ties the request to the fragment's lifecycle, and
        // logoutOk runs inside onFinish after super.onFinish().
        mModel.logout(rxFragment.bindToLifecycle(),
                new DefaultCallback<Result<Object>> (){
                    @Override
                    public void onFinish(){
                        super.onFinish();
                        mView.logoutOk();
                    }
                });
    }
}
