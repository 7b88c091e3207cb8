/*
 * Declares callbacks for a paged list of QueryProjectBaseBean. It has no toRefresh or toLoadMore,
 * only the result setters, toast and finishLoading.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.QueryProjectBaseBean;

import java.util.List;

public interface View_Fragment_Discover {
    void toast(String msg);
    void finishLoading();
    void setRefreshResult(List<QueryProjectBaseBean> projects, boolean success);
    void setLoadMoreResult(List<QueryProjectBaseBean> projects, boolean success);
}
