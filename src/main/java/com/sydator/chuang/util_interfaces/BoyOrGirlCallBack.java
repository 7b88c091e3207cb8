/*
 * Reports the chosen gender by calling one of two methods.
 */
package com.sydator.chuang.util_interfaces;

/**
 * 选择性别弹窗的回调
 */
public interface BoyOrGirlCallBack {

    void onBoy();

    void onGirl();
}
