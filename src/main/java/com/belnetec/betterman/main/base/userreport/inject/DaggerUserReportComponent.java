/*
 * Dagger component implementation that creates one UserReportPresenter per component from
 * UserReportModule and the AppComponent's repository, and injects that presenter and the app's
 * FileService into a UserReportFragment.
 */
package com.belnetec.betterman.main.base.userreport.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.main.base.userreport.UserReportFragment;
import com.belnetec.betterman.main.base.userreport.UserReportFragment_MembersInjector;
import com.belnetec.betterman.main.base.userreport.UserReportPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserReportComponent implements UserReportComponent {
  private final AppComponent appComponent;

  private Provider<UserReportPresenter> provideUserReportPresenterProvider;

  private DaggerUserReportComponent(UserReportModule userReportModule, AppComponent appComponent) {
    this.appComponent = appComponent;
    // The repository is fetched from appComponent on each get; a null result throws
    // NullPointerException with this message.
    Provider<CommonRepository> commonRepositoryProvider = () -> Preconditions.checkNotNull(
        appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    // DoubleCheck caches the first presenter, so repeated injections through the same component
    // share one instance.
    this.provideUserReportPresenterProvider = DoubleCheck.provider(
        UserReportModule_ProvideUserReportPresenterFactory.create(userReportModule, commonRepositoryProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(UserReportFragment instance) {
    // A new members injector is built per call; the file service is read from appComponent only
    // when the injector asks for it.
    UserReportFragment_MembersInjector.create(provideUserReportPresenterProvider,
        () -> Preconditions.checkNotNull(appComponent.fileService(), "Cannot return null from a non-@Nullable component method"))
        .injectMembers(instance);
  }

  public static final class Builder {
    private UserReportModule userReportModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder userReportModule(UserReportModule userReportModule) {
      this.userReportModule = Preconditions.checkNotNull(userReportModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both builder calls are required; a missing one makes checkBuilderRequirement throw
     * IllegalStateException before construction.
     */
    public UserReportComponent build() {
      Preconditions.checkBuilderRequirement(userReportModule, UserReportModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUserReportComponent(userReportModule, appComponent);
    }
  }
}
