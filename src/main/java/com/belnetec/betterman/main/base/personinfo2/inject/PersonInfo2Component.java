/*
 * Declares the fragment-scoped injector built on AppComponent and PersonInfo2Module. Its one
 * method fills a PersonInfo2Fragment's injected fields.
 */
package com.belnetec.betterman.main.base.personinfo2.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.main.base.personinfo2.PersonInfo2Fragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = PersonInfo2Module.class)
public interface PersonInfo2Component {
    void inject(PersonInfo2Fragment personInfo2Fragment);
}
