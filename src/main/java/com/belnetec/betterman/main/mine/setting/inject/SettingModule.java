/*
 * Supplies the settings fragment, its presenter and its view interface, all tied to the fragment
 * given to the constructor and scoped per fragment component.
 */
package com.belnetec.betterman.main.mine.setting.inject;

import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.main.mine.setting.SettingContract;
import com.belnetec.betterman.main.mine.setting.SettingFragment;
import com.belnetec.betterman.main.mine.setting.SettingPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * description: 设置
 */
@Module
public class SettingModule {
    private SettingFragment rxFragment;

    public SettingModule(SettingFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public SettingFragment provideSettingFragment(){
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public SettingPresenter provideSettingPresenter(CommonRepository model) {
        // The fragment is both the view that receives logoutOk and the lifecycle source for
        // requests, while the repository arrives from the component.
        return new SettingPresenter(model, rxFragment, rxFragment
        );
    }

    @FragmentScope
    @Provides
    public SettingContract.View provideView(SettingFragment fragment) {
        return fragment;
    }
}
