package com.belnetec.betterman.base.mvp;

/**
 *   Model层的基类接口
 */
public interface IModel {
}
