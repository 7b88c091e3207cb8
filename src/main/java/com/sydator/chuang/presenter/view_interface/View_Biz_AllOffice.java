/*
 * Declares the callbacks for a paged list of UserAndOfficeBean, with toast and loading hooks and a
 * collectSuccess notification that carries no data.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.UserAndOfficeBean;

import java.util.List;

public interface View_Biz_AllOffice {
    void toRefresh();
    void toLoadMore();
    void toast(String msg);
    void finishLoading();
    void setRefreshResult(List<UserAndOfficeBean> list, boolean success);
    void setLoadMoreResult(List<UserAndOfficeBean> list, boolean success);
    void collectSuccess();
}
