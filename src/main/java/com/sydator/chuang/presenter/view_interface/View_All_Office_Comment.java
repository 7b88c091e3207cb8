/*
 * Declares the callbacks for a paged list of BaseCommentBean: refresh and load-more setters with a
 * boolean flag, a toast hook, a loading hook and a deletion callback.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.BaseCommentBean;

import java.util.List;

public interface View_All_Office_Comment {
    void toRefresh();
    void toLoadMore();
    void setRefreshResult(List<BaseCommentBean> comments, boolean success);
    void setLoadMoreResult(List<BaseCommentBean> comments, boolean success);
    void toast(String msg);
    void finishLoading();
    void deleteSuccess();
}
