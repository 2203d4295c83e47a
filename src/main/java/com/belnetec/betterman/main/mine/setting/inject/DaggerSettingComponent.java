/*
 * Builds and holds the object graph for one settings fragment: the Builder collects a
 * SettingModule and an AppComponent, the constructor wires providers, and inject sets the
 * fragment's presenter. The repository comes from the app component on demand, while the presenter
 * provider is wrapped so one component instance hands out one presenter.
 */
package com.belnetec.betterman.main.mine.setting.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseFragment_MembersInjector;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.main.mine.setting.SettingFragment;
import com.belnetec.betterman.main.mine.setting.SettingPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingComponent implements SettingComponent {
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<SettingPresenter> provideSettingPresenterProvider;

  private DaggerSettingComponent(SettingModule settingModuleParam, AppComponent appComponentParam) {

    initialize(settingModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SettingModule settingModuleParam, final AppComponent appComponentParam) {
    this.commonRepositoryProvider = new CommonRepositoryProvider(appComponentParam);
    // DoubleCheck caches the first presenter built, so repeated inject calls on this component
    // reuse it; the repository provider must exist first because the factory takes it.
    this.provideSettingPresenterProvider = DoubleCheck.provider(SettingModule_ProvideSettingPresenterFactory.create(settingModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(SettingFragment fragment) {
    injectSettingFragment(fragment);
  }

  private SettingFragment injectSettingFragment(SettingFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, provideSettingPresenterProvider.get());
    return instance;
  }

  private static class CommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    CommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // Each get asks the app component again, and a null repository raises an error with this
      // message instead of reaching the presenter.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private SettingModule settingModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder settingModule(SettingModule settingModule) {
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SettingComponent build() {
      // build throws if either part was never set, and the setters already refuse null, so passing
      // null fails at the setter instead.
      Preconditions.checkBuilderRequirement(settingModule, SettingModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSettingComponent(settingModule, appComponent);
    }
  }
}
