/*
 * Declares the fragment-scoped component that injects a LaunchFragment, drawing its bindings from
 * LaunchModule and the repository exposed by AppComponent.
 */
package com.belnetec.betterman.main.common.launch.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.main.common.launch.LaunchFragment;

import dagger.Component;

@FragmentScope
@Component(
    dependencies = AppComponent.class,
    modules = LaunchModule.class)
public interface LaunchComponent {
  void inject(LaunchFragment launchFragment);
}
