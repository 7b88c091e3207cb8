/*
 * onConfirm or onCancel reports which dialog button was pressed.
 */
package com.sydator.chuang.util_interfaces;

/**
 * 确认/取消弹窗的回调（DialogFragment_Alert）
 */
public interface AlertDialogCallback {

    void onConfirm();

    void onCancel();
}
