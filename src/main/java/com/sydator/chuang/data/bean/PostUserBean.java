/*
 * Holds user profile data as a mutable record: an access token, picture and name strings, company,
 * city, industry and financial text, reserve strings, and Integer values for work hours, sex, age
 * and position. It is filled through setters after the empty constructor or through the
 * fourteen-argument constructor, and toString renders the fields as one line of text. No setter or
 * constructor validates its input.
 */
package com.sydator.chuang.data.bean;

public class PostUserBean {
    private String accessToken;
    private String headImg;
    private String reserveA;
    private String industry;
    private String reserveD;
    private String corporatName;
    private String cityName;
    private Integer workHour;
    private String userName;
    private String financial;
    private String reserveB;
    /**
     * Integer rather than int for sex, age, position and workHour, so each may be null, and
     * unboxing an unset value throws NullPointerException. Which numbers sex or position may take
     * is not defined here.
     */
    private Integer sex;
    private Integer age;
    private Integer position;

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getReserveA() {
        return reserveA;
    }

    public void setReserveA(String reserveA) {
        this.reserveA = reserveA;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getReserveD() {
        return reserveD;
    }

    public void setReserveD(String reserveD) {
        this.reserveD = reserveD;
    }

    public String getCorporatName() {
        return corporatName;
    }

    public void setCorporatName(String corporatName) {
        this.corporatName = corporatName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Integer getWorkHour() {
        return workHour;
    }

    public void setWorkHour(Integer workHour) {
        this.workHour = workHour;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFinancial() {
        return financial;
    }

    public void setFinancial(String financial) {
        this.financial = financial;
    }

    public String getReserveB() {
        return reserveB;
    }

    public void setReserveB(String reserveB) {
        this.reserveB = reserveB;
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

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and Integers are not. So a null userName prints as
        // userName='null', while a null age prints as age=null.
        return "PostUserBean{" +
                "accessToken='" + accessToken + '\'' +
                ", headImg='" + headImg + '\'' +
                ", reserveA='" + reserveA + '\'' +
                ", industry='" + industry + '\'' +
                ", reserveD='" + reserveD + '\'' +
                ", corporatName='" + corporatName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", workHour=" + workHour +
                ", userName='" + userName + '\'' +
                ", financial='" + financial + '\'' +
                ", reserveB='" + reserveB + '\'' +
                ", sex=" + sex +
                ", age=" + age +
                '}';
    }

    public PostUserBean() {
    }

    /**
     * Arguments follow the field declaration order, with position last. Several neighbouring
     * parameters share a type, so mixing up sex and age, or two string fields, compiles without
     * error.
     */
    public PostUserBean(String accessToken, String headImg, String reserveA,
                        String industry, String reserveD, String corporatName,
                        String cityName, Integer workHour, String userName,
                        String financial, String reserveB, Integer sex,
                        Integer age ,Integer position) {
        this.accessToken = accessToken;
        this.headImg = headImg;
        this.reserveA = reserveA;
        this.industry = industry;
        this.reserveD = reserveD;
        this.corporatName = corporatName;
        this.cityName = cityName;
        this.workHour = workHour;
        this.userName = userName;
        this.financial = financial;
        this.reserveB = reserveB;
        this.sex = sex;
        this.age = age;
        this.position = position;
    }
}
