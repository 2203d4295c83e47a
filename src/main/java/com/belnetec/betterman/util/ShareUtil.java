package com.belnetec.betterman.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;

import com.belnetec.betterman.base.GlobalVariable;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * 第三方登录与分享（QQ、微信）
 */
public class ShareUtil {
    private static final ShareUtil instance = new ShareUtil();

    public static ShareUtil getInstance() {
        return instance;
    }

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
        req.scope = "snsapi_userinfo";
        req.state = "haonan_login";
        WXAPIFactory.createWXAPI(activity, GlobalVariable.WX_APP_ID, true).sendReq(req);
    }

    /**
     * QQ 授权登录：结果经 fragment 的 onActivityResult 交给 listener
     */
    public void qqLogin(Fragment fragment, IUiListener listener) {
        Tencent.createInstance(GlobalVariable.QQ_APP_ID, fragment.getContext()).login(fragment, "all", listener);
    }
}
