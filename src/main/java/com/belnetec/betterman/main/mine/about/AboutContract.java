/*
 * Empty presenter and view contracts for the about screen. They only tie its classes to the base
 * MVP interfaces.
 */
package com.belnetec.betterman.main.mine.about;

import com.belnetec.betterman.base.mvp.IPresenter;
import com.belnetec.betterman.base.mvp.IView;

public class AboutContract {
    public interface Presenter extends IPresenter{

    }
    public interface View extends IView{

    }
}
