/*
 * Describes one forum post: identifiers, author id, text, type, status, place, four counters,
 * creation time, up to nine photo strings in fixed slots A to I, and one spare string. Most fields
 * have both accessors. id has only a getter, while forumType, forumStatus, forumPlace, readNum and
 * collectNum have only setters, so those five are written here but never read back by the class.
 */
package com.sydator.chuang.data.bean;

public class BaseForumBean {
    /**
     * int id with no setter, so it stays 0 unless filled reflectively, for example by Gson, which
     * writes private fields directly.
     */
    private int id;
    private String forumId;
    private String userId;
    private String forumText;
    private String forumType;
    /**
     * Unlike the other descriptive fields it is an int, so an unset status reads as 0 rather than
     * null.
     */
    private int forumStatus;
    private String forumPlace;
    /**
     * readNum, collectNum, commentNum and praiseNum are Strings. A count such as "12" must be
     * parsed before it is incremented, and null means the counter was never set.
     */
    private String readNum;
    private String collectNum;
    private String commentNum;
    private String praiseNum;
    private String cteateTime;
    /**
     * The photos occupy nine separate fields rather than a list. Code that walks them must call
     * getPhotoA through getPhotoI in turn, and any slot never set reads as null.
     */
    private String photoA;
    private String photoB;
    private String photoC;
    private String photoD;
    private String photoE;
    private String photoF;
    private String photoG;
    private String photoH;
    private String photoI;
    private String reserveC;

    public int getId() {
        return id;
    }

    public String getForumId() {
        return forumId;
    }

    public void setForumId(String forumId) {
        this.forumId = forumId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getForumText() {
        return forumText;
    }

    public void setForumText(String forumText) {
        this.forumText = forumText;
    }

    public void setForumType(String forumType) {
        this.forumType = forumType;
    }

    public void setForumStatus(int forumStatus) {
        this.forumStatus = forumStatus;
    }

    public void setForumPlace(String forumPlace) {
        this.forumPlace = forumPlace;
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
    }

    public void setCollectNum(String collectNum) {
        this.collectNum = collectNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getCteateTime() {
        return cteateTime;
    }

    public void setCteateTime(String cteateTime) {
        this.cteateTime = cteateTime;
    }

    public String getPhotoA() {
        return photoA;
    }

    public void setPhotoA(String photoA) {
        this.photoA = photoA;
    }

    public String getPhotoB() {
        return photoB;
    }

    public void setPhotoB(String photoB) {
        this.photoB = photoB;
    }

    public String getPhotoC() {
        return photoC;
    }

    public void setPhotoC(String photoC) {
        this.photoC = photoC;
    }

    public String getPhotoD() {
        return photoD;
    }

    public void setPhotoD(String photoD) {
        this.photoD = photoD;
    }

    public String getPhotoE() {
        return photoE;
    }

    public void setPhotoE(String photoE) {
        this.photoE = photoE;
    }

    public String getPhotoF() {
        return photoF;
    }

    public void setPhotoF(String photoF) {
        this.photoF = photoF;
    }

    public String getPhotoG() {
        return photoG;
    }

    public void setPhotoG(String photoG) {
        this.photoG = photoG;
    }

    public String getPhotoH() {
        return photoH;
    }

    public void setPhotoH(String photoH) {
        this.photoH = photoH;
    }

    public String getPhotoI() {
        return photoI;
    }

    public void setPhotoI(String photoI) {
        this.photoI = photoI;
    }

    public String getReserveC() {
        return reserveC;
    }

    public void setReserveC(String reserveC) {
        this.reserveC = reserveC;
    }
}
