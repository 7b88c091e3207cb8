/*
 * Read-only bill record: an int id, order id, amount, trade number, creation time and two spare
 * strings. With no setters, its fields are filled only reflectively, as Gson does, and otherwise
 * stay 0 or null.
 */
package com.sydator.chuang.data.bean;

public class BillDetailBaseBean {
    private int id;
    private String orderId;
    private String billMoney;
    private String tradeNo;
    private String createTime;
    private String reserveA;
    private String reserveD;

    public int getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getBillMoney() {
        return billMoney;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getReserveA() {
        return reserveA;
    }

    public String getReserveD() {
        return reserveD;
    }
}
