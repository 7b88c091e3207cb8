// Stand-in for Phoenix 1.0 (com.guoxiaoxing.phoenix.picker.Phoenix): the picker's global settings;
// only the image loader is set, and it is kept.
package com.guoxiaoxing.phoenix.picker;

import com.guoxiaoxing.phoenix.core.listener.ImageLoader;

public final class Phoenix {

    private static final Phoenix CONFIG = new Phoenix();

    private ImageLoader mImageLoader;

    private Phoenix() {
    }

    public static Phoenix config() {
        return CONFIG;
    }

    public Phoenix imageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }
}
