/*
 * Sets up the app process: RongIM chat with a receive listener, a shared upload manager, a
 * Glide-based image loader for the Phoenix picker, and screen size adaptation. The static
 * instance, set in onCreate, lets other code reach connect, which LoginSuccessUtil calls after
 * login with the stored chat token. The listener routes incoming system and private chat messages
 * to two notification builders. Both builders share the notification fields and post under id 1,
 * so a new notification replaces the previous one.
 */
package com.sydator.chuang.util;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.guoxiaoxing.phoenix.core.listener.ImageLoader;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.sydator.chuang.R;
import com.sydator.chuang.presenter.presenter_impl.UserInfoPresenter;
import com.sydator.chuang.ui.activity.MainActivity;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.SystemUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

public class MyApplication extends Application {

    private Configuration config;
    /**
     * Static so upload code elsewhere can reach it without the instance; null until onCreate has
     * run.
     */
    public static UploadManager uploadManager;
    /**
     * Holds the id of the main thread, since onCreate runs on it.
     */
    public int mainThreadId;
    /**
     * Created in onCreate on the main thread, so it posts to the main looper.
     */
    public Handler handler;
    public Context context;

    public static MyApplication instance;
    private Gson mGson = new Gson();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        handler = new Handler();
        mainThreadId = android.os.Process.myTid();

