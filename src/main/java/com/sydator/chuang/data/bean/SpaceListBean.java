/*
 * Pairs a list description (listType, a CreateListBean) with the SpaceUserListBean records under
 * it; both start as null, and the list is returned as the same reference it was set with.
 */
package com.sydator.chuang.data.bean;

import java.util.List;

public class SpaceListBean {


    private CreateListBean listType;
    private List<SpaceUserListBean> listRecords;

    public CreateListBean getListType() {
        return listType;
    }

    public void setListType(CreateListBean listType) {
        this.listType = listType;
    }

    public List<SpaceUserListBean> getListRecords() {
        return listRecords;
    }

    public void setListRecords(List<SpaceUserListBean> listRecords) {
        this.listRecords = listRecords;
    }

}
