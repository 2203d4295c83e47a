package com.belnetec.betterman.util;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载
 */
public class ImageUtil {

    /**
     * 地址、文件或资源 id
     */
    public static void loadImg(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    /**
     * 居中裁剪，圆角 radius dp
     */
    public static void loadImgRound(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(radius))))
                .into(imageView);
    }
}
