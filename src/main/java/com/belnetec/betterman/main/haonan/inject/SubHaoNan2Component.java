/*
 * Fragment-scoped Dagger component that takes CommonRepository from AppComponent and the presenter
 * from SubHaoNan2Module, then injects it into SubHaoNan2Fragment.
 */
package com.belnetec.betterman.main.haonan.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.main.haonan.SubHaoNan2Fragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SubHaoNan2Module.class)
public interface SubHaoNan2Component {
    void inject(SubHaoNan2Fragment fragment);
}
