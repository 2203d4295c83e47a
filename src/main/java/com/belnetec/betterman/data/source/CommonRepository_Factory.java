/*
 * Dagger factory that builds CommonRepository through its no-argument constructor and then injects
 * the local source and then the remote source through CommonRepository_MembersInjector, taking
 * each value from its Provider.
 */
package com.belnetec.betterman.data.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonRepository_Factory implements Factory<CommonRepository> {
  private final Provider<CommonDataSource> mCommonLocalDataSourceProvider;

  private final Provider<CommonDataSource> mCommonRemoteDataSourceProvider;

  public CommonRepository_Factory(Provider<CommonDataSource> mCommonLocalDataSourceProvider,
      Provider<CommonDataSource> mCommonRemoteDataSourceProvider) {
    this.mCommonLocalDataSourceProvider = mCommonLocalDataSourceProvider;
    this.mCommonRemoteDataSourceProvider = mCommonRemoteDataSourceProvider;
  }

  /**
   * Every call creates a new repository and asks both providers for sources at that moment, not
   * when the factory was built.
   */
  @Override
  public CommonRepository get() {
    CommonRepository instance = newInstance();
    CommonRepository_MembersInjector.injectMCommonLocalDataSource(instance, mCommonLocalDataSourceProvider.get());
    CommonRepository_MembersInjector.injectMCommonRemoteDataSource(instance, mCommonRemoteDataSourceProvider.get());
    return instance;
  }

  public static CommonRepository_Factory create(
      Provider<CommonDataSource> mCommonLocalDataSourceProvider,
      Provider<CommonDataSource> mCommonRemoteDataSourceProvider) {
    return new CommonRepository_Factory(mCommonLocalDataSourceProvider, mCommonRemoteDataSourceProvider);
  }

  /**
   * Skips injection, so the returned repository has both source fields null.
   */
  public static CommonRepository newInstance() {
    return new CommonRepository();
  }
}
