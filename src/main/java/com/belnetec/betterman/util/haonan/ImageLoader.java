/*
 * Lets the XPopup image viewer load each page through ImageUtil.loadImg with the view's own
 * context.
 */
package com.belnetec.betterman.util.haonan;

import android.widget.ImageView;

import com.belnetec.betterman.util.ImageUtil;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

/**
 * 大图浏览时加载每一页的图片
 */
public class ImageLoader implements XPopupImageLoader {
    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        // String.valueOf turns a null uri into the text "null" instead of passing null on.
        ImageUtil.loadImg(imageView.getContext(), String.valueOf(uri), imageView);
    }
}
