/*
 * Holds a user's profile and session data: ids, name, head image, two tokens, password,
 * demographic and work fields, certification status, four int flags and four reserve strings. It
 * implements Serializable, so a whole instance can pass through Java serialization. Most fields
 * have getters only; setters exist for name, head image, sex, age, city name and reserveB.
 */
package com.sydator.chuang.data.bean;

import java.io.Serializable;

public class QueryUserDetailBaseBean implements Serializable {
    private String userId;
    private String userName;
    private String headImg;
    private String accessToken;
    private String rongToken;
    private String password;
    /**
     * The boxed Integer fields (sex, age, position, workHour, usesCertify) can be null, and
     * unboxing a null getter result into an int throws NullPointerException.
     */
    private Integer sex;
    private Integer age;
    private Integer position;
    private Integer workHour;
    private String cityName;
    private String industry;
    private String financial;
    private String corporatName;
    private Integer usesCertify;
    /**
     * These four flags are primitive ints, so a missing value reads as 0.
     */
    private int isOpenSpace;
    private int isOpenAlbum;
    private int isList;
    private int isImage;
    /**
     * reserveA to reserveD are plain strings, and only reserveB has a setter.
     */
    private String reserveA;
    private String reserveB;
    private String reserveC;
    private String reserveD;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRongToken() {
        return rongToken;
    }

    public String getPassword() {
        return password;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Integer getPosition() {
        return position;
    }

    public Integer getWorkHour() {
        return workHour;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getIndustry() {
        return industry;
    }

    public String getFinancial() {
        return financial;
    }

    public String getCorporatName() {
        return corporatName;
    }

    public Integer getUsesCertify() {
        return usesCertify;
    }

    public int getIsOpenSpace() {
        return isOpenSpace;
    }

    public int getIsOpenAlbum() {
        return isOpenAlbum;
    }

    public int getIsList() {
        return isList;
    }

    public int getIsImage() {
        return isImage;
    }

    public String getReserveA() {
        return reserveA;
    }

    public String getReserveB() {
        return reserveB;
    }

    public void setReserveB(String reserveB) {
        this.reserveB = reserveB;
    }

    public String getReserveC() {
        return reserveC;
    }

    public String getReserveD() {
        return reserveD;
    }
}
