/*
 * Supplies the launch screen's bindings from the one fragment given to the constructor: the
 * fragment itself, its view interface, and a presenter built around it with a repository from the
 * app component.
 */
package com.belnetec.betterman.main.common.launch.inject;

import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.main.common.launch.LaunchContract;
import com.belnetec.betterman.main.common.launch.LaunchFragment;
import com.belnetec.betterman.main.common.launch.LaunchPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class LaunchModule {

    private LaunchFragment rxFragment;

    public LaunchModule(LaunchFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public LaunchFragment provideLaunchFragment(){
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public LaunchPresenter provideLaunchPresenter(CommonRepository commonRepository){
        // The same fragment is passed as both the view and the lifecycle fragment, so callbacks
        // and lifecycle binding go to one object.
        return new LaunchPresenter(commonRepository,rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public LaunchContract.View provideView(LaunchFragment fragment){
        return fragment;
    }
}
