/*
 * Gathers the app-wide compile-time constants in one place. Most String values equal their own
 * names, so they can serve as storage or extra keys, for example the login flag kept in
 * SharedPreferences. The Chinese values are display or matching text: payment periods, project
 * stages, push notification wording and an online status. The class has no behaviour; callers read
 * the static fields directly.
 */
package com.sydator.chuang.data.global;

public class GlobalConstants {
    public static final String BASE_URL = "http://api1.example";

    public static final String USER_IMAGE = "USER_IMAGE";

    public static final String USER_ID = "USER_ID";//用户id

    public static final String USER_NAME = "USER_NAME";//用户名

    public static final String ACCESS_TOKEN = "ACCESS_TOKEN";//用户ACCESSTOKEN

    public static final String IS_LOGIN = "IS_LOGIN";//是否用户登录在shareprefence里面进行存

    public static final String ID1 = "ID1";

    public static final String ID2 = "ID2";

    public static final String IS_IMAGE = "IS_IMAGE";//是否是图片 用在rich editer 里面

    /**
     * This is a compile-time constant, so the Java compiler copies its value into the classes that
     * read it. Changing it only takes effect after those classes are recompiled too.
     */
    public static final boolean ISMANAGER = false;//是否是获得权限

    public static final String POST_PROJECT = "POST_PROJECT";

    public static final String PROJECT = "PROJECT";

    public static final String BIZ_EDITING_OFFICE_ID = "BIZ_EDITING_OFFICE_ID";

    /**
     * PRICE1 to PRICE12 are the labels for monthly, quarterly, half-yearly and yearly payment.
     */
    public static final String PRICE1 = "一月付";

    public static final String PRICE3 = "季度付";

    public static final String PRICE6 = "半年付";

    public static final String PRICE12 = "一年付";

    /**
     * SEED and RIPE are stage labels meaning "idea" and "mature".
     */
    public static final String SEED = "创意";

    public static final String RIPE = "成熟";

    public static final String EXIST = "EXIST";

    public static final String OTHERS = "OTHERS";

    public static final String RONG_TOKEN = "RONG_TOKEN"; //融云的token

    public static final String ISCONNECTED_RONGIM = "ISCONNECTED_RONGIM";//是否连接过融云的token了

    public static final String MESSAGE_TYPE = "MESSAGE_TYPE";//信息类型

    /**
     * The PUSH_ values are message phrases such as "sent you a message" or "liked your post".
     * Matching on them depends on the exact Chinese text.
     */
    public static final String PUSH_CONVERSATION = "向您发送了一条信息";//推送类型

    public static final String PUSH_PRAISE_FORUM = "赞了您的动态";//推送类型

    public static final String PUSH_COMMENT_FORUM = "评论了您的动态";//推送类型

    public static final String PUSH_COMMENT_OFFICE = "评论了您的办公信息";//推送类型

    public static final String PUSH_NEW_ACCOUNT = "您有一条账单消息";//推送类型

    public static final String PUSH_ORDER_OFFICE = "向您发起了预约请求";

    public static final String ISNEWTEXT = "ISNEWTEXT";

    public static final String BIZISVERYFY = "BIZISVERYFY";//公司有信息

    public static final String RES_VERTIFY = "RES_VERTIFY";//公司是否有审核

    /**
     * Status text meaning "online" or "launched", matched as exact text.
     */
    public static final String ONLINE = "已上线";

    public static final String IS_OPEN_ALBUM = "IS_OPEN_ALBUM";//资源的相册是否开放

    public static final String IS_OPEN_SPACE = "IS_OPEN_SPACE";//资源的资源是否开放

    public static final String TYPE = "TYPE";

    public static final String LOCATE_CITY = "LOCATE_CITY";

    public static final String LOCATE_AREA = "LOCATE_AREA";

    public static final String IS_LIST = "IS_LIST";//是否到了列表界面

}
