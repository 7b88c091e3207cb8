/*
 * onSuccess delivers an untyped result that the receiver must cast.
 */
package com.sydator.chuang.util_interfaces;

/**
 * 网络请求/上传的回调
 */
public interface HttpCallBack {

    void onSuccess(Object obj);

    void onFail(String msg);
}
