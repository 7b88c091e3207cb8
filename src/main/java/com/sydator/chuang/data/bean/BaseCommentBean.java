/*
 * Holds one comment: its ids, text, creation time, like value, author id, name and image, plus two
 * type strings. Accessors are uneven. id has only a getter, so it stays 0 unless filled
 * reflectively. comId, commentId, commentLike, exitType and commentType have only setters and are
 * never read inside the class.
 */
package com.sydator.chuang.data.bean;

public class BaseCommentBean {
    /**
     * An int, so a record without an id reads as 0, which callers cannot tell apart from a real id
     * of 0.
     */
    private int id;
    private String comId;
    private String commentId;
    private String commentText;
    private String creatTime;
    /**
     * Stored as a String, so a like count held here must be parsed before any arithmetic, and null
     * means it was never set.
     */
    private String commentLike;
    private String userId;
    private String userName;
    private String userImg;
    private String exitType;
    private String commentType;

    public int getId() {
        return id;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentText() {
        return commentText;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public void setCommentLike(String commentLike) {
        this.commentLike = commentLike;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public void setExitType(String exitType) {
        this.exitType = exitType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }
}
