/*
 * Receives the text the user entered when the dialog completes.
 */
package com.sydator.chuang.util_interfaces;

/**
 * 输入弹窗完成时的回调
 */
public interface InputCallBack {

    void onInputComplete(String inputContent);
}
