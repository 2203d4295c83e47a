/*
 * Supplies the phone-binding fragment, its View role and its presenter, all derived from the
 * fragment passed to the constructor, so each module instance belongs to one fragment.
 */
package com.belnetec.betterman.main.base.phonebind.inject;

import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.data.source.AppHaoNanRepository;
import com.belnetec.betterman.main.base.phonebind.PhoneBindContract;
import com.belnetec.betterman.main.base.phonebind.PhoneBindFragment;
import com.belnetec.betterman.main.base.phonebind.PhoneBindPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PhoneBindModule {

    private PhoneBindFragment rxFragment;

    public PhoneBindModule(PhoneBindFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @Provides
    @FragmentScope
    public PhoneBindFragment providePhoneBindFragment() {
        return rxFragment;
    }

    @Provides
    @FragmentScope
    public PhoneBindPresenter providePhoneBindPresenter(AppHaoNanRepository repository) {
        // The fragment is passed twice, once as the contract view and once as rxFragment. The
        // repository comes from AppComponent through the component graph.
        return new PhoneBindPresenter(repository, rxFragment, rxFragment);
    }

    @Provides
    @FragmentScope
    public PhoneBindContract.View provideView(PhoneBindFragment fragment) {
        return fragment;
    }
}
