package com.belnetec.betterman.main.mine.setting.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.main.mine.setting.SettingFragment;

import dagger.Component;

/**
 * description: 设置
 */
@FragmentScope
@Component(modules = SettingModule.class, dependencies = AppComponent.class)
public interface SettingComponent {

    /**
     * 注入
     */
    void inject(SettingFragment view);
}
