// Stand-in for banner 1.4 (com.youth.banner.Banner): shows the given images one at a time through
// the image loader, turns to the next every delay (while attached), and reports taps with the
// shown image's position.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's ViewPager banner, there is no swiping, indicator or title here: one page
 * view is reused for every image, so the turns and the tapped position both come from mCurrent
 * alone.
 */
public class Banner extends FrameLayout {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ImageLoaderInterface mImageLoader;
    private OnBannerListener mListener;
    private final List<Object> mImages = new ArrayList<>();
    private int mDelayTime = 2000;
    private int mCurrent;
    private View mPage;
    private boolean mStarted;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            mCurrent = (mCurrent + 1) % mImages.size();
            showCurrent();
            mHandler.postDelayed(this, mDelayTime);
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public Banner setImages(List<?> images) {
        mImages.clear();
        if (images != null) {
            mImages.addAll(images);
        }
        return this;
    }

    public Banner start() {
        mHandler.removeCallbacks(mTurn);
        removeAllViews();
        mPage = null;
        mCurrent = 0;
        mStarted = mImageLoader != null && !mImages.isEmpty();
        if (!mStarted) {
            return this;
        }
        mPage = mImageLoader.createImageView(getContext());
        addView(mPage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.OnBannerClick(mCurrent);
                }
            }
        });
        showCurrent();
        scheduleTurn();
        return this;
    }

    @SuppressWarnings("unchecked")
    private void showCurrent() {
        mImageLoader.displayImage(getContext(), mImages.get(mCurrent), mPage);
    }

    private void scheduleTurn() {
        mHandler.removeCallbacks(mTurn);
        if (mStarted && mImages.size() > 1 && isAttachedToWindow()) {
            mHandler.postDelayed(mTurn, mDelayTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleTurn();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }
}
