/*
 * Builds the object graph that gives a PersonInfo1Fragment its presenter. The Builder collects a
 * PersonInfo1Module and an AppComponent, and build() refuses to go on if either is unset. The
 * constructor wraps presenter creation in a DoubleCheck provider, and inject() writes that
 * provider's value into the fragment. Because DoubleCheck caches the first result, every inject
 * call on one component hands out the same presenter, built from the app's common repository.
 */
package com.belnetec.betterman.main.base.personinfo1.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseFragment_MembersInjector;
import com.belnetec.betterman.main.base.personinfo1.PersonInfo1Fragment;
import com.belnetec.betterman.main.base.personinfo1.PersonInfo1Presenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPersonInfo1Component implements PersonInfo1Component {
  private final Provider<PersonInfo1Presenter> providePersonInfo1PresenterProvider;

  private DaggerPersonInfo1Component(PersonInfo1Module module, AppComponent appComponent) {
    // The lambda runs only on the first get(), so the repository is fetched then, not at build
    // time. A null from AppComponent or from the module throws NullPointerException with the
    // matching message.
    this.providePersonInfo1PresenterProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.providePersonInfo1Presenter(Preconditions.checkNotNull(appComponent.commonRepository(),
            "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method"));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PersonInfo1Fragment fragment) {
    // Each call reads the cached provider, so two fragments injected by one component share one
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, providePersonInfo1PresenterProvider.get());
  }

  public static final class Builder {
    private PersonInfo1Module personInfo1Module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder personInfo1Module(PersonInfo1Module personInfo1Module) {
      this.personInfo1Module = Preconditions.checkNotNull(personInfo1Module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PersonInfo1Component build() {
      // checkBuilderRequirement throws IllegalStateException naming the class whose setter was
      // never called.
      Preconditions.checkBuilderRequirement(personInfo1Module, PersonInfo1Module.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPersonInfo1Component(personInfo1Module, appComponent);
    }
  }
}
