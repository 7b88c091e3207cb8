/*
 * Holds one office room listing as a flat mutable JavaBean: a boxed Integer id plus String fields
 * for owner, push region, status, certification, cover photos, amenities, lease terms, prices and
 * counters. Every getter returns its field unchanged and every setter stores its argument without
 * validation or conversion. Null, empty or malformed text therefore passes through, and any
 * parsing, such as turning a price into a number, falls to the caller. Because the class
 * implements Serializable and every field is an Integer or String, the whole object can go through
 * Java serialization as one unit.
 */
package com.sydator.chuang.data.bean;

import java.io.Serializable;

/**
 * The implicit no-argument constructor leaves every field null, so a new or partly filled object
 * must be null-checked field by field before use. Java serialization writes fields by name, so
 * renaming or retyping a field changes the serialized form.
 */
public class OfficeDetailBaseBean implements Serializable {
    /**
     * Boxed rather than int, so an unset id stays null; unboxing it, for example int n =
     * bean.getId(), throws NullPointerException.
     */
    private Integer id;
    /**
     * Kept as a String separate from the numeric id; nothing here links the two, so setting one
     * never updates the other.
     */
    private String roomId;//房间id
    private String roomDelete;//删除状态
    /**
     * roomPush, provincePush, cityPush and addressPush are independent strings; nothing here
     * checks that they name a consistent region.
     */
    private String roomPush;//推送的区间
    private String addressPush;//推送的地址市
    private String cityPush;//推送地址区
    private String provincePush;//推送地址省
    /**
     * Times are stored as raw text, so ordering or comparing them depends on the format the writer
     * used; no parsing happens here.
     */
    private String roomCreateTime;//创建时间
    private String userId;//用户id
    private String userImg;//用户头像
    private String userName;//用户昵称
    private String userType;//用户类型
    private String userPhone;//用户电话
    private String roomAdmin;//房间管理权限
    private String roomStatus;//房间状态
    /**
     * Ten cover photo slots, A through J, each an independent String with no order or fill rule,
     * so B can be set while A stays null.
     */
    private String classPhotoA;//房间封面图A
    private String classPhotoB;//房间封面图B
    private String classPhotoC;
    private String classPhotoD;
    private String classPhotoE;
    private String classPhotoF;
    private String classPhotoG;
    private String classPhotoH;
    private String classPhotoI;
    private String classPhotoJ;
    /**
     * Kept apart from roomStatus; the two have separate setters and nothing here keeps them
     * consistent.
     */
    private String roomStatusType;//房间状态
    private String roomCertifyDetail;//平台认证
    private String roomCertifyTime;//认证时间
    /**
     * Two separate image slots that hold whatever text the setter receives, with no check on its
     * form.
     */
    private String roomFirstImg;//场地方首张人脸
    private String roomTwoImg;//场地方二张人脸
    private String roomStock;//房源进度
    private String roomStockPlace;//     请选择房源进度
    private String roomType;//   请选择再出售的教育产业
    private String roomNoun;//   房源名
    private String roomArea;//    教育产业一级目录
    /**
     * Amenity fields from here through roomSafe are free text rather than booleans, so a yes or no
     * answer depends on the strings the writer chose.
     */
    private String airCondition;//    空调
    private String restArea;//    休息区
    private String roomNetwork;//    房屋最大网络流量
    private String roomNumPlace;//    寄存点数量
    private String stopCar;//    停车场
    private String entranceGuard;//    带门禁
    private String tableChair;//    桌椅规格
    private String busSubway;//    地铁周边的公共交通
    private String roomStore;//    使可扩展
    private String roomWifi;//    网络是否只供房东使用
    private String registerCompany;//   房间是否可以注册公司
    private String roomSafe;//    是否外加安全设备
    private String roomAddress;//        房屋地址
    private String roomHighlights;//        房屋亮点
    private String roomHeading;//        房屋亮点描述
    private String roomDetailed;//        房屋详细说明
    /**
     * beginNum, beginTime and endTime are independent strings; nothing here checks that endTime
     * falls after beginTime.
     */
    private String beginNum;//        租期开始
    private String beginTime;//        租期起始时间
    private String endTime;//        租期结束时间
    private String teacherNum;//        老师数量
    private String roomAlone;//        是否大平层或独栋
    /**
     * Rent amounts are Strings, so arithmetic needs parsing first; for example new
     * BigDecimal(getMoneyThree()) on "3000" yields 3000, while a null field makes that call throw
     * NullPointerException and an empty one NumberFormatException.
     */
    private String moneyOne;//        一个月租金
    private String moneyThree;//        三个月租金
    private String moneySix;//        六个月租金
    private String moneyYear;//        一年个月租金
    private String moneyFace;//        转让费
    /**
     * The placeMoney fields are stored independently of the money fields with matching suffixes;
     * nothing here links or checks them.
     */
    private String placeMoneyOne;//        多少地点开始有1月支
    private String placeMoneyThree;//        多少地点开始有3月支
    private String placeMoneyClass;//        还是多少班级
    private String placeMoneySix;//        多少地点开始有6月支
    private String placeMoneyYear;//        多少地点开始有1年支
    private String moneyDepo;//        押金预存款
    private String useDiscount;//        折扣
    private String roomUse;//        房屋使用情况
    /**
     * The four counters below are Strings, so incrementing one means parsing, adding and writing
     * back, for example "5" becomes "6" via Integer.parseInt then String.valueOf.
     */
    private String roomReadNum;//        房屋预约量
    private String roomComNum;//        房屋评论量
    private String roomCollNum;//        房客收藏房屋量
    private String roomPraNum;//        房屋点赞
    /**
     * Six reserve slots, A through F, carry no meaning in this class; each is a plain String with
     * its own accessor pair.
     */
    private String reserveA;//        预留A
    private String reserveB;//        预留B
    private String reserveC;//        预留C
    private String reserveD;//        预留D
    private String reserveE;//        预留E
    private String reserveF;//        预留F


