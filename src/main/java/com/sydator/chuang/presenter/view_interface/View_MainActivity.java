/*
 * Declares a single callback that shows a toast message.
 */
package com.sydator.chuang.presenter.view_interface;

public interface View_MainActivity {
    void toast(String msg);
}
