/*
 * Supplies the find-password presenter, passing the fragment given at construction as both its
 * view and its lifecycle owner.
 */
package com.belnetec.betterman.main.base.findpwd.inject;

import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.main.base.findpwd.FindPWDFragment;
import com.belnetec.betterman.main.base.findpwd.FindPWDPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class FindPWDModule {

    private FindPWDFragment rxFragment;

    public FindPWDModule(FindPWDFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    /**
     * With fragment scope, each component built with this module holds one presenter.
     */
    @FragmentScope
    @Provides
    public FindPWDPresenter provideFindPWDPresenter(CommonRepository repository) {
        return new FindPWDPresenter(repository, rxFragment, rxFragment);
    }
}
