/*
 * Holds the fragment given at construction and supplies a HaoNanPresenter built from the app's
 * CommonRepository, with that fragment as both view and lifecycle holder. Under FragmentScope, a
 * component reuses the one presenter it creates.
 */
package com.belnetec.betterman.main.haonan.inject;

import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.main.haonan.HaoNanFragment;
import com.belnetec.betterman.main.haonan.HaoNanPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class HaoNanModule {
    private HaoNanFragment rxFragment;

    public HaoNanModule(HaoNanFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @Provides
    @FragmentScope
    public HaoNanPresenter provideHaoNanPresenter(CommonRepository iModel) {
        return new HaoNanPresenter(iModel, rxFragment, rxFragment);
    }
}
