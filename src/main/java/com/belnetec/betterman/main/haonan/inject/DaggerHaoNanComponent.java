/*
 * Dagger component that makes the HaoNanPresenter through HaoNanModule, passing it the
 * CommonRepository taken from the AppComponent. DoubleCheck creates the presenter on the first
 * inject and caches it, so each component instance hands the same presenter to every inject call.
 * The Builder needs both the module and the AppComponent, and build fails if either is unset. A
 * null repository or a null presenter fails its not-null check with the quoted message.
 */
package com.belnetec.betterman.main.haonan.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseFragment_MembersInjector;
import com.belnetec.betterman.main.haonan.HaoNanFragment;
import com.belnetec.betterman.main.haonan.HaoNanPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHaoNanComponent implements HaoNanComponent {
  private final Provider<HaoNanPresenter> provideHaoNanPresenterProvider;

  private DaggerHaoNanComponent(HaoNanModule module, AppComponent appComponent) {
    // The lambda runs only on the first get, so the repository is not read before the first
    // inject.
    this.provideHaoNanPresenterProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideHaoNanPresenter(Preconditions.checkNotNull(appComponent.commonRepository(),
            "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method"));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(HaoNanFragment fragment) {
    // Stores the cached presenter in the fragment's mPresenter field.
    BaseFragment_MembersInjector.injectMPresenter(fragment, provideHaoNanPresenterProvider.get());
  }

  public static final class Builder {
    private HaoNanModule haoNanModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder haoNanModule(HaoNanModule haoNanModule) {
      this.haoNanModule = Preconditions.checkNotNull(haoNanModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks both parts before building, so a forgotten builder call fails here and not later
     * during inject.
     */
    public HaoNanComponent build() {
      Preconditions.checkBuilderRequirement(haoNanModule, HaoNanModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHaoNanComponent(haoNanModule, appComponent);
    }
  }
}
