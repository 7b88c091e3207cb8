/*
 * Holds one list-type entry: an int id plus four String fields for its name, uptime, business id
 * and color. Each is read and written through a plain getter and setter with no checks.
 */
package com.sydator.chuang.data.bean;

public class CreateListBean {

    /**
     * id is an int and defaults to 0 when never set, whereas the String fields default to null.
     */
    private int id;
    private String listTypeName;
    private String listTypeUptime;
    private String businessId;
    private String color;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getListTypeName() {
        return listTypeName;
    }

    public void setListTypeName(String listTypeName) {
        this.listTypeName = listTypeName;
    }

    public String getListTypeUptime() {
        return listTypeUptime;
    }

    public void setListTypeUptime(String listTypeUptime) {
        this.listTypeUptime = listTypeUptime;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
