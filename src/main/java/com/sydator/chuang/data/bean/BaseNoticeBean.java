/*
 * Describes one notification: its id, two user ids, an int type and an int read value, text, and
 * push fields holding an id, name, image, text and pshuFirst, plus four spare strings. It
 * implements Serializable and holds only Strings and ints, so an instance can be passed whole
 * through Java serialization. notifyId, notifyUserId, notifyType, notifyText, notifyRead and
 * reserveB have setters only and are never read inside the class.
 */
package com.sydator.chuang.data.bean;

import java.io.Serializable;

public class BaseNoticeBean implements Serializable {
    private String notifyId;
    private String userId;
    private String notifyUserId;
    /**
     * notifyType and notifyRead are ints, so an unset value reads as 0 rather than null. The class
     * gives these numbers no meaning of its own.
     */
    private int notifyType;
    private String notifyText;
    private int notifyRead;
    private String pushComId;
    private String pushName;
    private String pushImg;
    private String pshuFirst;
    private String pushText;
    private String reserveA;
    private String reserveB;
    private String reserveC;
    private String reserveD;

    public void setNotifyId(String notifyId) {
        this.notifyId = notifyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNotifyUserId(String notifyUserId) {
        this.notifyUserId = notifyUserId;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    public void setNotifyText(String notifyText) {
        this.notifyText = notifyText;
    }

    public void setNotifyRead(int notifyRead) {
        this.notifyRead = notifyRead;
    }

    public String getPushComId() {
        return pushComId;
    }

    public void setPushComId(String pushComId) {
        this.pushComId = pushComId;
    }

    public String getPushName() {
        return pushName;
    }

    public void setPushName(String pushName) {
        this.pushName = pushName;
    }

    public String getPushImg() {
        return pushImg;
    }

    public void setPushImg(String pushImg) {
        this.pushImg = pushImg;
    }

    public String getPshuFirst() {
        return pshuFirst;
    }

    public void setPshuFirst(String pshuFirst) {
        this.pshuFirst = pshuFirst;
    }

    public String getPushText() {
        return pushText;
    }

    public void setPushText(String pushText) {
        this.pushText = pushText;
    }

    public String getReserveA() {
        return reserveA;
    }

    public void setReserveA(String reserveA) {
        this.reserveA = reserveA;
    }

    public void setReserveB(String reserveB) {
        this.reserveB = reserveB;
    }

    public String getReserveC() {
        return reserveC;
    }

    public void setReserveC(String reserveC) {
        this.reserveC = reserveC;
    }

    public String getReserveD() {
        return reserveD;
    }

    public void setReserveD(String reserveD) {
        this.reserveD = reserveD;
    }
}
