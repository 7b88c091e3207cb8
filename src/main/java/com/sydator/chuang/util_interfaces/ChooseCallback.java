/*
 * Receives only the chosen index, never the item itself.
 */
package com.sydator.chuang.util_interfaces;

/**
 * 选择某一项时的回调，position 为所选下标
 */
public interface ChooseCallback {

    void onChoose(int position);
}
