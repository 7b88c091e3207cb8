/*
 * Two argument-free callbacks, for a pay event and a finish event.
 */
package com.sydator.chuang.util;

public interface OnChuangJZvdStdListener {

    void  onPay();

    void onFinish();
}
