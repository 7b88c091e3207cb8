/*
 * Creates one post by another user and two by the current user, then opens the Me tab's post list.
 * It checks ordering, count, liking and deletion there, and compares each UI result with what
 * postsOf reads back.
 */
package com.sydator.chuang.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sydator.chuang.R;
import com.sydator.chuang.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The Me tab's 动态 page lists the user's own posts, where they can be liked and deleted. */
public class MyPostsTest extends ForumTestCase {

    @Test
    public void meTabListsOnlyMyPostsNewestFirstAndDeletesOne() {
        // The other user's post has to exist first, so that a count of 2 proves the list filters
        // by author.
        String other = loginAs("13510000051");
        post(other, "别人的一条动态");
        String me = loginAs("13510000052");
        post(me, "我的旧动态");
        post(me, "我的新动态");
        MainActivity main = forumTab();
        main.findViewById(R.id.btn_personal).performClick();
        final RecyclerView mine = myPosts(main, "我的新动态");
        awaitRow(mine, "我的旧动态");
        List<String> shown = texts(mine);
        assertTrue(shown.toString(), shown.indexOf("我的新动态") < shown.indexOf("我的旧动态"));
        assertEquals(2, mine.getAdapter().getItemCount());

        View row = row(mine, "我的新动态");
        row.findViewById(R.id.ll_praise).performClick();
        // Index 0 is the newer post here and the older one after the delete, so these checks rely
        // on postsOf listing newest first.
        await("praise stored", () -> "1".equals(postsOf(me).get(0).getPraiseNum()));
        // Liking one's own post is expected to file no notice of type 1 for its author.
        assertTrue("no notice to oneself", notices("1", me).isEmpty());

        row.findViewById(R.id.iv_more).performClick();
        assertEquals(Arrays.asList("删除", "取消"), choose("删除"));
        await("deleted", () -> row(mine, "我的新动态") == null);
        assertEquals("已成功删除", ShadowToast.getTextOfLatestToast());
        assertEquals(1, mine.getAdapter().getItemCount());
        assertEquals("我的旧动态", postsOf(me).get(0).getForumText());
        assertEquals(1, postsOf(me).size());
    }
}
