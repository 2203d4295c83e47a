/*
 * Declares the fragment-scoped injector for the report fragment, fed by PostReportModule plus
 * objects exported by AppComponent such as the repository and the file service.
 */
package com.belnetec.betterman.main.base.postreport.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.main.base.postreport.PostReportFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = {AppComponent.class}, modules = {PostReportModule.class})
public interface PostReportComponent {
	void inject(PostReportFragment fragment);
}
