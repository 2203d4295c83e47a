// Stand-in for the XPopup library (com.lxj.xpopup) in this project.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/** A full-width popup that slides up from the bottom of the screen. */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() { return Gravity.BOTTOM; }

    @Override
    protected int getPopupWidth() { return LayoutParams.MATCH_PARENT; }
}
