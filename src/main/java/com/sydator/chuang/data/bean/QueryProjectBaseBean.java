/*
 * Holds one project record as flat values: id is an Integer and every other field is a String,
 * counters and times included, so nothing is parsed, checked or converted here. Content sits in
 * lettered slots, textA/photoA through textJ/photoJ plus a lone textK, followed by four reserve
 * slots. QueryProjectBean carries a list of these records. The class is Serializable, and its
 * field types, Integer and String, are serializable too. Its only constructor takes 48 arguments,
 * so no no-argument constructor exists.
 */
package com.sydator.chuang.data.bean;

import java.io.Serializable;

public class QueryProjectBaseBean implements Serializable {
    /**
     * The only non-String field; as an Integer it can be null, and unboxing an unset id into an
     * int throws NullPointerException.
     */
    private Integer id;
    /**
     * Kept as text and separate from id; nothing here keeps newsId and id in step or requires
     * either to be set.
     */
    private String newsId;
    private String userId;
    private String projectLogo;//项目Logo
    private String projectName;
    /**
     * projectType and projectProgress are plain text with no fixed set of allowed values in this
     * class.
     */
    private String projectType;
    private String projectProgress;//项目进程
    private String projectDetail;//项目简介
    private String newsType;
    /**
     * URLs and descriptions come in one pair per platform, appleUrl with appleDetail and
     * androidUrl with androidDetail; no URL format is checked, so any text, empty or null, is
     * kept.
     */
    private String appleUrl;
    private String appleDetail;//苹果用户版本信息
    private String androidUrl;
    private String androidDetail;//安卓用户版本信息
    /**
     * readNum, praiseNum, collectNum and commentNum are counts held as text, so comparing them as
     * Strings orders by character: "12".compareTo("9") is negative, which puts 12 before 9. Parse
     * them before sorting or adding.
     */
    private String readNum;
    private String praiseNum;
    private String collectNum;
    private String commentNum;
    /**
     * newsVertify through newsPushDetail are free text, and this class defines no set of values
     * they may take.
     */
    private String newsVertify;
    private String newsStatus;
    /**
     * Times, here and in createTime, are kept exactly as received, with no parsing, format check
     * or time zone handling; ordering them as text gives time order only for zero-padded,
     * year-first formats.
     */
    private String newsVertifyTime;
    private String newsVertifyId;
    private String newsDetail;
    private String newsPushNum;
    private String newsPushDetail;
    private String createTime;
    /**
     * Two video URL slots plus videoType; nothing here ties the videoType value to which URL is
     * filled, or requires either URL to be set.
     */
    private String videoUrl;
    private String videoOneUrl;
    private String videoType;
    /**
     * Content slots are paired by letter: textA goes with photoA, and so on through J. textK has
     * no photoK partner, so code that walks the slots by letter must stop the photos at J.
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
     * Four spare slots with no fixed meaning in this class; the constructor and the accessors
     * carry them like any other String.
     */
    private String reserveA;
    private String reserveB;
    private String reserveC;
    private String reserveD;

    /**
     * Every accessor below reads or writes one field directly. Setters accept null and empty text
     * without checks, getters return whatever was last stored, and a field that was never set
     * returns null.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProjectLogo() {
        return projectLogo;
    }

    public void setProjectLogo(String projectLogo) {
        this.projectLogo = projectLogo;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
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

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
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

    /**
     * Returns the count as stored; Integer.parseInt turns it into a number but throws
     * NumberFormatException for null, empty or non-digit text and for values above 2147483647.
     */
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

    public String getNewsVertify() {
        return newsVertify;
    }

    public void setNewsVertify(String newsVertify) {
        this.newsVertify = newsVertify;
    }

    public String getNewsStatus() {
        return newsStatus;
    }

    public void setNewsStatus(String newsStatus) {
        this.newsStatus = newsStatus;
    }

    public String getNewsVertifyTime() {
        return newsVertifyTime;
    }

    public void setNewsVertifyTime(String newsVertifyTime) {
        this.newsVertifyTime = newsVertifyTime;
    }

    public String getNewsVertifyId() {
        return newsVertifyId;
    }

