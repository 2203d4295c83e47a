/*
 * Performs Dagger member injection for AboutFragment by fetching an AboutPresenter from a provider
 * and setting it on the fragment through the base fragment's injector.
 */
package com.belnetec.betterman.main.mine.about;

import com.belnetec.betterman.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<AboutPresenter> mPresenterProvider;

  public AboutFragment_MembersInjector(Provider<AboutPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AboutFragment> create(Provider<AboutPresenter> mPresenterProvider) {
    return new AboutFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    // A provider lookup happens on each injection. Whether that yields a fresh presenter or a
    // shared one depends on how the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
