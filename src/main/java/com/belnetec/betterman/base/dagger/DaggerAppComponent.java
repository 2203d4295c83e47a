/*
 * Implements AppComponent by wiring AppModule's provider methods into lazily created, cached
 * providers. The builder takes a non-null module, the constructor runs initialize once, and each
 * getter returns what its provider yields. Everything that talks to the network is built from the
 * same HttpMethods instance, so the file service and both remote data sources share one client
 * object.
 */
package com.belnetec.betterman.base.dagger;

import com.belnetec.betterman.base.App;
import com.belnetec.betterman.base.dagger.module.AppModule;
import com.belnetec.betterman.base.netapi.FileService;
import com.belnetec.betterman.data.source.AppHaoNanDataSource;
import com.belnetec.betterman.data.source.AppHaoNanRepository;
import com.belnetec.betterman.data.source.AppHaoNanRepository_Factory;
import com.belnetec.betterman.data.source.CommonDataSource;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.data.source.CommonRepository_Factory;
import com.belnetec.betterman.util.netutils.HttpMethods;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<HttpMethods> provideHttpMethodsProvider;

  private Provider<FileService> provideFileServiceProvider;

  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<AppHaoNanRepository> appHaoNanRepositoryProvider;

  private DaggerAppComponent(AppModule appModule) {
    initialize(appModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each DoubleCheck provider calls its factory only on the first get() and returns that same
   * object afterwards, even across threads. Nothing is created here; objects appear on the first
   * getter call. The lambdas read provideHttpMethodsProvider when they run, so it is already
   * assigned by then.
   */
  private void initialize(final AppModule appModule) {
    this.provideHttpMethodsProvider = DoubleCheck.provider(appModule::provideHttpMethods);
    this.provideFileServiceProvider =
        DoubleCheck.provider(() -> appModule.provideFileService(provideHttpMethodsProvider.get()));
    Provider<CommonDataSource> commonLocal =
        DoubleCheck.provider(appModule::provideCommonLocalDataSource);
    Provider<CommonDataSource> commonRemote =
        DoubleCheck.provider(() -> appModule.provideCommonRemoteDataSource(provideHttpMethodsProvider.get()));
    // Each repository factory receives the local and remote providers, and the outer DoubleCheck
    // makes the repository itself a single instance.
    this.commonRepositoryProvider =
        DoubleCheck.provider(CommonRepository_Factory.create(commonLocal, commonRemote));
    Provider<AppHaoNanDataSource> haoNanLocal =
        DoubleCheck.provider(appModule::provideAppHaoNanLocalDataSource);
    Provider<AppHaoNanDataSource> haoNanRemote =
        DoubleCheck.provider(() -> appModule.provideAppHaoNanRemoteDataSource(provideHttpMethodsProvider.get()));
    this.appHaoNanRepositoryProvider =
        DoubleCheck.provider(AppHaoNanRepository_Factory.create(haoNanLocal, haoNanRemote));
  }

  /**
   * Does nothing: this component sets no App fields.
   */
  @Override
  public void inject(App app) {}

  @Override
  public CommonRepository commonRepository() {
    return commonRepositoryProvider.get();
  }

  @Override
  public AppHaoNanRepository appHaoNanRepository() {
    return appHaoNanRepositoryProvider.get();
  }

  @Override
  public FileService fileService() {
    return provideFileServiceProvider.get();
  }

  @Override
  public HttpMethods httpMethods() {
    return provideHttpMethodsProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Rejects null at once with a NullPointerException instead of failing later in build.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Building without a module throws here, before any provider exists.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
