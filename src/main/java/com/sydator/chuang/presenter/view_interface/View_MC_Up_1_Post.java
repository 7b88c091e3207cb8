/*
 * Declares success and failure callbacks, each taking an untyped Object result.
 */
package com.sydator.chuang.presenter.view_interface;

public interface View_MC_Up_1_Post {
    void onSucceed(Object result);
    void onFiled(Object result);
}
