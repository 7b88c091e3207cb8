/*
 * Declares callbacks to toggle the login and verify controls, start a timer, navigate onward and
 * toast.
 */
package com.sydator.chuang.presenter.view_interface;

public interface View_QuickLogin {
    void setLoginClickable(boolean clickable);
    void setVerifyClickable(boolean clickable);
    void toMainActivity();
    void toSetPassword();
    void toast(String msg);
    void startTimer();
}
