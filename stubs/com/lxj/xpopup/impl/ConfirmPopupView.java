// Stand-in for the XPopup library (com.lxj.xpopup) in this project.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Centred white card built in code: title, content, then "取消" and "确定" buttons. Cancel calls
 * the OnCancelListener, confirm the OnConfirmListener; both then dismiss. Empty title/content are
 * hidden.
 */
public class ConfirmPopupView extends BasePopupView {
    protected CharSequence title, content;
    protected OnConfirmListener confirmListener;
    protected OnCancelListener cancelListener;
    protected final LinearLayout box;
    protected final TextView tvTitle, tvContent, tvCancel, tvConfirm;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, OnConfirmListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmListener = listener;
        int p = dp(20);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(p, p, p, dp(8));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        box.setBackground(bg);
        box.addView(tvTitle = text(18, Color.BLACK));
        box.addView(tvContent = text(15, Color.DKGRAY));
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.END);
        row.addView(tvCancel = text(16, Color.GRAY));
        row.addView(tvConfirm = text(16, Color.parseColor("#519FFF")));
        tvCancel.setText("取消");
        tvConfirm.setText("确定");
        tvCancel.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            onConfirmClick();
            dismiss();
        });
        box.addView(row);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    protected void onConfirmClick() {
        if (confirmListener != null) confirmListener.onConfirm();
    }

    @Override
    protected void onCreate() {
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        tvContent.setText(content);
        tvContent.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
    }

    @Override
    protected int getPopupWidth() { return (int) (getResources().getDisplayMetrics().widthPixels * .8f); }

    protected int dp(float v) { return (int) (v * getResources().getDisplayMetrics().density); }

    private TextView text(float sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setPadding(dp(8), dp(8), dp(8), dp(8));
        return tv;
    }
}
