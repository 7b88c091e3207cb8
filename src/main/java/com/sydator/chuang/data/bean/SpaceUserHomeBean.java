/*
 * Read-only summary of a user for a home header: id, name and head image.
 */
package com.sydator.chuang.data.bean;

public class SpaceUserHomeBean {
    private String userId;
    private String userName;
    private String headImg;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImg() {
        return headImg;
    }
}
