/*
 * Declares two callbacks that carry no data; toast here takes no message string.
 */
package com.sydator.chuang.presenter.view_interface;

public interface View_Certify {
    void commit();
    void toast();
}
