/*
 * Declares the callbacks for a screen that pages three lists: OfficeDetailBaseBean,
 * NoticeAndUserBean and BaseResourceBean. Each list has its own refresh setter and load-more
 * setter, both taking the page and a boolean flag. toRefresh, toLoadMore and finishLoading are
 * shared by all three lists.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.BaseResourceBean;
import com.sydator.chuang.data.bean.NoticeAndUserBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;

import java.util.List;

public interface View_All_OfficeAndRes {
    void toRefresh();
    void toLoadMore();
    void setRefreshOffice(List<OfficeDetailBaseBean> officeList, boolean success);
    void setLoadMoreOffice(List<OfficeDetailBaseBean> officeList, boolean success);
    void setRefreshNotice(List<NoticeAndUserBean> noticeList, boolean success);
    void setLoadMoreNotice(List<NoticeAndUserBean> noticeList, boolean success);
    void setRefreshRes(List<BaseResourceBean> listResource, boolean success);
    void setLoadMoreRes(List<BaseResourceBean> list, boolean success);
    void finishLoading();
}
