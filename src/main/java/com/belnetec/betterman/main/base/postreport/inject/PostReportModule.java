/*
 * Supplies the report screen's objects from the one fragment passed in: the fragment itself, the
 * presenter, and the fragment as the contract's View.
 */
package com.belnetec.betterman.main.base.postreport.inject;

import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.main.base.postreport.PostReportContract;
import com.belnetec.betterman.main.base.postreport.PostReportFragment;
import com.belnetec.betterman.main.base.postreport.PostReportPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PostReportModule {
    private PostReportFragment rxFragment;

    public PostReportModule(PostReportFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public PostReportFragment providePostReportFragment() {
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public PostReportPresenter providePostReportPresenter(CommonRepository repository) {
        // The same fragment fills both the presenter's view argument and its lifecycle argument,
        // so the presenter's view calls and its request binding act on one object.
        return new PostReportPresenter(repository, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public PostReportContract.View provideView(PostReportFragment rxFragment) {
        return rxFragment;
    }

}
