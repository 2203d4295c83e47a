/*
 * Adapts PhoneCodeModule.providePhoneCodePresenter to Factory. Each get() pulls a repository from
 * the given provider and calls the module, with no caching of its own, so every call returns a new
 * presenter unless the caller wraps the factory as DaggerPhoneCodeComponent does.
 */
package com.belnetec.betterman.main.base.phonecode.inject;

import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.main.base.phonecode.PhoneCodePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneCodeModule_ProvidePhoneCodePresenterFactory implements Factory<PhoneCodePresenter> {
  private final PhoneCodeModule module;

  private final Provider<CommonRepository> repositoryProvider;

  public PhoneCodeModule_ProvidePhoneCodePresenterFactory(PhoneCodeModule module, Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PhoneCodePresenter get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePhoneCodePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the component; it is the same as calling the constructor.
   */
  public static PhoneCodeModule_ProvidePhoneCodePresenterFactory create(PhoneCodeModule module, Provider<CommonRepository> repositoryProvider) {
    return new PhoneCodeModule_ProvidePhoneCodePresenterFactory(module, repositoryProvider);
  }
}
