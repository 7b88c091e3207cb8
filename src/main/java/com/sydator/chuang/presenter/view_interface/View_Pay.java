/*
 * Declares callbacks that start payment with a charge ID string and report success or errors.
 */
package com.sydator.chuang.presenter.view_interface;

public interface View_Pay {
    void toPay(String chargeId);
    void paySuccess();
    void toast(String msg);
    void getInfoError();
}
