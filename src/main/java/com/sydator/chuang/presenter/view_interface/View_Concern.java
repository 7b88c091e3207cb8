/*
 * Declares callbacks for a paged list of QueryUserDetailBaseBean, with toast and loading hooks.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;

import java.util.List;

public interface View_Concern {
    void toRefresh();
    void toLoadMore();
    /**
     * Both result setters take a last_page boolean in addition to success, so implementers must
     * handle two flags per page.
     */
    void setRefreshResult(List<QueryUserDetailBaseBean> list, boolean success, boolean last_page);
    void setLoadMoreResult(List<QueryUserDetailBaseBean> list, boolean success, boolean last_page);
    void toast(String msg);
    void finishLoading();
}
