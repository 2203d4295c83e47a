/*
 * Supplies the settings view by resolving the fragment from its provider and passing it to the
 * module's provideView, which hands the same object back typed as SettingContract.View.
 */
package com.belnetec.betterman.main.mine.setting.inject;

import com.belnetec.betterman.main.mine.setting.SettingContract;
import com.belnetec.betterman.main.mine.setting.SettingFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModule_ProvideViewFactory implements Factory<SettingContract.View> {
  private final SettingModule module;

  private final Provider<SettingFragment> fragmentProvider;

  public SettingModule_ProvideViewFactory(SettingModule module,
      Provider<SettingFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SettingContract.View get() {
    // The fragment is fetched on every get, so the result follows whatever the fragment provider
    // returns; nothing is cached here.
    return provideView(module, fragmentProvider.get());
  }

  public static SettingModule_ProvideViewFactory create(SettingModule module,
      Provider<SettingFragment> fragmentProvider) {
    return new SettingModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static SettingContract.View provideView(SettingModule instance,
      SettingFragment fragment) {
    // A null result stops with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
