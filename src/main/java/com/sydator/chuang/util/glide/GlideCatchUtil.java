package com.sydator.chuang.util.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.sydator.chuang.util.MyApplication;

import java.io.File;
import java.util.Locale;

/**
 * Glide 图片缓存：缓存大小（磁盘缓存目录的大小，如 "12.3MB"）、清除缓存
 */
public class GlideCatchUtil {

    private static GlideCatchUtil instance;

    public static synchronized GlideCatchUtil getInstance() {
        if (instance == null) {
            instance = new GlideCatchUtil();
        }
        return instance;
    }

    private Context getContext() {
        return MyApplication.getInstance();
    }

    /**
     * 磁盘缓存大小。Glide's memory cache has no public size, so the label counts the disk cache.
     */
    public String getCacheSize() {
        return formatSize(getFolderSize(Glide.getPhotoCacheDir(getContext())));
    }

    /**
     * 清除内存缓存和磁盘缓存（在主线程调用）。Glide clears the disk only off the main thread, so this
     * waits for a worker; a size read right after shows the cleared figure.
     */
    public void clearCacheDiskSelf() {
        final Glide glide = Glide.get(getContext());
        glide.clearMemory();
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                glide.clearDiskCache();
            }
        });
        worker.start();
        try {
            worker.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * 例：0 -> "0.0KB"，12902400 -> "12.3MB"
     */
    private String formatSize(long size) {
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.1fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.1fMB", mb);
        }
        return String.format(Locale.US, "%.1fGB", mb / 1024);
    }
}
