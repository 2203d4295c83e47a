package com.belnetec.betterman.util;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.belnetec.betterman.fragment.AlertDialogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;

/**
 * 权限相关对话框，显示在最上层的页面上
 */
public class DialogHelper {

    /**
     * 说明为什么需要权限，确定后再次申请
     */
    public static void showRationaleDialog(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) return;
        AlertDialogUtils.createBuilder(topActivity)
                .setTitle("提示")
                .setMessage("您拒绝了相关权限，应用将无法正常使用，请允许")
                .setPositiveButton("确定", (dialog, which) -> shouldRequest.again(true))
                .setNegativeButton("取消", (dialog, which) -> shouldRequest.again(false))
                .setCancelable(false)
                .show();
    }

    /**
     * 权限被永久拒绝，引导去设置页打开
     */
    public static void showOpenAppSettingDialog() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) return;
        AlertDialogUtils.createBuilder(topActivity)
                .setTitle("提示")
                .setMessage("您拒绝了相关权限，请到应用设置中手动开启")
                .setPositiveButton("去设置", (dialog, which) -> PermissionUtils.launchAppDetailsSettings())
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .show();
    }
}
