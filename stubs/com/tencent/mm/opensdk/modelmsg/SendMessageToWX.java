// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk) in this project: the share request.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class SendMessageToWX {
    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        /** to a chat with a friend */
        public static final int WXSceneSession = 0;
        /** to the sharer's Moments */
        public static final int WXSceneTimeline = 1;
        public WXMediaMessage message;
        public int scene;
    }
}
