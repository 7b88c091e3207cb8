/*
 * Declares callbacks that show a QueryUserCertifyBaseBean and a toast message.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.QueryUserCertifyBaseBean;

public interface View_Fragment_personal_info {
    void setCertifyInfo(QueryUserCertifyBaseBean bean);
    void toast(String msg);
}
