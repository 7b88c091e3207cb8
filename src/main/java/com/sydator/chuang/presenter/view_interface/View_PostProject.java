/*
 * Declares callbacks that show a PostProjectBean and a chosen LocalMedia logo and start a commit.
 * A BaseDataBean arrives once the commit succeeds.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.PostProjectBean;
import com.luck.picture.lib.entity.LocalMedia;

public interface View_PostProject {
    void setProject(PostProjectBean post);
    void setChoosedLogo(LocalMedia logo);
    void toast(String msg);
    void commitSuccess(BaseDataBean bean);
    void commitStart(PostProjectBean bean);
}
