/*
 * Carries one resource record as a flat set of mutable fields, each reached through a matching
 * getter and setter that only stores or returns the reference. No method checks, converts or
 * derives anything, so values pass through unchanged and every field stays null until its setter
 * runs. Apart from the Integer id, every field is a String, counters and times included. Setters
 * do not depend on one another and may be called in any order or not at all.
 */
package com.sydator.chuang.data.bean;

import java.io.Serializable;

/**
 * 资源bean
 */
public class BaseResourceBean implements Serializable {
    /**
     * No serialVersionUID is declared, so Java serialization computes one from the class shape.
     * Adding, removing or retyping a field changes it, and bytes written with the older shape then
     * fail to deserialize with InvalidClassException.
     */
    private Integer id;
    /**
     * userId and ownId are separate free-form strings; nothing here links them, requires either,
     * or rejects an empty value.
     */
    private String userId;
    private String ownId;
    private String ownLogo;
    private String ownName;
    /**
     * No fixed set of allowed values is enforced for ownStatus or ownType, so any text, including
     * null, is accepted.
     */
    private String ownStatus;
    private String ownType;
    /**
     * ownVertify, ownVertifyTime and ownVertifyId are each set on their own; updating one leaves
     * the other two as they were, so keeping them consistent is left to the caller.
     */
    private String ownVertify;
    private String ownVertifyTime;
    private String ownVertifyId;
    private String ownDetail;
    /**
     * The URL fields are stored as text with no parsing, so a malformed or relative address is
     * kept and returned exactly as given.
     */
    private String appleUrl;
    private String appleDetail;
    private String androidUrl;
    private String androidDetail;
    private String ownPlace;


    /**
     * projectProgress is a String, not a number, so no range is enforced on it or on the other
     * project fields.
     */
    private String projectType;
    private String projectProgress;
    private String projectDetail;

    /**
     * reserveA to reserveF are six more String fields with no logic attached, handled exactly like
     * the rest.
     */
    private String reserveA;
    private String reserveB;
    private String reserveC;
    private String reserveD;
    private String reserveE;
    private String reserveF;
    /**
     * The four counters are Strings, so arithmetic needs the caller to parse and reformat them.
     * For example, one more read on "12" means parsing to 12, adding 1 and storing "13"; parsing
     * null or non-numeric text throws NumberFormatException.
     */
    private String readNum;
    private String praiseNum;
    private String collectNum;
    private String commentNum;

    /**
     * ownPushNum is likewise a count kept as text, with the same parsing needs as the counters
     * above.
     */
    private String ownPushNum;
    private String ownPushDetail;

    /**
     * The three video fields are independent strings; setting videoType neither checks nor changes
     * either URL.
     */
    private String videoUrl;
    private String videoOneUrl;
    private String videoType;
    /**
     * Text and photo slots are separate named fields rather than a list. textA to textK give
     * eleven text slots and photoA to photoJ give ten photo slots, so textK has no photo partner,
     * and adding a slot means adding a new field, getter and setter.
     */
    private String textA;
    private String photoA;
    private String textB;
    private String photoB;
    private String textC;
    private String photoC;
    private String textD;
    private String photoD;
    private String textE;
    private String photoE;
    private String textF;
    private String photoF;
    private String textG;
    private String photoG;
    private String textH;
    private String photoH;
    private String textI;
    private String photoI;
    private String textJ;
    private String photoJ;
    private String textK;
    /**
     * createTime, like ownVertifyTime, is stored as text; its format is neither parsed nor checked
     * here.
     */
    private String createTime;

