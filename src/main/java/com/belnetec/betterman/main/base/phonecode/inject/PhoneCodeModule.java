/*
 * Supplies the PhoneCodeFragment presenter. It keeps the fragment passed in and gives it as both
 * the second and third presenter argument, alongside the repository from the app graph.
 */
package com.belnetec.betterman.main.base.phonecode.inject;

import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.main.base.phonecode.PhoneCodeFragment;
import com.belnetec.betterman.main.base.phonecode.PhoneCodePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PhoneCodeModule {

    private PhoneCodeFragment rxFragment;

    public PhoneCodeModule(PhoneCodeFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    /**
     * The scope lets the component cache the presenter; the method itself builds a new one on each
     * call.
     */
    @FragmentScope
    @Provides
    public PhoneCodePresenter providePhoneCodePresenter(CommonRepository repository) {
        return new PhoneCodePresenter(repository, rxFragment, rxFragment);
    }
}
