/*
 * Drives the forum tab's feed using posts seeded through ForumTestCase.post. It counts posts
 * through the adapter, scrolls and pulls to refresh to check paging by ten, and switches to the 关注
 * feed. The second test starts logged out and triggers login prompts from the post button and from
 * a like. It then hands a login result back to MainActivity and expects the feed to show the
 * user's earlier like.
 */
package com.sydator.chuang.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sydator.chuang.R;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.UserInfoService;
import com.sydator.chuang.ui.activity.MainActivity;
import com.sydator.chuang.ui.activity.QuickLoginActivity;
import com.sydator.chuang.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The forum tab's feeds, 全部 and 关注, with pull to refresh and load more. */
public class FeedTest extends ForumTestCase {

    /** Posts in the feed (its headers sit in one row of the list). */
    private static int posts(RecyclerView feed) {
        // The adapter holds one extra item for the headers, so 10 posts give 11 items.
        return feed.getAdapter().getItemCount() - 1;
    }

    private static void top(RecyclerView feed) {
        // Brings the first rows back into view, since row lookups only see laid-out children.
        feed.scrollToPosition(0);
        idleFor(100);
    }

    /**
     * A short screen overrides the class's tall one, so scrolling to the end is what requests the
     * next page.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void allFeedPagesOnAndRefreshesAndTheFollowedFeedShowsOnlyFollowedAuthors() {
        String a = loginAs("13510000001");
        // Eleven posts by a plus one by b make twelve, more than one page of ten.
        for (int i = 1; i <= 11; i++) post(a, "甲的动态" + i);
        String b = loginAs("13510000002");
        post(b, "乙的动态");
        // b follows a, using b's token from the latest login.
        RetrofitHelper.getInstance().createReq(UserInfoService.class).watchUser(a, token()).toBlocking().first();

        MainActivity main = forumTab();
        final RecyclerView feed = main.findViewById(R.id.forum_recycler_view);
        await("first page", () -> posts(feed) == 10);
        assertTrue(texts(feed).toString(), texts(feed).contains("乙的动态"));
        // Scrolling far past the end triggers load more.
        feed.scrollBy(0, 100000);
        await("next page at the end", () -> posts(feed) > 10);

        post(b, "乙的新动态");
        ((SmartRefreshLayout) feed.getParent()).autoRefresh();
        // A refresh drops the loaded pages back to the first ten.
        await("refreshed", () -> posts(feed) == 10);
        top(feed);
        assertTrue(texts(feed).toString(), texts(feed).contains("乙的新动态"));

        tap(feed, "关注");
        await("followed feed", () -> texts(feed).contains("甲的动态11"));
        // Only a is followed, so b's post is left out, and a's eleven posts still fill only one
        // page of ten.
        assertFalse(texts(feed).contains("乙的新动态"));
        assertEquals(10, posts(feed));
    }

    @Test
    public void likingAndPostingAskALoggedOutUserToLogInAndTheFeedThenShowsHisLikes() {
        String a = loginAs("13510000003");
        post(a, "丙的动态");
        loginAs("13510000004");
        RecyclerView before = forumTab().findViewById(R.id.forum_recycler_view);
        // The like is made while logged in, so the server holds it before the user logs out.
        awaitRow(before, "丙的动态").findViewById(R.id.ll_praise).performClick();
        await("an earlier like", () -> "1".equals(postsOf(a).get(0).getPraiseNum()));
        SPUtils.clear(RuntimeEnvironment.getApplication());

        MainActivity main = forumTab();
        main.findViewById(R.id.btn_post).performClick();
        choose("登录");
        assertEquals(QuickLoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        RecyclerView feed = main.findViewById(R.id.forum_recycler_view);
        assertFalse(awaitRow(feed, "丙的动态").findViewById(R.id.iv_praise).isSelected());
        row(feed, "丙的动态").findViewById(R.id.ll_praise).performClick();
        assertTrue(dialogTexts().contains("请先前往登录"));
        // The logged-out tap only asked for a login and left the server's count at 1.
        assertEquals("1", postsOf(a).get(0).getPraiseNum());
        choose("登录");
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        // Logs in before handing back the result, as the login screen would have done.
        loginAs("13510000004");
        shadowOf(main).receiveResult(login, 102, null);   // QuickLoginActivity's answer to a login
        // After the 102 result the feed reloads for the user and marks the like he made earlier.
        await("his earlier like", () -> row(feed, "丙的动态") != null
                && row(feed, "丙的动态").findViewById(R.id.iv_praise).isSelected());
    }
}
