/*
 * Wraps LoginCodeModule.provideLoginCodeFragment as a Provider. Both get and the static method
 * return the module's stored fragment, and a null fragment throws NullPointerException with the
 * message shown rather than being returned.
 */
package com.belnetec.betterman.main.base.logincode.inject;

import com.belnetec.betterman.main.base.logincode.LoginCodeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginCodeModule_ProvideLoginCodeFragmentFactory implements Factory<LoginCodeFragment> {
  private final LoginCodeModule module;

  public LoginCodeModule_ProvideLoginCodeFragmentFactory(LoginCodeModule module) {
    this.module = module;
  }

  @Override
  public LoginCodeFragment get() {
    return provideLoginCodeFragment(module);
  }

  /**
   * create only stores the module; nothing is read from it until get.
   */
  public static LoginCodeModule_ProvideLoginCodeFragmentFactory create(LoginCodeModule module) {
    return new LoginCodeModule_ProvideLoginCodeFragmentFactory(module);
  }

  public static LoginCodeFragment provideLoginCodeFragment(LoginCodeModule instance) {
    return Preconditions.checkNotNull(instance.provideLoginCodeFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
