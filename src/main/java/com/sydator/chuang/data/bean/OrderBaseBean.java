/*
 * Describes one order: a Long id, user and orderUser ids, names and images, buyComId and buyImg,
 * order name and detail, three money strings, orderNum, pay way, order type, pay status and
 * creation time. id, payStatus and creatTime are getter-only, so they arrive only by reflection.
 * The three user fields, the three orderUser fields, buyComId, couponMoney, orderNum, payWay and
 * orderType are setter-only and never read here. It is Serializable and holds only a Long and
 * Strings.
 */
package com.sydator.chuang.data.bean;

import java.io.Serializable;

public class OrderBaseBean implements Serializable {
    /**
     * A boxed Long, so an order without an id reads as null, and unboxing it to long throws
     * NullPointerException.
     */
    private Long id;
    private String userId;
    private String userName;
    private String userImg;
    private String orderUserId;
    private String orderUserName;
    private String orderUserImg;
    private String buyComId;
    private String buyImg;
    private String orderName;
    private String orderDetail;
    /**
     * orderMoney, couponMoney and orderBuyMoney are all Strings. The class does no arithmetic on
     * them and never checks that one equals another minus the third.
     */
    private String orderMoney;
    private String couponMoney;
    private String orderBuyMoney;
    private String orderNum;
    private String payWay;
    private String orderType;
    private String payStatus;
    private String creatTime;

    public Long getId() {
        return id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public void setOrderUserId(String orderUserId) {
        this.orderUserId = orderUserId;
    }

    public void setOrderUserName(String orderUserName) {
        this.orderUserName = orderUserName;
    }

    public void setOrderUserImg(String orderUserImg) {
        this.orderUserImg = orderUserImg;
    }

    public void setBuyComId(String buyComId) {
        this.buyComId = buyComId;
    }

    public String getBuyImg() {
        return buyImg;
    }

    public void setBuyImg(String buyImg) {
        this.buyImg = buyImg;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(String orderDetail) {
        this.orderDetail = orderDetail;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getOrderBuyMoney() {
        return orderBuyMoney;
    }

    public void setOrderBuyMoney(String orderBuyMoney) {
        this.orderBuyMoney = orderBuyMoney;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getCreatTime() {
        return creatTime;
    }
}
