/*
 * Wraps a single OfficeDetailBaseBean under the field room, which is null until setRoom runs.
 */
package com.sydator.chuang.data.bean;

public class DataBeanOfOfficeDetailBean {
    private OfficeDetailBaseBean room;

    public OfficeDetailBaseBean getRoom() {
        return room;
    }

    public void setRoom(OfficeDetailBaseBean room) {
        this.room = room;
    }

}
