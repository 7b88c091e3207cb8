/*
 * Write-only holder of four Strings: commonId, toUserId, type and userId. With no getters, they
 * leave the object only through reflective serialization such as Gson.
 */
package com.sydator.chuang.data.bean;

public class ClickPraiseAndCollectBean {
    private String commonId;
    private String toUserId;
    private String type;
    private String userId;

    public void setCommonId(String commonId) {
        this.commonId = commonId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
