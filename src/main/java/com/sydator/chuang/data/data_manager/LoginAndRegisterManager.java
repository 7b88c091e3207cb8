/*
 * Holds a request proxy for LoginAndRegisterService, built through the shared RetrofitHelper
 * instance.
 */
package com.sydator.chuang.data.data_manager;

import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.LoginAndRegisterService;

/**
 * Func:管理登录、找回密码、注册的网络请求对象
 */

public class LoginAndRegisterManager {
    /**
     * Each new manager builds its own proxy when its fields are initialised, before any
     * constructor body runs.
     */
    private LoginAndRegisterService mLoginAndRegisterService = RetrofitHelper.getInstance()
                                                                             .createReq(LoginAndRegisterService.class);

}
