/*
 * PopWindowHelper passes the confirmed comment text to onSelect before dismissing.
 */
package com.sydator.chuang.util;

public interface OnProductPopLinster {

    void onSelect(String content);

    void onDismiss();

}
