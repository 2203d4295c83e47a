package com.belnetec.erp.im_easeui.base;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 应用的 Glide 模块：Glide 的注解处理器由它生成本包的 GlideApp
 */
@GlideModule
public final class EaseGlideModule extends AppGlideModule {
}
