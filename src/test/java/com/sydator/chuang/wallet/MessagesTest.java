/*
 * Covers three messaging paths. System pushes reach the device as one notification and set Me-tab
 * flags. The contact button on a forum banner starts a private RongIM chat with its publisher, or
 * asks a guest to log in. Like and comment notices are listed on the space tab and then marked
 * read. Each test first seeds data through CommonService, UserInfoService, AdvertService or
 * NoticeTask, blocking on every reply, and only then opens screens. RongIM calls are observed as
 * log lines under the RongIM tag, and RecyclerViews are found by their adapter class.
 */
package com.sydator.chuang.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sydator.chuang.R;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.AdvertService;
import com.sydator.chuang.data.RetrofitService.CommonService;
import com.sydator.chuang.data.RetrofitService.UserInfoService;
import com.sydator.chuang.data.bean.MyBannerBean;
import com.sydator.chuang.data.source_remote.NoticeTask;
import com.sydator.chuang.ui.activity.ForumBannerDetailActivity;
import com.sydator.chuang.ui.activity.GetPraiseActivity;
import com.sydator.chuang.ui.activity.MainActivity;
import com.sydator.chuang.ui.activity.QuickLoginActivity;
import com.sydator.chuang.ui.adapter.ForumHeaderAdapter;
import com.sydator.chuang.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Push notifications, a private chat with a publisher, comment and like notices. */
public class MessagesTest extends MoneyTestCase {
    /**
     * One shared service proxy for the push, notice and read calls in every test here.
     */
    private static final CommonService COMMON = RetrofitHelper.getInstance().createReq(CommonService.class);

    @Test
    public void pushesReachNotificationTapOpensMeTabWithBillFlag() {
        Context app = RuntimeEnvironment.getApplication();
        String seller = loginAs("13530000031");
        String buyer = loginAs("13530000032");
        COMMON.pushSystemNotice(buyer, seller, "", "动态点赞", "赞了您的动态").toBlocking().first();
        COMMON.pushSystemNotice(buyer, seller, "", "账单", "您有一条账单消息").toBlocking().first();
        // Clearing the preferences drops the buyer's session. The main screen opens logged out,
        // and the seller logs in after it.
        SPUtils.clear(app);
        open(MainActivity.class);
        loginAs("13530000031");

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Both pushes show as one notification with a shared text, not one per push.
        await("the notification", () -> shadowOf(manager).getAllNotifications().size() == 1
                && "您收到一条新消息".equals(shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentText()));
        // Each push's text is stored as its own key with the value true.
        await("both flags, under the keys the Me tab reads", () -> (boolean) SPUtils.get(app, "赞了您的动态", false)
                && (boolean) SPUtils.get(app, "您有一条账单消息", false));

        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // The notification's PendingIntent holds the Intent it would send; opening that Intent
        // stands for the tap.
        MainActivity tapped = open(shadowOf(shown.contentIntent).getSavedIntent());
        idleFor(100);
        // The personal button checked and pager page 3 together mean the Me tab is showing.
        assertEquals(R.id.btn_personal, ((RadioGroup) tapped.findViewById(R.id.radio_group)).getCheckedRadioButtonId());
        assertEquals(3, ((ViewPager) tapped.findViewById(R.id.no_scroll_viewpager)).getCurrentItem());
    }

