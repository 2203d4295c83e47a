/*
 * Dagger factory that builds the user report presenter by asking the module, taking a fresh
 * repository from its provider on each get.
 */
package com.belnetec.betterman.main.base.userreport.inject;

import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.main.base.userreport.UserReportPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserReportModule_ProvideUserReportPresenterFactory implements Factory<UserReportPresenter> {
  private final UserReportModule module;

  private final Provider<CommonRepository> repositoryProvider;

  public UserReportModule_ProvideUserReportPresenterFactory(UserReportModule module,
      Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserReportPresenter get() {
    // No caching here; DaggerUserReportComponent wraps this factory in DoubleCheck for that.
    return provideUserReportPresenter(module, repositoryProvider.get());
  }

  public static UserReportModule_ProvideUserReportPresenterFactory create(UserReportModule module,
      Provider<CommonRepository> repositoryProvider) {
    return new UserReportModule_ProvideUserReportPresenterFactory(module, repositoryProvider);
  }

  public static UserReportPresenter provideUserReportPresenter(UserReportModule instance,
      CommonRepository repository) {
    // A null presenter from the module is turned into a NullPointerException with this message
    // instead of being returned.
    return Preconditions.checkNotNull(instance.provideUserReportPresenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