        instance = this;
        /**
         * 融云初始化
         */
        RongIM.init(this);
        //监听message
        RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener());
        RongIM.getInstance().enableNewComingMessageIcon(true);  //显示新消息提醒
        RongIM.getInstance().enableUnreadMessageIcon(true);     //显示未读消息数目

        // Uploads above the 1 MB threshold are split into 512 KB chunks; a 3 MB file, for example,
        // goes up as 6 chunks. Timeouts are in seconds: 10 to connect, 60 for a response.
        config = new Configuration.Builder()
                .chunkSize(512*1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024) // 启用分片上传阀值
                .connectTimeout(10)         // 链接超时，秒
                .useHttps(true)             // 是否使用https上传域名
                .responseTimeout(60)        // 服务器响应超时，秒
                .build();
        uploadManager = new UploadManager(config);
        //图片选择框架初始化
        Phoenix.config().imageLoader(new ImageLoader() {
            @Override
            public void loadImage(Context context, ImageView imageView, String imagePath, int placeholderResId) {
                Glide.with(context).load(imagePath).into(imageView);
            }
        });
        initAutoSize();
    }

    // 屏幕适配
    private void initAutoSize() {
        AutoSizeConfig.getInstance().getUnitsManager()
                .setSupportSubunits(Subunits.NONE);
    }

    /**
     * Turns each received message into a notification. The first searchable word of the content
     * serves as the message type, or an empty string when there is none, so the notification
     * methods always get a non-null type from here.
     */
    private class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener{

        @Override
        public boolean onReceived(Message message, int i) {
            String messageType;
            if(message.getContent().getSearchableWord() != null && message.getContent().getSearchableWord().size() > 0){
                messageType = message.getContent().getSearchableWord().get(0);
            }else{
                messageType = "";
            }
            //判断收到的消息是不是系统消息
            if(message.getConversationType() == Conversation.ConversationType.SYSTEM){
                //开启通知栏推送
                showSystemNotification(message.getSenderUserId(),messageType);
                Log.i("TAG","收到新消息:" + message.getSenderUserId());
                return true;
            }else if(message.getConversationType() == Conversation.ConversationType.PRIVATE){
                // 显示message的Notification
                showMessageNotification(message.getSenderUserId(),messageType);
                return true;
            }
            return false;
        }
    }

    public static MyApplication getInstance(){
        return instance;
    }

    /**
     * 和融云服务器建立连接
     */
    public void connect(String token) {
        // An Application is created in every process of the app. This check limits the chat
        // connection to the process whose name equals the package name; in any other process the
        // call does nothing.
        if (getApplicationInfo().packageName.equals(SystemUtils.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    Log.e("rong", "");
                }

                @Override
                public void onSuccess(String s) {
                    // Records the connection in SPUtils, then registers a provider that RongIM
                    // asks for user profiles.
                    SPUtils.put(context,"ISCONNECTED_RONGIM",true);
                    RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                        @Override
                        public UserInfo getUserInfo(String s) {
                            new UserInfoPresenter(context).queryUserDetail(s);
                            return null;
                        }
                    }, true);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e("rong", String.valueOf(errorCode.getMessage()));
                }
            });
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if(RongIM.getInstance() == null){
            SPUtils.put(context,"ISCONNECTED_RONGIM",false);
            RongIM.getInstance().disconnect();
        }
    }

    /**
     * Shared by both notification methods, which overwrite them on each call.
     */
    private Notification myNotification;
    private NotificationManager myManager;
    private Bitmap LargeBitmap;
    /**
     * Posts a high-priority notification with sound and vibration; tapping it opens MainActivity
     * with the sender id and the type as the USER_ID and message extras.
     */
    public void showMessageNotification(String targetId, String message){

        LargeBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.newlogo);
        myManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(context, MainActivity.class);
        //将新消息的发送者id传递给mainactivity
        notificationIntent.putExtra("USER_ID",targetId);
        notificationIntent.putExtra("message",message);
        // Both methods use request code 100 with FLAG_CANCEL_CURRENT, so each call cancels the
        // earlier pending intent and only the newest sender id and type are delivered.
        PendingIntent pi = PendingIntent.getActivity(context,100,notificationIntent,PendingIntent.FLAG_CANCEL_CURRENT);

        Notification.Builder builder = new Notification.Builder(context);
        builder.setContentTitle("优加美创")
                .setContentText("您收到一条新消息")
                .setSmallIcon(R.mipmap.newlogo)
                .setLargeIcon(LargeBitmap)
                .setDefaults(Notification.DEFAULT_SOUND|Notification.DEFAULT_VIBRATE)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentIntent(pi);
        myNotification = builder.build();
        // Id 1 is shared with showSystemNotification, so only the latest notification of either
        // kind stays visible.
        myManager.notify(1, myNotification);
    }

    /**
     * Maps the message type to a notification text; for example "赞了您的动态" gives the like text.
     * Unmatched types, including the empty string, fall back to the generic new-message text.
     */
    public void showSystemNotification(String targetId, String message){
        String content;
        // A switch on a null String throws, so callers must pass a non-null type; the receive
        // listener does.
        switch (message){
            case "评论了您的办公信息":
                content = "您收到一条办公评论";
                break;
            case "评论了您的动态":
                content = "您收到一条动态评论";
                break;
            case "向您发起了预约请求":
                content = "您收到一条办公预约";
                break;
            case "赞了您的动态":
                content = "您收到一条动态点赞";
                break;
            case "向您发送了一条信息":
                content = "您收到一条新消息";
                break;
            default:
                content = "您收到一条新消息";
                break;
        }
        LargeBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.newlogo);
        myManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

        // When MainActivity.instance is set, it is told of the message before the notification is
        // built; otherwise only the notification is posted.
        if(MainActivity.instance != null){
            MainActivity.instance.onMessageReceived(targetId,message);
        }

        Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.putExtra("USER_ID",targetId);
        notificationIntent.putExtra("message",message);
        PendingIntent pi = PendingIntent.getActivity(context,100,notificationIntent,PendingIntent.FLAG_CANCEL_CURRENT);

        Notification.Builder builder = new Notification.Builder(context);
        builder.setContentTitle("优加美创")
                .setContentText(content)
                .setSmallIcon(R.mipmap.newlogo)
                .setLargeIcon(LargeBitmap)
                .setDefaults(Notification.DEFAULT_SOUND|Notification.DEFAULT_VIBRATE)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentIntent(pi);
        myNotification = builder.build();
        myManager.notify(1, myNotification);
    }
}
