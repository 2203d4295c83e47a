/*
 * Presenter for the about screen. It only stores the repository, view and fragment in the base
 * presenter's fields, because the screen's logic lives in AboutFragment.
 */
package com.belnetec.betterman.main.mine.about;

import com.belnetec.betterman.base.mvp.BasePresenter;
import com.belnetec.betterman.data.source.AppHaoNanRepository;

public class AboutPresenter extends BasePresenter<AppHaoNanRepository,AboutContract.View,AboutFragment> implements AboutContract.Presenter {

    public AboutPresenter(AppHaoNanRepository repository, AboutContract.View view,
                          AboutFragment fragment) {
        mModel=repository;
        mView=view;
        rxFragment=fragment;
    }
}
