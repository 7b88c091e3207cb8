/*
 * Declares callbacks that supply an office bean and an OfficeImageBaseBean result, a toast, and
 * separate commit success and failure signals.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.data.bean.OfficeImageBaseBean;

public interface View_Post_Biz_Image {
    void setOfficeBaseBean(OfficeDetailBaseBean bean);
    void setResult(OfficeImageBaseBean officeImageBaseBean);
    void toast(String msg);
    void commitSuccess();
    void commitFail();
}
