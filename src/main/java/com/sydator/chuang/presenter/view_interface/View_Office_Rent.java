/*
 * Declares callbacks for a rent result flag, an OrderBaseBean to display, a pay step and a toast.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.OrderBaseBean;

public interface View_Office_Rent {
    void rentSuccess(boolean success);
    void setOrderInfo(OrderBaseBean orderInfo);
    void toPay();
    void toast(String msg);
}
