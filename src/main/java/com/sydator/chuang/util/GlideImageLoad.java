/*
 * Wraps Glide calls for plain, circular and rounded-corner image loading into ImageViews, all
 * sharing one static context. String sources that do not start with "http" may be treated as
 * storage keys and turned into full URLs through ImageURLConvertUtil before loading. Int sources
 * are loaded directly. A load is skipped silently when no context is set, and any exception from
 * Glide is caught and logged, so callers never see a failure.
 */
package com.sydator.chuang.util;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * <pre>
 *     desc   : 图片加载工具类
 * </pre>
 */
public class GlideImageLoad {

    /**
     * Static, so every instance shares one context. Any constructor with a context, or setContext,
     * replaces it for all instances; BaseActivity.onDestroy clears it when it is that activity.
     */
    public static Context mContext;

    public GlideImageLoad(){ }

    public GlideImageLoad(Context context) {
        mContext = context;
    }


    public void imageLoadUrl(ImageView imageView, String url) {
        // Passes false, so a bare key given here goes to Glide unchanged rather than being
        // expanded into a URL.
        imageLoadUrl(imageView, url, false);
    }

    /**
     * 加载网络图片
     */

    public void imageLoadUrl(final ImageView imageView, String url, boolean isLimitShortLength) {
        // A non-http string is expanded only when the flag is set; a null url skips this and goes
        // to Glide as it is.
        if (url != null && !url.startsWith("http") && isLimitShortLength)
            url = ImageURLConvertUtil.getriginalImage(url);
        if (mContext != null)
            try {
                Glide.with(mContext).load(url).into(imageView);
            } catch (Exception e) {
                Log.e("imageCircularLoadUrl: ", String.valueOf(e.getMessage()));
            }

    }

    /**
     * 加载图片
     */
    public void imageLoadUrl(final ImageView imageView, int url) {
        // Int overloads take a resource id.
        if (mContext != null)
            try {
                Glide.with(mContext).load(url).into(imageView);
            } catch (Exception e) {
                Log.e("imageLoadUrl: ", String.valueOf(e.getMessage()));
            }
    }

    public void imageCircularLoadUrl(final ImageView imageView, String url, boolean isLimitShortLength) {
        if (url != null && !url.startsWith("http") && isLimitShortLength)
            url = ImageURLConvertUtil.getriginalImage(url);

        if (mContext != null)
            try {
                // circleCrop crops the loaded image to a circle sized to the target.
                Glide.with(mContext).load(url).apply(new RequestOptions().circleCrop()).into(imageView);
            }catch (Exception e){
                Log.e("imageCircularLoadUrl: ",String.valueOf(e.getMessage()));
            }
    }

    public void imageCircularLoadUrl(ImageView imageView, int url){
        if (mContext != null)
            try {
                Glide.with(mContext).load(url).apply(new RequestOptions().circleCrop()).into(imageView);
            } catch (Exception e) {
                Log.e("imageCircularLoadUrl: ", String.valueOf(e.getMessage()));
            }
    }

    public void imageFilletLoadUrl(ImageView imageView, String url, int radiusDp) {
        // Unlike the plain loader's shortcut, this one expands bare keys by default.
        imageFilletLoadUrl(imageView, url, radiusDp, true);
    }

    public void imageFilletLoadUrl(ImageView imageView, String url, int radiusDp, boolean isLimitShortLength) {
        if (url != null && !url.startsWith("http") && isLimitShortLength)
            url = ImageURLConvertUtil.getriginalImage(url);
        if (mContext != null)
            try {
                // GlideRoundTransform center-crops first and then rounds the corners by radiusDp
                // converted to px.
                Glide.with(mContext).load(url)
                        .apply(new RequestOptions().transform(new GlideRoundTransform(mContext, radiusDp))
                        ).into(imageView);

            }catch (Exception e){
                Log.e("imageCircularLoadUrl: ",String.valueOf(e.getMessage()));
            }
    }

    public void imageFilletLoadUrl(ImageView imageView, String url, int radiusDp, int width, int height) {
        // This overload always expands non-http strings, with no flag, and override fixes the
        // decoded size to width by height.
        if (url != null && !url.startsWith("http") )
            url = ImageURLConvertUtil.getriginalImage(url);
        if (mContext != null)
            try {
                Glide.with(mContext).load(url)
                        .apply(new RequestOptions().transform(new GlideRoundTransform(mContext, radiusDp))
                                .override(width, height)
                        ).into(imageView);

            }catch (Exception e){
                Log.e("imageCircularLoadUrl: ",String.valueOf(e.getMessage()));
            }
    }

    public void imageFilletLoadUrl(ImageView imageView, int url, int radiusDp) {
        if (mContext != null)
            try {
                // Resource images use Glide's RoundedCorners, which rounds the corners without the
                // center crop that the string overloads apply.
                Glide.with(mContext).load(url)
                        .apply(new RequestOptions().transform(new RoundedCorners(DisplayUtils.dp2px(mContext, radiusDp)))
                        ).into(imageView);
            } catch (Exception e) {
                Log.e("imageFilletLoadUrl: ", String.valueOf(e.getMessage()));
            }
    }


    /**
     * Replaces the shared context for every instance, not just this one.
     */
    public void setContext(Context context) {
        mContext = context;
    }

    public Context getContext(){
        return mContext;
    }
}
