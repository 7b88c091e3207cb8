/*
 * Holds one entry of a business income list as a single Serializable object that bundles four
 * nested records: a purchase, the curriculum it refers to, a user and a room. The outer class
 * stores references to the nested beans plus one boolean flag. Every getter returns exactly what
 * its setter last stored, with no validation or copying. Nested objects start as null until a
 * setter fills them, so callers must check each one before reading its fields. Identifiers appear
 * both as double fields and as String fields, and amounts are held as text, so any arithmetic or
 * matching is left to the caller.
 */
package com.sydator.chuang.data.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared here or in the nested classes, so Java serialization derives one
 * from each class's shape. Adding, removing or retyping a field in any of them makes previously
 * serialized copies fail to read, with an InvalidClassException.
 */
public class BusinessIncomeListBean implements Serializable {

    /**
     * Starts as true, so an instance made with the no-argument constructor reports true until
     * setBuiness(false) is called.
     */
    private boolean isBuiness = true;

    /**
     * The accessors are named isBuiness/setBuiness while the field is also isBuiness, so tools
     * that read accessors see a property called buiness and tools that read fields see isBuiness.
     * Renaming either changes what those tools match.
     */
    public boolean isBuiness() {
        return isBuiness;
    }

    public void setBuiness(boolean builness) {
        isBuiness = builness;
    }

    /**
     * All four nested references are null on a new instance, so each getter below may return null.
     * The nested classes must stay Serializable, or writing an instance whose nested field is
     * non-null throws NotSerializableException.
     */
    private PurchaseBean purchase;
    private CurriculumBean curriculum;
    private UserBean user;
    private RoomBean room;

    /**
     * Returns the stored reference itself, not a copy, so changes made through it are visible to
     * every holder of this object.
     */
    public PurchaseBean getPurchase() {
        return purchase;
    }

    /**
     * Stores the reference without checks; passing null is accepted and makes getPurchase return
     * null.
     */
    public void setPurchase(PurchaseBean purchase) {
        this.purchase = purchase;
    }

    public CurriculumBean getCurriculum() {
        return curriculum;
    }

    public void setCurriculum(CurriculumBean curriculum) {
        this.curriculum = curriculum;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }

    /**
     * Flat record of a room with 43 fields: only cityPush and id are double, and the other 41 are
     * String. Each field is exposed through a plain getter and setter with no conversion.
     */
    public static class RoomBean implements Serializable{

        private String userPhone;
        private String entranceGuard;
        /**
         * One of the two non-String fields; it defaults to 0.0 when never set, which cannot be
         * told apart from an explicit 0.
         */
        private double cityPush;
        private String busSubway;
        private String roomPraNum;
        /**
         * Held as a double, so an integer identifier such as 7 reads back as 7.0 and
         * String.valueOf(getId()) yields "7.0". Convert with (long) getId() before using it as
         * text or a key; whole numbers above 2^53 cannot be held exactly.
         */
        private double id;
        private String roomCollNum;
        private String userImg;
        private String roomSafe;
        private String reserveA;
        /**
         * roomId is a separate String field, independent of the numeric id above; nothing in this
         * class keeps the two in step.
         */
        private String roomId;
        private String roomAddress;
        private String roomHeading;
        private String teacherNum;
        private String roomFirstImg;
        private String registerCompany;
        private String roomNetwork;
        private String roomReadNum;
        private String roomComNum;
        private String userId;
        private String roomNoun;
        private String roomStock;
        private String roomStockPlace;
        private String roomNumPlace;
        private String stopCar;
        private String tableChair;
        private String roomArea;
        private String roomStore;
        private String roomWifi;
        private String roomType;
        private String roomDetailed;


        /**
         * The remaining twelve fields are String as well and, like those above, stay null until
         * their setter runs.
         */
        private String airCondition;
        private String roomAlone;
        private String restArea;
        private String moneyFace;
        private String classPhotoA;
        private String classPhotoB;
        private String roomDelete;
        private String roomAdmin;
        private String roomStatus;
        private String roomStatusType;
        private String roomCertifyDetail;
        private String roomCertifyTime;

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getEntranceGuard() {
            return entranceGuard;
        }

        public void setEntranceGuard(String entranceGuard) {
            this.entranceGuard = entranceGuard;
        }

        public double getCityPush() {
            return cityPush;
        }

        public void setCityPush(double cityPush) {
            this.cityPush = cityPush;
        }

        public String getBusSubway() {
            return busSubway;
        }

        public void setBusSubway(String busSubway) {
            this.busSubway = busSubway;
        }

        public String getRoomPraNum() {
            return roomPraNum;
        }

        public void setRoomPraNum(String roomPraNum) {
            this.roomPraNum = roomPraNum;
        }

        public double getId() {
            return id;
        }

        public void setId(double id) {
            this.id = id;
        }

        public String getRoomCollNum() {
            return roomCollNum;
        }

