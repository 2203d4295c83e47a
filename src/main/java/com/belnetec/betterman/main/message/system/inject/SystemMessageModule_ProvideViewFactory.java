/*
 * Resolves SystemMessageContract.View by asking a fragment provider for the fragment and passing
 * it through the module's provideView, which returns it unchanged. A null result raises a
 * NullPointerException with a fixed message. Because its constructor takes a Provider of
 * SystemMessageFragment, SystemMessageModule_ProvideSystemMessageFragmentFactory fits as that
 * source.
 */
package com.belnetec.betterman.main.message.system.inject;

import com.belnetec.betterman.main.message.system.SystemMessageContract;
import com.belnetec.betterman.main.message.system.SystemMessageFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemMessageModule_ProvideViewFactory implements Factory<SystemMessageContract.View> {
  private final SystemMessageModule module;

  private final Provider<SystemMessageFragment> fragmentProvider;

  public SystemMessageModule_ProvideViewFactory(SystemMessageModule module,
      Provider<SystemMessageFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SystemMessageContract.View get() {
    // The fragment is fetched on every get(), and no result is cached.
    return provideView(module, fragmentProvider.get());
  }

  public static SystemMessageModule_ProvideViewFactory create(SystemMessageModule module,
      Provider<SystemMessageFragment> fragmentProvider) {
    return new SystemMessageModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static SystemMessageContract.View provideView(SystemMessageModule instance,
      SystemMessageFragment fragment) {
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
