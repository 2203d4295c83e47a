/*
 * Builds the injector that gives a LoginCodeFragment its presenter. Builder collects a
 * LoginCodeModule and an AppComponent, and build checks that both were set. The constructor then
 * wires the providers once: the repository provider reads from AppComponent, and the presenter
 * provider wraps the module's factory. inject hands the fragment its presenter through
 * BaseFragment_MembersInjector.
 */
package com.belnetec.betterman.main.base.logincode.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseFragment_MembersInjector;
import com.belnetec.betterman.data.source.AppHaoNanRepository;
import com.belnetec.betterman.main.base.logincode.LoginCodeFragment;
import com.belnetec.betterman.main.base.logincode.LoginCodePresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerLoginCodeComponent implements LoginCodeComponent {
  private Provider<AppHaoNanRepository> appHaoNanRepositoryProvider;

  private Provider<LoginCodePresenter> provideLoginCodePresenterProvider;

  private DaggerLoginCodeComponent(
      LoginCodeModule loginCodeModuleParam, AppComponent appComponentParam) {

    initialize(loginCodeModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final LoginCodeModule loginCodeModuleParam, final AppComponent appComponentParam) {
    this.appHaoNanRepositoryProvider =
        new AppHaoNanRepositoryProvider(appComponentParam);
    // DoubleCheck.provider caches the first presenter built. Every inject call on this component
    // instance gets that same presenter, and the repository is requested only the first time.
    this.provideLoginCodePresenterProvider =
        DoubleCheck.provider(
            LoginCodeModule_ProvideLoginCodePresenterFactory.create(
                loginCodeModuleParam, appHaoNanRepositoryProvider));
  }

  @Override
  public void inject(LoginCodeFragment loginCodeFragment) {
    injectLoginCodeFragment(loginCodeFragment);
  }

  /**
   * Sets the presenter field, then returns the same fragment it was given.
   */
  private LoginCodeFragment injectLoginCodeFragment(LoginCodeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(
        instance, provideLoginCodePresenterProvider.get());
    return instance;
  }

  private static class AppHaoNanRepositoryProvider
      implements Provider<AppHaoNanRepository> {
    private final AppComponent appComponent;

    AppHaoNanRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppHaoNanRepository get() {
      // Asks AppComponent for the repository on each get. A null result throws
      // NullPointerException with this message instead of being passed on.
      return Preconditions.checkNotNull(
          appComponent.appHaoNanRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private LoginCodeModule loginCodeModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder loginCodeModule(LoginCodeModule loginCodeModule) {
      this.loginCodeModule = Preconditions.checkNotNull(loginCodeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters must have run before build, or checkBuilderRequirement throws
     * IllegalStateException naming the missing class. The setters themselves already reject null
     * with NullPointerException.
     */
    public LoginCodeComponent build() {
      Preconditions.checkBuilderRequirement(loginCodeModule, LoginCodeModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoginCodeComponent(loginCodeModule, appComponent);
    }
  }
}
