package com.belnetec.betterman.main.base.loginandregister.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.main.base.loginandregister.LoginAndRegisterFragment;

import dagger.Component;

/**
 * Fragment-scoped component that takes the repository from AppComponent and the presenter from
 * LoginAndRegisterModule; its one method fills a fragment's injected fields.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = LoginAndRegisterModule.class)
public interface LoginAndRegisterComponent {

    void inject(LoginAndRegisterFragment fragment);

}
