/*
 * Holds three independent lists of plain records, each record a nested static class with only
 * private fields and get/set pairs that read or replace one field. A caller fills an object
 * through the setters, and readers fetch a list and then walk its entries with getters. No method
 * checks, converts or copies anything. Until a setter runs, every list reads null and every nested
 * field has Java's default: null for strings and 0 for int and long. The code keeps no link
 * between the lists, although each nested type carries its own roomId string, so any matching
 * across lists is left to callers.
 */
package com.sydator.chuang.data.bean;

import java.util.List;

/**
 * An unset list field returns null rather than an empty list, so callers reading any of the three
 * lists must handle both null and empty.
 */
public class BizOrderManageListBean {

    /**
     * Entries are PurchaseRecordListBean instances. The field stays null until
     * setPurchaseRecordList is called.
     */
    private List<PurchaseRecordListBean> purchaseRecordList;
    private List<RoomDetailListBean> roomDetailList;
    /**
     * Unlike the other two fields, this one has no List suffix, and its accessors follow that
     * spelling as getCurricula and setCurricula.
     */
    private List<CurriculaBean> curricula;

    /**
     * Returns the stored reference itself, so adding or removing entries through the result
     * changes this object's list as well.
     */
    public List<PurchaseRecordListBean> getPurchaseRecordList() {
        return purchaseRecordList;
    }

    /**
     * Stores the given reference without copying, so the caller and this object then share one
     * list. Passing null puts the field back to its unset state.
     */
    public void setPurchaseRecordList(List<PurchaseRecordListBean> purchaseRecordList) {
        this.purchaseRecordList = purchaseRecordList;
    }

    /**
     * Same sharing rule as the purchase list: the caller receives the live list, not a snapshot.
     */
    public List<RoomDetailListBean> getRoomDetailList() {
        return roomDetailList;
    }

    public void setRoomDetailList(List<RoomDetailListBean> roomDetailList) {
        this.roomDetailList = roomDetailList;
    }

    /**
     * Returns null if setCurricula was never called.
     */
    public List<CurriculaBean> getCurricula() {
        return curricula;
    }

    /**
     * Overwrites any earlier list reference. The old list is not cleared, and any other holder of
     * it is unaffected.
     */
    public void setCurricula(List<CurriculaBean> curricula) {
        this.curricula = curricula;
    }

    /**
     * One record per purchase entry. Only create_time and id are numeric types, so money and every
     * identifier are kept as the exact text supplied.
     */
    public static class PurchaseRecordListBean {

        /**
         * Declared long rather than int, so a value above int's maximum of 2,147,483,647, such as
         * 3,000,000,000, is held without overflow.
         */
        private long create_time;
        private String curriculum_id;
        private int id;
        /**
         * Kept as text and never parsed here. Compared as strings, "9" sorts after "10", so
         * callers must convert before arithmetic or numeric ordering.
         */
        private String money;
        private String order;
        private String roomId;
        /**
         * This class mixes snake_case (create_time, curriculum_id, user_id) with camelCase
         * (roomId), and each accessor name copies its field's spelling exactly.
         */
        private String user_id;

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getCurriculum_id() {
            return curriculum_id;
        }

        public void setCurriculum_id(String curriculum_id) {
            this.curriculum_id = curriculum_id;
        }

        /**
         * An id that was never set reads 0, which cannot be told apart from a real id of 0.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * A wide record of 41 fields. Only cityPush and id are int; the other 39, including those
     * ending in Num, are String, so count-like values arrive as text and need parsing before any
     * arithmetic.
     */
    public static class RoomDetailListBean {

        private String airCondition;
        private String busSubway;
        /**
         * Reads 0 when unset, exactly like an explicit 0, so "not provided" and "zero" are
         * indistinguishable here.
         */
        private int cityPush;
        /**
         * Two fixed fields rather than a list, so this record can hold at most two values of this
         * kind, one per field.
         */
        private String classPhotoA;
        private String classPhotoB;
        private String entranceGuard;
        private int id;
        private String moneyFace;
        private String registerCompany;
        private String reserveA;
        private String restArea;
        private String roomAddress;
        private String roomAdmin;
        private String roomAlone;
        private String roomArea;
        private String roomCollNum;
        private String roomComNum;
        private String roomDelete;
        private String roomDetailed;
        private String roomFirstImg;
        private String roomHeading;
        /**
         * A String kept separately from the int id, and neither is derived from the other. Setting
         * one leaves the other unchanged.
         */
        private String roomId;
        private String roomNetwork;
        private String roomNoun;
        private String roomNumPlace;
        private String roomPraNum;
        private String roomReadNum;
        private String roomSafe;
        private String roomStatus;
        private String roomStatusType;
        private String roomStock;
        private String roomStockPlace;
        private String roomStore;
        private String roomType;
        private String roomWifi;
        private String stopCar;
        private String tableChair;
        private String teacherNum;
        private String userId;
        private String userImg;
        private String userPhone;

        /**
         * Each String getter in this class returns null for a field whose setter was never called,
         * so callers must null-check before using the text.
         */
        public String getAirCondition() {
            return airCondition;
        }

        public void setAirCondition(String airCondition) {
            this.airCondition = airCondition;
        }

        public String getBusSubway() {
            return busSubway;
        }

        public void setBusSubway(String busSubway) {
            this.busSubway = busSubway;
        }

        /**
         * One of only two primitive getters in this class, so it never returns null and gives 0 by
         * default.
         */
        public int getCityPush() {
            return cityPush;
        }

