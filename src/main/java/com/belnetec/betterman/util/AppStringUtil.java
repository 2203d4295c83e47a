package com.belnetec.betterman.util;

import android.widget.TextView;

/**
 * 文字显示
 */
public class AppStringUtil {

    /**
     * 中等粗细的字（比常规粗，比粗体细）
     */
    public static void textViewMedium(TextView textView) {
        textView.getPaint().setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0.7f);
    }
}
