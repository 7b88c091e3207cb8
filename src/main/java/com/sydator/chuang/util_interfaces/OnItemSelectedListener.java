/*
 * getSelectedItem is called with the chosen item's text.
 */
package com.sydator.chuang.util_interfaces;

/**
 * 列表选择弹窗（DialogUtil.showItemSelectDialog）选中某项的回调
 */
public interface OnItemSelectedListener {

    void getSelectedItem(String item);
}
