/*
 * Returns the fragment held by a LaunchModule on each get call, through a static helper that
 * rejects a null result with an exception.
 */
package com.belnetec.betterman.main.common.launch.inject;

import com.belnetec.betterman.main.common.launch.LaunchFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LaunchModule_ProvideLaunchFragmentFactory implements Factory<LaunchFragment> {
  private final LaunchModule module;

  public LaunchModule_ProvideLaunchFragmentFactory(LaunchModule module) {
    this.module = module;
  }

  @Override
  public LaunchFragment get() {
    return provideLaunchFragment(module);
  }

  public static LaunchModule_ProvideLaunchFragmentFactory create(LaunchModule module) {
    return new LaunchModule_ProvideLaunchFragmentFactory(module);
  }

  /**
   * The static form provides the fragment straight from a module, with no factory instance needed.
   */
  public static LaunchFragment provideLaunchFragment(LaunchModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLaunchFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
