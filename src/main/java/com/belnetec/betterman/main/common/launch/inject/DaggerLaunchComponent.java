/*
 * Wires injection for the launch screen: the builder needs both a LaunchModule and an
 * AppComponent, initialize chains the repository from the app component into the module's
 * presenter factory, and inject writes the resulting presenter into the fragment. The presenter
 * provider is wrapped in DoubleCheck, so one component instance hands out a single presenter
 * however often it is asked.
 */
package com.belnetec.betterman.main.common.launch.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseFragment_MembersInjector;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.main.common.launch.LaunchFragment;
import com.belnetec.betterman.main.common.launch.LaunchPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLaunchComponent implements LaunchComponent {
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<LaunchPresenter> provideLaunchPresenterProvider;

  private DaggerLaunchComponent(LaunchModule launchModule, AppComponent appComponent) {
    initialize(launchModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final LaunchModule launchModule, final AppComponent appComponent) {
    // The repository is fetched from the app component on each get call and not stored here.
    this.commonRepositoryProvider = new CommonRepositoryProvider(appComponent);
    // DoubleCheck keeps the first presenter created, making it one per component, which matches
    // the fragment scope.
    this.provideLaunchPresenterProvider =
        DoubleCheck.provider(
            LaunchModule_ProvideLaunchPresenterFactory.create(
                launchModule, commonRepositoryProvider));
  }

  @Override
  public void inject(LaunchFragment launchFragment) {
    injectLaunchFragment(launchFragment);
  }

  private LaunchFragment injectLaunchFragment(LaunchFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, provideLaunchPresenterProvider.get());
    return instance;
  }

  private static class CommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    CommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // A null repository from the app component fails here with an exception rather than later
      // inside the presenter.
      return Preconditions.checkNotNull(
          appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private LaunchModule launchModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder launchModule(LaunchModule launchModule) {
      this.launchModule = Preconditions.checkNotNull(launchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * build throws if launchModule or appComponent was never set; the setters already reject null
     * arguments.
     */
    public LaunchComponent build() {
      Preconditions.checkBuilderRequirement(launchModule, LaunchModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLaunchComponent(launchModule, appComponent);
    }
  }
}
