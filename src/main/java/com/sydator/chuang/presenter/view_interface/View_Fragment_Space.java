/*
 * Declares callbacks for a paged list of untyped Object entries.
 */
package com.sydator.chuang.presenter.view_interface;

import java.util.List;

public interface View_Fragment_Space {
    void toRefresh();
    void toLoadMore();
    void toast(String msg);
    void setRefreshResult(List<Object> list, boolean success);
    /**
     * The boolean here is last_page, not success as in setRefreshResult.
     */
    void setLoadMoreResult(List<Object> list, boolean last_page);
    void finishLoading();
}
