/*
 * Declares setters that hand whole lists of offices, resources and notices to an implementing
 * screen. None takes a success flag, so within this interface only toast can report a problem.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.BaseResourceBean;
import com.sydator.chuang.data.bean.NoticeAndUserBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;

import java.util.List;

public interface View_Biz_Mode {
    void setOffices(List<OfficeDetailBaseBean> list);
    void setResources(List<BaseResourceBean> list);
    void setNotices(List<NoticeAndUserBean> list);
    void toast(String msg);
}
