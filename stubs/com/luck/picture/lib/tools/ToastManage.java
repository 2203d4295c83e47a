// Stand-in for PictureSelector 2.2 (com.luck.picture.lib) in this project: its short-toast helper.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.widget.Toast;

public final class ToastManage {
    /** Shows {@code text} in a short toast. */
    public static void s(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    private ToastManage() {
    }
}
