package com.belnetec.betterman.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;

import com.belnetec.betterman.base.GlobalVariable;
import com.belnetec.betterman.base.netapi.URLConstant;
import com.belnetec.betterman.util.haonan.ToastHaonanUtil;
import com.blankj.utilcode.util.ClipboardUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * 第三方登录与分享（QQ、微信），邀请，网页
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
     * 邀请好友：显示邀请码和邀请链接，确定即复制链接
     */
    public void showUserInvitePop(Fragment fragment, String code) {
        String link = URLConstant.BASE_URL_WEB_INVITE + code;
        new XPopup.Builder(fragment.getContext())
                .asConfirm("邀请好友", "我的邀请码：" + code + "\n" + link, () -> {
                    ClipboardUtils.copyText(link);
                    ToastHaonanUtil.showText("邀请链接已复制");
                })
                .show();
    }

    /**
     * 打开网页：1 用户协议，2 隐私政策，3 帮助
     */
    public void gotoMainPage(Activity activity, int type) {
        String url = type == 1 ? URLConstant.BASE_URL_WEB_AGREEMENT : type == 2 ? URLConstant.BASE_URL_WEB_PRIVACY : URLConstant.BASE_URL_WEB_HELP;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * QQ 授权登录：结果经 fragment 的 onActivityResult 交给 listener
     */
    public void qqLogin(Fragment fragment, IUiListener listener) {
        Tencent.createInstance(GlobalVariable.QQ_APP_ID, fragment.getContext()).login(fragment, "all", listener);
    }
}
