/*
 * Declares callbacks for a paged list of BaseUIresourceBean. The setters' parameter is named
 * comments, though its element type is BaseUIresourceBean.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.BaseUIresourceBean;

import java.util.List;

public interface View_myUI {
    void toRefresh();
    void toLoadMore();
    void toast(String msg);
    void setRefreshResult(List<BaseUIresourceBean> comments, boolean success);
    void setLoadMoreResult(List<BaseUIresourceBean> comments, boolean success);
    void finishLoading();
}
