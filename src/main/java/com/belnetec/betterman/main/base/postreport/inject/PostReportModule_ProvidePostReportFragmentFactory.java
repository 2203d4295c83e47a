/*
 * Wraps PostReportModule.providePostReportFragment as a Factory, so each get returns the fragment
 * held by the module.
 */
package com.belnetec.betterman.main.base.postreport.inject;

import com.belnetec.betterman.main.base.postreport.PostReportFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostReportModule_ProvidePostReportFragmentFactory implements Factory<PostReportFragment> {
  private final PostReportModule module;

  public PostReportModule_ProvidePostReportFragmentFactory(PostReportModule module) {
    this.module = module;
  }

  @Override
  public PostReportFragment get() {
    return providePostReportFragment(module);
  }

  public static PostReportModule_ProvidePostReportFragmentFactory create(PostReportModule module) {
    return new PostReportModule_ProvidePostReportFragmentFactory(module);
  }

  /**
   * A null from the module method throws a NullPointerException with the quoted message instead of
   * passing null to the caller.
   */
  public static PostReportFragment providePostReportFragment(PostReportModule instance) {
    return Preconditions.checkNotNull(instance.providePostReportFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
