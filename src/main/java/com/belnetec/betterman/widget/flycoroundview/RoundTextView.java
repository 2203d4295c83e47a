/*
 * TextView whose background is replaced at construction by a rounded shape that keeps the color of
 * a solid background.
 */
package com.belnetec.betterman.widget.flycoroundview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 圆角背景的 TextView：背景色取自 android:background 的颜色（默认透明）
 */
public class RoundTextView extends AppCompatTextView {

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable bg = new GradientDrawable();
        // The radius is 20dp in pixels, e.g. density 3 gives 60px.
        bg.setCornerRadius(getResources().getDisplayMetrics().density * 20);
        // Only a plain color carries over; any other background is dropped and the shape stays
        // transparent.
        if (getBackground() instanceof android.graphics.drawable.ColorDrawable) {
            bg.setColor(((android.graphics.drawable.ColorDrawable) getBackground()).getColor());
        }
        setBackground(bg);
    }
}
