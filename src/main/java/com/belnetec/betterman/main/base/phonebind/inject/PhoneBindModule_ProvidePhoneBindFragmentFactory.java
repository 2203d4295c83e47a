/*
 * Provides the module's fragment on demand. get and the static helper both call the module method,
 * and they throw NullPointerException if it returns null, as it would if the module was built with
 * a null fragment.
 */
package com.belnetec.betterman.main.base.phonebind.inject;

import com.belnetec.betterman.main.base.phonebind.PhoneBindFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneBindModule_ProvidePhoneBindFragmentFactory
    implements Factory<PhoneBindFragment> {
  private final PhoneBindModule module;

  public PhoneBindModule_ProvidePhoneBindFragmentFactory(PhoneBindModule module) {
    this.module = module;
  }

  @Override
  public PhoneBindFragment get() {
    return providePhoneBindFragment(module);
  }

  public static PhoneBindModule_ProvidePhoneBindFragmentFactory create(PhoneBindModule module) {
    return new PhoneBindModule_ProvidePhoneBindFragmentFactory(module);
  }

  public static PhoneBindFragment providePhoneBindFragment(PhoneBindModule instance) {
    return Preconditions.checkNotNull(
        instance.providePhoneBindFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
