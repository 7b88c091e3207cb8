/*
 * Holds a header title with two independent flags, showText and showImg, which the constructor
 * sets together and the setters can change one at a time. The fields have package access, so
 * classes in this package can read them without the getters, and there is no no-argument
 * constructor.
 */
package com.sydator.chuang.data.bean;

public class SpaceHeaderBean {
     String name;
     boolean showText,showImg;

    public SpaceHeaderBean(String name, boolean showText, boolean showImg) {
        this.name = name;
        this.showText = showText;
        this.showImg = showImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShowText() {
        return showText;
    }

    public void setShowText(boolean showText) {
        this.showText = showText;
    }

    public boolean isShowImg() {
        return showImg;
    }

    public void setShowImg(boolean showImg) {
        this.showImg = showImg;
    }
}
