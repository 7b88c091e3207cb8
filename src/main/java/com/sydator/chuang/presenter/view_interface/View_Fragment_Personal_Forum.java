/*
 * Declares callbacks for a paged list of UserAndForumBean with boolean-flagged refresh and
 * load-more setters, plus toast and loading hooks.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.UserAndForumBean;

import java.util.List;

public interface View_Fragment_Personal_Forum {
    void toRefresh();
    void toLoadMore();
    void setRefreshResult(List<UserAndForumBean> forumList, boolean success);
    void setLoadMoreResult(List<UserAndForumBean> forumList, boolean success);
    void toast(String msg);
    void finishLoading();
}
