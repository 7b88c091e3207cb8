/*
 * Holds an int id, a Double money, start and end time Strings, and a list of GroupBookingList;
 * only money and the list can be replaced. Java serialization of an instance also needs the list's
 * implementation to be serializable, as ArrayList is.
 */
package com.sydator.chuang.data.bean;

import java.io.Serializable;
import java.util.List;

public class GroupBooking implements Serializable {
    private int id;
    private Double money;
    private String start_time;
    private String end_time;
    private List<GroupBookingList> groupBookingList;

    public int getId() {
        return id;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public List<GroupBookingList> getGroupBookingList() {
        return groupBookingList;
    }

    public void setGroupBookingList(List<GroupBookingList> groupBookingList) {
        this.groupBookingList = groupBookingList;
    }
}
