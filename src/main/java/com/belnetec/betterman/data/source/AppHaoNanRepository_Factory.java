/*
 * Builds AppHaoNanRepository instances for Dagger. get() calls the no-argument constructor and
 * then fills the local and remote fields from their providers through the members injector's
 * static setters. Each get() call creates a new repository and asks each provider for one value;
 * whether those values are shared depends on the providers.
 */
package com.belnetec.betterman.data.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppHaoNanRepository_Factory implements Factory<AppHaoNanRepository> {
  private final Provider<AppHaoNanDataSource> mLocalDataSourceProvider;

  private final Provider<AppHaoNanDataSource> mRemoteDataSourceProvider;

  public AppHaoNanRepository_Factory(
      Provider<AppHaoNanDataSource> mLocalDataSourceProvider,
      Provider<AppHaoNanDataSource> mRemoteDataSourceProvider) {
    this.mLocalDataSourceProvider = mLocalDataSourceProvider;
    this.mRemoteDataSourceProvider = mRemoteDataSourceProvider;
  }

  @Override
  public AppHaoNanRepository get() {
    // Field injection has to follow construction because the no-argument constructor leaves both
    // fields null.
    AppHaoNanRepository instance = newInstance();
    AppHaoNanRepository_MembersInjector.injectMLocalDataSource(
        instance, mLocalDataSourceProvider.get());
    AppHaoNanRepository_MembersInjector.injectMRemoteDataSource(
        instance, mRemoteDataSourceProvider.get());
    return instance;
  }

  public static AppHaoNanRepository_Factory create(
      Provider<AppHaoNanDataSource> mLocalDataSourceProvider,
      Provider<AppHaoNanDataSource> mRemoteDataSourceProvider) {
    return new AppHaoNanRepository_Factory(mLocalDataSourceProvider, mRemoteDataSourceProvider);
  }

  public static AppHaoNanRepository newInstance() {
    return new AppHaoNanRepository();
  }
}
