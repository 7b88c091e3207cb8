/*
 * Declares the callbacks for a paged list of BaseUIresourceBean, pairing refresh and load-more
 * setters with toast and loading hooks.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.BaseUIresourceBean;

import java.util.List;

public interface View_All_UI {
    void toRefresh();
    void toLoadMore();
    void setRefreshResult(List<BaseUIresourceBean> UIList, boolean success);
    void setLoadMoreResult(List<BaseUIresourceBean> UIList, boolean success);
    void toast(String msg);
    void finishLoading();
}
