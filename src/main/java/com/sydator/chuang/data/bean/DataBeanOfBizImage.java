/*
 * Wraps a single OfficeImageBaseBean under the field roomImg, which is null until setRoomImg runs.
 */
package com.sydator.chuang.data.bean;

public class DataBeanOfBizImage {


    private OfficeImageBaseBean roomImg;

    public OfficeImageBaseBean getRoomImg() {
        return roomImg;
    }

    public void setRoomImg(OfficeImageBaseBean roomImg) {
        this.roomImg = roomImg;
    }

}
