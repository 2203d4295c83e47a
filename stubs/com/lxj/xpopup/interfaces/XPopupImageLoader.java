// Stand-in for the XPopup library (com.lxj.xpopup) in this project.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}
