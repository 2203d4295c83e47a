/*
 * Supplies the PersonInfo1Fragment presenter. It keeps the fragment given at construction and
 * passes it as both the second and third presenter argument, next to the repository taken from the
 * app graph.
 */
package com.belnetec.betterman.main.base.personinfo1.inject;

import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.main.base.personinfo1.PersonInfo1Fragment;
import com.belnetec.betterman.main.base.personinfo1.PersonInfo1Presenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PersonInfo1Module {
    private PersonInfo1Fragment rxFragment;

    public PersonInfo1Module(PersonInfo1Fragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @Provides
    @FragmentScope
    public PersonInfo1Presenter providePersonInfo1Presenter(CommonRepository iModel) {
        return new PersonInfo1Presenter(iModel, rxFragment, rxFragment);
    }
}
