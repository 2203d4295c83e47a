/*
 * Wraps PersonInfo2Module.provideView in a Factory. get takes a fragment from fragmentProvider and
 * hands it to the module, which returns that same fragment as the PersonInfo2Contract.View. The
 * returned view is whatever fragmentProvider yields, not the fragment stored in the module.
 */
package com.belnetec.betterman.main.base.personinfo2.inject;

import com.belnetec.betterman.main.base.personinfo2.PersonInfo2Contract;
import com.belnetec.betterman.main.base.personinfo2.PersonInfo2Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonInfo2Module_ProvideViewFactory implements Factory<PersonInfo2Contract.View> {
  private final PersonInfo2Module module;

  private final Provider<PersonInfo2Fragment> fragmentProvider;

  public PersonInfo2Module_ProvideViewFactory(
      PersonInfo2Module module, Provider<PersonInfo2Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PersonInfo2Contract.View get() {
    return provideView(module, fragmentProvider.get());
  }

  public static PersonInfo2Module_ProvideViewFactory create(
      PersonInfo2Module module, Provider<PersonInfo2Fragment> fragmentProvider) {
    return new PersonInfo2Module_ProvideViewFactory(module, fragmentProvider);
  }

  public static PersonInfo2Contract.View provideView(
      PersonInfo2Module instance, PersonInfo2Fragment fragment) {
    // A null view from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
