/*
 * Declares callbacks for checking a token, then going to the login or main screen.
 */
package com.sydator.chuang.presenter.view_interface;

public interface View_Welcome {
    void checkToken();
    void toLogin();
    void toMainActivity();
    void toast(String message);
}
