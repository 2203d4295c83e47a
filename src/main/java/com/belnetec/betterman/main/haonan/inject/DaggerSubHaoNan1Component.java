/*
 * Dagger component used by SubHaoNan1Fragment to get its presenter. The presenter comes from
 * SubHaoNan1Module, built with the CommonRepository from the AppComponent, and DoubleCheck makes
 * and caches it on first use. Because of that cache, every inject on one component instance
 * receives the same presenter. Both builder inputs are required, and null inputs are rejected when
 * set. A null repository or a null provided presenter also fails, with the quoted messages.
 */
package com.belnetec.betterman.main.haonan.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseFragment_MembersInjector;
import com.belnetec.betterman.main.haonan.SubHaoNan1Fragment;
import com.belnetec.betterman.main.haonan.SubHaoNan1Presenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSubHaoNan1Component implements SubHaoNan1Component {
  private final Provider<SubHaoNan1Presenter> provideSubHaoNan1PresenterProvider;

  private DaggerSubHaoNan1Component(SubHaoNan1Module module, AppComponent appComponent) {
    // Nothing is created until the provider's first get, which inject triggers.
    this.provideSubHaoNan1PresenterProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideSubHaoNan1Presenter(Preconditions.checkNotNull(appComponent.commonRepository(),
            "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method"));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SubHaoNan1Fragment fragment) {
    // Sets the fragment's mPresenter; the fragment calls this during ComponentInject.
    BaseFragment_MembersInjector.injectMPresenter(fragment, provideSubHaoNan1PresenterProvider.get());
  }

  public static final class Builder {
    private SubHaoNan1Module subHaoNan1Module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder subHaoNan1Module(SubHaoNan1Module subHaoNan1Module) {
      this.subHaoNan1Module = Preconditions.checkNotNull(subHaoNan1Module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws if subHaoNan1Module or appComponent was never set.
     */
    public SubHaoNan1Component build() {
      Preconditions.checkBuilderRequirement(subHaoNan1Module, SubHaoNan1Module.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSubHaoNan1Component(subHaoNan1Module, appComponent);
    }
  }
}
