/*
 * Exercises the like button and the post menu as another user and as the author. Each outcome is
 * read three ways: from the row's views, from the stored post via postsOf, and from the notices of
 * type "1" filed for the author. loginAs switches the acting user, so each test logs in the author
 * to post and then a second user to act.
 */
package com.sydator.chuang.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseNoticeBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Liking, reporting and deleting posts in the feed and on a user's home page. */
public class PostActionsTest extends ForumTestCase {

    @Test
    public void likeInTheFeedCountsNoticesAndPushesToTheAuthorAndASecondTapTakesItBack() {
        String author = loginAs("13510000021");
        post(author, "值得点赞的动态");
        String fan = loginAs("13510000022");
        RecyclerView feed = forumTab().findViewById(R.id.forum_recycler_view);
        View row = awaitRow(feed, "值得点赞的动态");
        row.findViewById(R.id.ll_praise).performClick();

        // The icon and the count change at once, before the stored praise count is awaited below.
        assertTrue(row.findViewById(R.id.iv_praise).isSelected());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_praise_num)).getText().toString());
        await("praise stored", () -> "1".equals(postsOf(author).get(0).getPraiseNum()));
        await("notice", () -> notices("1", author).size() == 1);
        BaseNoticeBean notice = notices("1", author).get(0);
        assertEquals(fan, notice.getUserId());
        // The notice's pushComId carries the post's numeric id as a string, which ties it to the
        // liked post.
        assertEquals(String.valueOf(postsOf(author).get(0).getId()), notice.getPushComId());

        row.findViewById(R.id.ll_praise).performClick();
        assertEquals("0", ((TextView) row.findViewById(R.id.tv_praise_num)).getText().toString());
        await("praise taken back", () -> "0".equals(postsOf(author).get(0).getPraiseNum()));
        // Taking the like back lowers the count but leaves the single notice in place.
        assertEquals(1, notices("1", author).size());

        // The push is checked only after switching back to the author, whose notification text is
        // awaited.
        loginAs("13510000021");
        assertEquals("您收到一条动态点赞", awaitNotification());
    }

    @Test
    public void othersPostsCanOnlyBeReportedAndOwnPostsDeleted() {
        String other = loginAs("13510000023");
        post(other, "别人的动态");
        String me = loginAs("13510000024");
        post(me, "我要删的动态");
        final RecyclerView feed = forumTab().findViewById(R.id.forum_recycler_view);

        awaitRow(feed, "别人的动态").findViewById(R.id.iv_more).performClick();
        // Another user's post offers only report and cancel, and reporting keeps the post, as the
        // size check shows.
        assertEquals(Arrays.asList("举报", "取消"), choose("举报"));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, postsOf(other).size());

        awaitRow(feed, "我要删的动态").findViewById(R.id.iv_more).performClick();
        assertEquals(Arrays.asList("删除", "取消"), choose("删除"));
        // Both conditions are needed: the user's own row must vanish while the other user's row
        // stays.
        await("deleted", () -> row(feed, "我要删的动态") == null && row(feed, "别人的动态") != null);
        assertEquals("已成功删除", ShadowToast.getTextOfLatestToast());
        assertTrue(postsOf(me).isEmpty());
    }

    @Test
    public void onAUsersHomePageTheirPostsCanBeLikedAndReported() {
        String author = loginAs("13510000025");
        post(author, "主页上的动态");
        String fan = loginAs("13510000026");
        View row = awaitRow(homePosts(author), "主页上的动态");
        row.findViewById(R.id.ll_praise).performClick();
        await("praise stored", () -> "1".equals(postsOf(author).get(0).getPraiseNum()));
        await("notice", () -> notices("1", author).size() == 1);
        assertEquals(fan, notices("1", author).get(0).getUserId());

        row.findViewById(R.id.iv_more).performClick();
        assertEquals(Arrays.asList("举报", "取消"), choose("举报"));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }
}
