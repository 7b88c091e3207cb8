/*
 * Write-only holder of cardNum, cardName and userId. With no getters, these leave the object only
 * through reflective serialization such as Gson.
 */
package com.sydator.chuang.data.bean;

public class OfficeCertifyBaseBean {
    private String cardNum;
    private String cardName;
    private String userId;

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
