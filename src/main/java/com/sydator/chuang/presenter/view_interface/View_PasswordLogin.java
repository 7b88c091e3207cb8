/*
 * Declares callbacks to toggle the login control, move to the main screen, and toast.
 */
package com.sydator.chuang.presenter.view_interface;

public interface View_PasswordLogin {
    void setLoginClickable(boolean clickable);
    void toMainActivity();
    void toast(String msg);
}
