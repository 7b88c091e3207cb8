/*
 * Tests the forum post detail page. comment posts through the detail's popup, commentsOn and
 * notices read what the server then holds, and openDetail opens a post by its numeric id. The
 * first test goes from the feed to the detail, adds two comments and deletes one, checking order,
 * counts, the author's notices and his notification at the next login. The second covers an empty
 * comment, the author commenting on his own post, reporting, a logged-out tap and a deleted post.
 */
package com.sydator.chuang.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseCommentBean;
import com.sydator.chuang.data.bean.BaseForumBean;
import com.sydator.chuang.data.bean.BaseNoticeBean;
import com.sydator.chuang.ui.activity.ForumDetailActivity;
import com.sydator.chuang.ui.activity.MainActivity;
import com.sydator.chuang.ui.activity.QuickLoginActivity;
import com.sydator.chuang.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** A post's detail page with its comments: commenting, listing, deleting, and the notice to the author. */
public class ForumDetailTest extends ForumTestCase {

    private static void comment(ForumDetailActivity detail, String text) {
        detail.findViewById(R.id.tv_comment_2).performClick();
        // Reads the latest popup, so the comment button must have opened it just before.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_input)).setText(text);
        popup.findViewById(R.id.btn_confirm).performClick();
    }

    private static List<BaseCommentBean> commentsOn(BaseForumBean post) {
        List<BaseCommentBean> list = common().queryComment(1, 50, post.getForumId()).toBlocking().first()
                .getData().getSimple().getList();
        // A null list from the server is turned into an empty one.
        return list == null ? Arrays.<BaseCommentBean>asList() : list;
    }

    private static ForumDetailActivity openDetail(BaseForumBean post) {
        // Uses the numeric id, not the forumId string that comments are keyed by.
        return open(new Intent(RuntimeEnvironment.getApplication(), ForumDetailActivity.class).putExtra("id", post.getId()));
    }

    @Test
    public void commentsFromTheFeedAreListedNoticedToTheAuthorAndOwnOnesDeleted() {
        String author = loginAs("13510000031");
        post(author, "求评论的动态");
        String reader = loginAs("13510000032");
        MainActivity main = forumTab();
        RecyclerView feed = main.findViewById(R.id.forum_recycler_view);
        awaitRow(feed, "求评论的动态").findViewById(R.id.ll_comment).performClick();
        // The feed's comment button starts the detail for a result.
        final ForumDetailActivity detail = open(shadowOf(main).getNextStartedActivityForResult().intent);
        await("the post", () -> texts(detail).contains("求评论的动态"));
        // The author's name 用户0031 matches the last four digits of his phone.
        assertTrue(texts(detail).contains("用户0031"));

        comment(detail, "第一条评论");
        await("first comment", () -> texts(detail).contains("第一条评论"));
        comment(detail, "第二条评论");
        await("second comment", () -> texts(detail).contains("第二条评论") && texts(detail).contains("评论 2"));
        List<String> shown = texts(detail);
        // Newer comments come first: the second comment shows above the first.
        assertTrue(shown.toString(), shown.indexOf("第二条评论") < shown.indexOf("第一条评论"));
        // The detail sets result 102 for its caller once comments are added.
        assertEquals(102, shadowOf(detail).getResultCode());
        BaseForumBean stored = postsOf(author).get(0);
        assertEquals("2", stored.getCommentNum());
        assertEquals(2, commentsOn(stored).size());
        // Type 3 notices go to the author, one for each comment by the reader.
        await("notices", () -> notices("3", author).size() == 2);
        // get(0) is the notice for the second, newer comment.
        BaseNoticeBean notice = notices("3", author).get(0);
        assertEquals(reader, notice.getUserId());
        assertEquals("第二条评论", notice.getPushText());
        assertEquals(String.valueOf(stored.getId()), notice.getPushComId());

        RecyclerView comments = detail.findViewById(R.id.recyclerView);
        row(comments, "第二条评论").findViewById(R.id.iv_more).performClick();
        // The reader's own comment offers only 删除 and 取消.
        assertEquals(Arrays.asList("删除", "取消"), choose("删除"));
        await("deleted", () -> !texts(detail).contains("第二条评论") && texts(detail).contains("评论 1"));
        assertEquals(1, commentsOn(stored).size());

        loginAs("13510000031");
        // The notification arrives when the author logs in again.
        assertEquals("您收到一条动态评论", awaitNotification());
    }

    @Test
    public void emptyCommentsOthersCommentsLoggedOutUsersAndDeletedPostsAreHandled() {
        String author = loginAs("13510000033");
        post(author, "细节规则的动态");
        BaseForumBean post = postsOf(author).get(0);
        loginAs("13510000034");
        final ForumDetailActivity detail = openDetail(post);
        await("the post", () -> texts(detail).contains("细节规则的动态"));
        comment(detail, "");
        // An empty comment is stopped in the app and never stored.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(commentsOn(post).isEmpty());

        loginAs("13510000033");
        final ForumDetailActivity own = openDetail(post);
        comment(own, "作者自己的评论");
        await("comment", () -> texts(own).contains("作者自己的评论"));
        // Commenting on his own post sends the author no notice.
        assertTrue(notices("3", author).isEmpty());

        loginAs("13510000034");
        final ForumDetailActivity other = openDetail(post);
        RecyclerView comments = other.findViewById(R.id.recyclerView);
        awaitRow(comments, "作者自己的评论").findViewById(R.id.iv_more).performClick();
        // Someone else's comment offers 举报 instead of 删除.
        assertEquals(Arrays.asList("举报", "取消"), choose("举报"));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());

        SPUtils.clear(RuntimeEnvironment.getApplication());
        other.findViewById(R.id.tv_comment_2).performClick();
        // When logged out, the comment button opens the login screen instead of the popup.
        assertEquals(QuickLoginActivity.class.getName(), nextStarted(other).getComponent().getClassName());

        forums().deleteForum(post.getId()).toBlocking().first();
        final ForumDetailActivity gone = openDetail(post);
        // The detail of a deleted post closes itself and shows the toast 该动态已删除.
        await("closed", gone::isFinishing);
        assertEquals("该动态已删除", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(gone).contains("细节规则的动态"));
    }
}
