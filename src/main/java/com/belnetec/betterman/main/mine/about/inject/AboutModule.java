/*
 * Provides AboutPresenter, built from AppHaoNanRepository and the fragment it was created with.
 * That fragment serves as both the view and the lifecycle source.
 */
package com.belnetec.betterman.main.mine.about.inject;

import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.data.source.AppHaoNanRepository;
import com.belnetec.betterman.main.mine.about.AboutFragment;
import com.belnetec.betterman.main.mine.about.AboutPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class AboutModule {
    /**
     * The fragment passed to the constructor; it is reused for both presenter roles.
     */
    private AboutFragment rxFragment;

    public AboutModule(AboutFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    /**
     * FragmentScope gives one presenter per component instance.
     */
    @Provides
    @FragmentScope
    public AboutPresenter provideAboutPresenter(AppHaoNanRepository iModel) {
        return new AboutPresenter(iModel, rxFragment, rxFragment);
    }
}
