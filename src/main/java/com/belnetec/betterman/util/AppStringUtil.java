/*
 * Static helpers that format distances and times for display and give a TextView a heavier glyph
 * weight.
 */
package com.belnetec.betterman.util;

import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Locale;

/**
 * 显示用的文字
 */
public class AppStringUtil {

    /**
     * 距离（米）：不到 1 公里显示米，否则显示一位小数的公里
     */
    public static String distanceToString(double meters) {
        // Metres are truncated, not rounded: 999.9 gives "999m", and 1540 gives "1.5km".
        // Locale.ROOT keeps the dot as the decimal separator.
        return meters < 1000 ? String.format(Locale.ROOT, "%dm", (int) meters) : String.format(Locale.ROOT, "%.1fkm", meters / 1000);
    }

    /**
     * 时间（毫秒）：刚刚、几分钟前、今天、昨天或日期
     */
    public static String timeToString(long millis) {
        // The text is relative to the current time, so the same value reads differently later.
        return TimeUtils.getFriendlyTimeSpanByNow(millis);
    }

    /**
     * 中等粗细的字（比常规粗，比粗体细）
     */
    public static void textViewMedium(TextView textView) {
        // Filling and stroking the glyphs with a 0.7 px stroke thickens each letter slightly.
        textView.getPaint().setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0.7f);
    }
}
