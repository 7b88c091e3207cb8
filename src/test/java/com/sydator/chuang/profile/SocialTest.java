/*
 * Robolectric tests of visiting another user's home page and of the fans and following lists. Each
 * test first sets up users, follows, posts and space content through the app's own Retrofit
 * services. A test logs several users in through loginAs and keeps each token it needs, because
 * token() only returns the last login's. It then drives screens opened either by Intent or by
 * tapping from the 我的 tab. following() reads the server back, so a tap is checked against what the
 * server holds and not only against the button labels.
 */
package com.sydator.chuang.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.sydator.chuang.R;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.ForumService;
import com.sydator.chuang.data.bean.BaseForumBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.ui.activity.ConcernActivity;
import com.sydator.chuang.ui.activity.FansActivity;
import com.sydator.chuang.ui.activity.ImageViewPagerActivity;
import com.sydator.chuang.ui.activity.MainActivity;
import com.sydator.chuang.ui.activity.QuickLoginActivity;
import com.sydator.chuang.ui.activity.UserHomePageActivity;
import com.sydator.chuang.ui.fragment.UserHomeAlbumFragment;
import com.sydator.chuang.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Another user's home page (and his album), following, fans and following lists. */
public class SocialTest extends ProfileTestCase {

    /**
     * Ids of the users the server lists as followed by this user, asked for with 1 and 10; the
     * tests only compare sizes and membership, and no test follows more than two users.
     */
    private static List<String> following(String userId) {
        List<String> ids = new ArrayList<>();
        for (QueryUserDetailBaseBean u : users().queryWatchList(userId, 1, 10).toBlocking().first().getData().getSimple().getList()) {
            ids.add(u.getUserId());
        }
        return ids;
    }

