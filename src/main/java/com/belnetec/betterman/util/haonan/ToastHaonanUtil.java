/*
 * Shows toasts through the application context, so any thread with a looper and any screen can use
 * them: plain messages short, errors long.
 */
package com.belnetec.betterman.util.haonan;

import android.widget.Toast;

import com.belnetec.betterman.base.App;

/**
 * 提示
 */
public class ToastHaonanUtil {

    public static void showText(String msg) {
        Toast.makeText(App.getApp(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showError(String msg) {
        Toast.makeText(App.getApp(), msg, Toast.LENGTH_LONG).show();
    }
}
