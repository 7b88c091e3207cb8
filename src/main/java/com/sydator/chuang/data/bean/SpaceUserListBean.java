/*
 * Read-only row of a user's list: id, image, title, a good count, an isLike flag and a ranking.
 * Only the image can be replaced afterwards, through its setter. The int fields default to 0 when
 * absent.
 */
package com.sydator.chuang.data.bean;

public class SpaceUserListBean {
    private int id;
    private String image;
    private String title;
    private int good;
    private int isLike;
    private int ranking;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public int getGood() {
        return good;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getRanking() {
        return ranking;
    }
}
