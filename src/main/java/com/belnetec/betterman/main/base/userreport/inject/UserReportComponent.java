/*
 * Dagger component for the user report fragment, scoped per fragment; it takes the presenter from
 * UserReportModule and app-wide objects such as the repository from AppComponent.
 */
package com.belnetec.betterman.main.base.userreport.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.main.base.userreport.UserReportFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = {AppComponent.class}, modules = {UserReportModule.class})
public interface UserReportComponent {
    void inject(UserReportFragment fragment);
}
