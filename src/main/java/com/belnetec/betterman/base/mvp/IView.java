package com.belnetec.betterman.base.mvp;

/**
 *   View层的基类接口
 */
public interface IView {

    /**
     * 显示信息
     *
     * @param msg 信息内容
     */
    void showMsg(String msg);

    /**
     * 置页面加载指示器
     * @param isShow  显示开关，ture==开启，false==关闭
     */
    void setLoadingIndicator(boolean isShow);

    /**
     * Kept apart from showMsg so a view can handle network-failure text on its own.
     */
    void netError(String msg);
}
