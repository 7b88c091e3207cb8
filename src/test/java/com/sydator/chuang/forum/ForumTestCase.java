package com.sydator.chuang.forum;

import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sydator.chuang.AppTestCase;
import com.sydator.chuang.R;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.CommonService;
import com.sydator.chuang.data.RetrofitService.ForumService;
import com.sydator.chuang.data.bean.BaseForumBean;
import com.sydator.chuang.data.bean.BaseNoticeBean;
import com.sydator.chuang.ui.activity.MainActivity;
import com.sydator.chuang.ui.activity.UserHomePageActivity;
import com.sydator.chuang.util.SPUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Helpers of the forum and search tests: posts that users made earlier (stored through the app's own ForumService),
 * what the server then holds, and the rows, menus and tabs the user taps. A tall screen shows several posts at once.
 */
@Config(qualifiers = "w360dp-h1500dp")
abstract class ForumTestCase extends AppTestCase {

    static ForumService forums() {
        return RetrofitHelper.getInstance().createReq(ForumService.class);
    }

    static CommonService common() {
        return RetrofitHelper.getInstance().createReq(CommonService.class);
    }

    /** A JSON body from key, value, key, value ... */
    static RequestBody json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], new Gson().toJsonTree(kv[i + 1]));
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), o.toString());
    }

    /** A post of the user with this text and these media keys (photoA, photoB ...), as the app posts them. */
    static void post(String userId, String text, String... keys) {
        List<Object> kv = new ArrayList<>();
        Collections.addAll(kv, "forumId", String.valueOf(System.nanoTime()), "userId", userId, "forumText", text,
                "forumType", "1", "forumStatus", 0, "cteateTime", String.valueOf(System.currentTimeMillis()));
        for (int i = 0; i < keys.length; i++) Collections.addAll(kv, "photo" + (char) ('A' + i), keys[i]);
        forums().createForum(json(kv.toArray())).toBlocking().first();
    }

    /** The user's posts as the server holds them, newest first. */
    static List<BaseForumBean> postsOf(String userId) {
        List<BaseForumBean> list = forums().queryForumByUserID(1, 50, userId, userId).toBlocking().first()
                .getData().getSimple().getList();
        return list == null ? new ArrayList<BaseForumBean>() : list;
    }

    /** The notices of this type that the server holds for the recipient. */
    static List<BaseNoticeBean> notices(String type, String recipient) {
        List<BaseNoticeBean> list = common().queryNotifyByType(1, 50, type, recipient).toBlocking().first()
                .getData().getSimple().getList();
        return list == null ? new ArrayList<BaseNoticeBean>() : list;
    }

    static String token() {
        return (String) SPUtils.get(RuntimeEnvironment.getApplication(), "ACCESS_TOKEN", "");
    }

    /** The app from its main screen (location allowed), on the forum tab. */
    static MainActivity forumTab() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.btn_forum).performClick();
        return main;
    }

    /** The list of the Me tab's 动态 page, once it shows the post. */
    static RecyclerView myPosts(final MainActivity main, final String post) {
        final RecyclerView[] mine = new RecyclerView[1];
        await("my posts", () -> {
            ArrayList<View> found = new ArrayList<>();
            main.getWindow().getDecorView().findViewsWithText(found, post, View.FIND_VIEWS_WITH_TEXT);
            for (View text : found) {
                View list = (View) text.getParent().getParent();
                if (list.getId() != R.id.forum_recycler_view) mine[0] = (RecyclerView) list;
            }
            return mine[0] != null;
        });
        return mine[0];
    }

    /** The post list of the user's home page, once the page has built its tabs (when his details came). */
    static RecyclerView homePosts(String userId) {
        final Activity home = open(new Intent(RuntimeEnvironment.getApplication(), UserHomePageActivity.class)
                .putExtra("USER_ID", userId));
        await("the home page's posts", () -> home.findViewById(R.id.recyclerView) != null);
        return home.findViewById(R.id.recyclerView);
    }

    /** The shown row of the list whose texts include this one, or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    static View awaitRow(final RecyclerView list, final String text) {
        await(text, () -> row(list, text) != null);
        return row(list, text);
    }

    /** Taps the view that shows this text, or the list item holding it. */
    static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = null;
        for (View f : found) if (f instanceof TextView && text.equals(((TextView) f).getText().toString())) v = f;
        if (v == null) throw new AssertionError("no " + text + " in " + texts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** The entries of the ⋮ menu that is showing; picks the given one. */
    static List<String> choose(String entry) {
        idleFor(100);
        Dialog menu = ShadowDialog.getLatestDialog();
        List<String> entries = texts(menu.getWindow().getDecorView());
        tap(menu.getWindow().getDecorView(), entry);
        return entries;
    }

    /** The texts of the dialog that is showing. */
    static List<String> dialogTexts() {
        idleFor(100);
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** The text of the system notification the user last got (the chat stand-in delivers pushes at login). */
    static String awaitNotification() {
        final NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        await("a notification", () -> !Shadows.shadowOf(manager).getAllNotifications().isEmpty());
        Notification n = Shadows.shadowOf(manager).getAllNotifications().get(0);
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    static <A extends Activity> A next(Activity from, Class<A> expected) {
        Intent intent = nextStarted(from);
        assertNotNull("nothing started from " + from, intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) throw new AssertionError(intent.toString());
        return open(intent);
    }
}
