/*
 * Declares navigation callbacks, an office bean setter, a boolean request result and a toast hook.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.OfficeDetailBaseBean;

public interface View_Biz_Post {
    void toBasePage();
    void toNext();
    void setOfficeBaseBean(OfficeDetailBaseBean bean);
    void setRequestResult(boolean success);
    void toast(String string);
}
