/*
 * Supplies a FindPWDFragment with its presenter: the provider given at creation is asked for a
 * presenter on each injectMembers call, and the result is set through the base fragment's
 * presenter injection.
 */
package com.belnetec.betterman.main.base.findpwd;

import com.belnetec.betterman.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 *
 * 忘记密码
 */

public final class FindPWDFragment_MembersInjector implements MembersInjector<FindPWDFragment> {
  private final Provider<FindPWDPresenter> mPresenterProvider;

  public FindPWDFragment_MembersInjector(Provider<FindPWDPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindPWDFragment> create(
      Provider<FindPWDPresenter> mPresenterProvider) {
    return new FindPWDFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindPWDFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
