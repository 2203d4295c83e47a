// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk) in this project: the sign-in request and answer.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {
    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        /** handed back unchanged in Resp.state */
        public String state;
    }

    public static class Resp extends BaseResp {
        /** one-time code the app's server exchanges for the WeChat account (see WXAuthActivity.openidOf) */
        public String code;
        public String state;
    }
}
