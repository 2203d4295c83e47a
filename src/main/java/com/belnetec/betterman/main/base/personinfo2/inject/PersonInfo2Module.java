/*
 * Supplies the PersonInfo2 screen's objects from the one fragment given at construction. That
 * fragment serves as the fragment itself, the contract view, and the presenter's view and
 * lifecycle source.
 */
package com.belnetec.betterman.main.base.personinfo2.inject;

import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.main.base.personinfo2.PersonInfo2Contract;
import com.belnetec.betterman.main.base.personinfo2.PersonInfo2Fragment;
import com.belnetec.betterman.main.base.personinfo2.PersonInfo2Presenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PersonInfo2Module {

    private PersonInfo2Fragment rxFragment;

    public PersonInfo2Module(PersonInfo2Fragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public PersonInfo2Fragment providePersonInfo2Fragment() {
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public PersonInfo2Presenter providePersonInfo2Presenter(CommonRepository repository) {
        // The same fragment is passed twice, as the view and as the lifecycle source, so it has to
        // implement PersonInfo2Contract.View.
        return new PersonInfo2Presenter(repository, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public PersonInfo2Contract.View provideView(PersonInfo2Fragment rxFragment) {
        return rxFragment;
    }
}
