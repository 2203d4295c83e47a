/*
 * Fills the two qualified fields of an existing AppHaoNanRepository from stored providers.
 * injectMembers pulls one value from each provider and assigns it through the static setters,
 * which the factory also calls directly. The setters write package-private fields, so this class
 * must stay in the same package as the repository.
 */
package com.belnetec.betterman.data.source;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppHaoNanRepository_MembersInjector
    implements MembersInjector<AppHaoNanRepository> {
  private final Provider<AppHaoNanDataSource> mLocalDataSourceProvider;

  private final Provider<AppHaoNanDataSource> mRemoteDataSourceProvider;

  public AppHaoNanRepository_MembersInjector(
      Provider<AppHaoNanDataSource> mLocalDataSourceProvider,
      Provider<AppHaoNanDataSource> mRemoteDataSourceProvider) {
    this.mLocalDataSourceProvider = mLocalDataSourceProvider;
    this.mRemoteDataSourceProvider = mRemoteDataSourceProvider;
  }

  public static MembersInjector<AppHaoNanRepository> create(
      Provider<AppHaoNanDataSource> mLocalDataSourceProvider,
      Provider<AppHaoNanDataSource> mRemoteDataSourceProvider) {
    return new AppHaoNanRepository_MembersInjector(
        mLocalDataSourceProvider, mRemoteDataSourceProvider);
  }

  @Override
  public void injectMembers(AppHaoNanRepository instance) {
    // The local source is injected before the remote one. Neither assignment depends on the other,
    // so this order does not change the result.
    injectMLocalDataSource(instance, mLocalDataSourceProvider.get());
    injectMRemoteDataSource(instance, mRemoteDataSourceProvider.get());
  }

  public static void injectMLocalDataSource(
      AppHaoNanRepository instance, AppHaoNanDataSource mLocalDataSource) {
    // Overwrites any earlier value; a null argument is stored as null.
    instance.mLocalDataSource = mLocalDataSource;
  }

  public static void injectMRemoteDataSource(
      AppHaoNanRepository instance, AppHaoNanDataSource mRemoteDataSource) {
    instance.mRemoteDataSource = mRemoteDataSource;
  }
}