    /**
     * Depth-first search of the view tree for the first RecyclerView whose adapter is an instance
     * of the class. It returns null if there is none; a view that is not a ViewGroup is checked
     * alone.
     */
    private static RecyclerView find(View view, Class<?> adapter) {
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter())) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) view).getChildAt(i), adapter);
            if (found != null) return found;
        }
        return null;
    }

    /** A publisher with a name and a company, and a forum banner of theirs; returns the publisher's id. */
    private static String publisher(String phone, String name, String title) {
        String id = loginAs(phone);
        JsonObject info = new JsonObject();
        // The token stored by loginAs identifies the user whose info is created.
        info.addProperty("accessToken", (String) SPUtils.get(RuntimeEnvironment.getApplication(), "ACCESS_TOKEN", ""));
        info.addProperty("userName", name);
        // The company name is the given name plus a fixed suffix; the detail screen is expected to
        // show exactly that text.
        info.addProperty("corporatName", name + "工作室");
        RetrofitHelper.getInstance().createReq(UserInfoService.class).createUserInfo(json(info)).toBlocking().first();
        // The image key includes the phone, so each publisher's banner differs.
        RetrofitHelper.getInstance().createReq(AdvertService.class).createAdvert(id, "banner" + phone + ".png", "", title, 0)
                .toBlocking().first();
        return id;
    }

    @Test
    public void contactOnABannerStartsPrivateChatWithItsPublisher() {
        publisher("13530000033", "周老师", "暑期围棋班招生");
        String second = publisher("13530000034", "吴老师", "周末美术班招生");
        loginAs("13530000035");
        final MainActivity main = open(MainActivity.class);
        click(main, R.id.btn_forum);
        await("the banners", () -> find(main.getWindow().getDecorView(), ForumHeaderAdapter.class) != null
                && find(main.getWindow().getDecorView(), ForumHeaderAdapter.class).getAdapter().getItemCount() >= 2);
        RecyclerView banners = find(main.getWindow().getDecorView(), ForumHeaderAdapter.class);
        Intent opened = null;
        for (int i = 0; opened == null; i++) {
            // Scrolling to the position first makes sure its view holder exists before the click.
            banners.scrollToPosition(i);
            idleFor(100);
            banners.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent next = started(main, ForumBannerDetailActivity.class);
            // A banner's projectId holds its publisher's user id.
            if (second.equals(((MyBannerBean) next.getSerializableExtra("bannerBean")).getProjectId())) opened = next;
        }

        final Activity detail = open(opened);
        await("the publisher", () -> texts(detail).contains("吴老师工作室"));
        // With the log cleared, the first RongIM line can only come from the contact tap.
        ShadowLog.clear();
        click(detail, R.id.tv_contact);
        // The chat call is seen through its log line: the PRIVATE type, the publisher's id, then
        // the publisher's name.
        assertEquals("startConversation PRIVATE " + second + " 吴老师", ShadowLog.getLogsForTag("RongIM").get(0).msg);
    }

    /** Logged out, 联系 asks for login instead of chatting; on one's own banner it is hidden, and no banner offers a delete. */
    @Test
    public void contactNeedsLoginAndIsHiddenOnOwnBanner() {
        String own = publisher("13530000039", "郑老师", "书法夏令营");
        // With the preferences wiped, the viewer is a guest.
        SPUtils.clear(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumBannerDetailActivity.class);
        // findFirstOne returns loosely typed entries. A Gson round trip turns each one into
        // MyBannerBean, and the viewer's own banner goes into the Intent.
        for (Object banner : (List<?>) RetrofitHelper.getInstance().createReq(UserInfoService.class).findFirstOne("")
                .toBlocking().first().getData()) {
            MyBannerBean bean = new Gson().fromJson(new Gson().toJson(banner), MyBannerBean.class);
            if (own.equals(bean.getProjectId())) intent.putExtra("bannerBean", bean);
        }
        ShadowLog.clear();
        ForumBannerDetailActivity guest = open(intent);
        click(guest, R.id.tv_contact);
        // The login prompt is a DialogFragment found by its tag.
        DialogFragment alert = (DialogFragment) guest.getSupportFragmentManager().findFragmentByTag("dialogAlert");
        assertTrue(texts(alert.getView()).contains("请先前往登录"));
        alert.getView().findViewById(R.id.btn_confirm).performClick();
        started(guest, QuickLoginActivity.class);
        // The guest's tap started no chat.
        assertTrue(ShadowLog.getLogsForTag("RongIM").isEmpty());

        loginAs("13530000039");
        final ForumBannerDetailActivity mine = open(intent);
        await("the publisher", () -> texts(mine).contains("郑老师工作室"));
        // On the viewer's own banner, both the contact button and the more button are hidden.
        assertFalse(mine.findViewById(R.id.tv_contact).isShown());
        assertFalse("a banner has no delete here", mine.findViewById(R.id.iv_more).isShown());
    }

    /**
     * Counts one type's notices for the user, from the first page of up to 10.
     */
    private static int notices(String type, String userId) {
        return COMMON.queryNotifyByType(1, 10, type, userId).toBlocking().first().getData().getSimple().getList().size();
    }

    @Test
    public void likesAndCommentsAreListedAndMarkedRead() {
        String owner = loginAs("13530000036");
        String fan1 = loginAs("13530000037");
        String fan2 = loginAs("13530000038");
        // Two likes and two comments are pushed. The await below expects 2 under type 1 and 1 each
        // under types 2 and 3.
        NoticeTask.pushForumPraiseNotice(fan1, owner, 11, "用户0037", "", "");
        NoticeTask.pushForumPraiseNotice(fan2, owner, 11, "用户0038", "", "");
        NoticeTask.pushOfficeCommentNotice(fan1, owner, 12, "用户0037", "", "老师讲得很清楚", "");
        NoticeTask.pushForumCommentNotice(fan2, owner, 11, "用户0038", "", "这篇写得真好", "");
        // Waiting on the server counts means the screen opens only after every notice is stored.
        await("the notices", () -> notices("1", owner) == 2 && notices("2", owner) == 1 && notices("3", owner) == 1);
        // Logging in again makes the owner the current user after the fans' logins.
        loginAs("13530000036");

        final MainActivity main = open(MainActivity.class);
        click(main, R.id.btn_space);
        await("both red dots", () -> main.findViewById(R.id.unread_get_parise_img).isShown()
                && main.findViewById(R.id.unread_comment_img).isShown());

        click(main, R.id.ll_get_parise);
        final Activity likes = open(started(main, GetPraiseActivity.class));
        await("both likes", () -> texts(likes).contains("用户0037赞了你") && texts(likes).contains("用户0038赞了你"));

        click(main, R.id.ll_comment);
        await("both comments", () -> texts(main).contains("老师讲得很清楚") && texts(main).contains("这篇写得真好"));
        List<String> shown = texts(main);
        // The first fan's name comes before their comment, and the office comment before the forum
        // comment.
        assertTrue(shown.toString(), shown.indexOf("用户0037") < shown.indexOf("老师讲得很清楚")
                && shown.indexOf("老师讲得很清楚") < shown.indexOf("这篇写得真好"));

        // Going back to the space tab marks everything read, which must hide both red dots.
        click(main, R.id.btn_space);
        settle();
        assertFalse("read now", main.findViewById(R.id.unread_get_parise_img).isShown()
                || main.findViewById(R.id.unread_comment_img).isShown());
        for (String type : new String[]{"1", "2", "3"}) {
            // Each type's readMessage call now returns 11111, which the test takes to mean nothing
            // is left unread.
            assertEquals("nothing unread", 11111, COMMON.readMessage(type, owner).toBlocking().first().getResult());
        }
    }
}
