/*
 * Runs a Runnable on the main thread through one Handler bound to the main looper; the Runnable is
 * queued even when called from the main thread.
 */
package com.belnetec.betterman.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 切到主线程执行
 */
public class HandlerUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
