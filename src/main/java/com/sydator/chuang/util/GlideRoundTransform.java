/*
 * A Glide bitmap transformation that center-crops an image to the target size and then redraws it
 * with rounded corners of a fixed radius. The radius is the only state. equals, hashCode and the
 * disk cache key all include it, so images cached with different radii are kept apart.
 */
package com.sydator.chuang.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

/**
 * <pre>
 *     desc   : 图片圆角显示
 * </pre>
 */

public class GlideRoundTransform extends CenterCrop {
    /**
     * Corner radius of this instance, in px.
     */
    private float radius = 10.0f;

    /**
     * Defaults to a 10 dp radius.
     */
    public GlideRoundTransform(Context context) {
        this(context, 10);
    }

    public GlideRoundTransform(Context context, int dp) {
        radius = DisplayUtils.dp2px(context, dp);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight){
        // The center crop runs first, so the rounded rectangle covers exactly the output size.
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool , bitmap);
    }
    private Bitmap roundCrop(BitmapPool pool, Bitmap source){
        if (source == null){
            return null;
        }
        // Reusing a pooled bitmap of the same size avoids a new allocation; the fallback covers a
        // pool that returns none.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null){
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints the source only inside the rounded rectangle, so the pixels cut off at
        // the corners stay transparent in the ARGB_8888 result.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key is the class name followed by the radius, so a 30 px radius appends "30.0" and
        // each radius gets its own cache entry.
        messageDigest.update((getClass().getName() + radius).getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode() * 31 + Float.floatToIntBits(radius);
    }

    public String getId() {
        // The radius is rounded here, so 10.4 px and 10.0 px give the same id, while equals still
        // tells them apart.
        return getClass().getName() + Math.round(radius);
    }
}
