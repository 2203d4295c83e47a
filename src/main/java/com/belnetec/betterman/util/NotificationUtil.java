/*
 * Registers a notification channel with default importance, which Android 8.0 and later need
 * before a notification can be posted on it; on older versions it does nothing.
 */
package com.belnetec.betterman.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * 通知渠道
 */
public class NotificationUtil {
    private static final NotificationUtil instance = new NotificationUtil();

    public static NotificationUtil getInstance() {
        return instance;
    }

    public void createNotificationChannel(Context context, String channelId, String channelName, String description) {
        // Channels and the NotificationChannel class exist only from API 26 (O) on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription(description);
        // Creating a channel whose id already exists doesn't add a second one; the system keeps
        // one channel per id.
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }
}
