// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk) in this project: WeChat's answer to a request.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    /** ErrCode.ERR_OK when the user agreed */
    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }
}
