/*
 * Carries a user record together with three int values and a nullable Integer exist, each exposed
 * by a plain getter and setter.
 */
package com.sydator.chuang.data.bean;

public class DataBeanOfUserDetail {

    private int toUserIdFower;

    public int getToUserIdFower() {
        return toUserIdFower;
    }

    public void setToUserIdFower(int toUserIdFower) {
        this.toUserIdFower = toUserIdFower;
    }

    public int getToUserIdAttent() {
        return toUserIdAttent;
    }

    public void setToUserIdAttent(int toUserIdAttent) {
        this.toUserIdAttent = toUserIdAttent;
    }

    /**
     * These fields are declared after some of the accessors that use them, which Java allows; the
     * int fields default to 0 when unset.
     */
    private int toUserIdAttent;
    private int guangzhu;
    /**
     * exist is an Integer, so it can be null; assigning getExist() to an int while it is null
     * throws a NullPointerException.
     */
    private Integer exist;
    private QueryUserDetailBaseBean user;

    public int getGuangzhu() {
        return guangzhu;
    }

    public void setGuangzhu(int guangzhu) {
        this.guangzhu = guangzhu;
    }

    public QueryUserDetailBaseBean getUser() {
        return user;
    }

    public void setUser(QueryUserDetailBaseBean user) {
        this.user = user;
    }

    public Integer getExist() {
        return exist;
    }

    public void setExist(Integer exist) {
        this.exist = exist;
    }


}