        public void setRoomCollNum(String roomCollNum) {
            this.roomCollNum = roomCollNum;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public String getRoomSafe() {
            return roomSafe;
        }

        public void setRoomSafe(String roomSafe) {
            this.roomSafe = roomSafe;
        }

        public String getReserveA() {
            return reserveA;
        }

        public void setReserveA(String reserveA) {
            this.reserveA = reserveA;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getRoomAddress() {
            return roomAddress;
        }

        public void setRoomAddress(String roomAddress) {
            this.roomAddress = roomAddress;
        }

        public String getRoomHeading() {
            return roomHeading;
        }

        public void setRoomHeading(String roomHeading) {
            this.roomHeading = roomHeading;
        }

        public String getTeacherNum() {
            return teacherNum;
        }

        public void setTeacherNum(String teacherNum) {
            this.teacherNum = teacherNum;
        }

        public String getRoomFirstImg() {
            return roomFirstImg;
        }

        public void setRoomFirstImg(String roomFirstImg) {
            this.roomFirstImg = roomFirstImg;
        }

        public String getRegisterCompany() {
            return registerCompany;
        }

        public void setRegisterCompany(String registerCompany) {
            this.registerCompany = registerCompany;
        }

        public String getRoomNetwork() {
            return roomNetwork;
        }

        public void setRoomNetwork(String roomNetwork) {
            this.roomNetwork = roomNetwork;
        }

        public String getRoomReadNum() {
            return roomReadNum;
        }

        public void setRoomReadNum(String roomReadNum) {
            this.roomReadNum = roomReadNum;
        }

        public String getRoomComNum() {
            return roomComNum;
        }

        public void setRoomComNum(String roomComNum) {
            this.roomComNum = roomComNum;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getRoomNoun() {
            return roomNoun;
        }

        public void setRoomNoun(String roomNoun) {
            this.roomNoun = roomNoun;
        }

        public String getRoomStock() {
            return roomStock;
        }

        public void setRoomStock(String roomStock) {
            this.roomStock = roomStock;
        }

        public String getRoomStockPlace() {
            return roomStockPlace;
        }

        public void setRoomStockPlace(String roomStockPlace) {
            this.roomStockPlace = roomStockPlace;
        }

        public String getRoomNumPlace() {
            return roomNumPlace;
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

        public String getTableChair() {
            return tableChair;
        }

        public void setTableChair(String tableChair) {
            this.tableChair = tableChair;
        }

        public String getRoomArea() {
            return roomArea;
        }

        public void setRoomArea(String roomArea) {
            this.roomArea = roomArea;
        }

        public String getRoomStore() {
            return roomStore;
        }

        public void setRoomStore(String roomStore) {
            this.roomStore = roomStore;
        }

        public String getRoomWifi() {
            return roomWifi;
        }

        public void setRoomWifi(String roomWifi) {
            this.roomWifi = roomWifi;
        }

        public String getRoomType() {
            return roomType;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }

        public String getRoomDetailed() {
            return roomDetailed;
        }

        public void setRoomDetailed(String roomDetailed) {
            this.roomDetailed = roomDetailed;
        }

        public String getAirCondition() {
            return airCondition;
        }

        public void setAirCondition(String airCondition) {
            this.airCondition = airCondition;
        }

        public String getRoomAlone() {
            return roomAlone;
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

        public String getMoneyFace() {
            return moneyFace;
        }

        public void setMoneyFace(String moneyFace) {
            this.moneyFace = moneyFace;
        }

        public String getClassPhotoA() {
            return classPhotoA;
        }

        public void setClassPhotoA(String classPhotoA) {
            this.classPhotoA = classPhotoA;
        }

        public String getClassPhotoB() {
            return classPhotoB;
        }

        public void setClassPhotoB(String classPhotoB) {
            this.classPhotoB = classPhotoB;
        }

        public String getRoomDelete() {
            return roomDelete;
        }

        public void setRoomDelete(String roomDelete) {
            this.roomDelete = roomDelete;
        }

        public String getRoomAdmin() {
            return roomAdmin;
        }

        public void setRoomAdmin(String roomAdmin) {
            this.roomAdmin = roomAdmin;
        }

        public String getRoomStatus() {
            return roomStatus;
        }

        public void setRoomStatus(String roomStatus) {
            this.roomStatus = roomStatus;
        }

        public String getRoomStatusType() {
            return roomStatusType;
        }

        public void setRoomStatusType(String roomStatusType) {
            this.roomStatusType = roomStatusType;
        }

        public String getRoomCertifyDetail() {
            return roomCertifyDetail;
        }

        public void setRoomCertifyDetail(String roomCertifyDetail) {
            this.roomCertifyDetail = roomCertifyDetail;
        }

        public String getRoomCertifyTime() {
            return roomCertifyTime;
        }

        public void setRoomCertifyTime(String roomCertifyTime) {
            this.roomCertifyTime = roomCertifyTime;
        }
    }

    /**
     * Flat record of a user with 22 fields. Eleven are double and default to 0.0, including age,
     * sex, userType, userStatus and the flags isOpenSpace, isOpenAlbum, isList and isImage. The
     * other eleven are String and default to null.
     */
    public static class UserBean implements Serializable{

        private String userName;
        private double usesCertify;
        /**
         * Uses the same double representation as RoomBean.id, so an identifier of 42 reads back as
         * 42.0. userId below is a separate String and is not derived from it.
         */
        private double id;
        private String headImg;
        private String createTime;
        private String phone;
        private String userId;
        private double age;
        private double sex;
        private double makeOneself;
        /**
         * password, accessToken and rongToken are ordinary String fields, so they are part of the
         * serialized form along with every other field of this class.
         */
        private String password;
        private double isOpenSpace;
        private double isOpenAlbum;
        private double isList;
        private double isImage;
        /**
         * Unlike the other is-prefixed fields, isTitle is a String, so it defaults to null rather
         * than 0.0 and cannot be compared numerically without parsing.
         */
        private String isTitle;
        private String cityName;
        private double userType;
        private double userStatus;
        private String reserveB;
        private String accessToken;
        private String rongToken;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public double getUsesCertify() {
            return usesCertify;
        }

        public void setUsesCertify(double usesCertify) {
            this.usesCertify = usesCertify;
        }

        public double getId() {
            return id;
        }

        public void setId(double id) {
            this.id = id;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public double getAge() {
            return age;
        }

        public void setAge(double age) {
            this.age = age;
        }

        public double getSex() {
            return sex;
        }

        public void setSex(double sex) {
            this.sex = sex;
        }

        public double getMakeOneself() {
            return makeOneself;
        }

        public void setMakeOneself(double makeOneself) {
            this.makeOneself = makeOneself;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public double getIsOpenSpace() {
            return isOpenSpace;
        }

        public void setIsOpenSpace(double isOpenSpace) {
            this.isOpenSpace = isOpenSpace;
        }

        public double getIsOpenAlbum() {
            return isOpenAlbum;
        }

        public void setIsOpenAlbum(double isOpenAlbum) {
            this.isOpenAlbum = isOpenAlbum;
        }

        public double getIsList() {
            return isList;
        }

        public void setIsList(double isList) {
            this.isList = isList;
        }

        public double getIsImage() {
            return isImage;
        }

        public void setIsImage(double isImage) {
            this.isImage = isImage;
        }

        public String getIsTitle() {
            return isTitle;
        }

        public void setIsTitle(String isTitle) {
            this.isTitle = isTitle;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public double getUserType() {
            return userType;
        }

        public void setUserType(double userType) {
            this.userType = userType;
        }

        public double getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(double userStatus) {
            this.userStatus = userStatus;
        }

        public String getReserveB() {
            return reserveB;
        }

        public void setReserveB(String reserveB) {
            this.reserveB = reserveB;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getRongToken() {
            return rongToken;
        }

        public void setRongToken(String rongToken) {
            this.rongToken = rongToken;
        }
    }

    /**
     * Record of a curriculum: a double id, an amount held as text, a type, and String links to a
     * user and a room. Field names mix snake_case and camelCase, and renaming any field changes
     * its name in field-based mapping and in Java serialization.
     */
    public static class CurriculumBean implements Serializable{

        private double id;
        private String curriculum_name;
        private String user_id;
        /**
         * money is a String, so summing or comparing amounts needs parsing first, for example new
         * BigDecimal(getMoney()); a null or non-numeric value throws at that point.
         */
        private String money;
        private String type;
        /**
         * roomId here, in PurchaseBean and in RoomBean are independent String values; nothing in
         * these classes checks that they agree.
         */
        private String roomId;

        public double getId() {
            return id;
        }

        public void setId(double id) {
            this.id = id;
        }

        public String getCurriculum_name() {
            return curriculum_name;
        }

        public void setCurriculum_name(String curriculum_name) {
            this.curriculum_name = curriculum_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }
    }

    /**
     * Record of one purchase that refers to a user, a room and a curriculum by String ids. It
     * carries a double id and discount, while money, curriculum_money and percentage are kept as
     * text.
     */
    public static class PurchaseBean implements Serializable{

        private double id;
        private String user_id;
        private String roomId;
        /**
         * curriculum_id is a String while CurriculumBean.id is a double, so matching them needs a
         * conversion. A curriculum id of 3.0 must become "3" before it equals a curriculum_id of
         * "3".
         */
        private String curriculum_id;
        private String order;
        private String money;
        private String create_time;
        private String curriculum_money;
        /**
         * discount is the only numeric field besides id; it defaults to 0.0 when unset, which is
         * indistinguishable from an explicit zero.
         */
        private double discount;
        private String percentage;

        public double getId() {
            return id;
        }

        public void setId(double id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getCurriculum_id() {
            return curriculum_id;
        }

        public void setCurriculum_id(String curriculum_id) {
            this.curriculum_id = curriculum_id;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        /**
         * Returns the text as stored; any numeric use, such as applying it to money or
         * curriculum_money, requires the caller to parse both values.
         */
        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public String getCurriculum_money() {
            return curriculum_money;
        }

        public void setCurriculum_money(String curriculum_money) {
            this.curriculum_money = curriculum_money;
        }
    }
}
