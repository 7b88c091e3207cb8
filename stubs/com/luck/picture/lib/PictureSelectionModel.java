// Stand-in for PictureSelector 2 (com.luck.picture.lib.PictureSelectionModel): the picker options
// (kept as given) and forResult, which starts the host's picker for images or videos.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureMimeType;

public class PictureSelectionModel {

    private static final int SINGLE = 1;

    private final PictureSelector mSelector;
    private final int mMimeType;
    private int mTheme;
    private int mImageSpanCount = 4;
    private int mSelectionMode = 2;
    private boolean mPreviewImage;
    private boolean mPreviewVideo;
    private boolean mIsCamera;
    private String mImageFormat;
    private boolean mZoomAnim;
    private float mSizeMultiplier;
    private String mOutputCameraPath;
    private boolean mEnableCrop;
    private boolean mCompress;
    private int mAspectRatioX;
    private int mAspectRatioY;
    private boolean mFreeStyleCropEnabled;
    private boolean mCircleDimmedLayer;
    private boolean mShowCropFrame;
    private boolean mShowCropGrid;
    private int mMinimumCompressSize;
    private int mCropWidth;
    private int mCropHeight;
    private boolean mScaleEnabled;
    private boolean mDragFrame;
    private int mMaxSelectNum = 9;
    private int mMinSelectNum;
    private int mVideoMaxSecond;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        mSelector = selector;
        mMimeType = mimeType;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        mTheme = themeStyleId;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        mImageSpanCount = imageSpanCount;
        return this;
    }

    /** 1 = single pick, 2 = multiple. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        mPreviewImage = enable;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        mPreviewVideo = enable;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        mIsCamera = isCamera;
        return this;
    }

    public PictureSelectionModel imageFormat(String suffixType) {
        mImageFormat = suffixType;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        mZoomAnim = zoomAnim;
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        mSizeMultiplier = sizeMultiplier;
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String outputCameraPath) {
        mOutputCameraPath = outputCameraPath;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        mEnableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        mCompress = compress;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        mAspectRatioX = aspectRatioX;
        mAspectRatioY = aspectRatioY;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        mFreeStyleCropEnabled = enabled;
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        mCircleDimmedLayer = circleDimmedLayer;
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        mShowCropFrame = showCropFrame;
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        mShowCropGrid = showCropGrid;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        mMinimumCompressSize = size;
        return this;
    }

    public PictureSelectionModel cropWH(int width, int height) {
        mCropWidth = width;
        mCropHeight = height;
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) {
        mScaleEnabled = scaleEnabled;
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean isDragFrame) {
        mDragFrame = isDragFrame;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        mMinSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        mVideoMaxSecond = videoMaxSecond;
        return this;
    }

    /** Opens the host's picker; its answer comes back to onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        // The system content picker opens instead of the library's gallery screen, so span count,
        // previews, camera, compression and format options kept above change nothing here.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mMimeType == PictureMimeType.ofVideo() ? "video/*" : "image/*");
        // EXTRA_ALLOW_MULTIPLE only allows several picks; unlike the library's picker, the system
        // one does not stop at mMaxSelectNum or hold back until mMinSelectNum is reached.
        if (mSelectionMode != SINGLE && mMaxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        // Crop and the pick limit are only recorded in PictureSelector's static fields here, while
        // the library itself crops and enforces the limit inside its own picker.
        PictureSelector.sCropAsked = mEnableCrop;
        PictureSelector.sMaxAsked = mSelectionMode == SINGLE ? 1 : mMaxSelectNum;
        mSelector.startForResult(intent, requestCode);
    }
}
