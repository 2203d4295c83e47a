/*
 * Adapts PostReportModule.provideView to a Factory. Get takes the fragment from its provider and
 * returns what the module gives back for it, which is that same fragment typed as
 * PostReportContract.View.
 */
package com.belnetec.betterman.main.base.postreport.inject;

import com.belnetec.betterman.main.base.postreport.PostReportContract;
import com.belnetec.betterman.main.base.postreport.PostReportFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostReportModule_ProvideViewFactory implements Factory<PostReportContract.View> {
  private final PostReportModule module;

  private final Provider<PostReportFragment> fragmentProvider;

  public PostReportModule_ProvideViewFactory(PostReportModule module,
      Provider<PostReportFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PostReportContract.View get() {
    // The fragment provider is asked on every get, so the returned view is whatever that provider
    // currently yields.
    return provideView(module, fragmentProvider.get());
  }

  public static PostReportModule_ProvideViewFactory create(PostReportModule module,
      Provider<PostReportFragment> fragmentProvider) {
    return new PostReportModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static PostReportContract.View provideView(PostReportModule instance,
      PostReportFragment fragment) {
    // A null result throws a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
