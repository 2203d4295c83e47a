/*
 * Wraps PersonInfo2Module.providePersonInfo2Presenter in a Factory. get pulls a CommonRepository
 * from the given provider and passes it to the module, which builds a new presenter each time. The
 * component wraps this factory in DoubleCheck to keep a single presenter. Used on its own, every
 * get yields a fresh one.
 */
package com.belnetec.betterman.main.base.personinfo2.inject;

import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.main.base.personinfo2.PersonInfo2Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonInfo2Module_ProvidePersonInfo2PresenterFactory implements Factory<PersonInfo2Presenter> {
  private final PersonInfo2Module module;

  private final Provider<CommonRepository> iModelProvider;

  public PersonInfo2Module_ProvidePersonInfo2PresenterFactory(
      PersonInfo2Module module, Provider<CommonRepository> iModelProvider) {
    this.module = module;
    this.iModelProvider = iModelProvider;
  }

  @Override
  public PersonInfo2Presenter get() {
    return providePersonInfo2Presenter(module, iModelProvider.get());
  }

  public static PersonInfo2Module_ProvidePersonInfo2PresenterFactory create(
      PersonInfo2Module module, Provider<CommonRepository> iModelProvider) {
    return new PersonInfo2Module_ProvidePersonInfo2PresenterFactory(module, iModelProvider);
  }

  public static PersonInfo2Presenter providePersonInfo2Presenter(
      PersonInfo2Module instance, CommonRepository iModel) {
    // A null result from the module throws NullPointerException here instead of reaching the
    // fragment.
    return Preconditions.checkNotNull(
        instance.providePersonInfo2Presenter(iModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
