/*
 * Fills the httpMethods field of an existing AppHaoNanRemoteDataSource for Dagger: create wraps a
 * provider, and injectMembers takes an HttpMethods from it and stores it through
 * injectHttpMethods.
 */
package com.belnetec.betterman.data.source.remote;

import com.belnetec.betterman.util.netutils.HttpMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppHaoNanRemoteDataSource_MembersInjector implements MembersInjector<AppHaoNanRemoteDataSource> {
    private final Provider<HttpMethods> httpMethodsProvider;

    public AppHaoNanRemoteDataSource_MembersInjector(Provider<HttpMethods> httpMethodsProvider) {
        this.httpMethodsProvider = httpMethodsProvider;
    }

    public static MembersInjector<AppHaoNanRemoteDataSource> create(Provider<HttpMethods> httpMethodsProvider) {
        return new AppHaoNanRemoteDataSource_MembersInjector(httpMethodsProvider);
    }

    @Override
    public void injectMembers(AppHaoNanRemoteDataSource instance) {
        // The provider is asked again on every injection, so whether instances share one
        // HttpMethods depends on its binding.
        injectHttpMethods(instance, httpMethodsProvider.get());
    }

    /**
     * Writes the package-visible field directly, replacing any value the constructor set.
     */
    public static void injectHttpMethods(AppHaoNanRemoteDataSource instance, HttpMethods httpMethods) {
        instance.httpMethods = httpMethods;
    }
}
