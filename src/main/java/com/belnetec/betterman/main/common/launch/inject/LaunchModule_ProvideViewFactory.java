/*
 * Resolves the view interface by taking a fragment from its provider and passing it through the
 * module's provideView, which returns that same fragment; a null result is rejected with an
 * exception.
 */
package com.belnetec.betterman.main.common.launch.inject;

import com.belnetec.betterman.main.common.launch.LaunchContract;
import com.belnetec.betterman.main.common.launch.LaunchFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LaunchModule_ProvideViewFactory implements Factory<LaunchContract.View> {
  private final LaunchModule module;

  private final Provider<LaunchFragment> fragmentProvider;

  public LaunchModule_ProvideViewFactory(
      LaunchModule module, Provider<LaunchFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LaunchContract.View get() {
    // The fragment provider is asked on every get call, so the view returned is whatever fragment
    // that provider supplies at the time.
    return provideView(module, fragmentProvider.get());
  }

  public static LaunchModule_ProvideViewFactory create(
      LaunchModule module, Provider<LaunchFragment> fragmentProvider) {
    return new LaunchModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static LaunchContract.View provideView(LaunchModule instance, LaunchFragment fragment) {
    return Preconditions.checkNotNull(
        instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
