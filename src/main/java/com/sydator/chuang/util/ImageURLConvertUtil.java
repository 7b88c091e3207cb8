/*
 * Builds full image URLs by putting a fixed host before a storage key. The two sizing variants
 * also append a resize query that carries the given height or width.
 */
package com.sydator.chuang.util;

public class ImageURLConvertUtil {

    public static String getriginalImage(String ossKey){
        return "http://img.example/" + ossKey;
    }

    public static String limitShortEdge(String ossKey, int length){
        return "http://img.example/" + ossKey + "?imageView2/0/h/" + length;
    }

    public static String limitwidthEdge(String ossKey, int width){
        return "http://img.example/" + ossKey + "?imageView2/2/w/" + width;
    }
}
