/*
 * Stores the logged-in user's token, id, chat token, name and avatar through SPUtils and sets the
 * login flag. It then connects to the RongIM chat server and refreshes RongIM's cached profile for
 * this user. Values are read back from storage after writing, so the chat calls see what was
 * stored.
 */
package com.sydator.chuang.util;

import android.content.Context;
import android.net.Uri;

import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * 用户登陆成功后的配置
 */
public class LoginSuccessUtil {

    /**
     * 保存用户基本信息
     * @param bean
     * @param context
     */
    public static void saveUserInfo(QueryUserDetailBaseBean bean, Context context) {
        SPUtils.put(context, "ACCESS_TOKEN", bean.getAccessToken());
        SPUtils.put(context, "USER_ID", bean.getUserId());
        SPUtils.put(context, "RONG_TOKEN", bean.getRongToken());
        SPUtils.put(context, "USER_NAME", bean.getUserName());
        SPUtils.put(context, "USER_IMAGE", bean.getHeadImg());
        SPUtils.put(context, "IS_LOGIN", true);
        // connect does nothing unless it is called from the app's main process; see
        // MyApplication.connect.
        MyApplication.getInstance().connect((String) SPUtils.get(context, "RONG_TOKEN", ""));
        String userId = (String) SPUtils.get(context, "USER_ID", "");
        String userName = (String) SPUtils.get(context, "USER_NAME", "");
        String userImage = (String) SPUtils.get(context, "USER_IMAGE", "");
        userImage = ImageURLConvertUtil.getriginalImage(userImage);
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, userName, Uri.parse(userImage)));
    }
}
