/*
 * Adapts LoginAndRegisterModule.provideLoginAndRegisterPresenter to a Factory, which
 * DaggerLoginAndRegisterComponent wraps in DoubleCheck. Each get first pulls a repository from the
 * supplied provider and then lets the module build the presenter. A null result is rejected with a
 * NullPointerException. The static provideLoginAndRegisterPresenter applies the same check when
 * the repository is already in hand.
 */
package com.belnetec.betterman.main.base.loginandregister.inject;

import com.belnetec.betterman.data.source.AppHaoNanRepository;
import com.belnetec.betterman.main.base.loginandregister.LoginAndRegisterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginAndRegisterModule_ProvideLoginAndRegisterPresenterFactory
    implements Factory<LoginAndRegisterPresenter> {
  private final LoginAndRegisterModule module;

  /**
   * Resolved only inside get, so the repository is fetched only when a presenter is actually
   * requested.
   */
  private final Provider<AppHaoNanRepository> repositoryProvider;

  public LoginAndRegisterModule_ProvideLoginAndRegisterPresenterFactory(
      LoginAndRegisterModule module, Provider<AppHaoNanRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginAndRegisterPresenter get() {
    // Each call builds a fresh presenter; the component gets a single instance only because of its
    // DoubleCheck wrapper.
    return Preconditions.checkNotNull(
        module.provideLoginAndRegisterPresenter(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginAndRegisterModule_ProvideLoginAndRegisterPresenterFactory create(
      LoginAndRegisterModule module, Provider<AppHaoNanRepository> repositoryProvider) {
    return new LoginAndRegisterModule_ProvideLoginAndRegisterPresenterFactory(
        module, repositoryProvider);
  }

  public static LoginAndRegisterPresenter provideLoginAndRegisterPresenter(
      LoginAndRegisterModule instance, AppHaoNanRepository service) {
    return Preconditions.checkNotNull(
        instance.provideLoginAndRegisterPresenter(service),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
