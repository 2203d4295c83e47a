package com.belnetec.betterman.main.base.logincode;

import com.belnetec.betterman.base.mvp.IPresenter;
import com.belnetec.betterman.base.mvp.IView;

/**
 * Contract between LoginCodeFragment and LoginCodePresenter. The presenter adds nothing to
 * IPresenter.
 */
public class LoginCodeContract {
    public interface View extends IView {
        /**
         * 登陆成功
         *
         */
        void loginSucceed();
    }

    public interface Presenter extends IPresenter{
    }
}
