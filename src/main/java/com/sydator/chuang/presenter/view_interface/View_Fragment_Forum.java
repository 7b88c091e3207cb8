/*
 * Declares callbacks for a forum screen that pages two lists: UserAndForumBean posts and
 * BaseCommentBean comments, each with refresh and load-more setters. The screen can also show a
 * single forum, or the absence of one through setNoForum, and exit with a refresh.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.BaseCommentBean;
import com.sydator.chuang.data.bean.UserAndForumBean;

import java.util.List;

public interface View_Fragment_Forum {
    void setForum(UserAndForumBean bean);
    void setNoForum();
    void toast(String msg);
    void setRefreshResult(List<UserAndForumBean> list, boolean success);
    void setLoadMoreResult(List<UserAndForumBean> list, boolean success);
    void setCommentRefreshResult(List<BaseCommentBean> list, boolean success);
    void setCommentLoadMoreResult(List<BaseCommentBean> list, boolean success);
    void finishLoading();
    void toRefresh();
    void toLoadMore();
    void exitAndRefresh();
}
