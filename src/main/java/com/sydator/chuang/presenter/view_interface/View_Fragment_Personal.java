/*
 * Declares callbacks that show a DataBeanOfUserDetail, a toast message and the end of loading.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.DataBeanOfUserDetail;

public interface View_Fragment_Personal {
    void showUserDetail(DataBeanOfUserDetail data);
    void toast(String message);
    void finishLoading();
}
