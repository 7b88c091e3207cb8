/*
 * Declares callbacks for a paged list of QueryUserDetailBaseBean.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;

import java.util.List;

public interface View_Fragment_Space_tech {
    void setRefreshResult(List<QueryUserDetailBaseBean> list, boolean success);
    /**
     * The boolean here is last_page, while the refresh setter's boolean is success, so the two
     * must not be read alike.
     */
    void setLoadMoreResult(List<QueryUserDetailBaseBean> list, boolean last_page);
    void toast(String msg);
    void toRefresh();
    void toLoadMore();
    void finishLoading();
}