    public void setNewsVertifyId(String newsVertifyId) {
        this.newsVertifyId = newsVertifyId;
    }

    public String getNewsDetail() {
        return newsDetail;
    }

    public void setNewsDetail(String newsDetail) {
        this.newsDetail = newsDetail;
    }

    public String getNewsPushNum() {
        return newsPushNum;
    }

    public void setNewsPushNum(String newsPushNum) {
        this.newsPushNum = newsPushNum;
    }

    public String getNewsPushDetail() {
        return newsPushDetail;
    }

    public void setNewsPushDetail(String newsPushDetail) {
        this.newsPushDetail = newsPushDetail;
    }

    public String getCreateTime() {
        return createTime;
    }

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

    /**
     * Pairs with getPhotoA by letter only; no other field links a text to its photo, and either
     * one may be set without the other.
     */
    public String getTextA() {
        return textA;
    }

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

    /**
     * The last text slot; unlike A through J, it has no matching photo accessor.
     */
    public String getTextK() {
        return textK;
    }

    public void setTextK(String textK) {
        this.textK = textK;
    }

    /**
     * Reserve getters return null until a value is set, either through the constructor or through
     * their setters.
     */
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

    /**
     * Arguments follow field order, except that newsVertifyTime, newsVertifyId, newsDetail,
     * newsPushNum and newsPushDetail have no parameter and keep their default null until their
     * setters are called. Because 47 of the 48 parameters are Strings, two swapped arguments still
     * compile: passing projectType before projectName stores each value in the other's field. Each
     * argument is stored unchanged, nulls included.
     */
    public QueryProjectBaseBean(Integer id, String newsId, String userId, String projectLogo, String projectName, String projectType, String projectProgress, String projectDetail, String newsType, String appleUrl, String appleDetail, String androidUrl, String androidDetail, String readNum, String praiseNum, String collectNum, String commentNum, String newsVertify, String newsStatus, String createTime, String videoUrl, String videoOneUrl, String videoType, String textA, String photoA, String textB, String photoB, String textC, String photoC, String textD, String photoD, String textE, String photoE, String textF, String photoF, String textG, String photoG, String textH, String photoH, String textI, String photoI, String textJ, String photoJ, String textK, String reserveA, String reserveB, String reserveC, String reserveD) {
        this.id = id;
        this.newsId = newsId;
        this.userId = userId;
        this.projectLogo = projectLogo;
        this.projectName = projectName;
        this.projectType = projectType;
        this.projectProgress = projectProgress;
        this.projectDetail = projectDetail;
        this.newsType = newsType;
        this.appleUrl = appleUrl;
        this.appleDetail = appleDetail;
        this.androidUrl = androidUrl;
        this.androidDetail = androidDetail;
        this.readNum = readNum;
        this.praiseNum = praiseNum;
        this.collectNum = collectNum;
        this.commentNum = commentNum;
        this.newsVertify = newsVertify;
        this.newsStatus = newsStatus;
        this.newsVertifyTime = newsVertifyTime;
        this.newsVertifyId = newsVertifyId;
        this.newsDetail = newsDetail;
        this.newsPushNum = newsPushNum;
        this.newsPushDetail = newsPushDetail;
        this.createTime = createTime;
        this.videoUrl = videoUrl;
        this.videoOneUrl = videoOneUrl;
        this.videoType = videoType;
        this.textA = textA;
        this.photoA = photoA;
        this.textB = textB;
        this.photoB = photoB;
        this.textC = textC;
        this.photoC = photoC;
        this.textD = textD;
        this.photoD = photoD;
        this.textE = textE;
        this.photoE = photoE;
        this.textF = textF;
        this.photoF = photoF;
        this.textG = textG;
        this.photoG = photoG;
        this.textH = textH;
        this.photoH = photoH;
        this.textI = textI;
        this.photoI = photoI;
        this.textJ = textJ;
        this.photoJ = photoJ;
        this.textK = textK;
        this.reserveA = reserveA;
        this.reserveB = reserveB;
        this.reserveC = reserveC;
        this.reserveD = reserveD;
    }
}
