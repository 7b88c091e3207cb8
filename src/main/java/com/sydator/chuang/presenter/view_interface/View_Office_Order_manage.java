/*
 * Declares callbacks for a screen that pages BaseNoticeBean notices and OrderBaseBean orders, each
 * with boolean-flagged refresh and load-more setters. It also shows a money amount passed as a
 * String rather than a number.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.BaseNoticeBean;
import com.sydator.chuang.data.bean.OrderBaseBean;

import java.util.List;

public interface View_Office_Order_manage {
    void toRefresh();
    void toLoadMore();
    void setRefreshResult(List<BaseNoticeBean> notices, boolean success);
    void setLoadMoreResult(List<BaseNoticeBean> notices, boolean success);
    void setOrderRefresh(List<OrderBaseBean> order, boolean success);
    void setOrderLoadMore(List<OrderBaseBean> order, boolean success);
    void setMoney(String money);
    void toast(String msg);
    void finishLoading();
}
