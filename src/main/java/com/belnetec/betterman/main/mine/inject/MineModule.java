/*
 * Provides MinePresenter, built from CommonRepository and the given fragment, which serves as both
 * the view and the lifecycle source.
 */
package com.belnetec.betterman.main.mine.inject;

import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.main.mine.MineFragment;
import com.belnetec.betterman.main.mine.MinePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MineModule {
    /**
     * The fragment reused for both presenter roles.
     */
    private MineFragment rxFragment;

    public MineModule(MineFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    /**
     * FragmentScope gives one presenter per component.
     */
    @Provides
    @FragmentScope
    public MinePresenter provideMinePresenter(CommonRepository iModel) {
        return new MinePresenter(iModel, rxFragment, rxFragment);
    }
}
