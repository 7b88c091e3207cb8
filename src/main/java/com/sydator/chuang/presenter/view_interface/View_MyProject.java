/*
 * Declares callbacks for a paged list of QueryProjectBaseBean whose result setters take no boolean
 * flag. It also declares toast, loading and postFinish message hooks.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.QueryProjectBaseBean;

import java.util.List;

public interface View_MyProject {
    void toRefresh();
    void toLoadMore();
    void setRefreshResult(List<QueryProjectBaseBean> projectList);
    void setLoadMoreResult(List<QueryProjectBaseBean> projectList);
    void toast(String msg);
    void finishLoading();
    void postFinish(String msg);
}
