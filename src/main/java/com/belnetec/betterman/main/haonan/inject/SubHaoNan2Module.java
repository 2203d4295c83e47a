/*
 * Keeps the fragment passed in and supplies a SubHaoNan2Presenter made from the app's
 * CommonRepository, with that fragment serving as both view and lifecycle holder. FragmentScope
 * lets a component keep one presenter.
 */
package com.belnetec.betterman.main.haonan.inject;

import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.main.haonan.SubHaoNan2Fragment;
import com.belnetec.betterman.main.haonan.SubHaoNan2Presenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SubHaoNan2Module {
    private SubHaoNan2Fragment rxFragment;

    public SubHaoNan2Module(SubHaoNan2Fragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @Provides
    @FragmentScope
    public SubHaoNan2Presenter provideSubHaoNan2Presenter(CommonRepository iModel) {
        return new SubHaoNan2Presenter(iModel, rxFragment, rxFragment);
    }
}
