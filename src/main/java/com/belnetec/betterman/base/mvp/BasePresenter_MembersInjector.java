/*
 * Dagger member injector that fills a BasePresenter's model, view and fragment fields after the
 * presenter is built. It keeps one provider per field. injectMembers takes one value from each
 * provider and passes it to the matching static inject method, which assigns the field directly.
 * The static methods also let a component set a single field without creating an injector. Because
 * the fields are assigned from this class, they cannot be private in BasePresenter.
 */
package com.belnetec.betterman.base.mvp;

import com.trello.rxlifecycle2.components.support.RxFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<M extends IModel, V extends IView, Vx extends RxFragment> implements MembersInjector<BasePresenter<M, V, Vx>> {
  private final Provider<M> mModelProvider;

  private final Provider<V> mViewProvider;

  private final Provider<Vx> rxFragmentProvider;

  public BasePresenter_MembersInjector(Provider<M> mModelProvider, Provider<V> mViewProvider,
      Provider<Vx> rxFragmentProvider) {
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
    this.rxFragmentProvider = rxFragmentProvider;
  }

  /**
   * Static factory that returns the injector as the MembersInjector interface; it has the same
   * effect as calling the constructor.
   */
  public static <M extends IModel, V extends IView, Vx extends RxFragment> MembersInjector<BasePresenter<M, V, Vx>> create(
      Provider<M> mModelProvider, Provider<V> mViewProvider, Provider<Vx> rxFragmentProvider) {
    return new BasePresenter_MembersInjector<M, V, Vx>(mModelProvider, mViewProvider, rxFragmentProvider);
  }

  @Override
  public void injectMembers(BasePresenter<M, V, Vx> instance) {
    // The providers are asked again on every injection, so the provider's binding decides whether
    // the presenter gets a new or a shared object.
    injectMModel(instance, mModelProvider.get());
    injectMView(instance, mViewProvider.get());
    injectRxFragment(instance, rxFragmentProvider.get());
  }

  public static <M extends IModel, V extends IView, Vx extends RxFragment> void injectMModel(
      BasePresenter<M, V, Vx> instance, M mModel) {
    instance.mModel = mModel;
  }

  public static <M extends IModel, V extends IView, Vx extends RxFragment> void injectMView(
      BasePresenter<M, V, Vx> instance, V mView) {
    instance.mView = mView;
  }

  public static <M extends IModel, V extends IView, Vx extends RxFragment> void injectRxFragment(
      BasePresenter<M, V, Vx> instance, Vx rxFragment) {
    instance.rxFragment = rxFragment;
  }
}
