/*
 * Declares a fragment-scoped graph. It depends on AppComponent for the repository and uses
 * PhoneBindModule for the fragment and presenter. Its one method fills in a PhoneBindFragment.
 */
package com.belnetec.betterman.main.base.phonebind.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.main.base.phonebind.PhoneBindFragment;

import dagger.Component;

@FragmentScope
@Component(modules = PhoneBindModule.class,dependencies = AppComponent.class )
public interface PhoneBindComponent {
    void inject(PhoneBindFragment fragment);
}
