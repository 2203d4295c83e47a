package com.belnetec.betterman.main.base.postreport;

import com.belnetec.betterman.base.netapi.FileService;

/**
 * Sets the file service on a fragment (the presenter is set through BaseFragment_MembersInjector).
 */
public final class PostReportFragment_MembersInjector {
  private PostReportFragment_MembersInjector() {
  }

  public static void injectFileService(PostReportFragment instance, FileService fileService) {
    instance.fileService = fileService;
  }
}
