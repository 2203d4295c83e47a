/*
 * Declares the fragment-scoped graph for PhoneCodeFragment: the repository comes from AppComponent
 * and the presenter from PhoneCodeModule, and DaggerPhoneCodeComponent implements it.
 */
package com.belnetec.betterman.main.base.phonecode.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.main.base.phonecode.PhoneCodeFragment;

import dagger.Component;

@FragmentScope
@Component(
    dependencies = AppComponent.class,
    modules = PhoneCodeModule.class
)
public interface PhoneCodeComponent {
    void inject(PhoneCodeFragment fragment);
}
