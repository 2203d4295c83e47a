/*
 * Fills a UserReportFragment's injected members. The two providers are kept from construction, and
 * injectMembers takes one instance from each per fragment. It writes the presenter through the
 * base-fragment injector and puts the FileService directly into the fragment's field.
 */
package com.belnetec.betterman.main.base.userreport;

import com.belnetec.betterman.base.mvp.BaseFragment_MembersInjector;
import com.belnetec.betterman.base.netapi.FileService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserReportFragment_MembersInjector
    implements MembersInjector<UserReportFragment> {
  private final Provider<UserReportPresenter> mPresenterProvider;

  private final Provider<FileService> fileServiceProvider;

  public UserReportFragment_MembersInjector(
      Provider<UserReportPresenter> mPresenterProvider,
      Provider<FileService> fileServiceProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.fileServiceProvider = fileServiceProvider;
  }

  public static MembersInjector<UserReportFragment> create(
      Provider<UserReportPresenter> mPresenterProvider,
      Provider<FileService> fileServiceProvider) {
    return new UserReportFragment_MembersInjector(mPresenterProvider, fileServiceProvider);
  }

  @Override
  public void injectMembers(UserReportFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectFileService(instance, fileServiceProvider.get());
  }

  /**
   * Assigns the field directly, so fileService in the fragment must not be private.
   */
  public static void injectFileService(UserReportFragment instance, FileService fileService) {
    instance.fileService = fileService;
  }
}
