// Stand-in for the XPopup library (com.lxj.xpopup) in this project.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {
    /** Height of the screen in pixels. */
    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
