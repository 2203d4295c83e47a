// Stand-in for the XPopup library (com.lxj.xpopup) in this project.
package com.lxj.xpopup;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class XPopup {
    /** Collects options, then as...() returns the popup (not yet shown; call show()). */
    public static class Builder {
        private final Context context;
        private boolean moveUpToKeyboard = true;

        public Builder(Context context) {
            this.context = context;
        }

        /** true: the popup's window resizes above the soft keyboard; false: it stays put. */
        public Builder moveUpToKeyboard(boolean value) {
            moveUpToKeyboard = value;
            return this;
        }

        public <T extends BasePopupView> T asCustom(T popup) {
            // Only the keyboard flag reaches the popup here, while the real XPopup Builder carries
            // many more options into the popup it returns.
            popup.moveUpToKeyboard = moveUpToKeyboard;
            return popup;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener listener) {
            return asCustom(new ConfirmPopupView(context, title, content, listener));
        }

        public LoadingPopupView asLoading() {
            return asCustom(new LoadingPopupView(context));
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, int position, List<Object> urls,
                                                  OnSrcViewUpdateListener listener, XPopupImageLoader loader) {
            return asCustom(new ImageViewerPopupView(context, srcView, position, urls, listener, loader));
        }
    }
}
