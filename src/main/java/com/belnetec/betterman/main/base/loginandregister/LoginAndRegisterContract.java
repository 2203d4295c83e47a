/*
 * Empty view and presenter contracts for the entry screen, which needs nothing beyond the MVP base
 * interfaces.
 */
package com.belnetec.betterman.main.base.loginandregister;

import com.belnetec.betterman.base.mvp.IPresenter;
import com.belnetec.betterman.base.mvp.IView;

/**
 * 入口：选择登录方式
 */
public class LoginAndRegisterContract {

    public interface View extends IView {
    }

    public interface Presenter extends IPresenter {
    }
}
