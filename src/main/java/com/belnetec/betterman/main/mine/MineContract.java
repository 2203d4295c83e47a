/*
 * Defines the two sides of the mine screen: the view shows loading, the profile or an error state,
 * and the presenter's getInfo starts a profile load.
 */
package com.belnetec.betterman.main.mine;

import com.belnetec.betterman.base.mvp.IPresenter;
import com.belnetec.betterman.base.mvp.IView;
import com.belnetec.betterman.data.bean.haonan.PersonInfoDetail;

public interface MineContract {
    interface View extends IView {
        void setInfo(PersonInfoDetail info);
        void setException();
        void showLoading();
    }

    interface Presenter extends IPresenter {
        void getInfo();
    }
}
