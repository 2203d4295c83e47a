/*
 * Assembles the phone-binding dependency graph. The Builder takes the module and the app
 * component, and build requires both. initialize wires a repository provider that reads from
 * AppComponent into a cached presenter factory. inject then sets the fragment's presenter from
 * that cache, so every inject on one component instance receives the same presenter.
 */
package com.belnetec.betterman.main.base.phonebind.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseFragment_MembersInjector;
import com.belnetec.betterman.data.source.AppHaoNanRepository;
import com.belnetec.betterman.main.base.phonebind.PhoneBindFragment;
import com.belnetec.betterman.main.base.phonebind.PhoneBindPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPhoneBindComponent implements PhoneBindComponent {
  private Provider<AppHaoNanRepository> appHaoNanRepositoryProvider;

  private Provider<PhoneBindPresenter> providePhoneBindPresenterProvider;

  private DaggerPhoneBindComponent(PhoneBindModule phoneBindModuleParam,
      AppComponent appComponentParam) {
    initialize(phoneBindModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PhoneBindModule phoneBindModuleParam,
      final AppComponent appComponentParam) {
    this.appHaoNanRepositoryProvider =
        new com_belnetec_betterman_base_dagger_AppComponent_appHaoNanRepository(appComponentParam);

    // DoubleCheck keeps the first presenter it creates, matching the component's FragmentScope. A
    // new component, which the fragment's ComponentInject builds on each call, yields a new
    // presenter.
    this.providePhoneBindPresenterProvider =
        DoubleCheck.provider(
            PhoneBindModule_ProvidePhoneBindPresenterFactory.create(
                phoneBindModuleParam, appHaoNanRepositoryProvider));
  }

  @Override
  public void inject(PhoneBindFragment phoneBindFragment) {
    injectPhoneBindFragment(phoneBindFragment);
  }

  private PhoneBindFragment injectPhoneBindFragment(PhoneBindFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(
        instance, providePhoneBindPresenterProvider.get());
    return instance;
  }

  private static class com_belnetec_betterman_base_dagger_AppComponent_appHaoNanRepository
      implements Provider<AppHaoNanRepository> {
    private final AppComponent appComponent;

    com_belnetec_betterman_base_dagger_AppComponent_appHaoNanRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppHaoNanRepository get() {
      // The repository is read from AppComponent on every get. A null return throws
      // NullPointerException here rather than reaching the presenter.
      return Preconditions.checkNotNull(
          appComponent.appHaoNanRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private AppComponent appComponent;

    private PhoneBindModule phoneBindModule;

    private Builder() {}

    public Builder phoneBindModule(PhoneBindModule phoneBindModule) {
      // Each setter rejects null immediately, so a missing dependency is reported at the call that
      // passed it.
      this.phoneBindModule = Preconditions.checkNotNull(phoneBindModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PhoneBindComponent build() {
      // Leaving either setter uncalled makes build throw IllegalStateException naming the missing
      // type.
      Preconditions.checkBuilderRequirement(phoneBindModule, PhoneBindModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPhoneBindComponent(phoneBindModule, appComponent);
    }
  }
}
