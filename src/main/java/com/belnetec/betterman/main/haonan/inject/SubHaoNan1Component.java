/*
 * Fragment-scoped Dagger component that takes CommonRepository from AppComponent and the presenter
 * from SubHaoNan1Module, then injects it into SubHaoNan1Fragment.
 */
package com.belnetec.betterman.main.haonan.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.main.haonan.SubHaoNan1Fragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SubHaoNan1Module.class)
public interface SubHaoNan1Component {
    void inject(SubHaoNan1Fragment fragment);
}
