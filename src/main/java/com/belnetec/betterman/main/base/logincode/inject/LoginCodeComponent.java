/*
 * Declares the fragment-scoped injector for LoginCodeFragment, which takes the repository from
 * AppComponent and its other bindings from LoginCodeModule.
 */
package com.belnetec.betterman.main.base.logincode.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.main.base.logincode.LoginCodeFragment;

import dagger.Component;

@FragmentScope
@Component(
    dependencies = AppComponent.class,
    modules = LoginCodeModule.class
)
public interface LoginCodeComponent {
    void inject(LoginCodeFragment logincodeFragment);
}
