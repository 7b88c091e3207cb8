/*
 * A path counts as video when the text after its last dot, lowercased, is in a fixed list:
 * "clip.MP4" is a video, "clip" is not, and a null path throws NullPointerException.
 */
package com.sydator.chuang.util;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 按文件扩展名判断媒体类型
 */
public class MediaFile {

    private static final List<String> VIDEO_TYPES = Arrays.asList(
            "mp4", "m4v", "3gp", "3gpp", "3g2", "mkv", "webm", "ts", "avi", "mov", "wmv", "flv", "mpg", "mpeg");

    public static boolean isVideoFileType(String path) {
        int dot = path.lastIndexOf('.');
        return dot >= 0 && VIDEO_TYPES.contains(path.substring(dot + 1).toLowerCase(Locale.US));
    }
}
