// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk) in this project: the app's handle on WeChat.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    /**
     * Opens the "WeChat" screen for the request: a sign-in's answer starts the app's wxapi.WXEntryActivity;
     * a share (SendMessageToWX.Req) shows what WeChat would send. False for a request WeChat can't take.
     */
    boolean sendReq(BaseReq req);

    /** Reads WeChat's answer from the intent that started WXEntryActivity and gives it to handler.onResp. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
