/*
 * Declares callbacks for a screen whose refresh result arrives as one untyped Object.
 */
package com.sydator.chuang.presenter.view_interface;

public interface View_Space {
    void toRefresh();
    void toLoadMore();
    void setRefreshResult(Object result);
    void toast(String msg);
    void finishLoading();
}
