/*
 * Pairs the settings view and presenter: the presenter's logout ends by calling the view's
 * logoutOk.
 */
package com.belnetec.betterman.main.mine.setting;

import com.belnetec.betterman.base.mvp.IPresenter;
import com.belnetec.betterman.base.mvp.IView;

public class SettingContract {
    public interface View extends IView{

        void logoutOk();
    }

    public interface Presenter extends IPresenter{

        void logout();
    }
 }
