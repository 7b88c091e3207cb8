/*
 * Pair built only through its constructor: a text and an image URL, which no method here can
 * change afterwards.
 */
package com.sydator.chuang.data.bean;

public class TextAndImageBean {
    private String text;
    private String imageUrl;

    public TextAndImageBean(String text, String imageUrl) {
        this.text = text;
        this.imageUrl = imageUrl;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
