/*
 * Declares the callbacks a screen implements for two paged lists, one of BaseNoticeBean and one of
 * OrderBaseBean. Each list has a refresh setter and a load-more setter, and the screen also gets
 * toast and loading hooks.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.BaseNoticeBean;
import com.sydator.chuang.data.bean.OrderBaseBean;

import java.util.List;

public interface View_All_BookAndOrder {
    void toRefresh();
    void toLoadMore();
    void setRefreshResult(List<BaseNoticeBean> orderList, boolean success);
    void setLoadMoreResult(List<BaseNoticeBean> orderList, boolean success);
    void setOrderRefresh(List<OrderBaseBean> orderList, boolean success);
    void setOrderLoadMore(List<OrderBaseBean> orderList, boolean success);
    void toast(String msg);
    void finishLoading();
}
