/*
 * Builds short-lived dialogs: two permission prompts shown on whichever activity is on top, a
 * one-line text editor that writes back into a TextView, and a day picker that reports local
 * midnight of the chosen day. Each method shows its dialog and returns at once. Results arrive
 * later, only through the button lambdas or the callback. The permission prompts do nothing when
 * no activity is on top.
 */
package com.belnetec.betterman.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.belnetec.betterman.fragment.AlertDialogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.Calendar;

/**
 * 对话框：权限相关的（显示在最上层的页面上）、输入一行字、选一天
 */
public class DialogHelper {

    /**
     * 说明为什么需要权限，确定后再次申请
     */
    public static void showRationaleDialog(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        Activity topActivity = ActivityUtils.getTopActivity();
        // Without a foreground activity there is nothing to attach the dialog to, so the prompt is
        // skipped and shouldRequest is never answered.
        if (topActivity == null) return;
        // Not cancelable, so back or an outside touch can't close it; the only ways out are the
        // two buttons, which answer shouldRequest with true to ask again or false to give up.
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

    /**
     * 输入一行字，确定后（去掉首尾空白）填回 target
     */
    public static void input(Context context, String title, TextView target) {
        EditText editText = new EditText(context);
        // Prefilled with the current text so the dialog edits rather than replaces it; cancel
        // leaves target untouched.
        editText.setText(target.getText());
        new AlertDialog.Builder(context).setTitle(title).setView(editText)
                .setPositiveButton("确定", (dialog, which) -> target.setText(editText.getText().toString().trim()))
                .setNegativeButton("取消", null).show();
    }

    public interface OnDayPicked {
        /**
         * @param millis 那天 0 点（本地时间）
         */
        void onDayPicked(long millis);
    }

    /**
     * 选一天：从 millis 那天起，millis 为 0 时从 20 年前的今天起
     */
    public static void pickDay(Context context, long millis, OnDayPicked picked) {
        Calendar c = Calendar.getInstance();
        // A millis of 0 means no day is chosen yet: the picker opens on today's month and day, 20
        // years back, so in year Y it shows year Y-20.
        if (millis == 0) c.add(Calendar.YEAR, -20);
        else c.setTimeInMillis(millis);
        new DatePickerDialog(context, (picker, y, m, d) -> {
            // clear() wipes the time of day left over from now or from millis, so set(y, m, d)
            // gives 00:00:00.000 local time of the picked day; m is the picker's 0-based month,
            // which Calendar also expects.
            c.clear();
            c.set(y, m, d);
            picked.onDayPicked(c.getTimeInMillis());
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
