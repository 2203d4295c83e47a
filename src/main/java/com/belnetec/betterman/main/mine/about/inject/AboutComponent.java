/*
 * Dagger component at fragment scope that injects AboutFragment. AboutModule supplies the
 * presenter, and AppComponent supplies its repository.
 */
package com.belnetec.betterman.main.mine.about.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.main.mine.about.AboutFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = AboutModule.class)
public interface AboutComponent {
    /**
     * Fills the fragment's presenter field.
     */
    void inject(AboutFragment fragment);
}
