package com.belnetec.betterman.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.BarUtils;

/**
 * 透明状态栏下，让顶部视图避开状态栏
 */
public class StatusBarUtil {

    /**
     * 顶部内边距加上状态栏高度；固定高度的视图同时加高
     */
    public static void setPaddingSmart(Context context, View view) {
        int h = BarUtils.getStatusBarHeight();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) lp.height += h;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + h, view.getPaddingRight(), view.getPaddingBottom());
    }
}
