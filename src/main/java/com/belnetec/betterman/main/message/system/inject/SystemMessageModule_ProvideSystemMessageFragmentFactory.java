/*
 * Supplies the module's stored fragment on demand. Both get() and the static
 * provideSystemMessageFragment call the module method. If the module was built with a null
 * fragment, they throw a NullPointerException with a fixed message.
 */
package com.belnetec.betterman.main.message.system.inject;

import com.belnetec.betterman.main.message.system.SystemMessageFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemMessageModule_ProvideSystemMessageFragmentFactory implements Factory<SystemMessageFragment> {
  private final SystemMessageModule module;

  public SystemMessageModule_ProvideSystemMessageFragmentFactory(SystemMessageModule module) {
    this.module = module;
  }

  @Override
  public SystemMessageFragment get() {
    return provideSystemMessageFragment(module);
  }

  /**
   * Caches nothing; each get() asks the module again.
   */
  public static SystemMessageModule_ProvideSystemMessageFragmentFactory create(SystemMessageModule module) {
    return new SystemMessageModule_ProvideSystemMessageFragmentFactory(module);
  }

  public static SystemMessageFragment provideSystemMessageFragment(SystemMessageModule instance) {
    return Preconditions.checkNotNull(instance.provideSystemMessageFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
