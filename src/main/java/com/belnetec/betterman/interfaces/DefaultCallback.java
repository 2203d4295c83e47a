/*
 * Base callback that request code subclasses, overriding only the hooks it needs. The defaults
 * return false on success, toast the server message or a fixed network text on failure, and do
 * nothing in onFinish.
 */
package com.belnetec.betterman.interfaces;

import android.view.View;

import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.util.haonan.ToastHaonanUtil;

/**
 * 请求回调：成功、服务器报错、网络异常，最后总会 onFinish。
 * 默认实现把服务器的 msg 或网络异常提示给用户；返回值表示是否已提示。
 */
public class DefaultCallback<T extends Result> {
    public DefaultCallback() {
    }

    /**
     * @param view 发起请求的页面（提示统一用 Toast，不依赖它）
     */
    public DefaultCallback(View view) {
    }

    public boolean onResultOk(int code, T result) {
        return false;
    }

    public boolean onResultOtherError(int code, Result.Error error) {
        return show(error.getErrorMessage());
    }

    public boolean onCallException(Throwable e, Result.Error error) {
        return show("网络异常，请稍后再试");
    }

    public void onFinish() {
    }

    private boolean show(String msg) {
        // A null or empty message shows nothing and returns false, so callers can tell that no
        // toast appeared.
        if (msg == null || msg.isEmpty()) return false;
        ToastHaonanUtil.showError(msg);
        return true;
    }
}
