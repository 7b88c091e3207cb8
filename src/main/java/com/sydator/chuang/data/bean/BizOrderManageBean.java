/*
 * Groups one purchase record, one room detail and one curricula entry, each a nested type of
 * BizOrderManageListBean, into a single object. The parts are set through the constructor and can
 * be replaced through the setters.
 */
package com.sydator.chuang.data.bean;

import java.io.Serializable;

public class BizOrderManageBean implements Serializable{

    /**
     * Java serialization of an instance succeeds only if each of these three fields is null or
     * holds a serializable object; otherwise writing throws NotSerializableException.
     */
    private BizOrderManageListBean.PurchaseRecordListBean purchaseRecordList;
    private BizOrderManageListBean.RoomDetailListBean roomDetailList;
    private BizOrderManageListBean.CurriculaBean curriculaBean;

    /**
     * This is the only constructor, so no no-arg form exists, and every instance starts with all
     * three parts supplied; null is accepted for any of them.
     */
    public BizOrderManageBean(BizOrderManageListBean.PurchaseRecordListBean purchaseRecordList,
                              BizOrderManageListBean.RoomDetailListBean roomDetailList,
                              BizOrderManageListBean.CurriculaBean curriculaBean) {
        this.purchaseRecordList = purchaseRecordList;
        this.roomDetailList = roomDetailList;
        this.curriculaBean = curriculaBean;
    }

    public BizOrderManageListBean.PurchaseRecordListBean getPurchaseRecordList() {
        return purchaseRecordList;
    }

    public void setPurchaseRecordList(BizOrderManageListBean.PurchaseRecordListBean purchaseRecordList) {
        this.purchaseRecordList = purchaseRecordList;
    }

    public BizOrderManageListBean.RoomDetailListBean getRoomDetailList() {
        return roomDetailList;
    }

    public void setRoomDetailList(BizOrderManageListBean.RoomDetailListBean roomDetailList) {
        this.roomDetailList = roomDetailList;
    }

    public BizOrderManageListBean.CurriculaBean getCurriculaBean() {
        return curriculaBean;
    }

    public void setCurriculaBean(BizOrderManageListBean.CurriculaBean curriculaBean) {
        this.curriculaBean = curriculaBean;
    }
}
