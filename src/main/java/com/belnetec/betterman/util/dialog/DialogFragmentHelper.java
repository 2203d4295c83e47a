/*
 * Shows a tips dialog as a DialogFragment. The message travels in the fragment arguments, and an
 * optional action runs on OK.
 */
package com.belnetec.betterman.util.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.belnetec.betterman.fragment.AlertDialogUtils;

/**
 * DialogFragment 形式的对话框
 */
public class DialogFragmentHelper {

    /**
     * 提示框，点确定后执行 onOk
     */
    public static void showTips(FragmentManager fragmentManager, String message, boolean cancelable, Runnable onOk) {
        TipsDialog dialog = new TipsDialog();
        Bundle args = new Bundle();
        args.putString("message", message);
        dialog.setArguments(args);
        // onOk is kept only in the field, while message survives in the arguments, so a TipsDialog
        // that the system restores has onOk null and OK only closes it.
        dialog.onOk = onOk;
        // Set on the DialogFragment, which applies it to the dialog it creates.
        dialog.setCancelable(cancelable);
        dialog.show(fragmentManager, "tips");
    }

    public static class TipsDialog extends DialogFragment {
        private Runnable onOk;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return AlertDialogUtils.createBuilder(getActivity())
                    .setTitle("提示")
                    .setMessage(getArguments().getString("message"))
                    .setPositiveButton("确定", (d, which) -> {
                        // A null onOk is allowed; the button then just closes the dialog.
                        if (onOk != null) onOk.run();
                    })
                    .create();
        }
    }
}
