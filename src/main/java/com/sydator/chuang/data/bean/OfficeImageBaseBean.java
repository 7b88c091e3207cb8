/*
 * Holds one set of image and media references for a room as a mutable JavaBean: a boxed Integer
 * id, room and user ids, an image type and a room type, twenty photo slots lettered A through T, a
 * video with its cover, and a creation time. Every getter returns its field unchanged and every
 * setter stores its argument with no validation, so null and empty values pass through. Unlike
 * OfficeDetailBaseBean it does not implement Serializable, and nothing here links its roomId to
 * that class's roomId.
 */
package com.sydator.chuang.data.bean;

/**
 * The implicit no-argument constructor leaves every field null.
 */
public class OfficeImageBaseBean {
    /**
     * Boxed, so an unset id is null and unboxing it throws NullPointerException.
     */
    private Integer id;
    private String roomId;//房间id
    private String userId;
    private String imgType;//题用给分的多少
    private String roomType;//教育产业
    /**
     * Each photo slot from A to T is a plain String; the class applies no format, order or fill
     * rule, so any slot may be null while later ones are set.
     */
    private String photoA;//场地属性：教室、实验室。使用：房东、学员
    private String photoB;
    private String photoC;
    private String photoD;
    private String photoE;//面积：15平方米以下、15-30平方米......
    private String photoF;//地址
    private String photoG;//桌位规格：20套
    private String photoH;//交通：xx站，距离501米
    private String photoI;//水电：收费标准、收费时间段
    private String photoJ;//场地设施：开空调、暖气、wifi、饮水机
    private String photoK;//使用规则：是否 1.可随时拜访现场  2.禁止出租闲置时间  3.接待家长时间 4.禁止私下招生  5.禁止运营第三方产业
    private String photoL;//签约条件：是否1.签约在租金前加签约再以最小时为计费单位 2.押金 3.可提供抚养费 4.可提供证明 5.禁带孩子入住
    private String photoM;//转让费：可分段以元为计费单位
    private String photoN;//租金小时为单位 1.大于8小时 2.3-8小时 3.1-3小时 4.半小时以上。地点按班级算。地点规则、按标准收费、平均一个班级租金
    private String photoO;//租期有效以园为单位（最好每月迭加算园入住/离开），选择追期的 需提前7天通知并支付该备注和时间的费用
    private String photoP;
    private String photoQ;
    private String photoR;
    private String photoS;
    private String photoT;
    /**
     * The video and its cover image are separate fields, so either can be set without the other.
     */
    private String photoVideo;//视频
    private String photoVideoImg;//封面、工地场地照、孩子嬉戏场地、教学用品、画板、挂图、白板、电脑、投影仪
    /**
     * Stored as text with no parsing, so comparing two creation times depends on the writer's
     * format.
     */
    private String creatTime;//入住离开并共享和预约的租期

    /**
     * Returns null when the id was never set.
     */
    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Returns photoA unchanged; the photo getters through getPhotoT all behave the same.
     */
    public String getPhotoA() {
        return this.photoA;
    }

    public void setPhotoA(String photoA) {
        this.photoA = photoA;
    }

    public String getPhotoB() {
        return this.photoB;
    }

    public void setPhotoB(String photoB) {
        this.photoB = photoB;
    }

    public String getPhotoC() {
        return this.photoC;
    }

    public void setPhotoC(String photoC) {
        this.photoC = photoC;
    }

    public String getPhotoD() {
        return this.photoD;
    }

    public void setPhotoD(String photoD) {
        this.photoD = photoD;
    }

    public String getPhotoE() {
        return this.photoE;
    }

    public void setPhotoE(String photoE) {
        this.photoE = photoE;
    }

    public String getPhotoF() {
        return this.photoF;
    }

    public void setPhotoF(String photoF) {
        this.photoF = photoF;
    }

    public String getPhotoG() {
        return this.photoG;
    }

    public void setPhotoG(String photoG) {
        this.photoG = photoG;
    }

    public String getPhotoH() {
        return this.photoH;
    }

    public void setPhotoH(String photoH) {
        this.photoH = photoH;
    }

    public String getPhotoI() {
        return this.photoI;
    }

    public void setPhotoI(String photoI) {
        this.photoI = photoI;
    }

    public String getPhotoJ() {
        return this.photoJ;
    }

    public void setPhotoJ(String photoJ) {
        this.photoJ = photoJ;
    }

    public String getPhotoK() {
        return this.photoK;
    }

    public void setPhotoK(String photoK) {
        this.photoK = photoK;
    }

    public String getPhotoL() {
        return this.photoL;
    }

    public void setPhotoL(String photoL) {
        this.photoL = photoL;
    }

    public String getPhotoM() {
        return this.photoM;
    }

    public void setPhotoM(String photoM) {
        this.photoM = photoM;
    }

    public String getPhotoN() {
        return this.photoN;
    }

    public void setPhotoN(String photoN) {
        this.photoN = photoN;
    }

    public String getPhotoO() {
        return this.photoO;
    }

    public void setPhotoO(String photoO) {
        this.photoO = photoO;
    }

    public String getPhotoP() {
        return this.photoP;
    }

    public void setPhotoP(String photoP) {
        this.photoP = photoP;
    }

    public String getPhotoQ() {
        return this.photoQ;
    }

    public void setPhotoQ(String photoQ) {
        this.photoQ = photoQ;
    }

    public String getPhotoR() {
        return this.photoR;
    }

    public void setPhotoR(String photoR) {
        this.photoR = photoR;
    }

    public String getPhotoS() {
        return this.photoS;
    }

    public void setPhotoS(String photoS) {
        this.photoS = photoS;
    }

    public String getPhotoT() {
        return this.photoT;
    }

    public void setPhotoT(String photoT) {
        this.photoT = photoT;
    }

    public String getPhotoVideo() {
        return this.photoVideo;
    }

    /**
     * Accepts null, which clears the stored video value.
     */
    public void setPhotoVideo(String photoVideo) {
        this.photoVideo = photoVideo;
    }

    public String getPhotoVideoImg() {
        return this.photoVideoImg;
    }

    public void setPhotoVideoImg(String photoVideoImg) {
        this.photoVideoImg = photoVideoImg;
    }

    /**
     * The imgType and roomType accessors come after the photo ones; method order has no effect on
     * behaviour.
     */
    public String getImgType() {
        return this.imgType;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    public String getRoomType() {
        return this.roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getCreatTime() {
        return this.creatTime;
    }

    /**
     * Overwrites any earlier creation time; nothing here sets it automatically on construction.
     */
    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }


}