    @Test
    public void anotherUsersHomePageShowsProfilePostsAlbumAndSpace() {
        // A certified merchant; the test expects its default name 用户0010, taken from the phone's
        // last four digits.
        String owner = merchant("13520000010");
        // Sent with the owner's token, since the owner logged in last; the city set here shows in
        // the "丽水  0岁 男" line checked on the home page.
        users().createUserInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"accessToken\":\"" + token() + "\",\"cityName\":\"丽水\"}")).toBlocking().first();
        // All four switches, so the visited page has 空间 and 相册 tabs besides 动态.
        switchOn(owner, "is_open_space", "is_open_album", "is_list", "is_image");
        BaseForumBean post = new BaseForumBean();
        post.setForumId("5400001");
        post.setUserId(owner);
        post.setForumText("本周六开课");
        post.setCteateTime(String.valueOf(System.currentTimeMillis()));
        RetrofitHelper.getInstance().createReq(ForumService.class).createForum(RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(post))).toBlocking().first();
        // The list, its student and the title set next are the texts the space tab is awaited for.
        list(owner, "书法榜", "赵小刚");
        space().upUserTitle(owner, "优秀学员").toBlocking().first();
        // Only the first two of the nine image slots are named, giving the two photos counted in
        // the album below.
        space().insertNineImg(owner, "a54.png", "b54.png", "", "", "", "", "", "", "").toBlocking().first();
        // The visit then runs without the stored login, so the first 粉丝 tap is expected to start
        // QuickLoginActivity.
        SPUtils.clear(RuntimeEnvironment.getApplication());
        UserHomePageActivity visited = open(new Intent(RuntimeEnvironment.getApplication(), UserHomePageActivity.class)
                .putExtra("USER_ID", owner));
        click(visited, R.id.fans_num);
        assertEquals(QuickLoginActivity.class.getName(), nextStarted(visited).getComponent().getClassName());
        // The page stays open while a second user logs in; the same tap now opens FansActivity
        // without reloading the page.
        loginAs("13520000011");
        click(visited, R.id.fans_num);
        assertEquals("logged in since, 粉丝 opens", FansActivity.class.getName(), nextStarted(visited).getComponent().getClassName());
        // watchUser takes the followed user's id and the follower's token, here 0011's, so the
        // owner has exactly one fan.
        users().watchUser(owner, token()).toBlocking().first();

        MainActivity main = meTab().get();
        subTab(main, "我的资料");
        ConcernActivity mine = tap(main, R.id.ll_watch);
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        await("my following", () -> texts(rows).contains("用户0010"));
        // The avatar in the owner's row of 0011's following list opens the owner's home page.
        UserHomePageActivity home = tap(mine, inRow(rows, "用户0010", R.id.iv_user_image));
        await("the space tab", () -> texts(home).containsAll(Arrays.asList("优秀学员", "书法榜", "赵小刚")));
        // 关注 0 and 粉丝 1 follow from the setup: the owner follows nobody, and 0011 is the only fan.
        assertTrue(texts(home).containsAll(Arrays.asList("用户0010", "丽水  0岁 男", "关注 0", "粉丝 1", "已关注", "动态", "相册", "空间")));
        assertFalse(texts(home).contains("编辑"));
        click(home, R.id.btn_message);
        // The chat start is seen only through the RongIM log tag, with the conversation type, the
        // owner's id and name.
        assertTrue("私信 chats with him", ShadowLog.getLogsForTag("RongIM").stream()
                .anyMatch(l -> l.msg.equals("startConversation PRIVATE " + owner + " 用户0010")));

        subTab(home, "相册");
        RecyclerView albums = listOf(home, UserHomeAlbumFragment.class);
        // Both photos fall into one album row, whose inner list holds the two photos.
        await("the album", () -> albums.getChildCount() == 1);
        RecyclerView photos = albums.getChildAt(0).findViewById(R.id.recyclerView);
        assertEquals(2, photos.getChildCount());
        // Tapping the second photo is expected to pass position 1 and the whole two-image list to
        // the viewer.
        click(photos.getChildAt(1));
        Intent viewer = nextStarted(home);
        assertEquals(ImageViewPagerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("position", 0));
        assertEquals(2, viewer.getStringArrayListExtra("banner").size());

        subTab(home, "动态");
        await("the post", () -> texts(home).contains("本周六开课"));
    }

    @Test
    public void followAndUnfollowFromTheFansListTheHomePageAndTheFollowingList() {
        // The fans log in first so their tokens can be kept; me logs in last, so meTab shows me.
        loginAs("13520000013");
        String fanB = token();
        loginAs("13520000014");
        String fanC = token();
        String me = loginAs("13520000012");
        // Each fan's token follows me, which gives the fan count of 2 awaited below.
        users().watchUser(me, fanB).toBlocking().first();
        users().watchUser(me, fanC).toBlocking().first();

        ActivityController<MainActivity> main = meTab();
        subTab(main.get(), "我的资料");
        await("2 fans", () -> text(main.get(), R.id.tv_fans_num).equals("2"));
        FansActivity fans = tap(main.get(), R.id.ll_fans);
        RecyclerView fanRows = fans.findViewById(R.id.recyclerView);
        await("my fans", () -> texts(fanRows).containsAll(Arrays.asList("用户0013", "用户0014")));
        // Only 0014 is followed back from the fans list; 0013's row keeps its +关注 label.
        click(inRow(fanRows, "用户0014", R.id.btn_guanzhu));
        awaitToast("关注成功");
        await("followed back", () -> texts(inRow(fanRows, "用户0014", 0)).contains("已关注"));
        assertTrue(texts(inRow(fanRows, "用户0013", 0)).contains("+关注"));

        // 0013 is then followed from its home page, so me follows two users, 0014 and 0013.
        UserHomePageActivity home = tap(fans, inRow(fanRows, "用户0013", R.id.iv_user_image));
        await("the home page", () -> text(home, R.id.btn_concern).equals("关注"));
        click(home, R.id.btn_concern);
        await("followed", () -> text(home, R.id.btn_concern).equals("已关注"));
        assertEquals(2, following(me).size());

        // back() hands main a cancelled result and resumes it before the following list is opened
        // from the refreshed profile.
        back(main);
        ConcernActivity mine = tap(main.get(), R.id.ll_watch);
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        await("my following", () -> texts(rows).containsAll(Arrays.asList("用户0013", "已关注", "用户0014")));
        // In the following list the same button unfollows; the row leaves the list and the server
        // count falls from 2 to 1.
        click(inRow(rows, "用户0013", R.id.btn_guanzhu));
        awaitToast("已取消关注");
        await("unfollowed", () -> !texts(rows).contains("用户0013"));
        assertEquals(1, following(me).size());
    }

    @Test
    public void anotherUsersFollowingListMarksWhomIFollowAndRefusesFollowingMyself() {
        String watched = loginAs("13520000016");
        String watchedToken = token();
        // After these logins, token() holds me's token, so the next call makes me follow 0017.
        String both = loginAs("13520000017");
        String me = loginAs("13520000015");
        users().watchUser(both, token()).toBlocking().first();
        // The watched user follows me and 0017, so his page shows 关注 2.
        users().watchUser(me, watchedToken).toBlocking().first();
        users().watchUser(both, watchedToken).toBlocking().first();

        UserHomePageActivity home = open(new Intent(RuntimeEnvironment.getApplication(), UserHomePageActivity.class)
                .putExtra("USER_ID", watched));
        await("the home page", () -> text(home, R.id.attention_num).equals("关注 2"));
        ConcernActivity list = tap(home, R.id.attention_num);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await("their following", () -> texts(rows).containsAll(Arrays.asList("用户0015", "用户0017")));
        // 0017's row is marked because me follows 0017; 0015's row is me.
        await("whom I follow marked", () -> texts(inRow(rows, "用户0017", 0)).contains("已关注"));
        // Following myself from my own row is refused with 无效操作, and the server never lists me
        // among my follows.
        click(inRow(rows, "用户0015", R.id.btn_guanzhu));
        awaitToast("无效操作");
        assertFalse(following(me).contains(me));
    }
}
