/*
 * Declares an empty interface, so an implementer owes no callbacks at all.
 */
package com.sydator.chuang.presenter.view_interface;

public interface View_Fans {
}
