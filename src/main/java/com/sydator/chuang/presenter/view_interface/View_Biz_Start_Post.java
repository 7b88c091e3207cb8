/*
 * Declares callbacks that report a verification flag, signal the posting outcome through separate
 * success and failure methods, and supply an OfficeDetailBaseBean.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.OfficeDetailBaseBean;

public interface View_Biz_Start_Post {
    void setIfVerify(boolean ifVerify);
    void postSuccess();
    void postFailed();
    void toast(String msg);
    void setOriginOffice(OfficeDetailBaseBean bean);
}
