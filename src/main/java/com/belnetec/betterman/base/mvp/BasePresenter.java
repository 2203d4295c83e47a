/*
 * Presenter base that only holds a model, a view and an RxFragment; nothing here assigns them.
 */
package com.belnetec.betterman.base.mvp;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Presenter 基类：持有 Model、View 和所在的 Fragment（用于绑定生命周期）
 */
public class BasePresenter<M extends IModel, V extends IView, Vx extends RxFragment> implements IPresenter {
    protected M mModel;
    protected V mView;
    protected Vx rxFragment;
}
