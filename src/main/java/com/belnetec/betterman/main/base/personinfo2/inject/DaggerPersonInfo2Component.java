/*
 * Assembles the PersonInfo2 injection graph. The builder takes a PersonInfo2Module and an
 * AppComponent. initialize wires a repository provider from the AppComponent into a cached
 * presenter factory. inject then fills a fragment's presenter and file service. build must succeed
 * before inject is called. Each component keeps at most one presenter, because the presenter
 * provider is wrapped in DoubleCheck.
 */
package com.belnetec.betterman.main.base.personinfo2.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseFragment_MembersInjector;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.main.base.personinfo2.PersonInfo2Fragment;
import com.belnetec.betterman.main.base.personinfo2.PersonInfo2Fragment_MembersInjector;
import com.belnetec.betterman.main.base.personinfo2.PersonInfo2Presenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPersonInfo2Component implements PersonInfo2Component {
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<PersonInfo2Presenter> providePersonInfo2PresenterProvider;

  /**
   * This is kept for the fileService lookup at inject time. The repository goes through its own
   * provider instead.
   */
  private final AppComponent appComponent;

  private DaggerPersonInfo2Component(PersonInfo2Module personInfo2ModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(personInfo2ModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PersonInfo2Module personInfo2ModuleParam,
      final AppComponent appComponentParam) {
    this.commonRepositoryProvider = new com_belnetec_betterman_base_dagger_AppComponent_commonRepository(appComponentParam);

    // DoubleCheck caches the first presenter, so repeated inject calls on one component hand out
    // the same presenter, built around the module's fragment.
    this.providePersonInfo2PresenterProvider =
        DoubleCheck.provider(
            PersonInfo2Module_ProvidePersonInfo2PresenterFactory.create(
                personInfo2ModuleParam, commonRepositoryProvider));

  }

  @Override
  public void inject(PersonInfo2Fragment personInfo2Fragment) {
    injectPersonInfo2Fragment(personInfo2Fragment);
  }

  private PersonInfo2Fragment injectPersonInfo2Fragment(PersonInfo2Fragment instance) {
    // The presenter is set first, then the file service. A null fileService from the AppComponent
    // throws NullPointerException with the message below rather than leaving the field null.
    BaseFragment_MembersInjector.injectMPresenter(instance, providePersonInfo2PresenterProvider.get());
    PersonInfo2Fragment_MembersInjector.injectFileService(
        instance,
        Preconditions.checkNotNull(
            appComponent.fileService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private PersonInfo2Module personInfo2Module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null module is rejected at once with NullPointerException.
     */
    public Builder personInfo2Module(PersonInfo2Module personInfo2Module) {
      this.personInfo2Module = Preconditions.checkNotNull(personInfo2Module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing module or AppComponent makes build throw IllegalStateException naming the missing
     * type.
     */
    public PersonInfo2Component build() {
      Preconditions.checkBuilderRequirement(personInfo2Module, PersonInfo2Module.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPersonInfo2Component(personInfo2Module, appComponent);
    }
  }

  /**
   * Adapts AppComponent.commonRepository to a Provider. It calls through on every get, so any
   * caching is left to the AppComponent.
   */
  private static class com_belnetec_betterman_base_dagger_AppComponent_commonRepository implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    com_belnetec_betterman_base_dagger_AppComponent_commonRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      return Preconditions.checkNotNull(
          appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
