/*
 * Sets the presenter field of a LaunchFragment by taking one instance from the given provider and
 * handing it to the base fragment's injection helper.
 */
package com.belnetec.betterman.main.common.launch;

import com.belnetec.betterman.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchFragment_MembersInjector implements MembersInjector<LaunchFragment> {
  private final Provider<LaunchPresenter> mPresenterProvider;

  public LaunchFragment_MembersInjector(Provider<LaunchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LaunchFragment> create(
      Provider<LaunchPresenter> mPresenterProvider) {
    return new LaunchFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LaunchFragment instance) {
    // The provider is asked on each call, so whether repeated injections share one presenter
    // depends on how that provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
