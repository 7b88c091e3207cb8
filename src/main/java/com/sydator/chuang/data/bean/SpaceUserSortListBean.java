/*
 * Pairs a SpaceUserListBean record with two image values: backImg as a String and img as an int,
 * and the constructor sets all three. The fields have package access, so classes in this package
 * can reach them directly. No no-argument constructor exists, and the record may be null because
 * none of the values is checked.
 */
package com.sydator.chuang.data.bean;

public class SpaceUserSortListBean {
    String backImg;
    int img;
    SpaceUserListBean mSpaceUserListBean;

    public SpaceUserSortListBean(String backImg, int img, SpaceUserListBean listBean) {
        this.backImg = backImg;
        this.img = img;
        this.mSpaceUserListBean = listBean;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getBackImg() {
        return backImg;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    public SpaceUserListBean getSpaceUserListBean() {
        return mSpaceUserListBean;
    }

    public void setSpaceUserListBean(SpaceUserListBean spaceUserListBean) {
        mSpaceUserListBean = spaceUserListBean;
    }
}
