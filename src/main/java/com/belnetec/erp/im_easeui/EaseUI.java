/*
 * Holds one shared instance for the chat module, used here to tell whether code runs in the app's
 * main process.
 */
package com.belnetec.erp.im_easeui;

import android.content.Context;

import com.blankj.utilcode.util.ProcessUtils;

/**
 * 聊天界面模块的全局入口
 */
public class EaseUI {
    private static final EaseUI instance = new EaseUI();

    public static EaseUI getInstance() {
        return instance;
    }

    /**
     * 当前进程是否为应用主进程（进程名与包名相同）
     */
    public boolean isMainProcess(Context context) {
        String processName = ProcessUtils.getCurrentProcessName();
        // A null process name counts as the main process.
        return processName == null || processName.equals(context.getPackageName());
    }
}
