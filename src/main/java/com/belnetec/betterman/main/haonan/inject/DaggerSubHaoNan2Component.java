/*
 * Dagger component that gives SubHaoNan2Fragment its presenter. SubHaoNan2Module builds the
 * presenter from the CommonRepository exposed by the AppComponent. DoubleCheck builds it once per
 * component and caches it, so every inject call on the same instance gets one shared presenter.
 * The Builder rejects null parts when they are set, and build rejects a missing module or
 * AppComponent. A null result from the repository or the provider method throws with the quoted
 * message.
 */
package com.belnetec.betterman.main.haonan.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseFragment_MembersInjector;
import com.belnetec.betterman.main.haonan.SubHaoNan2Fragment;
import com.belnetec.betterman.main.haonan.SubHaoNan2Presenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSubHaoNan2Component implements SubHaoNan2Component {
  private final Provider<SubHaoNan2Presenter> provideSubHaoNan2PresenterProvider;

  private DaggerSubHaoNan2Component(SubHaoNan2Module module, AppComponent appComponent) {
    // Wrapping the provider in DoubleCheck delays creation to the first get and then reuses the
    // result.
    this.provideSubHaoNan2PresenterProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideSubHaoNan2Presenter(Preconditions.checkNotNull(appComponent.commonRepository(),
            "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method"));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SubHaoNan2Fragment fragment) {
    // Assigns the cached presenter to the fragment's mPresenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, provideSubHaoNan2PresenterProvider.get());
  }

  public static final class Builder {
    private SubHaoNan2Module subHaoNan2Module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder subHaoNan2Module(SubHaoNan2Module subHaoNan2Module) {
      this.subHaoNan2Module = Preconditions.checkNotNull(subHaoNan2Module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both builder calls must have run, or this throws before any component is made.
     */
    public SubHaoNan2Component build() {
      Preconditions.checkBuilderRequirement(subHaoNan2Module, SubHaoNan2Module.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSubHaoNan2Component(subHaoNan2Module, appComponent);
    }
  }
}
