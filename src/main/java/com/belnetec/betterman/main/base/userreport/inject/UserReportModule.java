/*
 * Dagger module that supplies the user report presenter, built around the fragment passed to its
 * constructor.
 */
package com.belnetec.betterman.main.base.userreport.inject;

import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.main.base.userreport.UserReportFragment;
import com.belnetec.betterman.main.base.userreport.UserReportPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class UserReportModule {
    private final UserReportFragment rxFragment;

    public UserReportModule(UserReportFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    /**
     * Fragment-scoped, so one component returns the same presenter for every request; the
     * repository comes from AppComponent.
     */
    @FragmentScope
    @Provides
    public UserReportPresenter provideUserReportPresenter(CommonRepository repository) {
        // The fragment is both the view and the lifecycle owner.
        return new UserReportPresenter(repository, rxFragment, rxFragment);
    }
}
