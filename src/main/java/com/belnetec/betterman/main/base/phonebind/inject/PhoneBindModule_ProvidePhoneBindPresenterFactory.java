/*
 * Creates PhoneBindPresenter instances from a module and a repository provider. The module builds
 * a new presenter on every call. Keeping one per component is done by the DoubleCheck wrapper that
 * DaggerPhoneBindComponent puts around this factory.
 */
package com.belnetec.betterman.main.base.phonebind.inject;

import com.belnetec.betterman.data.source.AppHaoNanRepository;
import com.belnetec.betterman.main.base.phonebind.PhoneBindPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneBindModule_ProvidePhoneBindPresenterFactory
    implements Factory<PhoneBindPresenter> {
  private final PhoneBindModule module;

  private final Provider<AppHaoNanRepository> repositoryProvider;

  public PhoneBindModule_ProvidePhoneBindPresenterFactory(
      PhoneBindModule module, Provider<AppHaoNanRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PhoneBindPresenter get() {
    // A repository is pulled from the provider on every call, before the module runs.
    return providePhoneBindPresenter(module, repositoryProvider.get());
  }

  public static PhoneBindModule_ProvidePhoneBindPresenterFactory create(
      PhoneBindModule module, Provider<AppHaoNanRepository> repositoryProvider) {
    return new PhoneBindModule_ProvidePhoneBindPresenterFactory(module, repositoryProvider);
  }

  public static PhoneBindPresenter providePhoneBindPresenter(
      PhoneBindModule instance, AppHaoNanRepository repository) {
    // A null presenter throws NullPointerException here with the stated message, instead of being
    // injected into the fragment.
    return Preconditions.checkNotNull(
        instance.providePhoneBindPresenter(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