    /**
     * Returns the boxed id, null when it was never set.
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

    public String getRoomId() {
        return this.roomId;
    }

    /**
     * Stores the room id as given; an empty string stays empty and is not turned into null.
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserImg() {
        return this.userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns the phone text unformatted; no masking or validation happens here.
     */
    public String getUserPhone() {
        return this.userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getRoomCreateTime() {
        return this.roomCreateTime;
    }

    public void setRoomCreateTime(String roomCreateTime) {
        this.roomCreateTime = roomCreateTime;
    }

    public String getRoomPush() {
        return this.roomPush;
    }

    public void setRoomPush(String roomPush) {
        this.roomPush = roomPush;
    }

    public String getAddressPush() {
        return this.addressPush;
    }

    public void setAddressPush(String addressPush) {
        this.addressPush = addressPush;
    }

    public String getCityPush() {
        return this.cityPush;
    }

    public void setCityPush(String cityPush) {
        this.cityPush = cityPush;
    }

    public String getProvincePush() {
        return this.provincePush;
    }

    public void setProvincePush(String provincePush) {
        this.provincePush = provincePush;
    }

    /**
     * Returns the delete flag as text; this class does not interpret it, so what counts as deleted
     * is decided by the code that reads it.
     */
    public String getRoomDelete() {
        return this.roomDelete;
    }

    public void setRoomDelete(String roomDelete) {
        this.roomDelete = roomDelete;
    }

    /**
     * The roomAdmin accessor pair is split by the moneyFace accessors; method order has no effect
     * on behaviour or serialization, so they can be regrouped.
     */
    public String getRoomAdmin() {
        return this.roomAdmin;
    }


    public String getMoneyFace() {
        return moneyFace;
    }

    public void setMoneyFace(String moneyFace) {
        this.moneyFace = moneyFace;
    }

    public void setRoomAdmin(String roomAdmin) {
        this.roomAdmin = roomAdmin;
    }

    public String getRoomStatus() {
        return this.roomStatus;
    }

    public void setRoomStatus(String roomStatus) {
        this.roomStatus = roomStatus;
    }

    public String getRoomStatusType() {
        return this.roomStatusType;
    }

    /**
     * The lowercase p in this method name is what JavaBeans introspection uses, so tools see the
     * property as classphotoA while the field is classPhotoA; renaming either changes which key a
     * tool binds to.
     */
    public String getClassphotoA() {
        return classPhotoA;
    }

    public void setClassphotoA(String classPhotoA) {
        this.classPhotoA = classPhotoA;
    }

    public String getClassphotoB() {
        return classPhotoB;
    }

    public void setClassphotoB(String classPhotoB) {
        this.classPhotoB = classPhotoB;
    }

    public String getClassphotoC() {
        return classPhotoC;
    }

    public void setClassphotoC(String classPhotoC) {
        this.classPhotoC = classPhotoC;
    }

    public String getClassphotoD() {
        return classPhotoD;
    }

    public void setClassphotoD(String classPhotoD) {
        this.classPhotoD = classPhotoD;
    }

    public String getClassphotoE() {
        return classPhotoE;
    }

    public void setClassphotoE(String classPhotoE) {
        this.classPhotoE = classPhotoE;
    }

    public String getClassphotoF() {
        return classPhotoF;
    }

    public void setClassphotoF(String classPhotoF) {
        this.classPhotoF = classPhotoF;
    }

    public String getClassphotoG() {
        return classPhotoG;
    }

    public void setClassphotoG(String classPhotoG) {
        this.classPhotoG = classPhotoG;
    }

    public String getClassphotoH() {
        return classPhotoH;
    }

    public void setClassphotoH(String classPhotoH) {
        this.classPhotoH = classPhotoH;
    }

    public String getClassphotoI() {
        return classPhotoI;
    }

    public void setClassphotoI(String classPhotoI) {
        this.classPhotoI = classPhotoI;
    }

    public String getClassphotoJ() {
        return classPhotoJ;
    }

    public void setClassphotoJ(String classPhotoJ) {
        this.classPhotoJ = classPhotoJ;
    }

    /**
     * Overwrites the value even when it conflicts with roomStatus; no cross-field check runs.
     */
    public void setRoomStatusType(String roomStatusType) {
        this.roomStatusType = roomStatusType;
    }

    public String getRoomCertifyDetail() {
        return this.roomCertifyDetail;
    }

    public void setRoomCertifyDetail(String roomCertifyDetail) {
        this.roomCertifyDetail = roomCertifyDetail;
    }

    public String getRoomCertifyTime() {
        return this.roomCertifyTime;
    }

    public String getTeacherNum() {
        return this.teacherNum;
    }

    public void setTeacherNum(String teacherNum) {
        this.teacherNum = teacherNum;
    }

    public String getRoomAlone() {
        return this.roomAlone;
    }

    public void setRoomAlone(String roomAlone) {
        this.roomAlone = roomAlone;
    }


    public String getRestArea() {
        return restArea;
    }

    public void setRestArea(String restArea) {
        this.restArea = restArea;
    }

    public String getAirCondition() {
        return airCondition;
    }

    public void setAirCondition(String airCondition) {
        this.airCondition = airCondition;
    }

    /**
     * Sets the certification time independently of roomCertifyDetail, so one can be present while
     * the other is null.
     */
    public void setRoomCertifyTime(String roomCertifyTime) {
        this.roomCertifyTime = roomCertifyTime;
    }

    public String getRoomFirstImg() {
        return roomFirstImg;
    }

    public void setRoomFirstImg(String roomFirstImg) {
        this.roomFirstImg = roomFirstImg;
    }

    public String getRoomTwoImg() {
        return roomTwoImg;
    }

    public void setRoomTwoImg(String roomTwoImg) {
        this.roomTwoImg = roomTwoImg;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Progress is a String, so comparing stages with compareTo is lexical, not numeric: "10" sorts
     * before "9".
     */
    public String getRoomStock() {
        return this.roomStock;
    }

    public void setRoomStock(String roomStock) {
        this.roomStock = roomStock;
    }

    public String getRoomStockPlace() {
        return this.roomStockPlace;
    }

    public void setRoomStockPlace(String roomStockPlace) {
        this.roomStockPlace = roomStockPlace;
    }

    public String getRoomType() {
        return this.roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getRoomNoun() {
        return this.roomNoun;
    }

    public void setRoomNoun(String roomNoun) {
        this.roomNoun = roomNoun;
    }

    public String getRoomArea() {
        return this.roomArea;
    }

    public void setRoomArea(String roomArea) {
        this.roomArea = roomArea;
    }


    public String getRoomNetwork() {
        return this.roomNetwork;
    }

    public void setRoomNetwork(String roomNetwork) {
        this.roomNetwork = roomNetwork;
    }

    public String getRoomNumPlace() {
        return this.roomNumPlace;
    }

    public void setRoomNumPlace(String roomNumPlace) {
        this.roomNumPlace = roomNumPlace;
    }

    public String getStopCar() {
        return stopCar;
    }

    public void setStopCar(String stopCar) {
        this.stopCar = stopCar;
    }

    public String getEntranceGuard() {
        return entranceGuard;
    }

    public void setEntranceGuard(String entranceGuard) {
        this.entranceGuard = entranceGuard;
    }

    public String getTableChair() {
        return tableChair;
    }

    public void setTableChair(String tableChair) {
        this.tableChair = tableChair;
    }


    public String getBusSubway() {
        return busSubway;
    }

    public void setBusSubway(String busSubway) {
        this.busSubway = busSubway;
    }

    public String getRoomStore() {
        return this.roomStore;
    }

    public void setRoomStore(String roomStore) {
        this.roomStore = roomStore;
    }

    public String getRoomWifi() {
        return this.roomWifi;
    }

    public void setRoomWifi(String roomWifi) {
        this.roomWifi = roomWifi;
    }

    public String getRegisterCompany() {
        return this.registerCompany;
    }

    public void setRegisterCompany(String registerCompany) {
        this.registerCompany = registerCompany;
    }

    public String getRoomSafe() {
        return this.roomSafe;
    }

    public void setRoomSafe(String roomSafe) {
        this.roomSafe = roomSafe;
    }

    /**
     * Returns the address text; it is stored apart from the push location fields and is not
     * derived from them.
     */
    public String getRoomAddress() {
        return this.roomAddress;
    }

    public void setRoomAddress(String roomAddress) {
        this.roomAddress = roomAddress;
    }

    public String getRoomHighlights() {
        return this.roomHighlights;
    }

    public void setRoomHighlights(String roomHighlights) {
        this.roomHighlights = roomHighlights;
    }

    public String getRoomHeading() {
        return this.roomHeading;
    }

    public void setRoomHeading(String roomHeading) {
        this.roomHeading = roomHeading;
    }

    public String getRoomDetailed() {
        return this.roomDetailed;
    }

    public void setRoomDetailed(String roomDetailed) {
        this.roomDetailed = roomDetailed;
    }

    public String getBeginNum() {
        return this.beginNum;
    }

    public void setBeginNum(String beginNum) {
        this.beginNum = beginNum;
    }

    public String getBeginTime() {
        return this.beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the one-month rent text unchanged; callers comparing rents across terms must parse
     * each value themselves.
     */
    public String getMoneyOne() {
        return this.moneyOne;
    }

    public void setMoneyOne(String moneyOne) {
        this.moneyOne = moneyOne;
    }

    public String getMoneyThree() {
        return this.moneyThree;
    }

    public void setMoneyThree(String moneyThree) {
        this.moneyThree = moneyThree;
    }

    public String getMoneySix() {
        return this.moneySix;
    }

    public void setMoneySix(String moneySix) {
        this.moneySix = moneySix;
    }

    public String getMoneyYear() {
        return this.moneyYear;
    }

    public void setMoneyYear(String moneyYear) {
        this.moneyYear = moneyYear;
    }

    public String getPlaceMoneyOne() {
        return this.placeMoneyOne;
    }

    public void setPlaceMoneyOne(String placeMoneyOne) {
        this.placeMoneyOne = placeMoneyOne;
    }

    public String getPlaceMoneyThree() {
        return this.placeMoneyThree;
    }

    public void setPlaceMoneyThree(String placeMoneyThree) {
        this.placeMoneyThree = placeMoneyThree;
    }

    public String getPlaceMoneyClass() {
        return this.placeMoneyClass;
    }

    public void setPlaceMoneyClass(String placeMoneyClass) {
        this.placeMoneyClass = placeMoneyClass;
    }

    public String getPlaceMoneySix() {
        return this.placeMoneySix;
    }

    public void setPlaceMoneySix(String placeMoneySix) {
        this.placeMoneySix = placeMoneySix;
    }

    public String getPlaceMoneyYear() {
        return this.placeMoneyYear;
    }

    public void setPlaceMoneyYear(String placeMoneyYear) {
        this.placeMoneyYear = placeMoneyYear;
    }

    /**
     * Deposit stays text; null and an empty string are distinct states here, and neither is
     * replaced with zero.
     */
    public String getMoneyDepo() {
        return this.moneyDepo;
    }

    public void setMoneyDepo(String moneyDepo) {
        this.moneyDepo = moneyDepo;
    }

    /**
     * Returns the discount as stored; nothing here applies it to any rent field.
     */
    public String getUseDiscount() {
        return this.useDiscount;
    }

    public void setUseDiscount(String useDiscount) {
        this.useDiscount = useDiscount;
    }

    public String getRoomUse() {
        return this.roomUse;
    }

    public void setRoomUse(String roomUse) {
        this.roomUse = roomUse;
    }

    /**
     * Counter returned as text; a caller wanting a number must parse it and handle null.
     */
    public String getRoomReadNum() {
        return this.roomReadNum;
    }

    public void setRoomReadNum(String roomReadNum) {
        this.roomReadNum = roomReadNum;
    }

    public String getRoomComNum() {
        return this.roomComNum;
    }

    public void setRoomComNum(String roomComNum) {
        this.roomComNum = roomComNum;
    }

    public String getRoomCollNum() {
        return this.roomCollNum;
    }

    public void setRoomCollNum(String roomCollNum) {
        this.roomCollNum = roomCollNum;
    }

    public String getRoomPraNum() {
        return this.roomPraNum;
    }

    public void setRoomPraNum(String roomPraNum) {
        this.roomPraNum = roomPraNum;
    }

    public String getReserveA() {
        return this.reserveA;
    }

    public void setReserveA(String reserveA) {
        this.reserveA = reserveA;
    }

    public String getReserveB() {
        return this.reserveB;
    }

    public void setReserveB(String reserveB) {
        this.reserveB = reserveB;
    }

    public String getReserveC() {
        return this.reserveC;
    }

    public void setReserveC(String reserveC) {
        this.reserveC = reserveC;
    }

    public String getReserveD() {
        return this.reserveD;
    }

    public void setReserveD(String reserveD) {
        this.reserveD = reserveD;
    }

    public String getReserveE() {
        return this.reserveE;
    }

    public void setReserveE(String reserveE) {
        this.reserveE = reserveE;
    }

    public String getReserveF() {
        return this.reserveF;
    }

    /**
     * Like every setter here it overwrites the previous value and returns nothing, so calls cannot
     * be chained.
     */
    public void setReserveF(String reserveF) {
        this.reserveF = reserveF;
    }
}
