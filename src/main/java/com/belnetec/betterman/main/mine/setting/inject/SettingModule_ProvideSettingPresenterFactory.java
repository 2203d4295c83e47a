/*
 * Builds a SettingPresenter from the module and a repository provider, with a null check on the
 * result.
 */
package com.belnetec.betterman.main.mine.setting.inject;

import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.main.mine.setting.SettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModule_ProvideSettingPresenterFactory implements Factory<SettingPresenter> {
  private final SettingModule module;

  private final Provider<CommonRepository> iModelProvider;

  public SettingModule_ProvideSettingPresenterFactory(SettingModule module,
      Provider<CommonRepository> iModelProvider) {
    this.module = module;
    this.iModelProvider = iModelProvider;
  }

  @Override
  public SettingPresenter get() {
    // Every get pulls a repository and makes a new presenter through the module, so a single
    // shared presenter only results when the caller wraps this factory, as DaggerSettingComponent
    // does with DoubleCheck.
    return provideSettingPresenter(module, iModelProvider.get());
  }

  public static SettingModule_ProvideSettingPresenterFactory create(SettingModule module,
      Provider<CommonRepository> iModelProvider) {
    return new SettingModule_ProvideSettingPresenterFactory(module, iModelProvider);
  }

  public static SettingPresenter provideSettingPresenter(SettingModule instance,
      CommonRepository iModel) {
    // A module returning null fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideSettingPresenter(iModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
