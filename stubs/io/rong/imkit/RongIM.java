// Stand-in for RongCloud IMKit 2 (io.rong.imkit.RongIM): the kit's entry points. Connection and
// received messages are handled by the RongIMClient stand-in; the chat screens belong to the SDK
// and are not rebuilt, so startConversation only logs its target.
package io.rong.imkit;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    private static final String TAG = "RongIM";
    private static final RongIM INSTANCE = new RongIM();

    private static UserInfoProvider sUserInfoProvider;
    private static boolean sCacheUserInfo;
    private final Map<String, UserInfo> mUserInfoCache = new HashMap<>();
    private boolean mNewComingMessageIcon;
    private boolean mUnreadMessageIcon;

    private RongIM() {
    }

    public static void init(Context context) {
        RongIMClient.init(context);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static RongIM connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        sUserInfoProvider = provider;
        sCacheUserInfo = isCacheUserInfo;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null) {
            mUserInfoCache.put(userInfo.getUserId(), userInfo);
        }
    }

    public void enableNewComingMessageIcon(boolean enable) {
        mNewComingMessageIcon = enable;
    }

    public void enableUnreadMessageIcon(boolean enable) {
        mUnreadMessageIcon = enable;
    }

    public void startConversation(Context context, Conversation.ConversationType conversationType,
                                  String targetId, String title) {
        Log.i(TAG, "startConversation " + conversationType + " " + targetId + " " + title);
    }

    /** Nothing to close: the stand-in keeps no connection open between its requests. */
    public void disconnect() {
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
