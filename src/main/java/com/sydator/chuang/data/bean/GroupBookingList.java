/*
 * Holds group_booking_id, sort, digit and discount, and the constructor sets all four. Only digit
 * and discount have getters or setters afterwards. Those two are boxed, so they may be null,
 * unlike the two int fields, which are never read here.
 */
package com.sydator.chuang.data.bean;

import java.io.Serializable;

public class GroupBookingList implements Serializable {
    private int group_booking_id;
    private int sort;
    private Integer digit;
    private Double discount;

    public GroupBookingList(int group_booking_id, int sort, Integer digit, Double discount) {
        this.group_booking_id = group_booking_id;
        this.sort = sort;
        this.digit = digit;
        this.discount = discount;
    }

    public Integer getDigit() {
        return digit;
    }

    public void setDigit(Integer digit) {
        this.digit = digit;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }
}
