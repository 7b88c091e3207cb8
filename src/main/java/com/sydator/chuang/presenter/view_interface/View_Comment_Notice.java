/*
 * Declares the callbacks for a paged list of NoticeAndUserBean, with boolean-flagged refresh and
 * load-more setters, a toast, a loading hook and a deletion callback.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.NoticeAndUserBean;

import java.util.List;

public interface View_Comment_Notice {
    void toRefresh();
    void toLoadMore();
    void setRefreshResult(List<NoticeAndUserBean> comments, boolean success);
    void setLoadMoreResult(List<NoticeAndUserBean> comments, boolean success);
    void toast(String msg);
    void finishLoading();
    void deleteSuccess();
}
