/*
 * Declares callbacks that show a user's detail, a toast and the end of loading, plus notifications
 * for watch and unwatch outcomes.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.DataBeanOfUserDetail;

public interface View_HomePage {
    void showUserDetail(DataBeanOfUserDetail data);
    void toast(String message);
    void finishLoading();
    void watchSuccess();
    void unWatchSuccess();
}
