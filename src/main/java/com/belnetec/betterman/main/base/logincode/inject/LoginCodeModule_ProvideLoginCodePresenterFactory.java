/*
 * Turns LoginCodeModule.provideLoginCodePresenter into a Provider. Each get pulls a repository
 * from repositoryProvider and asks the module for a new presenter built with it. Used alone, every
 * get builds a fresh presenter; DaggerLoginCodeComponent wraps it in DoubleCheck so this runs only
 * once per component.
 */
package com.belnetec.betterman.main.base.logincode.inject;

import com.belnetec.betterman.data.source.AppHaoNanRepository;
import com.belnetec.betterman.main.base.logincode.LoginCodePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginCodeModule_ProvideLoginCodePresenterFactory implements Factory<LoginCodePresenter> {
  private final LoginCodeModule module;

  private final Provider<AppHaoNanRepository> repositoryProvider;

  public LoginCodeModule_ProvideLoginCodePresenterFactory(
      LoginCodeModule module,
      Provider<AppHaoNanRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginCodePresenter get() {
    return provideLoginCodePresenter(module, repositoryProvider.get());
  }

  public static LoginCodeModule_ProvideLoginCodePresenterFactory create(
      LoginCodeModule module,
      Provider<AppHaoNanRepository> repositoryProvider) {
    return new LoginCodeModule_ProvideLoginCodePresenterFactory(module, repositoryProvider);
  }

  public static LoginCodePresenter provideLoginCodePresenter(LoginCodeModule instance,
      AppHaoNanRepository repository) {
    // A null presenter from the module throws NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideLoginCodePresenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
