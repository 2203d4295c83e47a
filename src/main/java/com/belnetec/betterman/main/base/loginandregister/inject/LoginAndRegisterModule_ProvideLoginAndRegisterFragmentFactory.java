/*
 * Wraps LoginAndRegisterModule.provideLoginAndRegisterFragment as a Factory. Both get and the
 * static helper call the module and turn a null result into a NullPointerException with a fixed
 * message. create is a static shorthand for the constructor.
 */
package com.belnetec.betterman.main.base.loginandregister.inject;

import com.belnetec.betterman.main.base.loginandregister.LoginAndRegisterFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginAndRegisterModule_ProvideLoginAndRegisterFragmentFactory
    implements Factory<LoginAndRegisterFragment> {
  private final LoginAndRegisterModule module;

  public LoginAndRegisterModule_ProvideLoginAndRegisterFragmentFactory(
      LoginAndRegisterModule module) {
    this.module = module;
  }

  @Override
  public LoginAndRegisterFragment get() {
    // No caching happens here: each get asks the module again, and the module returns the fragment
    // it stored at construction.
    return Preconditions.checkNotNull(
        module.provideLoginAndRegisterFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginAndRegisterModule_ProvideLoginAndRegisterFragmentFactory create(
      LoginAndRegisterModule module) {
    return new LoginAndRegisterModule_ProvideLoginAndRegisterFragmentFactory(module);
  }

  public static LoginAndRegisterFragment provideLoginAndRegisterFragment(
      LoginAndRegisterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoginAndRegisterFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
