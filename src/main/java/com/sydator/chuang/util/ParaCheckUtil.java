/*
 * Reads the access token and user id that LoginSuccessUtil.saveUserInfo stores in SPUtils, using
 * an empty-string default. Each value counts as missing when null or empty, so with no login both
 * checks return true.
 */
package com.sydator.chuang.util;

import android.content.Context;

/**
 * 判断是否已登录（token是否为空）
 */
public class ParaCheckUtil {
    public static boolean accessTokenIsNull(Context context) {
        String at = (String) SPUtils.get(context, "ACCESS_TOKEN", "");
        return at == null || at.equals("");
    }

    public static String getAccessToken(Context context) {
        return (String) SPUtils.get(context, "ACCESS_TOKEN", "");
    }

    public static boolean userIdIsNull(Context context) {
        String userId = (String) SPUtils.get(context, "USER_ID", "");
        return userId == null || userId.equals("");
    }

    public static String getUserId(Context context) {
        return (String) SPUtils.get(context, "USER_ID", "");
    }
}
