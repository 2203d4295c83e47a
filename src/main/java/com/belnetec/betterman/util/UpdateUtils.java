/*
 * Asks the server for the latest Android version. If that version is newer than the installed
 * version code, it can show UpdateDialog; otherwise the caller's next step runs right away. After
 * a dialog, next runs when the user ignores it or starts a non-forced update. A forced update
 * keeps the dialog open and doesn't run next from the update button.
 */
package com.belnetec.betterman.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.belnetec.betterman.base.App;
import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.fragment.UpdateDialog;
import com.belnetec.betterman.interfaces.DefaultCallback;
import com.belnetec.betterman.util.update.UpdateInfo;
import com.blankj.utilcode.util.AppUtils;
import com.meituan.android.walle.WalleChannelReader;

/**
 * 版本检查
 */
public class UpdateUtils {
    //平台：Android
    private static final int SYSTEM_ANDROID = 1;

    /**
     * 向服务器查询最新版本，有新版本且 showDialog 时弹出 UpdateDialog；
     * 没有新版本、出错或忽略更新时执行 next
     *
     * @param channel 渠道号
     */
    public static void initVersion(boolean showDialog, int channel, Activity activity, Runnable next) {
        // The request sends the installed version code as a string, platform 1, the caller's
        // channel number, and the channel name that Walle reads from the APK.
        App.getApp().getAppComponent().commonRepository().checkUpdate(null,
                String.valueOf(AppUtils.getAppVersionCode()), SYSTEM_ANDROID, channel,
                WalleChannelReader.getChannel(activity), new DefaultCallback<Result<UpdateInfo>>() {
                    @Override
                    public boolean onResultOk(int code, Result<UpdateInfo> result) {
                        UpdateInfo info = result.getData();
                        // A dialog appears only if one was asked for, the data is present, the
                        // server's version code is strictly greater and the activity isn't
                        // finishing; a server version of 12 against an installed 12 runs next.
                        if (showDialog && info != null && info.getVersion_code() > AppUtils.getAppVersionCode()
                                && !activity.isFinishing()) {
                            // The cast requires activity to be a FragmentActivity whenever a
                            // dialog is due.
                            showUpdate((FragmentActivity) activity, info, next);
                        } else {
                            next.run();
                        }
                        return super.onResultOk(code, result);
                    }

                    @Override
                    public boolean onResultOtherError(int code, Result.Error error) {
                        // Server errors and network failures don't hold the caller up; both simply
                        // go on to next.
                        next.run();
                        return super.onResultOtherError(code, error);
                    }

                    @Override
                    public boolean onCallException(Throwable e, Result.Error error) {
                        next.run();
                        return super.onCallException(e, error);
                    }
                });
    }

    private static void showUpdate(FragmentActivity activity, UpdateInfo info, Runnable next) {
        // is_force == 1 marks a mandatory update; any other value makes it optional.
        boolean isForce = info.getIs_force() == 1;
        UpdateDialog dialog = UpdateDialog.newInstance(info.getContent(), isForce);
        dialog.setUpdateDialogImpl(new UpdateDialog.IUpdateDialog() {
            @Override
            public void onIgnore() {
                dialog.dismiss();
                next.run();
            }

            @Override
            public void onUpdate() {
                // 交给浏览器下载新版本；强制更新时停留在对话框
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUrl())));
                // When the update is forced, the dialog stays and next isn't run, so the user
                // can't get past this step from here.
                if (!isForce) {
                    dialog.dismiss();
                    next.run();
                }
            }
        });
        // The tag "update" identifies the dialog in the fragment manager.
        dialog.show(activity.getSupportFragmentManager(), "update");
    }
}
