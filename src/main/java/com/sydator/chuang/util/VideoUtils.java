/*
 * getVideoThumb pulls one frame from a video path, and bitmap2File writes a bitmap as a
 * full-quality JPEG, so chaining the two turns a video into a cover image file.
 */
package com.sydator.chuang.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 视频封面：取视频第一帧，存成 jpg 文件
 */
public class VideoUtils {

    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap;
        try {
            retriever.setDataSource(path);
            // With no arguments this returns a frame near the start, or null; a setDataSource
            // failure still propagates after release.
            bitmap = retriever.getFrameAtTime();
        } finally {
            try {
                //API 29 起 release() 声明 throws IOException
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 存到外部存储根目录下的 name.jpg，返回文件路径
     */
    public static String bitmap2File(Bitmap bitmap, String name) {
        File file = new File(Environment.getExternalStorageDirectory(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An existing file with the same name is overwritten.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path is returned even when writing failed, so the file may be missing or incomplete.
        return file.getAbsolutePath();
    }
}
