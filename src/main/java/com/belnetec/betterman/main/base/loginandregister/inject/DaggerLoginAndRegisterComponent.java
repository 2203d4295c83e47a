/*
 * Builds the dependency graph for the login-and-register screen. A builder collects a
 * LoginAndRegisterModule and an AppComponent, and both are required. The private constructor then
 * wires the providers once, in initialize. The repository is read from the AppComponent through a
 * small adapter provider and feeds the presenter factory. That factory is wrapped in DoubleCheck,
 * so one component instance hands out a single presenter. inject places that presenter in the
 * fragment's mPresenter field through BaseFragment_MembersInjector.
 */
package com.belnetec.betterman.main.base.loginandregister.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseFragment_MembersInjector;
import com.belnetec.betterman.data.source.AppHaoNanRepository;
import com.belnetec.betterman.main.base.loginandregister.LoginAndRegisterFragment;
import com.belnetec.betterman.main.base.loginandregister.LoginAndRegisterPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginAndRegisterComponent implements LoginAndRegisterComponent {
  /**
   * Reads the repository from the parent AppComponent each time get is called; nothing is cached
   * at this level.
   */
  private Provider<AppHaoNanRepository> appHaoNanRepositoryProvider;

  /**
   * The first get builds the presenter, and later calls on the same component return that same
   * object.
   */
  private Provider<LoginAndRegisterPresenter> provideLoginAndRegisterPresenterProvider;

  private DaggerLoginAndRegisterComponent(
      LoginAndRegisterModule loginAndRegisterModuleParam, AppComponent appComponentParam) {

    initialize(loginAndRegisterModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final LoginAndRegisterModule loginAndRegisterModuleParam,
      final AppComponent appComponentParam) {
    this.appHaoNanRepositoryProvider =
        new AppComponentAppHaoNanRepositoryProvider(appComponentParam);
    // DoubleCheck.provider makes the presenter lazy and then reuses it, which matches the
    // @FragmentScope on the module method; without the wrapper, each get would build a new
    // presenter.
    this.provideLoginAndRegisterPresenterProvider =
        DoubleCheck.provider(
            LoginAndRegisterModule_ProvideLoginAndRegisterPresenterFactory.create(
                loginAndRegisterModuleParam, appHaoNanRepositoryProvider));
  }

  @Override
  public void inject(LoginAndRegisterFragment fragment) {
    injectLoginAndRegisterFragment(fragment);
  }

  private LoginAndRegisterFragment injectLoginAndRegisterFragment(
      LoginAndRegisterFragment instance) {
    // Only mPresenter is set here; the fragment's other fields are left untouched.
    BaseFragment_MembersInjector.injectMPresenter(
        instance, provideLoginAndRegisterPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private LoginAndRegisterModule loginAndRegisterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type if either setter was never called. The
     * setters already reject null through checkNotNull, so only a skipped call can fail here.
     */
    public LoginAndRegisterComponent build() {
      if (loginAndRegisterModule == null) {
        throw new IllegalStateException(
            LoginAndRegisterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginAndRegisterComponent(loginAndRegisterModule, appComponent);
    }

    public Builder loginAndRegisterModule(LoginAndRegisterModule loginAndRegisterModule) {
      this.loginAndRegisterModule = Preconditions.checkNotNull(loginAndRegisterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppComponentAppHaoNanRepositoryProvider
      implements Provider<AppHaoNanRepository> {
    private final AppComponent appComponent;

    AppComponentAppHaoNanRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppHaoNanRepository get() {
      // A null from the AppComponent becomes a NullPointerException with this message instead of
      // reaching the presenter.
      return Preconditions.checkNotNull(
          appComponent.appHaoNanRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
