/*
 * Fragment-scoped presenter for the entry screen. Its constructor only stores the repository, view
 * and fragment in the base class fields, and it adds no behaviour of its own.
 */
package com.belnetec.betterman.main.base.loginandregister;

import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.base.mvp.BasePresenter;
import com.belnetec.betterman.data.source.AppHaoNanRepository;

@FragmentScope
public class LoginAndRegisterPresenter extends BasePresenter<AppHaoNanRepository, LoginAndRegisterContract.View, LoginAndRegisterFragment> implements LoginAndRegisterContract.Presenter {

    public LoginAndRegisterPresenter(AppHaoNanRepository repository, LoginAndRegisterContract.View view, LoginAndRegisterFragment rxFragment) {
        this.mModel = repository;
        this.mView = view;
        this.rxFragment = rxFragment;
    }
}
