/*
 * Dagger component at fragment scope that injects MineFragment's presenter, using MineModule and
 * dependencies from AppComponent.
 */
package com.belnetec.betterman.main.mine.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.main.mine.MineFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MineModule.class)
public interface MineComponent {
    /**
     * Fills the fragment's presenter field.
     */
    void inject(MineFragment fragment);
}
