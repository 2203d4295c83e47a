/*
 * Fragment-scoped Dagger component that takes bindings from AppComponent and uses FindPWDModule to
 * supply what FindPWDFragment needs injected.
 */
package com.belnetec.betterman.main.base.findpwd.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.main.base.findpwd.FindPWDFragment;

import dagger.Component;

@FragmentScope
@Component(
    dependencies = AppComponent.class,
    modules = FindPWDModule.class
)
public interface FindPWDComponent {
    void inject(FindPWDFragment fragment);
}
