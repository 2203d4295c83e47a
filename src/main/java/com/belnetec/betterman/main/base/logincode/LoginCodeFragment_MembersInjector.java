/*
 * Sets the presenter on a LoginCodeFragment. injectMembers takes a value from the provider on each
 * call and stores it in the inherited mPresenter field through BaseFragment_MembersInjector.
 * create is a static shorthand for the constructor.
 */
package com.belnetec.betterman.main.base.logincode;

import com.belnetec.betterman.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginCodeFragment_MembersInjector
    implements MembersInjector<LoginCodeFragment> {
  private final Provider<LoginCodePresenter> mPresenterProvider;

  public LoginCodeFragment_MembersInjector(Provider<LoginCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginCodeFragment> create(
      Provider<LoginCodePresenter> mPresenterProvider) {
    return new LoginCodeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginCodeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
