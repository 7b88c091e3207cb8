/*
 * Declares callbacks that show a QueryUserDetailBaseBean, open portrait choosing, toast, and
 * confirm a commit.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;

public interface View_UserInfo {
    void setUserDetail(QueryUserDetailBaseBean userDetail);
    void choosePortrait();
    void toast(String msg);
    void commitSuccess();
}
