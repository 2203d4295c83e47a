/*
 * Handles the QQ and WeChat side of the app: install checks, login requests, link sharing, an
 * invite popup and opening fixed web pages in a browser. Login and share calls only send a request
 * to the other app. Their results come back through the activity or entry point named in each
 * method. wxShare downloads a thumbnail on a background thread, then sends from the UI thread.
 */
package com.belnetec.betterman.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.belnetec.betterman.base.GlobalVariable;
import com.belnetec.betterman.base.netapi.URLConstant;
import com.belnetec.betterman.util.haonan.ToastHaonanUtil;
import com.blankj.utilcode.util.ClipboardUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 第三方登录与分享（QQ、微信），邀请，网页
 */
public class ShareUtil {
    private static final ShareUtil instance = new ShareUtil();

    public static ShareUtil getInstance() {
        return instance;
    }

    /**
     * Scans the full installed-package list for an exact name match; flags 0 asks for basic
     * package info only.
     */
    private static boolean isInstalled(Context context, String packageName) {
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if (packageName.equals(info.packageName)) return true;
        }
        return false;
    }

    /**
     * 是否安装了微信
     */
    public boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    /**
     * 是否安装了QQ
     */
    public boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    /**
     * 微信授权登录：结果由 wxapi.WXEntryActivity 收到
     */
    public void wxLogin(Activity activity) {
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for an authorization that can read the user's profile; WeChat
        // returns state unchanged in the response, so the receiver can match it to this request.
        req.scope = "snsapi_userinfo";
        req.state = "haonan_login";
        WXAPIFactory.createWXAPI(activity, GlobalVariable.WX_APP_ID, true).sendReq(req);
    }

    /**
     * 邀请好友：显示邀请码和邀请链接，确定即复制链接
     */
    public void showUserInvitePop(Fragment fragment, String code) {
        // The code is appended straight to the invite base URL, with no encoding.
        String link = URLConstant.BASE_URL_WEB_INVITE + code;
        new XPopup.Builder(fragment.getContext())
                .asConfirm("邀请好友", "我的邀请码：" + code + "\n" + link, () -> {
                    // Only the confirm button copies the link; cancel just closes the popup.
                    ClipboardUtils.copyText(link);
                    ToastHaonanUtil.showText("邀请链接已复制");
                })
                .show();
    }

    /**
     * 打开网页：1 用户协议，2 隐私政策，3 帮助
     */
    public void gotoMainPage(Activity activity, int type) {
        // Any type other than 1 or 2, including 3, opens the help page.
        String url = type == 1 ? URLConstant.BASE_URL_WEB_AGREEMENT : type == 2 ? URLConstant.BASE_URL_WEB_PRIVACY : URLConstant.BASE_URL_WEB_HELP;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * QQ 授权登录：结果经 fragment 的 onActivityResult 交给 listener
     */
    public void qqLogin(Fragment fragment, IUiListener listener) {
        // "all" asks for every permission scope; a Tencent instance is created from QQ_APP_ID on
        // each call.
        Tencent.createInstance(GlobalVariable.QQ_APP_ID, fragment.getContext()).login(fragment, "all", listener);
    }

    /**
     * 分享链接到微信：scene 0 给朋友，1 到朋友圈；pic 取来缩成 100 像素的缩略图（取不到就不带图）
     */
    public void wxShare(Activity activity, int scene, String url, String pic, String title, String desc) {
        // Downloading the thumbnail blocks, so the work runs on a new thread up to the final send.
        new Thread(() -> {
            byte[] thumb = null;
            // try-with-resources closes the response. Any failure, including a null or malformed
            // pic URL, is caught and leaves thumb null.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(pic).build()).execute()) {
                Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                if (bitmap != null) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // Scaled to exactly 100x100 whatever the aspect ratio, then stored as a JPEG
                    // at quality 80.
                    Bitmap.createScaledBitmap(bitmap, 100, 100, true).compress(Bitmap.CompressFormat.JPEG, 80, out);
                    thumb = out.toByteArray();
                }
            } catch (Exception ignored) {
                // 没有缩略图也照样分享
            }
            WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
            message.title = title;
            message.description = desc;
            message.thumbData = thumb;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = message;
            // Only scene 1 targets Moments; any other value, 0 included, sends to a chat.
            req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            // The send itself is posted back to the activity's UI thread.
            activity.runOnUiThread(() -> WXAPIFactory.createWXAPI(activity, GlobalVariable.WX_APP_ID, true).sendReq(req));
        }).start();
    }

    /**
     * 分享链接到 QQ；结果经 activity 的 onActivityResult 交给 Tencent.onActivityResultData
     */
    public void shareToQQ(Activity activity, String url, String title, String summary, String imageUrl) {
        Bundle params = new Bundle();
        // The default type shares a link card built from the title, summary, target URL and image
        // URL.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
        Tencent.createInstance(GlobalVariable.QQ_APP_ID, activity).shareToQQ(activity, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                ToastHaonanUtil.showText("分享成功");
            }

            @Override
            public void onError(UiError uiError) {
                ToastHaonanUtil.showError(uiError.errorMessage);
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
