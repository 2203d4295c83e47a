/*
 * Dagger factory that builds a FindPWDPresenter on each get by calling the module's provides
 * method with a repository from the given provider.
 */
package com.belnetec.betterman.main.base.findpwd.inject;

import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.main.base.findpwd.FindPWDPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FindPWDModule_ProvideFindPWDPresenterFactory implements Factory<FindPWDPresenter> {
  private final FindPWDModule module;

  private final Provider<CommonRepository> repositoryProvider;

  public FindPWDModule_ProvideFindPWDPresenterFactory(FindPWDModule module, Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FindPWDPresenter get() {
    // Nothing is cached here, so each call builds a new presenter; the component caches it by
    // wrapping this factory in DoubleCheck. A null from the module throws.
    return Preconditions.checkNotNull(module.provideFindPWDPresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FindPWDModule_ProvideFindPWDPresenterFactory create(FindPWDModule module, Provider<CommonRepository> repositoryProvider) {
    return new FindPWDModule_ProvideFindPWDPresenterFactory(module, repositoryProvider);
  }
}
