/*
 * Declares callbacks for a paged list of BaseResourceBean with boolean-flagged refresh and
 * load-more setters, plus toast and loading hooks.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.BaseResourceBean;

import java.util.List;

public interface View_Fragment_Info {
    void setRefreshResult(List<BaseResourceBean> list, boolean success);
    void setLoadMoreResult(List<BaseResourceBean> list, boolean success);
    void toast(String msg);
    void toRefresh();
    void toLoadMore();
    void finishLoading();
}
