/*
 * Holds a user's certification record: user id, name, an int type, ID-card number, two ID-card
 * image fields, a business photo and reserveC. Several fields have only a getter or only a setter.
 */
package com.sydator.chuang.data.bean;

public class QueryUserCertifyBaseBean {
    private String userId;
    private String userName;
    /**
     * Primitive int, so an absent value reads as 0 rather than null.
     */
    private int type;
    private String idCardNum;
    private String idCardA;
    private String idCardB;
    private String businessPhoto;
    private String reserveC;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * userName can be set but has no getter in this class.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public String getIdCardA() {
        return idCardA;
    }

    public void setIdCardA(String idCardA) {
        this.idCardA = idCardA;
    }

    public String getIdCardB() {
        return idCardB;
    }

    public void setIdCardB(String idCardB) {
        this.idCardB = idCardB;
    }

    public String getBusinessPhoto() {
        return businessPhoto;
    }

    public void setBusinessPhoto(String businessPhoto) {
        this.businessPhoto = businessPhoto;
    }

    public String getReserveC() {
        return reserveC;
    }
}
