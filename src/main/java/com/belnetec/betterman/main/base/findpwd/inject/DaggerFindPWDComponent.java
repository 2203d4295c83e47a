/*
 * Dagger component for the find-password screen. The builder requires both the module and the app
 * component. The component passes the app's CommonRepository into the module's presenter factory
 * and injects the result into FindPWDFragment.
 */
package com.belnetec.betterman.main.base.findpwd.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.main.base.findpwd.FindPWDFragment;
import com.belnetec.betterman.main.base.findpwd.FindPWDFragment_MembersInjector;
import com.belnetec.betterman.main.base.findpwd.FindPWDPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFindPWDComponent implements FindPWDComponent {
  private Provider<FindPWDPresenter> provideFindPWDPresenterProvider;

  private DaggerFindPWDComponent(FindPWDModule findPWDModuleParam, AppComponent appComponentParam) {
    // Each get reads the repository from the app component, and a null value fails right here with
    // the given message.
    Provider<CommonRepository> commonRepositoryProvider = () -> Preconditions.checkNotNull(
        appComponentParam.commonRepository(), "Cannot return null from a non-@Nullable component method");
    // DoubleCheck caches the first presenter, so every inject on this component receives the same
    // instance.
    this.provideFindPWDPresenterProvider =
        DoubleCheck.provider(FindPWDModule_ProvideFindPWDPresenterFactory.create(findPWDModuleParam, commonRepositoryProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(FindPWDFragment fragment) {
    // Builds a members injector from the cached provider and fills the fragment's injected fields.
    FindPWDFragment_MembersInjector.create(provideFindPWDPresenterProvider).injectMembers(fragment);
  }

  public static final class Builder {
    private FindPWDModule findPWDModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder findPWDModule(FindPWDModule findPWDModule) {
      this.findPWDModule = Preconditions.checkNotNull(findPWDModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FindPWDComponent build() {
      // build throws if either setter was never called, and the setters themselves reject null.
      Preconditions.checkBuilderRequirement(findPWDModule, FindPWDModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFindPWDComponent(findPWDModule, appComponent);
    }
  }
}
