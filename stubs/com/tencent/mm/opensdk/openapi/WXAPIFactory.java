// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk) in this project: makes the app's IWXAPI.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                if (req instanceof SendMessageToWX.Req) {
                    SendMessageToWX.Req share = (SendMessageToWX.Req) req;
                    if (share.message == null || share.message.mediaObject == null) return false;
                    Intent intent = new Intent(context, WXShareActivity.class)
                            .putExtra(WXShareActivity.EXTRA_SCENE, share.scene)
                            .putExtra(WXShareActivity.EXTRA_TITLE, share.message.title)
                            .putExtra(WXShareActivity.EXTRA_DESCRIPTION, share.message.description)
                            .putExtra(WXShareActivity.EXTRA_URL, share.message.mediaObject.webpageUrl)
                            .putExtra(WXShareActivity.EXTRA_THUMB, share.message.thumbData);
                    if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return true;
                }
                if (!(req instanceof SendAuth.Req)) return false;
                Intent intent = new Intent(context, WXAuthActivity.class)
                        .putExtra(WXAuthActivity.EXTRA_APP_ID, appId)
                        .putExtra(WXAuthActivity.EXTRA_PACKAGE, context.getPackageName())
                        .putExtra(WXAuthActivity.EXTRA_SCOPE, ((SendAuth.Req) req).scope)
                        .putExtra(WXAuthActivity.EXTRA_STATE, ((SendAuth.Req) req).state);
                if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(WXAuthActivity.EXTRA_ERR_CODE)) return false;
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = intent.getIntExtra(WXAuthActivity.EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
                resp.code = intent.getStringExtra(WXAuthActivity.EXTRA_CODE);
                resp.state = intent.getStringExtra(WXAuthActivity.EXTRA_STATE);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
