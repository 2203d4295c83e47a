/*
 * Puts a PhoneBindPresenter into a PhoneBindFragment by taking one from the given Provider and
 * handing it to the base fragment's presenter injector.
 */
package com.belnetec.betterman.main.base.phonebind;

import com.belnetec.betterman.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneBindFragment_MembersInjector implements MembersInjector<PhoneBindFragment> {
  private final Provider<PhoneBindPresenter> mPresenterProvider;

  public PhoneBindFragment_MembersInjector(Provider<PhoneBindPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PhoneBindFragment> create(
      Provider<PhoneBindPresenter> mPresenterProvider) {
    return new PhoneBindFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PhoneBindFragment instance) {
    // The provider is asked on every call, so whether fragments share a presenter depends on how
    // that provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
