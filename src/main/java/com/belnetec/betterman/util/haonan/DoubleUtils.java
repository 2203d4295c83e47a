/*
 * Stops repeated clicks app-wide with one static timestamp shared by every caller.
 */
package com.belnetec.betterman.util.haonan;

import android.os.SystemClock;

/**
 * 防止连续点击
 */
public class DoubleUtils {
    private static final long INTERVAL = 500;
    private static long lastClickTime;

    /**
     * 距上一次有效点击不足 500 毫秒时返回 true
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        long diff = time - lastClickTime;
        // A click inside 500 ms returns true without moving lastClickTime, so the window runs from
        // the last accepted click: clicks at t, t+300 and t+600 ms accept the first and the last.
        if (lastClickTime > 0 && diff >= 0 && diff < INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
