package com.belnetec.betterman.main.base.logincode;

import com.belnetec.betterman.base.mvp.IPresenter;
import com.belnetec.betterman.base.mvp.IView;
import com.belnetec.betterman.data.bean.UserInfo;

/**
 * Contract between LoginCodeFragment and LoginCodePresenter. The presenter signs a QQ user in to
 * the IM service (opHx).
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
        void opHx(UserInfo info);
    }
}
