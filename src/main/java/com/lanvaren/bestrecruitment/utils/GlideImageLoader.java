/*
 * Adapts Glide to the banner library's loader, so every banner image uses the app's shared request
 * options.
 */
package com.lanvaren.bestrecruitment.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanvaren.bestrecruitment.base.MyApplication;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 的图片加载器，path 为图片地址。
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path goes to Glide as given, so any source Glide accepts works.
        Glide.with(context).load(path).apply(MyApplication.options).into(imageView);
    }
}
