/*
 * Declares callbacks for a chosen LocalMedia logo, commit start and success, and a toast.
 */
package com.sydator.chuang.presenter.view_interface;

import com.luck.picture.lib.entity.LocalMedia;

public interface View_Post_UI {
    void setChoosedLogo(LocalMedia logo);
    void toast(String msg);
    void commitSuccess();
    void commitStart();
}
