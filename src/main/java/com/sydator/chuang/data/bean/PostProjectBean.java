/*
 * Carries one project post as a plain mutable record: identity and owner, project description,
 * Apple and Android links with their texts, engagement counters, review and status codes, video
 * addresses, ten text-and-picture slot pairs plus an eleventh text slot, and four reserve strings.
 * It can be filled field by field through setters after the no-argument constructor, or in one
 * call through the all-fields constructor. Both paths write the same private fields and nothing
 * else. No method reads another field or checks its input, so whatever a caller stores, null
 * included, comes back unchanged from the matching getter.
 */
package com.sydator.chuang.data.bean;

import java.io.Serializable;

/**
 * Implements Serializable with no custom hooks, so default Java serialization writes every field.
 * All fields are object types (Integer for id, String for the rest), so a fresh instance holds
 * null everywhere.
 */
public class PostProjectBean implements Serializable {

  /**
   * Boxed Integer rather than int, so an unset id is null and can be told apart from zero.
   */
  private Integer id;
  /**
   * Held separately from the numeric id; nothing in this class links the two, so keeping them
   * consistent is up to whoever fills the object.
   */
  private String newsId;
  /**
   * 用户id
   */
  private String userId;
  /**
   * 项目Logo
   */
  private String projectLogo;
  /**
   * 项目名称
   */
  private String projectName;
  /**
   * 项目分类
   */
  private String projectType;
  /**
   * 项目进度
   */
  private String projectProgress;
  /**
   * 项目描述
   */
  private String projectDetail;
  /**
   * 项目类型
   */
  private String newsType;
  /**
   * 苹果地址
   */
  private String appleUrl;
  /**
   * 苹果描述
   */
  private String appleDetail;
  /**
   * 安卓地址
   */
  private String androidUrl;
  /**
   * 安卓描述
   */
  private String androidDetail;
  /**
   * 用户阅读量
   */
  private String readNum;
  /**
   * 用户点赞量
   */
  private String praiseNum;
  /**
   * 用户收藏量
   */
  private String collectNum;
  /**
   * 用户评论量
   */
  private String commentNum;
  /**
   * 审核状态
   */
  private String newsVertify;
  /**
   * 状态
   */
  private String newsStatus;
  /**
   * 创建时间
   */
  private String createTime;
  /**
   * 视频地址
   */
  private String videoUrl;
  /**
   * A second video address beside videoUrl; the class treats the two as independent values and
   * never falls back from one to the other.
   */
  private String videoOneUrl;
  /**
   * 视频类型
   */
  private String videoType;
  /**
   * 1号文字
   */
  private String textA;
  /**
   * 1号图片
   */
  private String photoA;
  /**
   * 2号文字
   */
  private String textB;
  /**
   * 2号图片
   */
  private String photoB;
  /**
   * 3号文字
   */
  private String textC;
  /**
   * 3号图片
   */
  private String photoC;
  /**
   * 4号文字
   */
  private String textD;
  /**
   * 4号图片
   */
  private String photoD;
  /**
   * 5号文字
   */
  private String textE;
  /**
   * 5号图片
   */
  private String photoE;
  /**
   * 6号文字
   */
  private String textF;
  /**
   * 6号图片
   */
  private String photoF;
  /**
   * 7号文字
   */
  private String textG;
  /**
   * 7号图片
   */
  private String photoG;
  /**
   * 8号文字
   */
  private String textH;
  /**
   * 8号图片
   */
  private String photoH;
  /**
   * 9号文字
   */
  private String textI;
  /**
   * 9号图片
   */
  private String photoI;
  /**
   * 10号文字
   */
  private String textJ;
  /**
   * 10号图片
   */
  private String photoJ;
  /**
   * 11号文字
   */
  private String textK;
  /**
   * 预留字段A
   */
  private String reserveA;
  /**
   * 预留字段B
   */
  private String reserveB;
  /**
   * 预留字段C
   */
  private String reserveC;
  /**
   * 预留字段D
   */
  private String reserveD;

  /**
   * Returns the boxed value as is; unboxing the result into an int when no id was set throws
   * NullPointerException.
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

  /**
   * newsType and projectType are separate strings; setting one never changes or checks the other.
   */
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
   * The counters are kept as text, so a value such as "12" must be parsed before any arithmetic. A
   * null or non-numeric value fails at the caller's parse, not here.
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

  /**
   * Returns the stored review code as text; no set of allowed values is enforced, so comparisons
   * must match exactly the strings the producer wrote.
   */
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

  /**
   * The creation time is a plain string with no format imposed, so sorting or comparing by it is
   * only as reliable as the format written into it.
   */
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
   * Slot accessors pair textA with photoA through textJ with photoJ, while textK has no picture
   * field, giving eleven text slots and ten picture slots.
   */
  public String getTextA() {
    return textA;
  }

  /**
   * Setters overwrite unconditionally; passing null clears a slot, and afterwards a cleared slot
   * cannot be told apart from one never set.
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

  /**
   * Last text slot; it has no photo partner, so code that walks the slots as text-picture pairs
   * must handle this one on its own.
   */
  public String getTextK() {
    return textK;
  }

  public void setTextK(String textK) {
    this.textK = textK;
  }

  /**
   * The four reserve accessors hold strings whose meaning this class does not define.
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
   * Leaves every field null, for code that creates the object first and then fills it through the
   * setters.
   */
  public PostProjectBean() {
  }

  /**
   * Takes all 48 fields positionally in declaration order, and 47 of them are String. Swapping two
   * neighbouring arguments, for example appleUrl and appleDetail, still compiles and silently
   * stores each value in the other's field.
   */
  public PostProjectBean(Integer id, String newsId, String userId, String projectLogo,
      String projectName, String projectType, String projectProgress, String projectDetail,
      String newsType, String appleUrl, String appleDetail, String androidUrl,
      String androidDetail, String readNum, String praiseNum, String collectNum,
      String commentNum, String newsVertify, String newsStatus, String createTime,
      String videoUrl, String videoOneUrl, String videoType, String textA, String photoA,
      String textB, String photoB, String textC, String photoC, String textD,
      String photoD, String textE, String photoE, String textF, String photoF,
      String textG, String photoG, String textH, String photoH, String textI,
      String photoI, String textJ, String photoJ, String textK, String reserveA,
      String reserveB, String reserveC, String reserveD) {
    // Plain reference assignment: arguments are stored as given, with no trimming, defaulting or
    // null checks.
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
