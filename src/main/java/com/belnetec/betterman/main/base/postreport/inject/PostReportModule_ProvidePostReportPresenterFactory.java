/*
 * Adapts PostReportModule.providePostReportPresenter to a Factory. Get fetches a repository from
 * the supplied provider and asks the module for a presenter built with it.
 */
package com.belnetec.betterman.main.base.postreport.inject;

import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.main.base.postreport.PostReportPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostReportModule_ProvidePostReportPresenterFactory implements Factory<PostReportPresenter> {
  private final PostReportModule module;

  private final Provider<CommonRepository> repositoryProvider;

  public PostReportModule_ProvidePostReportPresenterFactory(PostReportModule module,
      Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostReportPresenter get() {
    // Every get builds a new presenter and reads the repository provider again.
    // DaggerPostReportComponent wraps this factory in DoubleCheck, so there only the first call
    // reaches this method.
    return providePostReportPresenter(module, repositoryProvider.get());
  }

  public static PostReportModule_ProvidePostReportPresenterFactory create(PostReportModule module,
      Provider<CommonRepository> repositoryProvider) {
    return new PostReportModule_ProvidePostReportPresenterFactory(module, repositoryProvider);
  }

  public static PostReportPresenter providePostReportPresenter(PostReportModule instance,
      CommonRepository repository) {
    // A null from the module becomes a NullPointerException carrying the quoted message.
    return Preconditions.checkNotNull(instance.providePostReportPresenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
