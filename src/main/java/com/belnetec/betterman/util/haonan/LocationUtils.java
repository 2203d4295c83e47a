/*
 * Checks whether device location is on and opens the system location settings, both through the
 * application context.
 */
package com.belnetec.betterman.util.haonan;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

/**
 * 定位开关
 */
public class LocationUtils {

    /**
     * GPS 或网络定位有一个打开即可定位
     */
    public static boolean isLocationEnabled() {
        LocationManager lm = (LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough; a missing LocationManager counts as off.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * 打开系统的定位设置
     */
    public static void openGpsSettings() {
        // NEW_TASK is needed because the application context, not an activity, starts the screen.
        Utils.getApp().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
