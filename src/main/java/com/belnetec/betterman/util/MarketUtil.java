package com.belnetec.betterman.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belnetec.betterman.util.haonan.ToastHaonanUtil;

/**
 * 应用市场
 */
public class MarketUtil {
    private static final MarketUtil instance = new MarketUtil();

    public static MarketUtil getInstance() {
        return instance;
    }

    /**
     * 在应用市场打开本应用的页面（去评分）
     */
    public void goToAppMarket(Context context) {
        // The package name comes from the given context, so the link always points at the running
        // app.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // NEW_TASK lets a non-activity context, such as the application, start the store.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastHaonanUtil.showError("没有找到应用市场");
        }
    }
}
