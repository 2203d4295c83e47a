/*
 * Single shared instance. initHMSAgent returns at once when the device maker is not Huawei and
 * only writes a log line on Huawei devices, so push setup stays the same either way.
 */
package com.belnetec.betterman.hx;

import android.app.Application;
import android.os.Build;

import com.hyphenate.util.EMLog;

/**
 * 华为推送：只在华为设备上启用，其它设备走默认推送
 */
public class HMSPushHelper {
    private static final HMSPushHelper instance = new HMSPushHelper();

    public static HMSPushHelper getInstance() {
        return instance;
    }

    public void initHMSAgent(Application app) {
        // equalsIgnoreCase matches any casing of the maker name, for example HUAWEI.
        if (!"huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            return;
        }
        // 本构建不含华为 HMS SDK，华为设备上同样使用默认推送
        EMLog.d("HMSPushHelper", "HMS agent not bundled, using default push");
    }
}
