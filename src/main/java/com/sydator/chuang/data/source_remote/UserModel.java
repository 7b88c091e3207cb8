/*
 * Declares getUserInfo with an empty body, so its callback is never called.
 */
package com.sydator.chuang.data.source_remote;

import com.sydator.chuang.util_interfaces.HttpCallBack;

public class UserModel {
    public void getUserInfo(HttpCallBack back) {
    }

}
