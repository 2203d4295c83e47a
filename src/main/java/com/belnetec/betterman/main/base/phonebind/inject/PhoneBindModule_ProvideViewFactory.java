/*
 * Resolves the contract View by taking a fragment from its provider and passing it to the module,
 * which returns that same fragment.
 */
package com.belnetec.betterman.main.base.phonebind.inject;

import com.belnetec.betterman.main.base.phonebind.PhoneBindContract;
import com.belnetec.betterman.main.base.phonebind.PhoneBindFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneBindModule_ProvideViewFactory implements Factory<PhoneBindContract.View> {
  private final PhoneBindModule module;

  private final Provider<PhoneBindFragment> fragmentProvider;

  public PhoneBindModule_ProvideViewFactory(
      PhoneBindModule module, Provider<PhoneBindFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PhoneBindContract.View get() {
    // The fragment provider is queried on each get, so the result follows whatever that provider
    // currently returns.
    return provideView(module, fragmentProvider.get());
  }

  public static PhoneBindModule_ProvideViewFactory create(
      PhoneBindModule module, Provider<PhoneBindFragment> fragmentProvider) {
    return new PhoneBindModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static PhoneBindContract.View provideView(
      PhoneBindModule instance, PhoneBindFragment fragment) {
    // Null from the module throws NullPointerException here. Since the module's provideView
    // returns its argument, this happens exactly when the fragment provider yields null.
    return Preconditions.checkNotNull(
        instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
