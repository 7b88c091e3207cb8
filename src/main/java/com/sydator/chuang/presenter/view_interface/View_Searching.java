/*
 * Declares callbacks that show search results as separate lists of users and projects, plus a
 * toast.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.QueryProjectBaseBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;

import java.util.List;

public interface View_Searching {
    void toast(String msg);
    void setUserResult(List<QueryUserDetailBaseBean> bean);
    void setProjectResult(List<QueryProjectBaseBean> bean);
}
