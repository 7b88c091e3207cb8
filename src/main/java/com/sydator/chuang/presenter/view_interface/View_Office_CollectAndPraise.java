/*
 * Declares callbacks for a screen that pages two lists: collected offices as OfficeDetailBaseBean
 * and praises as NoticeAndUserBean. Each list has boolean-flagged refresh and load-more setters,
 * while toRefresh, toLoadMore, toast and finishLoading are shared.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.NoticeAndUserBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;

import java.util.List;

public interface View_Office_CollectAndPraise {
    void toRefresh();
    void toLoadMore();
    void setCollectRefresh(List<OfficeDetailBaseBean> list, boolean success);
    void setCollectLoadMore(List<OfficeDetailBaseBean> list, boolean success);
    void setPraiseRefresh(List<NoticeAndUserBean> list, boolean success);
    void setPraiseLoadMore(List<NoticeAndUserBean> list, boolean success);
    void toast(String msg);
    void finishLoading();
}
