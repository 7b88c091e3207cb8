/*
 * Declares callbacks for a project detail screen that receive the project, a
 * QueryUserDetailBaseBean and a BaseResourceBean. Toast and data-free collect, praise and delete
 * notifications complete the set.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.BaseResourceBean;
import com.sydator.chuang.data.bean.QueryProjectBaseBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;

public interface View_ProjectDetail {
    void setProjectDetail(QueryProjectBaseBean bean);
    void setUserImage(QueryUserDetailBaseBean baseBean);
    void setResBean(BaseResourceBean bean);
    void toast(String msg);
    void collectSuccess();
    void praiseSuccess();
    void deleteSuccess();
}
