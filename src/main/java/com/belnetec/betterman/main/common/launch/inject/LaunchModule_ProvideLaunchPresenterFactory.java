/*
 * Builds a presenter on each get call by fetching a repository from its provider and passing it to
 * the module's provide method; the static helper rejects a null presenter with an exception. This
 * factory keeps nothing, so DaggerLaunchComponent wraps it in DoubleCheck to keep one presenter
 * per component.
 */
package com.belnetec.betterman.main.common.launch.inject;

import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.main.common.launch.LaunchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LaunchModule_ProvideLaunchPresenterFactory implements Factory<LaunchPresenter> {
  private final LaunchModule module;

  private final Provider<CommonRepository> repositoryProvider;

  public LaunchModule_ProvideLaunchPresenterFactory(
      LaunchModule module, Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LaunchPresenter get() {
    // Each call yields a new presenter, since the module's provide method constructs one every
    // time.
    return provideLaunchPresenter(module, repositoryProvider.get());
  }

  public static LaunchModule_ProvideLaunchPresenterFactory create(
      LaunchModule module, Provider<CommonRepository> repositoryProvider) {
    return new LaunchModule_ProvideLaunchPresenterFactory(module, repositoryProvider);
  }

  public static LaunchPresenter provideLaunchPresenter(
      LaunchModule instance, CommonRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideLaunchPresenter(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
