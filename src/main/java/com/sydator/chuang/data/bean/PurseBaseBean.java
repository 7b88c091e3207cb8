/*
 * Holds one wallet record: an id, a user id, a money amount and a commission kept as strings, an
 * int type code and a creation time string, exposed through plain getters and setters.
 */
package com.sydator.chuang.data.bean;

public class PurseBaseBean {
    /**
     * id and purseType are primitive ints, so unset values read as 0 rather than null.
     */
    private int id;
    private String userId;
    private String  purseMoney;
    private int purseType;
    private String orderCommission;
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPurseMoney() {
        return purseMoney;
    }

    public void setPurseMoney(String purseMoney) {
        this.purseMoney = purseMoney;
    }

    public int getPurseType() {
        return purseType;
    }

    public void setPurseType(int purseType) {
        this.purseType = purseType;
    }

    public String getOrderCommission() {
        return orderCommission;
    }

    public void setOrderCommission(String orderCommission) {
        this.orderCommission = orderCommission;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
