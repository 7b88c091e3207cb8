/*
 * Write-only holder for an identity-certification submission. It has six string fields with
 * setters and no getters, so nothing in this class reads the values back.
 */
package com.sydator.chuang.data.bean;

public class PostDocumentsCertifyBean {
    private String userId;
    private String idCardNum;
    private String idCardA;
    private String idCardB;
    private String businessPhoto;
    private String reserveC;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public void setIdCardA(String idCardA) {
        this.idCardA = idCardA;
    }

    public void setIdCardB(String idCardB) {
        this.idCardB = idCardB;
    }

    public void setBusinessPhoto(String businessPhoto) {
        this.businessPhoto = businessPhoto;
    }

    /**
     * Despite the different spelling, this setter writes the reserveC field.
     */
    public void setReverseC(String reserveC) {
        this.reserveC = reserveC;
    }
}