        public void setCityPush(int cityPush) {
            this.cityPush = cityPush;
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

        public String getEntranceGuard() {
            return entranceGuard;
        }

        public void setEntranceGuard(String entranceGuard) {
            this.entranceGuard = entranceGuard;
        }

        public int getId() {
            return id;
        }

        /**
         * Replacing id does not touch roomId or any other field.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getMoneyFace() {
            return moneyFace;
        }

        public void setMoneyFace(String moneyFace) {
            this.moneyFace = moneyFace;
        }

        public String getRegisterCompany() {
            return registerCompany;
        }

        public void setRegisterCompany(String registerCompany) {
            this.registerCompany = registerCompany;
        }

        public String getReserveA() {
            return reserveA;
        }

        public void setReserveA(String reserveA) {
            this.reserveA = reserveA;
        }

        public String getRestArea() {
            return restArea;
        }

        public void setRestArea(String restArea) {
            this.restArea = restArea;
        }

        public String getRoomAddress() {
            return roomAddress;
        }

        public void setRoomAddress(String roomAddress) {
            this.roomAddress = roomAddress;
        }

        public String getRoomAdmin() {
            return roomAdmin;
        }

        public void setRoomAdmin(String roomAdmin) {
            this.roomAdmin = roomAdmin;
        }

        public String getRoomAlone() {
            return roomAlone;
        }

        public void setRoomAlone(String roomAlone) {
            this.roomAlone = roomAlone;
        }

        public String getRoomArea() {
            return roomArea;
        }

        public void setRoomArea(String roomArea) {
            this.roomArea = roomArea;
        }

        public String getRoomCollNum() {
            return roomCollNum;
        }

        public void setRoomCollNum(String roomCollNum) {
            this.roomCollNum = roomCollNum;
        }

        public String getRoomComNum() {
            return roomComNum;
        }

        public void setRoomComNum(String roomComNum) {
            this.roomComNum = roomComNum;
        }

        public String getRoomDelete() {
            return roomDelete;
        }

        public void setRoomDelete(String roomDelete) {
            this.roomDelete = roomDelete;
        }

        public String getRoomDetailed() {
            return roomDetailed;
        }

        public void setRoomDetailed(String roomDetailed) {
            this.roomDetailed = roomDetailed;
        }

        public String getRoomFirstImg() {
            return roomFirstImg;
        }

        public void setRoomFirstImg(String roomFirstImg) {
            this.roomFirstImg = roomFirstImg;
        }

        public String getRoomHeading() {
            return roomHeading;
        }

        public void setRoomHeading(String roomHeading) {
            this.roomHeading = roomHeading;
        }

        /**
         * This roomId is independent of the roomId fields in the purchase and curricula records.
         * Nothing here checks that they match.
         */
        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getRoomNetwork() {
            return roomNetwork;
        }

        public void setRoomNetwork(String roomNetwork) {
            this.roomNetwork = roomNetwork;
        }

        public String getRoomNoun() {
            return roomNoun;
        }

        public void setRoomNoun(String roomNoun) {
            this.roomNoun = roomNoun;
        }

        public String getRoomNumPlace() {
            return roomNumPlace;
        }

        public void setRoomNumPlace(String roomNumPlace) {
            this.roomNumPlace = roomNumPlace;
        }

        public String getRoomPraNum() {
            return roomPraNum;
        }

        public void setRoomPraNum(String roomPraNum) {
            this.roomPraNum = roomPraNum;
        }

        public String getRoomReadNum() {
            return roomReadNum;
        }

        public void setRoomReadNum(String roomReadNum) {
            this.roomReadNum = roomReadNum;
        }

        public String getRoomSafe() {
            return roomSafe;
        }

        public void setRoomSafe(String roomSafe) {
            this.roomSafe = roomSafe;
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

        public String getRoomStore() {
            return roomStore;
        }

        public void setRoomStore(String roomStore) {
            this.roomStore = roomStore;
        }

        public String getRoomType() {
            return roomType;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }

        public String getRoomWifi() {
            return roomWifi;
        }

        public void setRoomWifi(String roomWifi) {
            this.roomWifi = roomWifi;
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

        public String getTeacherNum() {
            return teacherNum;
        }

        public void setTeacherNum(String teacherNum) {
            this.teacherNum = teacherNum;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public String getUserPhone() {
            return userPhone;
        }

        /**
         * Like every setter in this class, this one overwrites a single field and touches nothing
         * else, so setters can run in any order.
         */
        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }
    }

    /**
     * A six-field record in which only id is an int. type is free text, so no set of allowed
     * values is enforced here.
     */
    public static class CurriculaBean {

        private String curriculum_name;
        private int id;
        /**
         * Same text-only handling as the purchase money field: no parsing or validation takes
         * place, so "12.50" and "abc" are both accepted.
         */
        private String money;
        private String roomId;
        private String type;
        private String user_id;

        public String getCurriculum_name() {
            return curriculum_name;
        }

        public void setCurriculum_name(String curriculum_name) {
            this.curriculum_name = curriculum_name;
        }

        /**
         * Returns 0 when setId was never called.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        /**
         * This roomId is separate from the String identifiers elsewhere, and nothing ties its
         * value to a RoomDetailListBean entry.
         */
        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Spelled user_id here but userId in RoomDetailListBean, so code that matches fields by
         * name must use each type's exact form.
         */
        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
