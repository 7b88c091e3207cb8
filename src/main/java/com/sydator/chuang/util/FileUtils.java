/*
 * Makes unique-looking storage keys for images from the current time in milliseconds plus a random
 * suffix, keeping the source file's extension or using a fixed jpg one.
 */
package com.sydator.chuang.util;

import java.io.File;
import java.util.Random;

public class FileUtils {

    public static String getkeyByImagePath(String filepath){
        Random r = new Random();
        int rInt = r.nextInt(100001);// [0,100000]
        File file = new File(filepath);
        String fileName = file.getName();
        String extension = getExtensionName(fileName);
        // The long arithmetic runs before the strings are joined: at 1000 ms and an rInt of 42
        // this gives 100000042, then ".png" is appended.
        String key = System.currentTimeMillis() * 100000 + rInt + "." + extension;
        return key;
    }
    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot >-1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        // With no dot or only a trailing dot, the whole name comes back, so "photo" yields "photo"
        // and "a." yields "a.".
        return filename;
    }
    public static String getImageKey() {
        Random r = new Random();
        int rInt = r.nextInt(100001);// [0,100000]
        String key = System.currentTimeMillis() * 100000 + rInt + ".jpg";
        return key;
    }

}
