/*
 * Binds the system-message screen's objects to the one SystemMessageFragment given at
 * construction: the fragment itself, its presenter and its View contract, each fragment-scoped.
 */
package com.belnetec.betterman.main.message.system.inject;

import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.main.message.system.SystemMessageContract;
import com.belnetec.betterman.main.message.system.SystemMessageFragment;
import com.belnetec.betterman.main.message.system.SystemMessagePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SystemMessageModule {
    private SystemMessageFragment rxFragment;

    public SystemMessageModule(SystemMessageFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @Provides
    @FragmentScope
    public SystemMessageFragment provideSystemMessageFragment(){
        return rxFragment;
    }

    @Provides
    @FragmentScope
    public SystemMessagePresenter provideSystemMessagePresenter(CommonRepository iModel){
        // The stored fragment fills both fragment arguments, so the presenter works with exactly
        // the fragment this module was created for.
        return new SystemMessagePresenter(iModel, rxFragment, rxFragment);
    }


    @Provides
    @FragmentScope
    public SystemMessageContract.View provideView(SystemMessageFragment fragment){
        return fragment;
    }
}
