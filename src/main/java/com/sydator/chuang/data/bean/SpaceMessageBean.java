/*
 * Mutable pair of a text content and an image string, each with a getter and a setter.
 */
package com.sydator.chuang.data.bean;

public class SpaceMessageBean {
    private String content;
    private String img;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
