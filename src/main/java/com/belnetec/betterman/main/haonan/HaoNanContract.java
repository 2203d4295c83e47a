/*
 * Empty view and presenter roles pairing HaoNanFragment with HaoNanPresenter on the base MVP
 * types.
 */
package com.belnetec.betterman.main.haonan;

import com.belnetec.betterman.base.mvp.IPresenter;
import com.belnetec.betterman.base.mvp.IView;

public interface HaoNanContract {
    interface View extends IView{

    }

    interface Presenter extends IPresenter{

    }
}
