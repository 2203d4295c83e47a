/*
 * Pushes a top bar down by the status bar height when the window draws behind the status bar, so
 * the bar's content starts below it. Call it once per view, since each call adds the height again.
 */
package com.belnetec.betterman.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * 状态栏
 */
public class StatusBarUtil {

    /**
     * 页面内容画在状态栏下面时（透明状态栏），给顶部的栏加上状态栏的高度，免得被遮住
     */
    public static void setPaddingSmart(Activity activity, View view) {
        // Only LAYOUT_FULLSCREEN decides this; without that flag the system already lays content
        // out below the status bar.
        if ((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == 0) return;
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Reads the platform's own status_bar_height dimen; if it isn't found, the height is 0 and
        // the view stays as it was.
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A fixed height grows by the same amount, so the added padding doesn't squeeze the
        // content: 56 px plus a 72 px status bar gives 128 px. wrap_content and match_parent are
        // negative, so they are left alone.
        if (lp != null && lp.height > 0) lp.height += height;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
