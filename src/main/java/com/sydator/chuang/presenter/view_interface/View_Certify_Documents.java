/*
 * Declares callbacks that receive a QueryUserCertifyBaseBean when set and again when image saving
 * finishes, plus check, commit and toast.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.QueryUserCertifyBaseBean;

public interface View_Certify_Documents {
    void setCertifyInfo(QueryUserCertifyBaseBean bean);
    void saveImageFinish(QueryUserCertifyBaseBean bean);
    void check();
    void commit();
    void toast(String notice);
}
