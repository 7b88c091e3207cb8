/*
 * Adapts the banner library's image-loading hook to Glide. Each banner path is loaded with the
 * context the banner supplies rather than a stored one.
 */
package com.sydator.chuang.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
