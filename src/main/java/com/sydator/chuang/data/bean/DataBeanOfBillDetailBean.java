/*
 * Wraps a single BillDetailBaseBean under the field appDetailBill, which stays null until
 * setAppDetailBill is called.
 */
package com.sydator.chuang.data.bean;

public class DataBeanOfBillDetailBean {

    private BillDetailBaseBean appDetailBill;

    public BillDetailBaseBean getAppDetailBill() {
        return appDetailBill;
    }

    public void setAppDetailBill(BillDetailBaseBean appDetailBill) {
        this.appDetailBill = appDetailBill;
    }

}
