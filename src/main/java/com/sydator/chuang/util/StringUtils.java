/*
 * Splits rich text into plain-text segments and img tags in their original order, and extracts the
 * src value from a single tag, so callers can rebuild text and images in sequence.
 */
package com.sydator.chuang.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 富文本字符串处理：文字与 &lt;img src="..."/&gt; 标签
 */
public class StringUtils {

    /**
     * A tag runs from "<img" to the first '>', so a '>' inside an attribute value ends the tag
     * early.
     */
    private static final Pattern IMG_TAG = Pattern.compile("<img[^>]*>");

    /**
     * Only double-quoted src values are found; single-quoted ones return null.
     */
    private static final Pattern IMG_SRC = Pattern.compile("src=\"([^\"]*)\"");

    /**
     * 按 img 标签切分，文字段和标签按原顺序返回，空段不返回。
     * 例："a<img src=\"/p.jpg\"/>b" -> ["a", "<img src=\"/p.jpg\"/>", "b"]
     */
    public static List<String> cutStringByImgTag(String text) {
        List<String> list = new ArrayList<>();
        Matcher matcher = IMG_TAG.matcher(text);
        int start = 0;
        while (matcher.find()) {
            if (matcher.start() > start) {
                list.add(text.substring(start, matcher.start()));
            }
            list.add(matcher.group());
            start = matcher.end();
        }
        if (start < text.length()) {
            list.add(text.substring(start));
        }
        return list;
    }

    /**
     * 取 img 标签里 src 的值，例："<img src=\"/p.jpg\"/>" -> "/p.jpg"；没有时返回 null
     */
    public static String getImgSrc(String imgTag) {
        Matcher matcher = IMG_SRC.matcher(imgTag);
        // Only the first src in the string counts.
        return matcher.find() ? matcher.group(1) : null;
    }
}
