/*
 * Empty View and Presenter roles that link the phone-binding fragment and presenter to the base
 * MVP interfaces.
 */
package com.belnetec.betterman.main.base.phonebind;

import com.belnetec.betterman.base.mvp.IPresenter;
import com.belnetec.betterman.base.mvp.IView;

public class PhoneBindContract {
    public interface View extends IView {

    }
    public interface Presenter extends IPresenter {

    }
}
