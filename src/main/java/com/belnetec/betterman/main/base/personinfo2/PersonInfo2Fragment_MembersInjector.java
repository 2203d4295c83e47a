/*
 * Fills a PersonInfo2Fragment's injected fields from two providers. The presenter goes through the
 * base fragment's injector into the inherited field. The file service is written straight into the
 * fragment's own field. Each injectMembers call asks both providers again, so whether instances
 * are shared depends on the providers given to create.
 */
package com.belnetec.betterman.main.base.personinfo2;

import com.belnetec.betterman.base.mvp.BaseFragment_MembersInjector;
import com.belnetec.betterman.base.netapi.FileService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonInfo2Fragment_MembersInjector implements MembersInjector<PersonInfo2Fragment> {
  private final Provider<PersonInfo2Presenter> mPresenterProvider;

  private final Provider<FileService> fileServiceProvider;

  public PersonInfo2Fragment_MembersInjector(
      Provider<PersonInfo2Presenter> mPresenterProvider,
      Provider<FileService> fileServiceProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.fileServiceProvider = fileServiceProvider;
  }

  public static MembersInjector<PersonInfo2Fragment> create(
      Provider<PersonInfo2Presenter> mPresenterProvider,
      Provider<FileService> fileServiceProvider) {
    return new PersonInfo2Fragment_MembersInjector(mPresenterProvider, fileServiceProvider);
  }

  @Override
  public void injectMembers(PersonInfo2Fragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectFileService(instance, fileServiceProvider.get());
  }

  /**
   * This method is static so that a caller already holding a FileService, such as the component,
   * can set the field without building this injector.
   */
  public static void injectFileService(PersonInfo2Fragment instance, FileService fileService) {
    instance.fileService = fileService;
  }
}
