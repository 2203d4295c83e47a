/*
 * Builds the report fragment's injector from a PostReportModule and the app-wide component, then
 * fills in the fragment's presenter and file service. The builder must receive both parts before
 * build is called. Initialize then creates one cached presenter provider per component, and that
 * provider pulls the repository from the app component when needed.
 */
package com.belnetec.betterman.main.base.postreport.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseFragment_MembersInjector;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.main.base.postreport.PostReportFragment;
import com.belnetec.betterman.main.base.postreport.PostReportFragment_MembersInjector;
import com.belnetec.betterman.main.base.postreport.PostReportPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPostReportComponent implements PostReportComponent {
  private final AppComponent appComponent;

  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<PostReportPresenter> providePostReportPresenterProvider;

  private DaggerPostReportComponent(PostReportModule postReportModule, AppComponent appComponent) {
    this.appComponent = appComponent;
    initialize(postReportModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final PostReportModule postReportModule, final AppComponent appComponent) {
    this.commonRepositoryProvider = new CommonRepositoryProvider(appComponent);
    // DoubleCheck caches the first presenter, so every inject on this component instance gets the
    // same presenter, while a new component yields a new one.
    this.providePostReportPresenterProvider = DoubleCheck.provider(PostReportModule_ProvidePostReportPresenterFactory.create(postReportModule, commonRepositoryProvider));
  }

  @Override
  public void inject(PostReportFragment postReportFragment) {
    injectPostReportFragment(postReportFragment);
  }

  private PostReportFragment injectPostReportFragment(PostReportFragment instance) {
    // The presenter is injected first through the base fragment's injector, then the file service.
    // A null file service from the app component throws a NullPointerException with the quoted
    // message.
    BaseFragment_MembersInjector.injectMPresenter(instance, providePostReportPresenterProvider.get());
    PostReportFragment_MembersInjector.injectFileService(instance, Preconditions.checkNotNull(appComponent.fileService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private PostReportModule postReportModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder postReportModule(PostReportModule postReportModule) {
      this.postReportModule = Preconditions.checkNotNull(postReportModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Build throws an exception naming the missing type if either setter was not called, and the
     * setters themselves reject null.
     */
    public PostReportComponent build() {
      Preconditions.checkBuilderRequirement(postReportModule, PostReportModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPostReportComponent(postReportModule, appComponent);
    }
  }

  private static class CommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    CommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Each call asks the app component again with no caching here; in practice it is read once,
     * because the presenter provider caches its result.
     */
    @Override
    public CommonRepository get() {
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
