/*
 * Supplies the module's fragment on each get, failing with a NullPointerException and this message
 * when the module returns null; the static method lets callers reach the same check without a
 * factory instance.
 */
package com.belnetec.betterman.main.mine.setting.inject;

import com.belnetec.betterman.main.mine.setting.SettingFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideSettingFragmentFactory implements Factory<SettingFragment> {
  private final SettingModule module;

  public SettingModule_ProvideSettingFragmentFactory(SettingModule module) {
    this.module = module;
  }

  @Override
  public SettingFragment get() {
    return provideSettingFragment(module);
  }

  public static SettingModule_ProvideSettingFragmentFactory create(SettingModule module) {
    return new SettingModule_ProvideSettingFragmentFactory(module);
  }

  public static SettingFragment provideSettingFragment(SettingModule instance) {
    return Preconditions.checkNotNull(instance.provideSettingFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
