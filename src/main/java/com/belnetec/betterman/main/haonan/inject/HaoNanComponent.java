/*
 * Fragment-scoped Dagger component that takes CommonRepository from AppComponent and the presenter
 * from HaoNanModule, injecting it into HaoNanFragment.
 */
package com.belnetec.betterman.main.haonan.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.main.haonan.HaoNanFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = HaoNanModule.class)
public interface HaoNanComponent {
    void inject(HaoNanFragment fragment);
}
