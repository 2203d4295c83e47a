package com.belnetec.betterman.base.mvp;

/**
 *   顶层基类接口
 */
public interface IPresenter {
}
