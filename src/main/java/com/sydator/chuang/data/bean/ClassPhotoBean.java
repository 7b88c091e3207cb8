/*
 * Pairs an image string with two boolean flags, isPost and isUrl, which the only constructor sets
 * together and setters can change afterwards.
 */
package com.sydator.chuang.data.bean;

public class ClassPhotoBean {
    /**
     * Fields are package-private, so classes in this package can read or write them without going
     * through the accessors.
     */
    String img;
    boolean isPost;
    boolean isUrl;

    public ClassPhotoBean(String img, boolean isPost, boolean isUrl) {
        this.img = img;
        this.isPost = isPost;
        this.isUrl = isUrl;
    }

    public boolean isUrl() {
        return isUrl;
    }

    public void setUrl(boolean url) {
        isUrl = url;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public boolean isPost() {
        return isPost;
    }

    public void setPost(boolean post) {
        isPost = post;
    }
}
