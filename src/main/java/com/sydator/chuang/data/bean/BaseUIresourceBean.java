/*
 * Carries one UI resource record as flat mutable fields behind plain getters and setters that only
 * store or return the reference. Its fields mirror BaseResourceBean one for one, with ui in place
 * of own. Neither class extends the other, so an instance of one cannot stand in for the other,
 * and a field added to one does not appear in the other. Every field is a String except the
 * Integer id, and all start as null.
 */
package com.sydator.chuang.data.bean;

import java.io.Serializable;

/**
 * UI资源bean
 */
public class BaseUIresourceBean implements Serializable {
    /**
     * Without a declared serialVersionUID, Java derives one from this class's shape. Changing its
     * fields therefore makes earlier serialized forms unreadable, with InvalidClassException.
     */
    private Integer id;
    /**
     * userId and uiId are independent strings; neither is required or checked against the other.
     */
    private String userId;
    private String appleDetail;
    private String appleUrl;
    private String projectDetail;
    private String projectProgress;
    private String projectType;
    private String uiDetail;
    private String uiId;
    private String uiLogo;
    private String uiName;
    /**
     * uiType accepts any text; like uiStatus below, it has no set of allowed values enforced.
     */
    private String uiType;
    /**
     * uiVertify, uiVertifyTime and uiVertifyId change only through their own setters, so one can
     * be updated while the others keep their earlier values.
     */
    private String uiVertify;
    private String uiVertifyTime;
    private String uiVertifyId;
    private String uiStatus;
    /**
     * uiPushNum is a count kept as text, so a caller has to parse it before doing arithmetic.
     */
    private String uiPushDetail;
    private String uiPushNum;
    /**
     * photoA to photoJ give ten photo slots and textA to textK give eleven text slots, all as
     * separate fields, so the number of slots is fixed by the field list.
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
    private String photoJ;
    /**
     * reserveA to reserveF are six more strings with no behaviour attached.
     */
    private String reserveA;
    private String reserveB;
    private String reserveC;
    private String reserveD;
    private String reserveE;
    private String reserveF;
    /**
     * The four counters are text. Going from "7" to "8" takes a parse to 7, an add and a format
     * back; a null or non-numeric value makes that parse throw NumberFormatException.
     */
    private String readNum;
    private String praiseNum;
    private String collectNum;
    private String commentNum;
    /**
     * androidUrl and androidDetail, like the apple pair, are stored without URL parsing and
     * without a check that both are set.
     */
    private String androidUrl;
    private String androidDetail;

    /**
     * The video fields are independent strings; videoType is not checked against either URL.
     */
    private String videoUrl;
    private String videoOneUrl;
    private String videoType;
    private String textA;
    private String textB;
    private String textC;
    private String textD;
    private String textE;
    private String textF;
    private String textG;
    private String textH;
    private String textI;
    private String textJ;
    private String textK;
    /**
     * uiPlace and createTime are text; no format is parsed or enforced for either.
     */
    private String uiPlace;
    private String createTime;

    /**
     * Returns the boxed id, which is null until set; unboxing a null id to int throws
     * NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Accepts null, which clears the id.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getUiId() {
        return uiId;
    }

    /**
     * Stores the given immutable String reference directly, so no copy is needed and later changes
     * elsewhere cannot alter it.
     */
    public void setUiId(String uiId) {
        this.uiId = uiId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUiLogo() {
        return uiLogo;
    }

    public void setUiLogo(String uiLogo) {
        this.uiLogo = uiLogo;
    }

    public String getUiName() {
        return uiName;
    }

    public void setUiName(String uiName) {
        this.uiName = uiName;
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

    public String getUiType() {
        return uiType;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public String getAppleUrl() {
        return appleUrl;
    }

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

    /**
     * Any text is stored, so a value like "x" is kept and only fails once a caller parses it as a
     * number.
     */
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

    public String getUiVertify() {
        return uiVertify;
    }

    public void setUiVertify(String uiVertify) {
        this.uiVertify = uiVertify;
    }

    public String getUiStatus() {
        return uiStatus;
    }

    public void setUiStatus(String uiStatus) {
        this.uiStatus = uiStatus;
    }

    public String getUiVertifyTime() {
        return uiVertifyTime;
    }

    /**
     * The time is stored as given; null and an empty string stay distinct.
     */
    public void setUiVertifyTime(String uiVertifyTime) {
        this.uiVertifyTime = uiVertifyTime;
    }

    public String getUiVertifyId() {
        return uiVertifyId;
    }

    public void setUiVertifyId(String uiVertifyId) {
        this.uiVertifyId = uiVertifyId;
    }

    public String getUiDetail() {
        return uiDetail;
    }

    public void setUiDetail(String uiDetail) {
        this.uiDetail = uiDetail;
    }

    public String getUiPushNum() {
        return uiPushNum;
    }

    public void setUiPushNum(String uiPushNum) {
        this.uiPushNum = uiPushNum;
    }

    public String getUiPushDetail() {
        return uiPushDetail;
    }

    public void setUiPushDetail(String uiPushDetail) {
        this.uiPushDetail = uiPushDetail;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Nothing fills createTime automatically; it remains null unless this setter runs.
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
     * Setting textA changes only textA; photoA and the other slots stay as they were.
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

    /**
     * photoJ is the last photo slot, so textK has no matching photo field in this class.
     */
    public void setPhotoJ(String photoJ) {
        this.photoJ = photoJ;
    }

    public String getTextK() {
        return textK;
    }

    public void setTextK(String textK) {
        this.textK = textK;
    }

    public String getUiPlace() {
        return uiPlace;
    }

    /**
     * uiPlace is kept as a single string and is not split or validated.
     */
    public void setUiPlace(String uiPlace) {
        this.uiPlace = uiPlace;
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
     * No equals, hashCode or toString is defined. equals therefore compares identity, and two
     * instances holding the same values are unequal.
     */
    public void setReserveF(String reserveF) {
        this.reserveF = reserveF;
    }
}
