// Stand-in for the XPopup library (com.lxj.xpopup) in this project.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A popup is a FrameLayout shown as the content of its own Dialog. On the first show() the layout
 * of getImplLayoutId() (if any) is inflated into it and onCreate() runs once; onShow() runs after
 * every show, onDismiss() whenever the dialog closes (dismiss(), back key or outside touch).
 */
public class BasePopupView extends FrameLayout {
    /** Set by XPopup.Builder.moveUpToKeyboard: resize the popup above the soft keyboard. */
    public boolean moveUpToKeyboard = true;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() { return 0; }

    protected void onCreate() {}

    protected void onShow() {}

    protected void onDismiss() {}

    /** Upper bound for the popup height in pixels; 0 means no limit. */
    protected int getMaxHeight() { return 0; }

    protected int getPopupGravity() { return Gravity.CENTER; }

    protected int getPopupWidth() { return LayoutParams.WRAP_CONTENT; }

    protected int getPopupHeight() { return LayoutParams.WRAP_CONTENT; }

    public BasePopupView show() {
        if (dialog == null) {
            if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(d -> onDismiss());
            Window w = dialog.getWindow();
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.setGravity(getPopupGravity());
            w.setLayout(getPopupWidth(), getPopupHeight());
            w.setSoftInputMode(moveUpToKeyboard ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            if (getPopupGravity() == Gravity.BOTTOM) w.setWindowAnimations(android.R.style.Animation_InputMethod);
        }
        if (!dialog.isShowing()) {
            dialog.show();
            onShow();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int max = getMaxHeight();
        if (max > 0) {
            int mode = MeasureSpec.getMode(heightSpec);
            heightSpec = mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(Math.min(max, MeasureSpec.getSize(heightSpec)), mode);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
