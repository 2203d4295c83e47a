/*
 * Implements AboutComponent. The builder needs both an AboutModule and an AppComponent. The
 * constructor wraps the presenter provider in DoubleCheck, so the first get() builds the presenter
 * and later calls return the same one. inject writes that presenter into the fragment's mPresenter
 * through BaseFragment_MembersInjector.
 */
package com.belnetec.betterman.main.mine.about.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseFragment_MembersInjector;
import com.belnetec.betterman.main.mine.about.AboutFragment;
import com.belnetec.betterman.main.mine.about.AboutPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAboutComponent implements AboutComponent {
  private final Provider<AboutPresenter> provideAboutPresenterProvider;

  private DaggerAboutComponent(AboutModule module, AppComponent appComponent) {
    // Nothing is built here: the lambda runs on the first get(). It rejects a null repository from
    // AppComponent and a null presenter from the module.
    this.provideAboutPresenterProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideAboutPresenter(Preconditions.checkNotNull(appComponent.appHaoNanRepository(),
            "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method"));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AboutFragment fragment) {
    // Repeated inject calls on one component hand out the same presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, provideAboutPresenterProvider.get());
  }

  public static final class Builder {
    private AboutModule aboutModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder aboutModule(AboutModule aboutModule) {
      // A null module is rejected at the setter rather than at build time.
      this.aboutModule = Preconditions.checkNotNull(aboutModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AboutComponent build() {
      // build fails if either setter was never called.
      Preconditions.checkBuilderRequirement(aboutModule, AboutModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAboutComponent(aboutModule, appComponent);
    }
  }
}
