/*
 * Declares a fragment-scoped component that takes shared objects from AppComponent and screen
 * bindings from SystemMessageModule, and injects a SystemMessageFragment.
 */
package com.belnetec.betterman.main.message.system.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.main.message.system.SystemMessageFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,
        modules = SystemMessageModule.class)
public interface SystemMessageComponent {
    void inject(SystemMessageFragment fragment);
}
