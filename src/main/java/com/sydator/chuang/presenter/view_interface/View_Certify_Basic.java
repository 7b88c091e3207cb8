/*
 * Declares callbacks that receive a PostUserBean to check and a queried QueryUserDetailBaseBean to
 * show. It also declares toast messages and hooks for the progress bar, commit and finishing.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.PostUserBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;

public interface View_Certify_Basic {
    void check(PostUserBean postUserBean);
    void toast(String msg);
    void commit();
    void showProgressBar();
    void dismissProgressBar();
    void finishActivity();
    void showQueryResult(QueryUserDetailBaseBean userDetail);
}
