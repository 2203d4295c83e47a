/*
 * Builds the PhoneCodeFragment graph. The Builder takes the module and AppComponent, and build()
 * rejects either one if it was left unset. The constructor feeds a provider that reads the
 * repository from AppComponent into the module's presenter factory, then wraps the factory in
 * DoubleCheck so the presenter is made once per component. inject() passes that provider to
 * PhoneCodeFragment_MembersInjector, which sets the fragment's fields.
 */
package com.belnetec.betterman.main.base.phonecode.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.main.base.phonecode.PhoneCodeFragment;
import com.belnetec.betterman.main.base.phonecode.PhoneCodeFragment_MembersInjector;
import com.belnetec.betterman.main.base.phonecode.PhoneCodePresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPhoneCodeComponent implements PhoneCodeComponent {
  private Provider<PhoneCodePresenter> providePhoneCodePresenterProvider;

  private DaggerPhoneCodeComponent(PhoneCodeModule phoneCodeModuleParam, AppComponent appComponentParam) {
    // Asks AppComponent for the repository on each get(), throwing NullPointerException with this
    // message if it returns null.
    Provider<CommonRepository> commonRepositoryProvider = () -> Preconditions.checkNotNull(
        appComponentParam.commonRepository(), "Cannot return null from a non-@Nullable component method");
    // DoubleCheck creates the presenter on the first get() and returns that same instance
    // afterwards, which is what @FragmentScope requires.
    this.providePhoneCodePresenterProvider =
        DoubleCheck.provider(PhoneCodeModule_ProvidePhoneCodePresenterFactory.create(phoneCodeModuleParam, commonRepositoryProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PhoneCodeFragment fragment) {
    // A new members injector is made on each call, but all of them read the one cached presenter
    // provider.
    PhoneCodeFragment_MembersInjector.create(providePhoneCodePresenterProvider).injectMembers(fragment);
  }

  public static final class Builder {
    private PhoneCodeModule phoneCodeModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder phoneCodeModule(PhoneCodeModule phoneCodeModule) {
      this.phoneCodeModule = Preconditions.checkNotNull(phoneCodeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PhoneCodeComponent build() {
      // Throws IllegalStateException if phoneCodeModule(...) or appComponent(...) was never
      // called.
      Preconditions.checkBuilderRequirement(phoneCodeModule, PhoneCodeModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPhoneCodeComponent(phoneCodeModule, appComponent);
    }
  }
}
