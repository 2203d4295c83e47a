/*
 * Supplies the login-and-register fragment, its presenter and its view for the fragment scope.
 * Each one is built around the single fragment instance given to the constructor.
 */
package com.belnetec.betterman.main.base.loginandregister.inject;

import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.data.source.AppHaoNanRepository;
import com.belnetec.betterman.main.base.loginandregister.LoginAndRegisterContract;
import com.belnetec.betterman.main.base.loginandregister.LoginAndRegisterFragment;
import com.belnetec.betterman.main.base.loginandregister.LoginAndRegisterPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginAndRegisterModule {
    /**
     * The fragment this module was created for, which stands in as both the fragment and the view,
     * so every provider here refers to the same object.
     */
    private LoginAndRegisterFragment rxFragment;

    public LoginAndRegisterModule(LoginAndRegisterFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public LoginAndRegisterFragment provideLoginAndRegisterFragment(){
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public LoginAndRegisterPresenter provideLoginAndRegisterPresenter(AppHaoNanRepository service) {
        // The stored fragment is passed as both the second and third constructor arguments,
        // alongside the injected repository.
        return new LoginAndRegisterPresenter(service, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public LoginAndRegisterContract.View provideView(LoginAndRegisterFragment fragment) {
        return fragment;
    }
}
