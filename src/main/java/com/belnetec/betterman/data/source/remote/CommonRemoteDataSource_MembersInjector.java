/*
 * Assigns an HttpMethods to CommonRemoteDataSource's package-private field: injectMembers gets one
 * from the provider and passes it to injectHttpMethods, which writes it directly, replacing
 * whatever the constructor stored.
 */
package com.belnetec.betterman.data.source.remote;

import com.belnetec.betterman.util.netutils.HttpMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonRemoteDataSource_MembersInjector implements MembersInjector<CommonRemoteDataSource> {
  private final Provider<HttpMethods> httpMethodsProvider;

  public CommonRemoteDataSource_MembersInjector(Provider<HttpMethods> httpMethodsProvider) {
    this.httpMethodsProvider = httpMethodsProvider;
  }

  public static MembersInjector<CommonRemoteDataSource> create(Provider<HttpMethods> httpMethodsProvider) {
    return new CommonRemoteDataSource_MembersInjector(httpMethodsProvider);
  }

  @Override
  public void injectMembers(CommonRemoteDataSource instance) {
    // Asks the provider again on each call.
    injectHttpMethods(instance, httpMethodsProvider.get());
  }

  public static void injectHttpMethods(CommonRemoteDataSource instance, HttpMethods httpMethods) {
    instance.httpMethods = httpMethods;
  }
}
