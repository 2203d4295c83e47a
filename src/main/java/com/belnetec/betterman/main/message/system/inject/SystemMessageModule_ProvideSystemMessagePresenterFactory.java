/*
 * Creates a SystemMessagePresenter on each get(). It pulls a CommonRepository from the given
 * provider, passes it to the module's provider method and rejects a null result. It does no
 * caching itself; DaggerSystemMessageComponent wraps it in DoubleCheck to get one shared
 * presenter.
 */
package com.belnetec.betterman.main.message.system.inject;

import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.main.message.system.SystemMessagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemMessageModule_ProvideSystemMessagePresenterFactory implements Factory<SystemMessagePresenter> {
  private final SystemMessageModule module;

  private final Provider<CommonRepository> iModelProvider;

  public SystemMessageModule_ProvideSystemMessagePresenterFactory(SystemMessageModule module,
      Provider<CommonRepository> iModelProvider) {
    this.module = module;
    this.iModelProvider = iModelProvider;
  }

  @Override
  public SystemMessagePresenter get() {
    // The repository is fetched before the module is called, so a failure in the repository
    // provider surfaces here, and each call builds a fresh presenter.
    return provideSystemMessagePresenter(module, iModelProvider.get());
  }

  public static SystemMessageModule_ProvideSystemMessagePresenterFactory create(
      SystemMessageModule module, Provider<CommonRepository> iModelProvider) {
    return new SystemMessageModule_ProvideSystemMessagePresenterFactory(module, iModelProvider);
  }

  /**
   * Static form lets callers that already hold a repository build a presenter without a factory
   * instance; a null result becomes a NullPointerException.
   */
  public static SystemMessagePresenter provideSystemMessagePresenter(SystemMessageModule instance,
      CommonRepository iModel) {
    return Preconditions.checkNotNull(instance.provideSystemMessagePresenter(iModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
