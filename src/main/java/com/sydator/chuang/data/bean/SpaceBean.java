/*
 * Models one row of a sectioned, multi-type list for the BaseRecyclerViewAdapterHelper adapter:
 * either a section header built from a title string, or a typed row that carries one payload.
 * HEAD, BUSINESS, LIST and MESSAGE are the item type values, and each typed constructor fills
 * exactly one of the four payload fields, leaving the others null. getItemType reports the stored
 * type, and the adapter uses that value to choose how the row is laid out.
 */
package com.sydator.chuang.data.bean;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

import java.util.List;

public class SpaceBean extends SectionMultiEntity {
    public static final int HEAD = 1;
    public static final int BUSINESS = 2;
    public static final int LIST = 3;
    public static final int MESSAGE = 4;
    private String header;
    private int itemType;
    private SpaceHeaderBean mSpaceHeaderBean;
    private MySpaceBusinessBean mMySpaceBusinessBean;
    private List<SpaceFragmentBean.MerchantBean> mSpaceListBean;
    private SpaceFragmentBean.MesTopBean mMesTopBean;
    private int position;

    /**
     * A section header row: the title goes both to the superclass and to the local header field,
     * and itemType stays 0, which matches none of the four constants.
     */
    public SpaceBean(boolean isHeader, String header) {
        super(isHeader, header);
        this.header = header;
    }

    /**
     * Each typed constructor stores itemType and one payload, and the type is not checked against
     * the payload, so passing LIST here gives a row whose getSpaceListBean returns null.
     */
    public SpaceBean(int itemType, SpaceHeaderBean spaceHeaderBean) {
        super(itemType);
        this.itemType = itemType;
        this.mSpaceHeaderBean = spaceHeaderBean;
    }

    /**
     * The overload is chosen by the payload's static type, so new SpaceBean(HEAD, null) is
     * ambiguous and does not compile; a null payload needs a cast such as (SpaceHeaderBean) null.
     */
    public SpaceBean(int itemType, SpaceFragmentBean.MesTopBean spaceBusinessBean) {
        super(itemType);
        this.itemType = itemType;
        this.mMesTopBean = spaceBusinessBean;
    }

    public SpaceBean(int itemType, MySpaceBusinessBean spaceBusinessBean) {
        super(itemType);
        this.itemType = itemType;
        this.mMySpaceBusinessBean = spaceBusinessBean;
    }

    public SpaceBean(int itemType, List<SpaceFragmentBean.MerchantBean> listBean) {
        super(itemType);
        this.itemType = itemType;
        this.mSpaceListBean = listBean;
    }

    /**
     * Changing itemType after construction changes the value getItemType reports, but not which
     * payload field is filled.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

     public SpaceHeaderBean getSpaceHeaderBean() {
        return mSpaceHeaderBean;
    }

    public void setSpaceHeaderBean(SpaceHeaderBean spaceHeaderBean) {
        mSpaceHeaderBean = spaceHeaderBean;
    }

     public MySpaceBusinessBean getMySpaceBusinessBean() {
        return mMySpaceBusinessBean;
    }

    public void setMySpaceBusinessBean(MySpaceBusinessBean mySpaceBusinessBean) {
        mMySpaceBusinessBean = mySpaceBusinessBean;
    }

    public List<SpaceFragmentBean.MerchantBean> getSpaceListBean() {
        return mSpaceListBean;
    }

    public void setSpaceListBean(List<SpaceFragmentBean.MerchantBean> spaceListBean) {
        mSpaceListBean = spaceListBean;
    }

    public SpaceFragmentBean.MesTopBean getMesTopBean() {
        return mMesTopBean;
    }

    public void setMesTopBean(SpaceFragmentBean.MesTopBean mesTopBean) {
        mMesTopBean = mesTopBean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Returns the local field rather than the superclass's type, so a value set through
     * setItemType is what getItemType reports.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
