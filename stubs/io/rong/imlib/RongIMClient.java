// Stand-in for RongCloud IMLib 2 (io.rong.imlib.RongIMClient): connect() asks the backend stand-in
// whose rong token this is (POST rong/connect), then fetches that user's pending pushes (POST
// rong/pull) and hands each to the OnReceiveMessageListener. Network work runs on a background
// thread; callbacks run on the main thread. getUnreadCount counts the messages of the asked types
// delivered since the last successful connect.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RongIMClient {

    private static final String TAG = "RongIMClient";
    /** The app's backend; the JVM proxy setting routes it to the backend stand-in. */
    private static final String SERVER = "http://api1.example/";
    private static final RongIMClient INSTANCE = new RongIMClient();

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static final OkHttpClient sHttp = new OkHttpClient();
    private static OnReceiveMessageListener sReceiveListener;
    /** Messages delivered since the last successful connect, by conversation type (main thread). */
    private static final Map<Conversation.ConversationType, Integer> sDelivered =
            new EnumMap<>(Conversation.ConversationType.class);

    private RongIMClient() {
    }

    /**
     * Ignores the context and prepares nothing, unlike the library's init, which sets up the SDK;
     * here connect needs no earlier call.
     */
    public static void init(Context context) {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        sReceiveListener = listener;
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject answer;
                try {
                    answer = post("rong/connect", token);
                } catch (IOException | JSONException e) {
                    Log.w(TAG, "connect failed: " + e);
                    failOnMain(callback, ErrorCode.RC_NET_UNAVAILABLE);
                    return;
                }
                int result = answer.optInt("result", -1);
                if (result == 11111) {
                    sMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onTokenIncorrect();
                            }
                        }
                    });
                    return;
                }
                JSONObject data = answer.optJSONObject("data");
                final String userId = data == null ? null : data.optString("userId", null);
                if (result != 10000 || userId == null) {
                    failOnMain(callback, ErrorCode.UNKNOWN);
                    return;
                }
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        sDelivered.clear();
                        if (callback != null) {
                            callback.onSuccess(userId);
                        }
                    }
                });
                // Pushes are fetched once, just after connecting, so a message sent to this user
                // later arrives only on the next connect, whereas the library delivers messages
                // over its open connection as they come.
                pull(token);
            }
        }, "RongIMClient-connect").start();
        return INSTANCE;
    }

    /** Fetches the pending pushes for the token's user and delivers them in order (background thread). */
    private static void pull(String token) {
        final List<Message> messages = new ArrayList<>();
        try {
            JSONArray entries = post("rong/pull", token).optJSONArray("data");
            for (int i = 0; entries != null && i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                Conversation.ConversationType type;
                try {
                    type = Conversation.ConversationType.valueOf(entry.optString("conversationType"));
                } catch (IllegalArgumentException e) {
                    Log.w(TAG, "skipped a push of unknown conversation type: " + entry);
                    continue;
                }
                List<String> words = new ArrayList<>();
                JSONArray wordArray = entry.optJSONArray("words");
                for (int w = 0; wordArray != null && w < wordArray.length(); w++) {
                    words.add(wordArray.getString(w));
                }
                Message message = new Message();
                message.setConversationType(type);
                message.setSenderUserId(entry.optString("senderUserId", null));
                message.setContent(new PushContent(words));
                messages.add(message);
            }
        } catch (IOException | JSONException e) {
            Log.w(TAG, "pull failed: " + e);
            return;
        }
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < messages.size(); i++) {
                    Message message = messages.get(i);
                    Integer count = sDelivered.get(message.getConversationType());
                    sDelivered.put(message.getConversationType(), count == null ? 1 : count + 1);
                    if (sReceiveListener != null) {
                        sReceiveListener.onReceived(message, messages.size() - 1 - i);
                    }
                }
            }
        });
    }

    private static JSONObject post(String path, String token) throws IOException, JSONException {
        HttpUrl url = HttpUrl.parse(SERVER + path).newBuilder().addQueryParameter("token", token).build();
        Request request = new Request.Builder().url(url).post(RequestBody.create(null, new byte[0])).build();
        try (Response response = sHttp.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + path);
            }
            return new JSONObject(response.body().string());
        }
    }

    private static void failOnMain(final ConnectCallback callback, final ErrorCode errorCode) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    /**
     * Counts only what pull delivered since the last connect and is never lowered when a
     * conversation is read, while the library reports the unread messages it keeps for those
     * conversations.
     */
    public void getUnreadCount(final ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        int count = 0;
        for (Conversation.ConversationType type : types) {
            Integer delivered = sDelivered.get(type);
            count += delivered == null ? 0 : delivered;
        }
        final int unread = count;
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(unread);
            }
        });
    }

    /** The body of a pushed message: the words it carries. */
    private static class PushContent extends MessageContent {
        private final List<String> words;

        PushContent(List<String> words) {
            this.words = words;
        }

        @Override
        public List<String> getSearchableWord() {
            return words;
        }
    }

    public interface OnReceiveMessageListener {
        /** left: how many messages of the same batch follow this one. */
        boolean onReceived(Message message, int left);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown error"),
        RC_NET_UNAVAILABLE(30002, "network unavailable");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
