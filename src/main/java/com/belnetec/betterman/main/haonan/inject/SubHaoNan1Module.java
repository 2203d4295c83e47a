/*
 * Keeps the fragment passed in and supplies a SubHaoNan1Presenter made from the app's
 * CommonRepository, with that fragment serving as both view and lifecycle holder. FragmentScope
 * lets a component keep one presenter.
 */
package com.belnetec.betterman.main.haonan.inject;

import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.main.haonan.SubHaoNan1Fragment;
import com.belnetec.betterman.main.haonan.SubHaoNan1Presenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SubHaoNan1Module {
    private SubHaoNan1Fragment rxFragment;

    public SubHaoNan1Module(SubHaoNan1Fragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @Provides
    @FragmentScope
    public SubHaoNan1Presenter provideSubHaoNan1Presenter(CommonRepository iModel) {
        return new SubHaoNan1Presenter(iModel, rxFragment, rxFragment);
    }
}
