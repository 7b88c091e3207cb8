/*
 * Declares callbacks for a paged list of QueryProjectBaseBean.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.QueryProjectBaseBean;

import java.util.List;

public interface View_Fragment_Space_Coo {
    void setRefreshResult(List<QueryProjectBaseBean> list, boolean success);
    /**
     * The boolean here is last_page, while the refresh setter's boolean is success, so the two
     * must not be read alike.
     */
    void setLoadMoreResult(List<QueryProjectBaseBean> list, boolean last_page);
    void toast(String msg);
    void toRefresh();
    void toLoadMore();
    void finishLoading();
}
