/*
 * Pairs view and presenter for profile completion: the fragment calls save_profile with the
 * collected fields, and the presenter answers through save_profileResult.
 */
package com.belnetec.betterman.main.base.personinfo2;

import com.belnetec.betterman.base.mvp.IPresenter;
import com.belnetec.betterman.base.mvp.IView;

/**
 * 完善资料
 */
public class PersonInfo2Contract {
    public interface View extends IView {
        void save_profileResult(boolean isOk);
    }

    public interface Presenter extends IPresenter {
        /**
         * @param birthday 毫秒；role -1 表示未选
         */
        void save_profile(String head_img, String name, long birthday, int height, int role, String intro, int weight, int love);
    }
}
