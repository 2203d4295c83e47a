/*
 * Implements MineComponent. The builder needs a MineModule and an AppComponent. The constructor
 * wraps the presenter provider in DoubleCheck, so the first get() builds MinePresenter from the
 * app's CommonRepository and later calls reuse it. inject stores the presenter in the fragment's
 * mPresenter through BaseFragment_MembersInjector.
 */
package com.belnetec.betterman.main.mine.inject;

import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseFragment_MembersInjector;
import com.belnetec.betterman.main.mine.MineFragment;
import com.belnetec.betterman.main.mine.MinePresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMineComponent implements MineComponent {
  private final Provider<MinePresenter> provideMinePresenterProvider;

  private DaggerMineComponent(MineModule module, AppComponent appComponent) {
    // Lazy: the lambda runs on the first get(). It rejects a null repository and a null presenter.
    this.provideMinePresenterProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideMinePresenter(Preconditions.checkNotNull(appComponent.commonRepository(),
            "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method"));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MineFragment fragment) {
    // Every inject on one component gets the same presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, provideMinePresenterProvider.get());
  }

  public static final class Builder {
    private MineModule mineModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder mineModule(MineModule mineModule) {
      // A null module fails here, at the setter.
      this.mineModule = Preconditions.checkNotNull(mineModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MineComponent build() {
      // build fails unless both setters were called.
      Preconditions.checkBuilderRequirement(mineModule, MineModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMineComponent(mineModule, appComponent);
    }
  }
}
