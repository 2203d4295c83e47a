/*
 * Static helper, never instantiated, that starts an AlertDialog builder already themed with the
 * AppDialog style.
 */
package com.belnetec.betterman.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.belnetec.betterman.R;

public class AlertDialogUtils {

    private AlertDialogUtils() {}

    public static AlertDialog.Builder createBuilder(@NonNull Context context) {
        return new AlertDialog.Builder(context, R.style.AppDialog);
    }
}
