/*
 * Fills the two CommonDataSource fields of an existing CommonRepository by taking one value from
 * each Provider, local first, then remote. create only wraps the two providers. The static inject
 * methods each set one field and can be called without an injector instance.
 */
package com.belnetec.betterman.data.source;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonRepository_MembersInjector implements MembersInjector<CommonRepository> {
    private final Provider<CommonDataSource> mCommonLocalDataSourceProvider;
    private final Provider<CommonDataSource> mCommonRemoteDataSourceProvider;

    public CommonRepository_MembersInjector(Provider<CommonDataSource> mCommonLocalDataSourceProvider, Provider<CommonDataSource> mCommonRemoteDataSourceProvider) {
        this.mCommonLocalDataSourceProvider = mCommonLocalDataSourceProvider;
        this.mCommonRemoteDataSourceProvider = mCommonRemoteDataSourceProvider;
    }

    @Override
    public void injectMembers(CommonRepository instance) {
        // Each injectMembers call asks both providers again, so repeated injections get whatever
        // instance each provider hands out at that moment.
        injectMCommonLocalDataSource(instance, mCommonLocalDataSourceProvider.get());
        injectMCommonRemoteDataSource(instance, mCommonRemoteDataSourceProvider.get());
    }

    public static MembersInjector<CommonRepository> create(Provider<CommonDataSource> mCommonLocalDataSourceProvider,
            Provider<CommonDataSource> mCommonRemoteDataSourceProvider) {
        return new CommonRepository_MembersInjector(mCommonLocalDataSourceProvider, mCommonRemoteDataSourceProvider);
    }

    public static void injectMCommonLocalDataSource(CommonRepository instance,
            CommonDataSource mCommonLocalDataSource) {
        // This is a direct field write, so the field cannot be private in CommonRepository, and a
        // null value is stored as given.
        instance.mCommonLocalDataSource = mCommonLocalDataSource;
    }

    public static void injectMCommonRemoteDataSource(CommonRepository instance,
            CommonDataSource mCommonRemoteDataSource) {
        instance.mCommonRemoteDataSource = mCommonRemoteDataSource;
    }
}
