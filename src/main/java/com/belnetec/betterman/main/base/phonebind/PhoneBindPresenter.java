/*
 * Presenter for the phone-binding screen. It only stores the repository, the view and the fragment
 * in the base presenter's fields; the module passes the same fragment as both view and rxFragment.
 */
package com.belnetec.betterman.main.base.phonebind;

import com.belnetec.betterman.base.mvp.BasePresenter;
import com.belnetec.betterman.data.source.AppHaoNanRepository;

public class PhoneBindPresenter extends BasePresenter<AppHaoNanRepository, PhoneBindContract.View, PhoneBindFragment> implements PhoneBindContract.Presenter  {

    public PhoneBindPresenter(AppHaoNanRepository repository, PhoneBindContract.View view, PhoneBindFragment rxFragment) {
        mModel = repository;
        mView = view;
        this.rxFragment = rxFragment;
    }
}