    /**
     * Returns the boxed id, which is null on a fresh instance; unboxing that to int throws
     * NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Passing null is accepted and clears the id.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getOwnId() {
        return ownId;
    }

    /**
     * Stores the caller's String reference directly; because Strings are immutable, the stored
     * value cannot change afterwards through that reference.
     */
    public void setOwnId(String ownId) {
        this.ownId = ownId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOwnLogo() {
        return ownLogo;
    }

    public void setOwnLogo(String ownLogo) {
        this.ownLogo = ownLogo;
    }

    public String getOwnName() {
        return ownName;
    }

    public void setOwnName(String ownName) {
        this.ownName = ownName;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getProjectProgress() {
        return projectProgress;
    }

    public void setProjectProgress(String projectProgress) {
        this.projectProgress = projectProgress;
    }

    public String getProjectDetail() {
        return projectDetail;
    }

    public void setProjectDetail(String projectDetail) {
        this.projectDetail = projectDetail;
    }

    public String getOwnType() {
        return ownType;
    }

    public void setOwnType(String ownType) {
        this.ownType = ownType;
    }

    public String getAppleUrl() {
        return appleUrl;
    }

    /**
     * No check ties appleUrl to appleDetail, so either can be set without the other.
     */
    public void setAppleUrl(String appleUrl) {
        this.appleUrl = appleUrl;
    }

    public String getAppleDetail() {
        return appleDetail;
    }

    public void setAppleDetail(String appleDetail) {
        this.appleDetail = appleDetail;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public String getAndroidDetail() {
        return androidDetail;
    }

    public void setAndroidDetail(String androidDetail) {
        this.androidDetail = androidDetail;
    }

    public String getReadNum() {
        return readNum;
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getCollectNum() {
        return collectNum;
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

    public String getOwnVertify() {
        return ownVertify;
    }

    public void setOwnVertify(String ownVertify) {
        this.ownVertify = ownVertify;
    }

    public String getOwnStatus() {
        return ownStatus;
    }

    public void setOwnStatus(String ownStatus) {
        this.ownStatus = ownStatus;
    }

    public String getOwnVertifyTime() {
        return ownVertifyTime;
    }

    /**
     * Stores the time text as given; an empty string and null are kept as distinct values.
     */
    public void setOwnVertifyTime(String ownVertifyTime) {
        this.ownVertifyTime = ownVertifyTime;
    }

    public String getOwnVertifyId() {
        return ownVertifyId;
    }

    public void setOwnVertifyId(String ownVertifyId) {
        this.ownVertifyId = ownVertifyId;
    }

    public String getOwnDetail() {
        return ownDetail;
    }

    public void setOwnDetail(String ownDetail) {
        this.ownDetail = ownDetail;
    }

    public String getOwnPushNum() {
        return ownPushNum;
    }

    public void setOwnPushNum(String ownPushNum) {
        this.ownPushNum = ownPushNum;
    }

    public String getOwnPushDetail() {
        return ownPushDetail;
    }

    public void setOwnPushDetail(String ownPushDetail) {
        this.ownPushDetail = ownPushDetail;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Nothing sets createTime automatically; it stays null unless this setter is called.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoOneUrl() {
        return videoOneUrl;
    }

    public void setVideoOneUrl(String videoOneUrl) {
        this.videoOneUrl = videoOneUrl;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getTextA() {
        return textA;
    }

    /**
     * Each text and photo setter touches only its own field, so setting textA leaves photoA and
     * every other slot unchanged.
     */
    public void setTextA(String textA) {
        this.textA = textA;
    }

    public String getPhotoA() {
        return photoA;
    }

    public void setPhotoA(String photoA) {
        this.photoA = photoA;
    }

    public String getTextB() {
        return textB;
    }

    public void setTextB(String textB) {
        this.textB = textB;
    }

    public String getPhotoB() {
        return photoB;
    }

    public void setPhotoB(String photoB) {
        this.photoB = photoB;
    }

    public String getTextC() {
        return textC;
    }

    public void setTextC(String textC) {
        this.textC = textC;
    }

    public String getPhotoC() {
        return photoC;
    }

    public void setPhotoC(String photoC) {
        this.photoC = photoC;
    }

    public String getTextD() {
        return textD;
    }

    public void setTextD(String textD) {
        this.textD = textD;
    }

    public String getPhotoD() {
        return photoD;
    }

    public void setPhotoD(String photoD) {
        this.photoD = photoD;
    }

    public String getTextE() {
        return textE;
    }

    public void setTextE(String textE) {
        this.textE = textE;
    }

    public String getPhotoE() {
        return photoE;
    }

    public void setPhotoE(String photoE) {
        this.photoE = photoE;
    }

    public String getTextF() {
        return textF;
    }

    public void setTextF(String textF) {
        this.textF = textF;
    }

    public String getPhotoF() {
        return photoF;
    }

    public void setPhotoF(String photoF) {
        this.photoF = photoF;
    }

    public String getTextG() {
        return textG;
    }

    public void setTextG(String textG) {
        this.textG = textG;
    }

    public String getPhotoG() {
        return photoG;
    }

    public void setPhotoG(String photoG) {
        this.photoG = photoG;
    }

    public String getTextH() {
        return textH;
    }

    public void setTextH(String textH) {
        this.textH = textH;
    }

    public String getPhotoH() {
        return photoH;
    }

    public void setPhotoH(String photoH) {
        this.photoH = photoH;
    }

    public String getTextI() {
        return textI;
    }

    public void setTextI(String textI) {
        this.textI = textI;
    }

    public String getPhotoI() {
        return photoI;
    }

    public void setPhotoI(String photoI) {
        this.photoI = photoI;
    }

    public String getTextJ() {
        return textJ;
    }

    public void setTextJ(String textJ) {
        this.textJ = textJ;
    }

    public String getPhotoJ() {
        return photoJ;
    }

    public void setPhotoJ(String photoJ) {
        this.photoJ = photoJ;
    }

    public String getTextK() {
        return textK;
    }

    /**
     * textK is the last text slot and has no matching photo setter.
     */
    public void setTextK(String textK) {
        this.textK = textK;
    }

    public String getOwnPlace() {
        return ownPlace;
    }

    public void setOwnPlace(String ownPlace) {
        this.ownPlace = ownPlace;
    }

    public String getReserveA() {
        return reserveA;
    }

    public void setReserveA(String reserveA) {
        this.reserveA = reserveA;
    }

    public String getReserveB() {
        return reserveB;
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

    public String getReserveE() {
        return reserveE;
    }

    public void setReserveE(String reserveE) {
        this.reserveE = reserveE;
    }

    public String getReserveF() {
        return reserveF;
    }

    /**
     * The class defines no equals, hashCode or toString. Two separate instances with the same
     * values are therefore unequal under equals and print in the default Object form.
     */
    public void setReserveF(String reserveF) {
        this.reserveF = reserveF;
    }
}
