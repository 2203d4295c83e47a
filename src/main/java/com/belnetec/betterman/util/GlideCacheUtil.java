/*
 * Reports and clears Glide's image cache through one shared instance that holds no state. The size
 * is read from Glide's photo cache directory as a formatted string. Clearing empties memory on the
 * calling thread, then the disk on an IO thread.
 */
package com.belnetec.betterman.util;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;

/**
 * Glide 的图片缓存：大小和清理
 */
public class GlideCacheUtil {
    private static final GlideCacheUtil instance = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return instance;
    }

    /**
     * 磁盘缓存的大小，如 "1.500KB"
     */
    public String getCacheSize(Context context) {
        return FileUtils.getSize(Glide.getPhotoCacheDir(context));
    }

    /**
     * 清理内存缓存（界面线程）和磁盘缓存（后台线程）
     */
    public void clearImageAllCache(Context context) {
        // Glide requires clearMemory on the main thread, so this method must be called from the UI
        // thread.
        Glide.get(context).clearMemory();
        // The background task captures the application context, so it doesn't keep the caller, for
        // example an activity, alive.
        Context app = context.getApplicationContext();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() {
                // Glide requires clearDiskCache off the main thread; the caller gets no signal
                // when it is done, because onSuccess is empty.
                Glide.get(app).clearDiskCache();
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }
}
