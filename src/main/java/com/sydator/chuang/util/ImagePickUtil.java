/*
 * Launches the PictureSelector gallery for a portrait, a batch of images or a single video. Each
 * picker configures the gallery builder and ends with forResult, so the chosen media comes back
 * under that request code. The selector built in the constructor decides whether the activity or
 * the fragment receives the result.
 */
package com.sydator.chuang.util;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.sydator.chuang.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * <pre>
 *     desc   : 图片选择
 * </pre>
 */
public class ImagePickUtil {

    private PictureSelector pictureSelector = null;

    public ImagePickUtil(Activity activity) {
        pictureSelector = PictureSelector.create(activity);
    }

    public ImagePickUtil(Fragment fragment){
        pictureSelector = PictureSelector.create(fragment);
    }

    //选择头像
    public void pickPortrait(){
        // The portrait flow crops at a fixed 1:1 ratio to 500 by 500, shows a circular dimmed
        // overlay, skips compression and reports under request code 188.
        pictureSelector.openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(3)
                .selectionMode(1)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .enableCrop(true)
                .compress(false)
                .withAspectRatio(1,1)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .minimumCompressSize(100)
                .cropWH(500,500)
                .scaleEnabled(true)
                .isDragFrame(true)
                .forResult(188);
    }

    //选择图片
    public void pickImages(int maxSize){
        // Uses the same request code, 188, as pickPortrait, so the result receiver has to know
        // which picker it launched.
        pictureSelector.openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxSize)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .enableCrop(false)
                .compress(true)
                .minimumCompressSize(2048)
                .forResult(188);
    }

    /**
     * Works like pickImages(int) but with a lower minimumCompressSize of 100, and takes its
     * request code from the caller in size.
     */
    public void pickImages(int maxSize, int size){
        pictureSelector.openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxSize)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .enableCrop(false)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(size);
    }

    //选择视频
    public void pickVideo(){
        // Allows exactly one video, sets videoMaxSecond to 45 and reports under request code 2.
        pictureSelector.openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .enableCrop(false)
                .compress(true)
                .minimumCompressSize(100)
                .videoMaxSecond(45)
                .forResult(2);
    }

}
