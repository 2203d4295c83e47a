/*
 * Injects HaoNanFragment by taking one presenter from the provider on each injectMembers call and
 * handing it to the base fragment's presenter setter.
 */
package com.belnetec.betterman.main.haonan;

import com.belnetec.betterman.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HaoNanFragment_MembersInjector implements MembersInjector<HaoNanFragment> {
  private final Provider<HaoNanPresenter> mPresenterProvider;

  public HaoNanFragment_MembersInjector(Provider<HaoNanPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HaoNanFragment> create(
      Provider<HaoNanPresenter> mPresenterProvider) {
    return new HaoNanFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HaoNanFragment instance) {
    // get() runs on every call, so whether fragments share a presenter depends on the provider's
    // scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
