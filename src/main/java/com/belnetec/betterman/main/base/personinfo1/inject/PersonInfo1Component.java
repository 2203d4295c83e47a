/*
 * Declares the fragment-scoped graph for PersonInfo1Fragment: the common repository comes from
 * AppComponent and the presenter from PersonInfo1Module, and DaggerPersonInfo1Component implements
 * it.
 */
package com.belnetec.betterman.main.base.personinfo1.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.main.base.personinfo1.PersonInfo1Fragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = PersonInfo1Module.class)
public interface PersonInfo1Component {
    void inject(PersonInfo1Fragment fragment);
}
