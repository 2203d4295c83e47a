// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk) in this project: receives WeChat's answers.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
