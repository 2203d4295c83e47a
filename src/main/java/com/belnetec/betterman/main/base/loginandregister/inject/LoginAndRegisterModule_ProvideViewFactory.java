/*
 * Turns LoginAndRegisterModule.provideView into a Factory. get takes the fragment from
 * fragmentProvider, and the module returns that same object typed as the contract's View. A null
 * result raises a NullPointerException with a fixed message. The static provideView applies the
 * same check to a fragment passed in directly.
 */
package com.belnetec.betterman.main.base.loginandregister.inject;

import com.belnetec.betterman.main.base.loginandregister.LoginAndRegisterContract;
import com.belnetec.betterman.main.base.loginandregister.LoginAndRegisterFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginAndRegisterModule_ProvideViewFactory
    implements Factory<LoginAndRegisterContract.View> {
  private final LoginAndRegisterModule module;

  /**
   * Supplies the fragment that provideView returns as the View; it is read again on every get.
   */
  private final Provider<LoginAndRegisterFragment> fragmentProvider;

  public LoginAndRegisterModule_ProvideViewFactory(
      LoginAndRegisterModule module, Provider<LoginAndRegisterFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LoginAndRegisterContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginAndRegisterModule_ProvideViewFactory create(
      LoginAndRegisterModule module, Provider<LoginAndRegisterFragment> fragmentProvider) {
    return new LoginAndRegisterModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static LoginAndRegisterContract.View provideView(
      LoginAndRegisterModule instance, LoginAndRegisterFragment fragment) {
    return Preconditions.checkNotNull(
        instance.provideView(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
