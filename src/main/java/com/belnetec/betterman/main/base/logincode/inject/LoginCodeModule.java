/*
 * Supplies the login fragment's bindings from the one fragment passed to its constructor. That
 * fragment serves as itself, as the contract view and as the presenter's fragment, and the
 * presenter also receives the repository handed in by the component.
 */
package com.belnetec.betterman.main.base.logincode.inject;

import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.data.source.AppHaoNanRepository;
import com.belnetec.betterman.main.base.logincode.LoginCodeContract;
import com.belnetec.betterman.main.base.logincode.LoginCodeFragment;
import com.belnetec.betterman.main.base.logincode.LoginCodePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginCodeModule {

    private LoginCodeFragment rxFragment;

    public LoginCodeModule(LoginCodeFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public LoginCodeFragment provideLoginCodeFragment() {
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public LoginCodePresenter provideLoginCodePresenter(AppHaoNanRepository repository) {
        // The same fragment goes in as both the view and the fragment argument, so inside the
        // presenter mView and rxFragment are one object.
        return new LoginCodePresenter(repository, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public LoginCodeContract.View provideView(LoginCodeFragment rxFragment) {
        return rxFragment;
    }
}
