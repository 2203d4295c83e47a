// Stand-in for the XPopup library (com.lxj.xpopup) in this project.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.BasePopupView;

/** Centred dark card with an indeterminate spinner. */
public class LoadingPopupView extends BasePopupView {
    public LoadingPopupView(Context context) {
        super(context);
        float d = getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding((int) (20 * d), (int) (20 * d), (int) (20 * d), (int) (20 * d));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC333333);
        bg.setCornerRadius(10 * d);
        box.setBackground(bg);
        box.addView(new ProgressBar(context));
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
