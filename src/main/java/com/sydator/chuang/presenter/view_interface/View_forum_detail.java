/*
 * Declares callbacks for a paged list of BaseCommentBean with boolean-flagged refresh and
 * load-more setters, plus toast and loading hooks.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.BaseCommentBean;

import java.util.List;

public interface View_forum_detail {
    void toRefresh();
    void toLoadMore();
    void setLoadMoreResult(List<BaseCommentBean> comments, boolean success);
    void setRefreshResult(List<BaseCommentBean> comments, boolean success);
    void finishLoading();
    void toast(String msg);
}
