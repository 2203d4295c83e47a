/*
 * Wires the system-message screen using Dagger. build() requires both a SystemMessageModule and an
 * AppComponent. initialize() wraps the app component's CommonRepository in a provider and feeds it
 * to the presenter factory. inject() then hands the presenter to the fragment. The presenter
 * provider is wrapped in DoubleCheck, so every inject on one component instance gets the same
 * presenter, while a newly built component makes a new one.
 */
package com.belnetec.betterman.main.message.system.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseFragment_MembersInjector;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.main.message.system.SystemMessageFragment;
import com.belnetec.betterman.main.message.system.SystemMessagePresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSystemMessageComponent implements SystemMessageComponent {
  /**
   * Asks the app component for the repository again on each get(); it holds no instance itself.
   */
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<SystemMessagePresenter> provideSystemMessagePresenterProvider;

  private DaggerSystemMessageComponent(SystemMessageModule systemMessageModuleParam,
      AppComponent appComponentParam) {
    initialize(systemMessageModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingRuntimeRetention")
  private void initialize(final SystemMessageModule systemMessageModuleParam,
      final AppComponent appComponentParam) {
    this.commonRepositoryProvider =
        new AppComponentCommonRepositoryProvider(appComponentParam);
    // DoubleCheck creates the presenter on the first get() and returns that cached instance
    // afterwards, which matches the fragment scope.
    this.provideSystemMessagePresenterProvider =
        DoubleCheck.provider(SystemMessageModule_ProvideSystemMessagePresenterFactory.create(systemMessageModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(SystemMessageFragment fragment) {
    injectSystemMessageFragment(fragment);
  }

  /**
   * The first call here builds the presenter, and only then is the repository looked up from the
   * app component.
   */
  private SystemMessageFragment injectSystemMessageFragment(SystemMessageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, provideSystemMessagePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SystemMessageModule systemMessageModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder systemMessageModule(SystemMessageModule systemMessageModule) {
      // A null argument throws a NullPointerException at once, not later in build().
      this.systemMessageModule = Preconditions.checkNotNull(systemMessageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if either setter was never called, so
     * both must run before build().
     */
    public SystemMessageComponent build() {
      Preconditions.checkBuilderRequirement(systemMessageModule, SystemMessageModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSystemMessageComponent(systemMessageModule, appComponent);
    }
  }

  private static class AppComponentCommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    AppComponentCommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // Turns a null repository from the app component into a NullPointerException with this
      // message.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
