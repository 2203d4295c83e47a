// Stand-in for the QQ open SDK (com.tencent.tauth) in this project: result callback of login.
package com.tencent.tauth;

public interface IUiListener {
    /** Login succeeded; o is a JSONObject with openid, access_token, expires_in and ret (0). */
    void onComplete(Object o);

    void onError(UiError uiError);

    void onCancel();
}
