/*
 * img is set by the constructor, while imgs is never assigned here, so it stays null unless set
 * reflectively.
 */
package com.sydator.chuang.data.bean;

public class MySpaceBusinessBean {
    private String img;
    private String imgs;

    public MySpaceBusinessBean(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public String getImgs() {
        return imgs;
    }
}
