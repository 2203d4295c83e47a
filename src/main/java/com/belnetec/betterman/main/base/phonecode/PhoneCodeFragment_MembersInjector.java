/*
 * Supplies a PhoneCodeFragment with its presenter: injectMembers takes a value from the provider
 * and stores it through the base fragment's injector into mPresenter. It runs when the component
 * built in ComponentInject calls inject.
 */
package com.belnetec.betterman.main.base.phonecode;

import com.belnetec.betterman.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneCodeFragment_MembersInjector implements MembersInjector<PhoneCodeFragment> {
  private final Provider<PhoneCodePresenter> mPresenterProvider;

  public PhoneCodeFragment_MembersInjector(Provider<PhoneCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PhoneCodeFragment> create(
      Provider<PhoneCodePresenter> mPresenterProvider) {
    return new PhoneCodeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PhoneCodeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
