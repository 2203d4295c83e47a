/*
 * Exposes LoginCodeModule.provideView as a Provider of the contract view. get fetches the fragment
 * from fragmentProvider, passes it to the module and returns what the module gives back, which for
 * the shown module is that same fragment.
 */
package com.belnetec.betterman.main.base.logincode.inject;

import com.belnetec.betterman.main.base.logincode.LoginCodeContract;
import com.belnetec.betterman.main.base.logincode.LoginCodeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginCodeModule_ProvideViewFactory implements Factory<LoginCodeContract.View> {
  private final LoginCodeModule module;

  private final Provider<LoginCodeFragment> fragmentProvider;

  public LoginCodeModule_ProvideViewFactory(
      LoginCodeModule module,
      Provider<LoginCodeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LoginCodeContract.View get() {
    return provideView(module, fragmentProvider.get());
  }

  public static LoginCodeModule_ProvideViewFactory create(
      LoginCodeModule module,
      Provider<LoginCodeFragment> fragmentProvider) {
    return new LoginCodeModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static LoginCodeContract.View provideView(LoginCodeModule instance,
      LoginCodeFragment fragment) {
    // The module's result is checked for null here, so a null view throws NullPointerException
    // with this message rather than reaching a caller.
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
