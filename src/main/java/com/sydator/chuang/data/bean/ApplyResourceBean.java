/*
 * Collects a user id, name, position, phone, email, image and creation time through setters only.
 * Nothing in the class reads them back, so the values leave the object only through
 * reflection-based serialization such as Gson.
 */
package com.sydator.chuang.data.bean;

public class ApplyResourceBean {
    private String userId;
    private String name;
    private String position;
    private String phone;
    private String email;
    private String homeImg;
    private String createTime;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHomeImg(String homeImg) {
        this.homeImg = homeImg;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
