// Stand-in for Phoenix 1.0 (com.guoxiaoxing.phoenix.core.listener.ImageLoader): how the picker
// shows an image.
package com.guoxiaoxing.phoenix.core.listener;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(Context context, ImageView imageView, String imagePath, int placeholderResId);
}
