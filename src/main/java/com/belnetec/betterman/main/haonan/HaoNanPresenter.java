/*
 * Presenter for HaoNanFragment that only stores the repository, view and fragment in the base
 * class fields; it adds no behavior.
 */
package com.belnetec.betterman.main.haonan;

import com.belnetec.betterman.base.mvp.BasePresenter;
import com.belnetec.betterman.data.source.CommonRepository;

public class HaoNanPresenter extends BasePresenter<CommonRepository, HaoNanContract.View, HaoNanFragment> implements HaoNanContract.Presenter {

    public HaoNanPresenter(CommonRepository mModel, HaoNanContract.View mView, HaoNanFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }
}
